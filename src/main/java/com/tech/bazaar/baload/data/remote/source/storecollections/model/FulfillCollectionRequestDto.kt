package com.tech.bazaar.baload.data.remote.source.storecollections.model

import com.tech.bazaar.baload.domain.entity.collection.CollectionCancellationReason
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required: a missing or explicit-null zoneId or collectionTasks fails parsing in
 * FulfillCollectionRequestDtoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class FulfillCollectionRequestDto(
    @Json(name = "zoneId") val zoneId:String,
    @Json(name = "collectionTasks")val collectionTasks:List<CollectionDetailDto>
) {

    /**
     * When absent from JSON, reason becomes EMPTY and collectionType becomes TOPUP. Both are still
     * always written out.
     */
    @JsonClass(generateAdapter = true)
    data class CollectionDetailDto(
        @Json(name = "referenceId")val referenceId:String,
        @Json(name = "amountCollected")val amountCollected:Double,
        @Json(name = "amountToCollect")val amountToCollect:Double,
        @Json(name = "status")val status:TransactionStatus,
        @Json(name = "reason")val reason: CollectionCancellationReason = CollectionCancellationReason.EMPTY,
        @Json(name = "collectionType") val collectionType: CollectionType = CollectionType.TOPUP
    )
}
