/*
 * Converts one StoreDto to and from JSON. It reads each key through a shared options table and
 * delegates by type: strings go to one String adapter, the address goes to the AddressDto adapter,
 * and collections go to a list adapter over CollectionDto. fromJson gathers the values into
 * nullable locals while it reads and only builds the DTO once the object ends, so keys may arrive
 * in any order. toJson writes all six keys in a fixed order.
 */
package com.tech.bazaar.baload.data.remote.source.storecollections.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreTaskResponseDto_StoreDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreTaskResponseDto.StoreDto>() {
  /**
   * Each key's position in this list is the index that selectName returns, and it must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "ownerName",
      "phoneNumber", "address", "collections")

  /**
   * This one adapter serves all four string fields; "id" only labels Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Each nested address object is passed to the AddressDto adapter, which applies its own
   * required-key checks.
   */
  private val addressDtoAdapter: JsonAdapter<StoreTaskResponseDto.StoreDto.AddressDto> =
      moshi.adapter<StoreTaskResponseDto.StoreDto.AddressDto>(StoreTaskResponseDto.StoreDto.AddressDto::class.java,
      emptySet(), "address")

  /**
   * List adapter built from a parameterized List<CollectionDto> type; each element is decoded by
   * the adapter Moshi holds for CollectionDto.
   */
  private val collectionsAdapter:
      JsonAdapter<List<StoreTaskResponseDto.StoreDto.CollectionDto>> =
      moshi.adapter<List<StoreTaskResponseDto.StoreDto.CollectionDto>>(Types.newParameterizedType(List::class.java,
      StoreTaskResponseDto.StoreDto.CollectionDto::class.java), emptySet(), "collections")

  override fun fromJson(reader: JsonReader): StoreTaskResponseDto.StoreDto {
    // Every local starts null, and null means not yet seen; this is how the required-field checks
    // after the loop detect absent keys.
    var id: String? = null
    var name: String? = null
    var ownerName: String? = null
    var phoneNumber: String? = null
    var address: StoreTaskResponseDto.StoreDto.AddressDto? = null
    var collections: List<StoreTaskResponseDto.StoreDto.CollectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For this branch and the ones below, a key whose value is JSON null throws unexpectedNull
        // at once, before the rest of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> ownerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerName",
            "ownerName", reader)
        3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        4 -> address = addressDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        5 -> collections = collectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collections",
            "collections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in declaration order, so the first absent field is the one reported. For example,
    // an object with only id and name fails on ownerName.
    return StoreTaskResponseDto.StoreDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        ownerName = ownerName ?: throw Util.missingProperty("ownerName", "ownerName", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        collections = collections ?: throw Util.missingProperty("collections", "collections",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StoreTaskResponseDto.StoreDto?) {
    // Writing requires a non-null value; use nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and the nested adapters emit the address object and
    // the collections array in place.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("ownerName")
    stringAdapter.toJson(writer, value_.ownerName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("address")
    addressDtoAdapter.toJson(writer, value_.address)
    writer.name("collections")
    collectionsAdapter.toJson(writer, value_.collections)
    writer.endObject()
  }

  /**
   * Fixed label naming StoreDto.
   */
  override fun toString(): String = "GeneratedJsonAdapter(StoreTaskResponseDto.StoreDto)"
}
