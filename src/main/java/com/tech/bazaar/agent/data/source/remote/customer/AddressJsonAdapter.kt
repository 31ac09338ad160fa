/*
 * Moshi uses this class to turn Address into JSON and back. fromJson reads the object in one pass.
 * It matches each key to its index in options and gives the value to a shared String or Double
 * adapter. A field whose key never appears stays null, so a missing field gives null rather than
 * an error. toJson writes the five keys in a fixed order. The names in options must stay in the
 * same order as the when branches.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "latitude",
            "longitude", "zoneId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can be read as a Kotlin null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    /**
     * The capacity of 29 is the exact length of "GeneratedJsonAdapter(Address)": 21 characters for
     * "GeneratedJsonAdapter(", 7 for "Address" and 1 for ")".
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Address").append(')') }

    override fun fromJson(reader: JsonReader): Address {
        var id: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var zoneId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so "latitude" gives 2, and it
            // returns -1 for an unlisted key. If a key appears twice, the later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> address = stringAdapter.fromJson(reader)
                2 -> latitude = doubleAdapter.fromJson(reader)
                3 -> longitude = doubleAdapter.fromJson(reader)
                4 -> zoneId = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped together with its value, so the next hasNext
                    // starts at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Address(
            id = id,
            address = address,
            latitude = latitude,
            longitude = longitude,
            zoneId = zoneId
        )
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        // Writing a null Address throws here; a caller that needs null output must wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("zoneId")
        stringAdapter.toJson(writer, value.zoneId)
        writer.endObject()
    }
}
