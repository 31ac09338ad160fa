/*
 * Reads and writes ProductRequestModel as a JSON object. Each property goes through its own
 * adapter, which is looked up from Moshi at construction. fromJson collects values into nullable
 * locals and builds the model only once the object closes, so an absent required key is reported
 * only after the whole object is read. toJson writes all five keys in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.base

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProductRequestModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductRequestModel>() {
  /**
   * The order of this list must match the when branches in fromJson. selectName returns a key's
   * position in this list, or -1 for a key that is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paginationDetails",
      "zoneInfo", "customerChannel", "brandIds", "partnerChannels")

  private val paginationDetailsAdapter: JsonAdapter<PagingModel> =
      moshi.adapter<PagingModel>(PagingModel::class.java, emptySet(), "paginationDetails")

  private val zoneInfoAdapter: JsonAdapter<ZoneInfoModel> =
      moshi.adapter<ZoneInfoModel>(ZoneInfoModel::class.java, emptySet(), "zoneInfo")

  private val customerChannelAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "customerChannel")

  private val brandIdsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "brandIds")

  private val partnerChannelsAdapter:
      JsonAdapter<List<ProductRequestModel.PartnerRequestDto>> = moshi.adapter<List<ProductRequestModel.PartnerRequestDto>>(Types.newParameterizedType(List::class.java,
      ProductRequestModel.PartnerRequestDto::class.java), emptySet(), "partnerChannels")

  override fun fromJson(reader: JsonReader): ProductRequestModel {
    var paginationDetails: PagingModel? = null
    var zoneInfo: ZoneInfoModel? = null
    var customerChannel: String? = null
    var brandIds: List<String>? = null
    var partnerChannels: List<ProductRequestModel.PartnerRequestDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, it is assigned again, so its last occurrence in the JSON wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails here at once. An absent key fails
        // only later, in the constructor call.
        0 -> paginationDetails = paginationDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paginationDetails", "paginationDetails", reader)
        1 -> zoneInfo = zoneInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("zoneInfo", "zoneInfo", reader)
        2 -> customerChannel = customerChannelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerChannel", "customerChannel", reader)
        // There is no null check here, so a JSON null and an absent key both leave brandIds as
        // null.
        3 -> brandIds = brandIdsAdapter.fromJson(reader)
        4 -> partnerChannels = partnerChannelsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partnerChannels", "partnerChannels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local that is still null at this point means its key never appeared, and that
    // raises a missing-property error naming it.
    return ProductRequestModel(
        paginationDetails = paginationDetails ?: throw
            Util.missingProperty("paginationDetails", "paginationDetails", reader),
        zoneInfo = zoneInfo ?: throw Util.missingProperty("zoneInfo", "zoneInfo", reader),
        customerChannel = customerChannel ?: throw
            Util.missingProperty("customerChannel", "customerChannel", reader),
        brandIds = brandIds,
        partnerChannels = partnerChannels ?: throw
            Util.missingProperty("partnerChannels", "partnerChannels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductRequestModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paginationDetails")
    paginationDetailsAdapter.toJson(writer, value_.paginationDetails)
    writer.name("zoneInfo")
    zoneInfoAdapter.toJson(writer, value_.zoneInfo)
    writer.name("customerChannel")
    customerChannelAdapter.toJson(writer, value_.customerChannel)
    // The key is named even when brandIds is null. Whether a null value then appears in the output
    // is left to the adapter and the writer.
    writer.name("brandIds")
    brandIdsAdapter.toJson(writer, value_.brandIds)
    writer.name("partnerChannels")
    partnerChannelsAdapter.toJson(writer, value_.partnerChannels)
    writer.endObject()
  }

  /**
   * The initial capacity of 41 is the exact length of the returned text: 21 characters of prefix,
   * the 19-character model name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductRequestModel").append(')') } }
