/*
 * Single fallback name decoded from JSON and passed between Android components as a Parcelable
 * holding one string.
 */
package com.tech.bazaar.agent.data.source.remote.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fallbacks(
    @Json(name = "name")
    val name: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Fallbacks> {
        override fun createFromParcel(parcel: Parcel): Fallbacks {
            // Reads the one string writeToParcel wrote; both sides must change together if fields
            // are added.
            return Fallbacks(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Fallbacks?> {
            return arrayOfNulls(size)
        }
    }
}
