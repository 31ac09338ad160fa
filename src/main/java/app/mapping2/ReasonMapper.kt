/*
 * Converts between the top-up models and the stored entity types: a collection request to its
 * entity and back, and a store entity to the Store model. Status enums are converted by constant
 * name through valueOf. Each source name must therefore match a constant in the target enum, or
 * valueOf throws IllegalArgumentException.
 */
package app.mapping2

import app.model3.CollectionEntity
import app.model3.StoreEntity
import app.topup.model.CollectionRequest
import app.topup.model.FulfillmentStatus
import app.topup.model.Store
import app.topup.model.VerificationStatus

fun CollectionRequest.toRecord(): CollectionEntity {
    return CollectionEntity(
        topupNumber = topupNumber,
        storeId = storeId,
        userId = userId,
        requestedAmount = requestedAmount,
        pinCode = pinCode,
        createdAt = createdAt,
        status = status,
        fulfillmentResponseStatus = fulfillmentStatus,
        reason = reason,
    )
}

/**
 * The entity's fulfillmentResponseStatus becomes the model's fulfillmentStatus; toRecord performs
 * the reverse rename.
 */
fun CollectionEntity.toReasonModel(): CollectionRequest {
    return CollectionRequest(
        topupNumber = topupNumber,
        storeId = storeId,
        userId = userId,
        requestedAmount = requestedAmount,
        pinCode = pinCode,
        createdAt = createdAt,
        status = VerificationStatus.valueOf(status.name),
        fulfillmentStatus = FulfillmentStatus.valueOf(fulfillmentResponseStatus.name),
        reason = reason,
    )
}

/**
 * The store entity's status is mapped to FulfillmentStatus by name, and every other field is
 * copied across unchanged.
 */
fun StoreEntity.toSummary(): Store {
    return Store(
        id = id,
        name = name,
        phoneNumber = phoneNumber,
        ownerName = ownerName,
        address = address,
        totalAmount = totalAmount,
        lastRequestTime = lastRequestTime,
        status = FulfillmentStatus.valueOf(status.name),
    )
}
