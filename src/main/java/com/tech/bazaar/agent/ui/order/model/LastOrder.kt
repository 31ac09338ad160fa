/*
 * Wraps a list of basket items and parcels them as a count followed by each item's own BasketModel
 * encoding.
 */
package com.tech.bazaar.agent.ui.order.model

import android.os.Parcel
import android.os.Parcelable

data class LastOrder(val orders : ArrayList<BasketModel>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = this.orders
        parcel.writeInt(list.size)
        list.forEach{ it.writeToParcel(parcel, flags)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastOrder> {
        override fun createFromParcel(parcel: Parcel): LastOrder {
            // The count comes first. For two items the parcel holds 2 and then two BasketModel
            // blocks; for zero items the range 1..0 is empty, so nothing more is read.
            val _size = parcel.readInt()
            val orders = ArrayList<BasketModel>(_size)
            (1..(_size)).forEach { _ -> orders.add(BasketModel.CREATOR.createFromParcel(parcel)) }
            return LastOrder(orders)
        }

        override fun newArray(size: Int): Array<LastOrder?> {
            return arrayOfNulls(size)
        }
    }

}
