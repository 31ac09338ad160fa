/*
 * A base model that carries a type tag, a success flag and a message, and can pass through Java
 * serialization, Android parcels and Moshi JSON.
 */
package com.tech.bazaar.agent.ui.common

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * With code generation on, Moshi uses the BaseModelJsonAdapter class in this package for this
 * type.
 */
@JsonClass(generateAdapter = true)
open class BaseModel(
    var type: Type,
) : Serializable, Parcelable {

    var success: Boolean = false

    var message: String = ""

    /**
     * Without a generated adapter, Moshi's standard enum handling maps each constant by its name.
     */
    @JsonClass(generateAdapter = false)
    enum class Type {
        PRODUCTS,
        BASKET,
        ERROR,
        CATEGORIES,
        EMPTY,
        ON_ITEM_FRONT_LOADED,
        PUSH_CATEGORY,
        PRODUCTIVITY, SHOP_TYPE
    }

    final override fun describeContents(): Int {
        return 0
    }

    // Only the type is written to the parcel.
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel?> = object : Parcelable.Creator<BaseModel?> {
            override fun createFromParcel(parcel: Parcel): BaseModel? {
                // Since only the type name was written, the rebuilt object has success false and
                // an empty message, and is always a plain BaseModel. A missing string fails on the
                // null check, and an unknown name makes valueOf throw.
                return BaseModel(Type.valueOf(parcel.readString()!!))
            }

            override fun newArray(i: Int): Array<BaseModel?> {
                return arrayOfNulls(i)
            }
        }
    }
}
