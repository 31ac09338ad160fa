/*
 * Holds a picked item's name, content Uri and File, and passes it through an Android Parcel. Two
 * instances are equal when all three values are equal. writeToParcel and createFromParcel must
 * handle the fields in the same order: name, then uri, then file.
 */
package com.example.imagepickerlibrary.image_picker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

class Picker(
    val name: String,
    val uri: Uri,
    val file: File
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Picker &&
                name == other.name &&
                uri == other.uri &&
                file == other.file
    }

    /**
     * Combines the three field hashes with the usual 31 multiplier, in the same fields equals
     * compares, so equal pickers hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + file.hashCode()
        return result
    }

    override fun toString(): String {
        return "Picker(name=$name, uri=$uri, file=$file)"
    }

    /**
     * Java/Kotlin parcel serialization support
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(uri, flags)
        // File is not Parcelable, so it travels through Java serialization.
        dest.writeSerializable(file)
    }

    companion object CREATOR : Parcelable.Creator<Picker> {
        override fun createFromParcel(parcel: Parcel): Picker {
            // Reads back in write order; the non-null assertions throw if the parcel holds nulls
            // for name or uri.
            return Picker(
                name = parcel.readString()!!,
                uri = parcel.readParcelable(Picker::class.java.classLoader)!!,
                file = parcel.readSerializable() as File
            )
        }

        /**
         * Returns an array of the requested size, filled with nulls, for the Parcelable framework
         * to fill.
         */
        override fun newArray(size: Int): Array<Picker?> {
            return arrayOfNulls(size)
        }
    }
}
