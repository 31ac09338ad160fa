/*
 * Converts CustomerModel to and from JSON with Moshi, matching keys through a fixed options table
 * and handing each value to a type-specific adapter from the shared Moshi instance. Reading
 * gathers fields into nullable locals and records in a bit mask which defaulted properties were
 * supplied. It then calls the primary constructor directly, or the cached defaults constructor
 * through reflection when a default is still needed. Writing emits every property in the same key
 * order.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.data.source.remote.base.ZoneDetailsModel
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION")
public class CustomerModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerModel>() {
  /**
   * selectName returns the position in this list, so "id" is 0 and "partnerChannels" is 13; the
   * when branches in fromJson and the mask bit numbers depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "phone", "storeName", "shippingAddress", "visitId", "zoneId", "zoneDetails", "latitude",
      "longitude", "status", "customerChannel", "partnerChannels")

  /**
   * One String adapter serves every String property; the "id" argument names the property in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val zoneDetailsModelAdapter: JsonAdapter<ZoneDetailsModel> =
      moshi.adapter(ZoneDetailsModel::class.java, emptySet(), "zoneDetails")

  /**
   * The boxed Double type lets this adapter return null for latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val partnerDtoListAdapter: JsonAdapter<List<CustomerModel.PartnerDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomerModel.PartnerDto::class.java),
      emptySet(), "partnerChannels")

  @Volatile
  private var constructorRef: Constructor<CustomerModel>? = null

  /**
   * Capacity 35 is the exact length of "GeneratedJsonAdapter(CustomerModel)": 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CustomerModel").append(')') }

  override fun fromJson(reader: JsonReader): CustomerModel {
    // Bits of defaulted properties stay set unless the property was read.
    var mask0 = -1
    // Every field starts null so that an absent key can be detected after the loop; a repeated key
    // overwrites the earlier value.
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var storeName: String? = null
    var shippingAddress: String? = null
    var visitId: String? = null
    var zoneId: String? = null
    var zoneDetails: ZoneDetailsModel? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var status: String? = null
    var customerChannel: String? = null
    var partnerChannels: List<CustomerModel.PartnerDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails here with unexpectedNull, which is distinct from the
        // missingProperty error for an absent key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "lastName", reader)
        3 -> phone = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phone", "phone", reader)
        4 -> storeName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("storeName", "storeName", reader)
        5 -> shippingAddress = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shippingAddress", "shippingAddress", reader)
        6 -> visitId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("visitId", "visitId", reader)
        7 -> zoneId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("zoneId", "zoneId", reader)
        // zoneDetails keeps a null value, but reading the key at all clears bit 8 (0xfffffeff),
        // marking it as supplied rather than defaulted.
        8 -> {
          zoneDetails = zoneDetailsModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        // latitude and longitude clear no mask bit; only zoneDetails, status and partnerChannels
        // are tracked.
        9 -> {
          latitude = doubleAdapter.fromJson(reader)
        }
        10 -> {
          longitude = doubleAdapter.fromJson(reader)
        }
        11 -> {
          status = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
          // Clearing bit 11 (0xfffff7ff) marks status as supplied; it is guaranteed non-null at
          // this point.
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> customerChannel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customerChannel", "customerChannel", reader)
        13 -> {
          partnerChannels = partnerDtoListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("partnerChannels", "partnerChannels", reader)
          // Clearing bit 13 (0xffffdfff) marks partnerChannels as supplied.
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its whole value, nested objects
          // included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffd6ff is -1 with bits 8, 11 and 13 cleared, meaning all three defaulted keys were read.
    // For example, JSON lacking only "status" leaves 0xffffdeff, so control falls through to the
    // reflective path.
    if (mask0 == 0xffffd6ff.toInt()) {
      val id = id ?: throw Util.missingProperty("id", "id", reader)
      val firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader)
      val lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
      val phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
      val storeName = storeName ?: throw Util.missingProperty("storeName", "storeName", reader)
      val shippingAddress = shippingAddress ?: throw
          Util.missingProperty("shippingAddress", "shippingAddress", reader)
      val visitId = visitId ?: throw Util.missingProperty("visitId", "visitId", reader)
      val zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader)
      // These casts hold because a cleared bit 11 or 13 means the value came through a branch that
      // throws on null.
      @Suppress("UNCHECKED_CAST")
      return CustomerModel(
        id = id,
        firstName = firstName,
        lastName = lastName,
        phone = phone,
        storeName = storeName,
        shippingAddress = shippingAddress,
        visitId = visitId,
        zoneId = zoneId,
        zoneDetails = zoneDetails,
        latitude = latitude,
        longitude = longitude,
        status = status as String,
        customerChannel = customerChannel ?: throw Util.missingProperty("customerChannel",
            "customerChannel", reader),
        partnerChannels = partnerChannels as List<CustomerModel.PartnerDto>
      )
    }

    // Looks up the constructor taking all fourteen properties, an Int mask and the marker
    // parameter. A set mask bit makes it use that property's default.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "DEPRECATED_JAVA_ANNOTATION")
    val localConstructor: Constructor<CustomerModel> = this.constructorRef ?:
        CustomerModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, ZoneDetailsModel::class.java,
        Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // zoneDetails, status and partnerChannels may still be null here; the constructor replaces
    // them with defaults when their mask bit is set. The trailing null fills the marker parameter.
    return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
        firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        phone ?: throw Util.missingProperty("phone", "phone", reader), storeName ?: throw
            Util.missingProperty("storeName", "storeName", reader), shippingAddress ?: throw
            Util.missingProperty("shippingAddress", "shippingAddress", reader), visitId ?: throw
            Util.missingProperty("visitId", "visitId", reader), zoneId ?: throw
            Util.missingProperty("zoneId", "zoneId", reader), zoneDetails, latitude, longitude,
        status, customerChannel ?: throw
            Util.missingProperty("customerChannel", "customerChannel", reader), partnerChannels, mask0,
        null)

  }

  /**
   * A null model throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: CustomerModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether null zoneDetails, latitude or longitude appear in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("storeName")
    stringAdapter.toJson(writer, value.storeName)
    writer.name("shippingAddress")
    stringAdapter.toJson(writer, value.shippingAddress)
    writer.name("visitId")
    stringAdapter.toJson(writer, value.visitId)
    writer.name("zoneId")
    stringAdapter.toJson(writer, value.zoneId)
    writer.name("zoneDetails")
    zoneDetailsModelAdapter.toJson(writer, value.zoneDetails)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("customerChannel")
    stringAdapter.toJson(writer, value.customerChannel)
    writer.name("partnerChannels")
    partnerDtoListAdapter.toJson(writer, value.partnerChannels)
    writer.endObject()
  }
}
