/*
 * User update request where only id is required and every other field may be null. It is mapped to
 * JSON by Moshi and passed between Android components as a Parcelable. A Parcel is read back by
 * position, so writeToParcel and createFromParcel must handle fields in the same order.
 */
package com.tech.bazaar.agent.data.source.remote.signup

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserRequestModel(
    @Json(name = "id") val id: String,
    @Json(name = "fullName") val fullName: String?,
    @Json(name = "password") val password: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?,
    @Json(name = "nationalId") val nationalId: String?,
    @Json(name = "countryCode") val countryCode: String?,
    @Json(name = "accountStatus") val accountStatus: CreateUserRequestModel.AccountStatus?
) : Parcelable {
  /**
   * Zero, because the parcel holds only strings and ints and no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(fullName)
    out.writeString(password)
    out.writeString(phoneNumber)
    out.writeString(nationalId)
    out.writeString(countryCode)
    // accountStatus is written as an int flag, 0 for null or 1 followed by the constant name, so
    // createFromParcel knows whether a name follows.
    when (accountStatus) {
      null -> out.writeInt(0)
      else -> {
        out.writeInt(1)
        out.writeString(accountStatus.name)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<UpdateUserRequestModel> {
    override fun createFromParcel(parcel: Parcel): UpdateUserRequestModel {
      // writeToParcel always writes a non-null id, so the !! holds for parcels it produced, and
      // the flag read decides whether an enum name is read next.
      return UpdateUserRequestModel(
     id = parcel.readString()!!,
     fullName = parcel.readString(),
     password = parcel.readString(),
     phoneNumber = parcel.readString(),
     nationalId = parcel.readString(),
     countryCode = parcel.readString(),
     accountStatus = when (parcel.readInt()) {
        0 -> null
        else -> CreateUserRequestModel.AccountStatus.valueOf(parcel.readString()!!)
      }
      )
    }

    override fun newArray(size: Int): Array<UpdateUserRequestModel?> {
      return arrayOfNulls(size)
    }
  }
}
