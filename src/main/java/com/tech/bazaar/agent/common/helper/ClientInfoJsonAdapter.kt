/*
 * Converts ClientInfo to and from a JSON object through Moshi. One shared adapter per field type
 * (String, Int, Boolean, Long, List<String>) is built from the Moshi instance when the adapter is
 * constructed. Reading matches each key against a precomputed name table and parks the value in a
 * nullable local. ClientInfo is built only after the object closes, so keys may arrive in any
 * order. Writing emits all twenty keys in declaration order, and both directions throw rather than
 * yield a partial object or a null field.
 */
package com.tech.bazaar.agent.common.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ClientInfo]; every field is required and must be non-null.
 */
class ClientInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ClientInfo>() {
    
    /**
     * This is the name table for selectName. The position of each string is the index that the
     * when branches in fromJson test, so inserting or reordering a name here without renumbering
     * those branches would route values to the wrong property. For example, "clientTime" sits at
     * index 15 and is read with longAdapter.
     */
    private val options = JsonReader.Options.of(
        "deviceId",
        "appVersion",
        "androidVersion",
        "ipAddresses",
        "screenWidth",
        "screenHeight",
        "screenDpi",
        "isWifiEnabled",
        "totalRam",
        "availableRam",
        "totalStorage",
        "availableStorage",
        "deviceBrand",
        "deviceManufacturer",
        "deviceModel",
        "clientTime",
        "clientTimeZone",
        "totalDataUsage",
        "competitorApps",
        "socialMediaApps"
    )

