/*
 * Holds an MFA step's name and its list of Fallbacks, both with defaults. It can be read from JSON
 * and passed between Android components as a Parcelable. Equality and hash code follow the name
 * and the list contents.
 */
package com.tech.bazaar.agent.data.source.remote.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaSteps(
    @Json(name = "name") val name: String = "",
    @Json(name = "fallbacks") val fallbackList: MutableList<Fallbacks> = mutableListOf(),
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MfaSteps

        if (name != other.name) return false
        if (fallbackList != other.fallbackList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + fallbackList.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the name, then the list size, then each Fallbacks in order; createFromParcel must
     * read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(fallbackList.size)
        for (j in fallbackList) {
            j.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MfaSteps> = MfaStepsCreator()
    }

    class MfaStepsCreator : Parcelable.Creator<MfaSteps> {

        override fun createFromParcel(inParcel: Parcel): MfaSteps {
            // The non-null assertion throws if the parcel holds a null string at this position.
            val name_ = inParcel.readString()!!
            // The size read first decides how many Fallbacks entries follow; a stored 2 reads two.
            val fallbackList_ = MutableList(inParcel.readInt()) {
                Fallbacks.CREATOR.createFromParcel(inParcel)
            }

            return MfaSteps(name_, fallbackList_)
        }

        override fun newArray(size_: Int): Array<MfaSteps?> = arrayOfNulls(size_)
    }
}
