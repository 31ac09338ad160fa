/*
 * Moshi uses this adapter for the deposit-point answer, an object holding one array,
 * serviceProviders. The array goes to a list adapter that the Moshi instance builds for
 * List<ServiceProviderResponseModel>, which reads each element with the adapter for that element
 * type; this class only finds the key, checks it for null and wraps the list.
 */
package com.tech.bazaar.agent.domain.usecase.depositproviders.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceProviderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceProviderResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceProviders")

  /**
   * The parameterized type is needed because List::class.java alone carries no element type; the
   * lookup happens once, when the adapter is constructed.
   */
  private val listOfServiceProviderResponseModelAdapter: JsonAdapter<List<ServiceProviderResponseModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ServiceProviderResponseModel::class.java), emptySet(), "serviceProviders")

  /**
   * serviceProviders is required: a missing key or an explicit null throws. Unknown keys are
   * skipped.
   */
  override fun fromJson(reader: JsonReader): ServiceProviderResponse {
    var serviceProviders: List<ServiceProviderResponseModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list, so an answer with no deposit points
        // still parses.
        0 -> serviceProviders = listOfServiceProviderResponseModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("serviceProviders", "serviceProviders", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceProviderResponse(
        serviceProviders = serviceProviders ?: throw Util.missingProperty("serviceProviders",
            "serviceProviders", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceProviderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceProviders")
    listOfServiceProviderResponseModelAdapter.toJson(writer, value_.serviceProviders)
    writer.endObject()
  }

  /**
   * 45 is the label length, 21 + 23 + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ServiceProviderResponse").append(')') }
}
