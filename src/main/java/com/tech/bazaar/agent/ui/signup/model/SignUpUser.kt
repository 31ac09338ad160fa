/*
 * Holds the details entered at sign-up and carries them between Android components as a Parcelable
 * with hand-written parcel code.
 */
package com.tech.bazaar.agent.ui.signup.model

import android.os.Parcel
import android.os.Parcelable

data class SignUpUser(
    val fullName: String = "",
    val storeName: String = "",
    val storeType: String = "",
    val phoneNumber: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val location: String? = null,
    val address: String = "",
    val cnic: String = ""
) : Parcelable {
    /**
     * The field order here is the read order in createFromParcel; changing one without the other
     * shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fullName)
        out.writeString(storeName)
        out.writeString(storeType)
        out.writeString(phoneNumber)
        out.writeDouble(lat)
        out.writeDouble(lng)
        // location is the only nullable field; writeString accepts null and readString gives it
        // back.
        out.writeString(location)
        out.writeString(address)
        out.writeString(cnic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignUpUser> {
        override fun createFromParcel(parcel: Parcel): SignUpUser {
            // Every string except location is read with !!, so a null in any of those positions
            // throws NullPointerException.
            return SignUpUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignUpUser?> {
            return arrayOfNulls(size)
        }
    }
}
