/*
 * Converts FulfillCollectionRequestDto to and from JSON with Moshi's streaming reader and writer.
 * The zone id goes through a String adapter, and the task list goes through a List adapter that
 * Moshi builds for the detail type. Both adapters are resolved once in the constructor and reused
 * on every call. Reading accepts keys in any order and ignores unknown keys, and both properties
 * are required.
 */
package com.tech.bazaar.baload.data.remote.source.storecollections.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FulfillCollectionRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FulfillCollectionRequestDto>() {

    /**
     * The order of names here fixes the numbers matched in fromJson: 0 is zoneId and 1 is
     * collectionTasks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zoneId", "collectionTasks")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "zoneId")
    private val listAdapter: JsonAdapter<List<FulfillCollectionRequestDto.CollectionDetailDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FulfillCollectionRequestDto.CollectionDetailDto::class.java),
            emptySet(),
            "collectionTasks"
        )

    override fun fromJson(reader: JsonReader): FulfillCollectionRequestDto {
        var zoneId: String? = null
        var collectionTasks: List<FulfillCollectionRequestDto.CollectionDetailDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while a key that never appears is caught
                // later by missingProperty.
                0 -> zoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoneId", "zoneId", reader)
                1 -> collectionTasks = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionTasks", "collectionTasks", reader)
                else -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FulfillCollectionRequestDto(
            zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
            collectionTasks = collectionTasks ?: throw Util.missingProperty("collectionTasks", "collectionTasks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FulfillCollectionRequestDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("zoneId")
        stringAdapter.toJson(writer, value.zoneId)
        writer.name("collectionTasks")
        listAdapter.toJson(writer, value.collectionTasks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FulfillCollectionRequestDto)"
}
