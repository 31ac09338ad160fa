/*
 * Converts JSON objects to and from Performance. fromJson accepts keys in any order and keeps the
 * last value for each key. It requires the six numeric fields, treats the two maps as optional,
 * and records in a bit mask which maps appeared. When both maps appeared it calls the primary
 * constructor; otherwise it calls Kotlin's synthetic default-arguments constructor by reflection
 * and caches that Constructor in constructorRef. toJson writes all eight keys in declared order.
 */
package com.tech.bazaar.agent.data.source.remote.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PerformanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Performance>() {
    /**
     * Positions in this list are the indices matched by fromJson's when, so reordering names here
     * requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalAssistedOrders",
    "totalMarkedVisits",
    "totalAgentOrders",
    "totalGMV",
    "agentSales",
    "totalFulfilledVisits",
    "ucCategoryPush",
    "productivityPush")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalAssistedOrders")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "totalGMV")

    private val categoryMapAdapter: JsonAdapter<Map<String, CategoryAmount>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
    CategoryAmount::class.java), emptySet(), "ucCategoryPush")

    private val shopMapAdapter: JsonAdapter<Map<String, ShopCount>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
    ShopCount::class.java), emptySet(), "productivityPush")

    @Volatile
    private var constructorRef: Constructor<Performance>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Performance").append(')')
    }

    override fun fromJson(reader: JsonReader): Performance {
        var _reader = reader
        // A set bit i means constructor parameter i takes its default. Starting at -1 sets every
        // bit, and only bits 6 (ucCategoryPush) and 7 (productivityPush) are ever cleared, so the
        // mask ends as one of four values.
        var _mask0 = -1
        _reader.beginObject()
        var totalAssistedOrders: Int? = null
        var totalMarkedVisits: Int? = null
        var totalAgentOrders: Int? = null
        var totalGMV: Double? = null
        var agentSales: Double? = null
        var totalFulfilledVisits: Int? = null
        var ucCategoryPush: Map<String, CategoryAmount>? = null
        var productivityPush: Map<String, ShopCount>? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // The six numeric fields are non-null, so a value that decodes to null throws at
                // once, naming the property, rather than waiting for the missing-property check.
                0 -> totalAssistedOrders = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("totalAssistedOrders", "totalAssistedOrders", _reader)
                1 -> totalMarkedVisits = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("totalMarkedVisits", "totalMarkedVisits", _reader)
                2 -> totalAgentOrders = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("totalAgentOrders", "totalAgentOrders", _reader)
                3 -> totalGMV = doubleAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("totalGMV", "totalGMV", _reader)
                4 -> agentSales = doubleAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("agentSales", "agentSales", _reader)
                5 -> totalFulfilledVisits = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("totalFulfilledVisits", "totalFulfilledVisits", _reader)
                6 -> {
                    ucCategoryPush = categoryMapAdapter.fromJson(_reader)
                    // 0xffffffbf is every bit except bit 6, which marks ucCategoryPush as supplied
                    // even when its JSON value was null.
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    productivityPush = shopMapAdapter.fromJson(_reader)
                    // Same as above for bit 7 (0x80) and productivityPush.
                    _mask0 = _mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // An unknown key is skipped together with its whole value, so extra fields do
                    // not fail parsing.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // 0xffffff3f has bits 6 and 7 cleared, so this branch runs only when both map keys were
        // present. JSON holding just the six numbers leaves the mask at -1 and takes the
        // reflective path.
        if (_mask0 == 0xffffff3f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            val localTotalAssistedOrders = totalAssistedOrders ?: throw Util.missingProperty("totalAssistedOrders", "totalAssistedOrders", _reader)
            val localTotalMarkedVisits = totalMarkedVisits ?: throw Util.missingProperty("totalMarkedVisits", "totalMarkedVisits", _reader)
            val localTotalAgentOrders = totalAgentOrders ?: throw Util.missingProperty("totalAgentOrders", "totalAgentOrders", _reader)
            val localTotalGMV = totalGMV ?: throw Util.missingProperty("totalGMV", "totalGMV", _reader)
            val localAgentSales = agentSales ?: throw Util.missingProperty("agentSales", "agentSales", _reader)
            val localTotalFulfilledVisits = totalFulfilledVisits ?: throw Util.missingProperty("totalFulfilledVisits", "totalFulfilledVisits", _reader)
            @Suppress("UNCHECKED_CAST")
            return Performance(
                totalAssistedOrders = localTotalAssistedOrders,
                totalMarkedVisits = localTotalMarkedVisits,
                totalAgentOrders = localTotalAgentOrders,
                totalGMV = localTotalGMV,
                agentSales = localAgentSales,
                totalFulfilledVisits = localTotalFulfilledVisits,
                ucCategoryPush = ucCategoryPush,
                productivityPush = productivityPush
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Performance> = this.constructorRef ?:
                Performance::class.java.getDeclaredConstructor(Int::class.java, Int::class.java, Int::class.java, Double::class.java, Double::class.java, Int::class.java, Map::class.java, Map::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor is looked up once by its exact parameter types. Its arguments are
            // the eight properties, then the mask, then null for the DefaultConstructorMarker
            // slot. For any parameter whose bit is still set, the value passed is ignored and the
            // declared default null is used. For example, if only ucCategoryPush was present the
            // mask is 0xffffffbf, so productivityPush takes its default.
            return localConstructor.newInstance(
                totalAssistedOrders ?: throw Util.missingProperty("totalAssistedOrders", "totalAssistedOrders", _reader),
                totalMarkedVisits ?: throw Util.missingProperty("totalMarkedVisits", "totalMarkedVisits", _reader),
                totalAgentOrders ?: throw Util.missingProperty("totalAgentOrders", "totalAgentOrders", _reader),
                totalGMV ?: throw Util.missingProperty("totalGMV", "totalGMV", _reader),
                agentSales ?: throw Util.missingProperty("agentSales", "agentSales", _reader),
                totalFulfilledVisits ?: throw Util.missingProperty("totalFulfilledVisits", "totalFulfilledVisits", _reader),
                ucCategoryPush,
                productivityPush,
                _mask0,
                null
            )
        }
    }

    /**
     * Throws on a null Performance. Otherwise every key is written, and each map value is handed
     * to its adapter as it is, null included.
     */
    override fun toJson(writer: JsonWriter, value: Performance?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAssistedOrders")
        intAdapter.toJson(writer, value.totalAssistedOrders)
        writer.name("totalMarkedVisits")
        intAdapter.toJson(writer, value.totalMarkedVisits)
        writer.name("totalAgentOrders")
        intAdapter.toJson(writer, value.totalAgentOrders)
        writer.name("totalGMV")
        doubleAdapter.toJson(writer, value.totalGMV)
        writer.name("agentSales")
        doubleAdapter.toJson(writer, value.agentSales)
        writer.name("totalFulfilledVisits")
        intAdapter.toJson(writer, value.totalFulfilledVisits)
        writer.name("ucCategoryPush")
        categoryMapAdapter.toJson(writer, value.ucCategoryPush)
        writer.name("productivityPush")
        shopMapAdapter.toJson(writer, value.productivityPush)
        writer.endObject()
    }
}
