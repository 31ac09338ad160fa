/*
 * Carries one basket line item across Android Parcel boundaries. writeToParcel writes the fields
 * in a fixed order, and CREATOR.createFromParcel reads them back in that same order. It uses named
 * arguments, so the constructor's parameter order does not matter, but the two sequences must
 * always be edited together.
 */
package com.tech.bazaar.agent.ui.order.model

import android.os.Parcel
import android.os.Parcelable
import com.tech.bazaar.agent.ui.common.BaseModel

/**
 * Every field is read-only. Strings typed as non-null must also hold a value when written, because
 * the reader asserts them.
 */
class BasketModel(
    val price: Double,
    val quantity: Int,
    val createdAt: Long,
    val id: String,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val actualPrice: String,
    val discountedPrice : String,
    val retailPrice : String,
    val variantId : String,
    val sku : String?,
    val size : String?,
    val color : String?,
    val brandName : String?,
    val categoryName : String?,
    val vendorName : String?,
    val sellerName : String?,
    val warehouse : String?,
    val shippingMethod : String?,
    val note : String?,
    val coupon : String?,
    val customerId : String,
    val isSelected: Boolean,
    val isGift: Boolean
) : BaseModel(BaseModel.Type.BASKET){
    /**
     * This write order is the parcel format. Each write is matched one-for-one by a read in
     * createFromParcel, so adding, removing or reordering a line here without mirroring it there
     * shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(actualPrice)
        parcel.writeString(discountedPrice)
        parcel.writeString(retailPrice)
        parcel.writeString(variantId)
        parcel.writeString(sku)
        parcel.writeInt(quantity)
        parcel.writeLong(createdAt)
        parcel.writeString(size)
        // Booleans are stored as ints: true becomes 1 and false becomes 0. The reader maps any
        // nonzero value back to true.
        parcel.writeInt(if(isSelected) 1 else 0)
        parcel.writeString(color)
        parcel.writeInt(if(isGift) 1 else 0)
        parcel.writeString(brandName)
        parcel.writeString(categoryName)
        parcel.writeString(vendorName)
        parcel.writeString(sellerName)
        parcel.writeString(warehouse)
        parcel.writeString(shippingMethod)
        parcel.writeString(note)
        parcel.writeString(coupon)
        parcel.writeDouble(price);parcel.writeString(customerId)
    }

    companion object CREATOR : Parcelable.Creator<BasketModel> {
        /**
         * Reads marked with !! (id, title, the three price strings, variantId, customerId) throw
         * NullPointerException if the parcel held null there; the other strings accept null.
         */
        override fun createFromParcel(parcel: Parcel): BasketModel {
            return BasketModel(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString(),
                imageUrl = parcel.readString(),
                actualPrice = parcel.readString()!!,
                discountedPrice = parcel.readString()!!,
                retailPrice = parcel.readString()!!,
                variantId = parcel.readString()!!,
                sku = parcel.readString(),
                quantity = parcel.readInt(),
                createdAt = parcel.readLong(),
                size = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                color = parcel.readString(),
                isGift = parcel.readInt() != 0,
                brandName = parcel.readString(),
                categoryName = parcel.readString(),
                vendorName = parcel.readString(),
                sellerName = parcel.readString(),
                warehouse = parcel.readString(),
                shippingMethod = parcel.readString(),
                note = parcel.readString(),
                coupon = parcel.readString(),
                price = parcel.readDouble(),
                customerId = parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<BasketModel?> {
            return arrayOfNulls<BasketModel>(size)
        }
    }


}