    /**
     * One String adapter is reused for all thirteen string properties; the field name passed here
     * is just the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * Shared by appVersion and androidVersion.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "appVersion")

    /**
     * A parameterized List<String> type is needed because List::class.java alone carries no
     * element type. This adapter serves ipAddresses, competitorApps and socialMediaApps.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ipAddresses")

    /**
     * Used only for isWifiEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isWifiEnabled")

    /**
     * Used only for clientTime.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "clientTime")

    /**
     * Produces "GeneratedJsonAdapter(ClientInfo)", which is 21 + 10 + 1 = 32 characters, exactly
     * the capacity given to buildString.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ClientInfo").append(')')
    }

    /**
     * In the code shown this never returns null: it either builds a complete ClientInfo or throws.
     */
    override fun fromJson(reader: JsonReader): ClientInfo? {
        reader.beginObject()

        // Each local starts as null, meaning its key has not been seen yet. A null left after the
        // loop is how a missing key is detected, which is why even the Int, Boolean and Long
        // values use nullable locals.
        var deviceId: String? = null
        var appVersion: Int? = null
        var androidVersion: Int? = null
        var ipAddresses: List<String>? = null
        var screenWidth: String? = null
        var screenHeight: String? = null
        var screenDpi: String? = null
        var isWifiEnabled: Boolean? = null
        var totalRam: String? = null
        var availableRam: String? = null
        var totalStorage: String? = null
        var availableStorage: String? = null
        var deviceBrand: String? = null
        var deviceManufacturer: String? = null
        var deviceModel: String? = null
        var clientTime: Long? = null
        var clientTimeZone: String? = null
        var totalDataUsage: String? = null
        var competitorApps: List<String>? = null
        var socialMediaApps: List<String>? = null

        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one, since each branch just reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a field throws at once via unexpectedNull, naming the
                // property and the reader's position, instead of waiting for the missing-key check
                // after the loop.
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                1 -> appVersion = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                2 -> androidVersion = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("androidVersion", "androidVersion", reader)
                3 -> ipAddresses = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ipAddresses", "ipAddresses", reader)
                4 -> screenWidth = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("screenWidth", "screenWidth", reader)
                5 -> screenHeight = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("screenHeight", "screenHeight", reader)
                6 -> screenDpi = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("screenDpi", "screenDpi", reader)
                7 -> isWifiEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isWifiEnabled", "isWifiEnabled", reader)
                8 -> totalRam = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalRam", "totalRam", reader)
                9 -> availableRam = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableRam", "availableRam", reader)
                10 -> totalStorage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalStorage", "totalStorage", reader)
                11 -> availableStorage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableStorage", "availableStorage", reader)
                12 -> deviceBrand = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceBrand", "deviceBrand", reader)
                13 -> deviceManufacturer = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceManufacturer", "deviceManufacturer", reader)
                14 -> deviceModel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceModel", "deviceModel", reader)
                15 -> clientTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientTime", "clientTime", reader)
                16 -> clientTimeZone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientTimeZone", "clientTimeZone", reader)
                17 -> totalDataUsage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalDataUsage", "totalDataUsage", reader)
                18 -> competitorApps = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("competitorApps", "competitorApps", reader)
                19 -> socialMediaApps = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("socialMediaApps", "socialMediaApps", reader)
                -1 -> {
                    // Index -1 means the name matched no entry in options. The name and its whole
                    // value, including any nested object or array, are skipped, so unknown keys
                    // are tolerated rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, so the missing-key checks below run only after the whole
        // object, unknown keys included, has been read.
        reader.endObject()

        // Arguments are evaluated in order, so when several keys are absent the exception names
        // the first missing one in declaration order. For example, with both appVersion and
        // clientTime absent, missingProperty reports appVersion.
        return ClientInfo(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            androidVersion = androidVersion ?: throw Util.missingProperty("androidVersion", "androidVersion", reader),
            ipAddresses = ipAddresses ?: throw Util.missingProperty("ipAddresses", "ipAddresses", reader),
            screenWidth = screenWidth ?: throw Util.missingProperty("screenWidth", "screenWidth", reader),
            screenHeight = screenHeight ?: throw Util.missingProperty("screenHeight", "screenHeight", reader),
            screenDpi = screenDpi ?: throw Util.missingProperty("screenDpi", "screenDpi", reader),
            isWifiEnabled = isWifiEnabled ?: throw Util.missingProperty("isWifiEnabled", "isWifiEnabled", reader),
            totalRam = totalRam ?: throw Util.missingProperty("totalRam", "totalRam", reader),
            availableRam = availableRam ?: throw Util.missingProperty("availableRam", "availableRam", reader),
            totalStorage = totalStorage ?: throw Util.missingProperty("totalStorage", "totalStorage", reader),
            availableStorage = availableStorage
                ?: throw Util.missingProperty("availableStorage", "availableStorage", reader),
            deviceBrand = deviceBrand ?: throw Util.missingProperty("deviceBrand", "deviceBrand", reader),
            deviceManufacturer = deviceManufacturer
                ?: throw Util.missingProperty("deviceManufacturer", "deviceManufacturer", reader),
            deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "deviceModel", reader),
            clientTime = clientTime ?: throw Util.missingProperty("clientTime", "clientTime", reader),
            clientTimeZone = clientTimeZone ?: throw Util.missingProperty("clientTimeZone", "clientTimeZone", reader),
            totalDataUsage = totalDataUsage ?: throw Util.missingProperty("totalDataUsage", "totalDataUsage", reader),
            competitorApps = competitorApps ?: throw Util.missingProperty("competitorApps", "competitorApps", reader),
            socialMediaApps = socialMediaApps
                ?: throw Util.missingProperty("socialMediaApps", "socialMediaApps", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClientInfo?) {
        // Writing a null ClientInfo is refused. The message points callers to nullSafe(), the
        // Moshi wrapper that writes a JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the constructor parameters and the options table.
        // Each value goes through the same shared adapter used for reading, so output from toJson
        // reads back through fromJson into a ClientInfo with the same values.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("appVersion")
        intAdapter.toJson(writer, value.appVersion)
        writer.name("androidVersion")
        intAdapter.toJson(writer, value.androidVersion)
        writer.name("ipAddresses")
        listOfStringAdapter.toJson(writer, value.ipAddresses)
        writer.name("screenWidth")
        stringAdapter.toJson(writer, value.screenWidth)
        writer.name("screenHeight")
        stringAdapter.toJson(writer, value.screenHeight)
        writer.name("screenDpi")
        stringAdapter.toJson(writer, value.screenDpi)
        writer.name("isWifiEnabled")
        booleanAdapter.toJson(writer, value.isWifiEnabled)
        writer.name("totalRam")
        stringAdapter.toJson(writer, value.totalRam)
        writer.name("availableRam")
        stringAdapter.toJson(writer, value.availableRam)
        writer.name("totalStorage")
        stringAdapter.toJson(writer, value.totalStorage)
        writer.name("availableStorage")
        stringAdapter.toJson(writer, value.availableStorage)
        writer.name("deviceBrand")
        stringAdapter.toJson(writer, value.deviceBrand)
        writer.name("deviceManufacturer")
        stringAdapter.toJson(writer, value.deviceManufacturer)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("clientTime")
        longAdapter.toJson(writer, value.clientTime)
        writer.name("clientTimeZone")
        stringAdapter.toJson(writer, value.clientTimeZone)
        writer.name("totalDataUsage")
        stringAdapter.toJson(writer, value.totalDataUsage)
        writer.name("competitorApps")
        listOfStringAdapter.toJson(writer, value.competitorApps)
        writer.name("socialMediaApps")
        listOfStringAdapter.toJson(writer, value.socialMediaApps)
        writer.endObject()
    }
}
