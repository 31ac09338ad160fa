package com.tech.bazaar.baload.data.remote.source.storecollections.model

import com.squareup.moshi.internal.Util
import com.tech.bazaar.baload.domain.entity.collection.CollectionCancellationReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class FulfillCollectionRequestDto_CollectionDetailDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FulfillCollectionRequestDto.CollectionDetailDto>() {

    /**
     * The order maps to selectName indices 0 to 5 in the when below. Change both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "referenceId", "amountCollected", "amountToCollect", "status", "reason", "collectionType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "referenceId")
    /**
     * This reads a primitive double, so a JSON null for either amount is rejected, never
     * defaulted.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amountCollected")
    private val statusAdapter: JsonAdapter<TransactionStatus> = moshi.adapter(TransactionStatus::class.java, emptySet(), "status")
    private val reasonAdapter: JsonAdapter<CollectionCancellationReason> = moshi.adapter(CollectionCancellationReason::class.java, emptySet(), "reason")
    private val collectionTypeAdapter: JsonAdapter<CollectionType> = moshi.adapter(CollectionType::class.java, emptySet(), "collectionType")

    /**
     * The reflective constructor lookup is cached. If two threads race, both may look it up, and
     * either result works.
     */
    @Volatile
    private var constructorRef: Constructor<FulfillCollectionRequestDto.CollectionDetailDto>? = null

    override fun fromJson(reader: JsonReader): FulfillCollectionRequestDto.CollectionDetailDto {
        reader.beginObject()
        // Every bit starts set. A present reason clears 0x10 (bit 4), and a present collectionType
        // clears 0x20 (bit 5). A bit still set tells the default-aware constructor to use the
        // declared default for that parameter.
        var mask = -1
        var referenceId: String? = null
        var amountCollected: Double? = null
        var amountToCollect: Double? = null
        var status: TransactionStatus? = null
        var reason: CollectionCancellationReason? = null
        var collectionType: CollectionType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> referenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId", "referenceId", reader)
                1 -> amountCollected = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountCollected", "amountCollected", reader)
                2 -> amountToCollect = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountToCollect", "amountToCollect", reader)
                3 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // An explicit null reason fails parsing. Only an absent key falls back to EMPTY.
                4 -> { reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader); mask = mask and 0x10.inv() }
                5 -> { collectionType = collectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionType", "collectionType", reader); mask = mask and 0x20.inv() }
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -49 means both optional fields (reason, collectionType) were present in the JSON.
        return if (mask == -49) {
            // reason and collectionType are non-null here, since each bit is cleared only after a
            // non-null read.
            FulfillCollectionRequestDto.CollectionDetailDto(
                referenceId ?: throw Util.missingProperty("referenceId", "referenceId", reader),
                amountCollected ?: throw Util.missingProperty("amountCollected", "amountCollected", reader),
                amountToCollect ?: throw Util.missingProperty("amountToCollect", "amountToCollect", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                reason as CollectionCancellationReason, collectionType as CollectionType
            )
        } else {
            // Missing optional fields are filled in by the synthetic constructor with default values.
            val ctor = constructorRef
                ?: FulfillCollectionRequestDto.CollectionDetailDto::class.java.getDeclaredConstructor(
                    String::class.java, Double::class.javaPrimitiveType!!, Double::class.javaPrimitiveType!!,
                    TransactionStatus::class.java, CollectionCancellationReason::class.java, CollectionType::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The mask and a null marker follow the six values. Example: only reason present gives
            // -1 and not 0x10 = -17. Bit 5 is still set, so collectionType becomes TOPUP.
            ctor.newInstance(
                referenceId ?: throw Util.missingProperty("referenceId", "referenceId", reader),
                amountCollected ?: throw Util.missingProperty("amountCollected", "amountCollected", reader),
                amountToCollect ?: throw Util.missingProperty("amountToCollect", "amountToCollect", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                reason, collectionType, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FulfillCollectionRequestDto.CollectionDetailDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("referenceId"); stringAdapter.toJson(writer, value.referenceId)
        writer.name("amountCollected"); doubleAdapter.toJson(writer, value.amountCollected)
        writer.name("amountToCollect"); doubleAdapter.toJson(writer, value.amountToCollect)
        writer.name("status"); statusAdapter.toJson(writer, value.status)
        // Optional fields are always written, so output carries all six keys even when they hold
        // defaults.
        writer.name("reason"); reasonAdapter.toJson(writer, value.reason)
        writer.name("collectionType"); collectionTypeAdapter.toJson(writer, value.collectionType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FulfillCollectionRequestDto.CollectionDetailDto)"
}
