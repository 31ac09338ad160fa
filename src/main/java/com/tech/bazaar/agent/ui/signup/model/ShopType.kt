/*
 * Shop-type option with a name, a value and a checked flag, read from JSON through Moshi's
 * generated adapter and passed between Android components as a Parcelable.
 */
package com.tech.bazaar.agent.ui.signup.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.ui.common.BaseModel

@JsonClass(generateAdapter = true)
data class ShopType(
    @Json(name = "name") val name: String = "",
    @Json(name = "value") val value: String = "",
    var isChecked: Boolean = false
) : BaseModel(BaseModel.Type.SHOP_TYPE) {

    /**
     * Only name, value and isChecked go into the parcel, with the flag stored as 1 or 0; the
     * fields inherited from BaseModel are not written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(value)
        out.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShopType> {
        /**
         * Reads in the same order writeToParcel wrote; a null string in the parcel makes !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ShopType {
            return ShopType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShopType?> {
            return arrayOfNulls(size)
        }
    }
}
