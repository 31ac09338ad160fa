package com.tech.bazaar.agent.customer.model

import android.os.Parcelable
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import kotlinx.parcelize.Parcelize

/**
 * The customer picked on the map and the notes of their last visit, passed to the next screen
 * under the "CustomerModel" key. The customer may be null.
 */
@Parcelize
data class CustomerDetailModel(
    val customer: CustomerModel?,
    val notes: String
) : Parcelable {
    val customerModel: CustomerModel?
        get() = customer
}
