/*
 * This model holds one visit's store, contact, location, priority and status. It can be passed
 * between components either as a Parcelable or as a Serializable. writeToParcel and
 * createFromParcel must handle the same nine values in the same order, and the status travels as
 * its enum name.
 */
package com.tech.bazaar.agent.data.source.remote.customer

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import app.visit.VisitStatus

data class VisitDetailsModel(
    val visitId : String,
    val notes : String,
    val storeName: String,
    val ownerName: String,
    val phone: String,
    val latitude: Double,
    val longitude: Double,
    val priority : Int,
    val status: VisitStatus
) : Serializable, Parcelable {
    companion object CREATOR : Parcelable.Creator<VisitDetailsModel> {
        override fun createFromParcel(parcel: Parcel): VisitDetailsModel {
            // The values are read back in the exact order writeToParcel wrote them. The !!
            // operator fails on a null string, and valueOf throws if the stored name is not a
            // VisitStatus constant.
            return VisitDetailsModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                VisitStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VisitDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // It returns 0 because the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(visitId)
        out.writeString(notes)
        out.writeString(storeName)
        out.writeString(ownerName)
        out.writeString(phone)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeInt(priority)
        // The status is stored by its name, not its ordinal, so reordering the VisitStatus
        // constants keeps existing parcels readable, but renaming one breaks them.
        out.writeString(status.name)
    }
}
