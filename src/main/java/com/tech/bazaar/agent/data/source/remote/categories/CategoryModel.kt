/*
 * Holds one category, possibly with nested child categories, and makes it Parcelable by hand.
 * writeToParcel writes the fields in a fixed order and recurses into each child. ParcelCreator
 * reads them back in that exact order and calls itself through CREATOR for each child. A field
 * added to one side must be added to the other at the same position.
 */
package com.tech.bazaar.agent.data.source.remote.categories

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.tech.bazaar.agent.ui.common.BaseModel
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class CategoryModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "handle")
    val handle: String?,
    @Json(name = "isEnabled")
    val isEnabled: Boolean = false,
    @Json(name = "categoryType")
    val categoryType: String = "parent",
    @Json(name = "children")
    val children: ArrayList<CategoryModel>? = null
) : BaseModel(BaseModel.Type.CATEGORIES) {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(title)
            writeString(description)
            writeString(imageUrl)
            writeString(handle)
            // The boolean travels as 1 or 0 and is read back as true for any nonzero int.
            writeInt(if (isEnabled) 1 else 0)
            writeString(categoryType)

            // Presence flag, then size and each child without per-item null markers
            if (children == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(children.size)
                for (child in children) {
                    child.writeToParcel(this, flags)
                }
            }

        }
    }


    companion object {

        /**
         * A static field so Android can locate the creator for this class.
         */
        @JvmField val CREATOR: Parcelable.Creator<CategoryModel> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<CategoryModel> {

        /**
         * The non-null assertions on id and categoryType hold for parcels produced by
         * writeToParcel, where both come from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel) = CategoryModel(
            id = parcel.readString()!!,
            title = parcel.readString(),
            description = parcel.readString(),
            imageUrl = parcel.readString(),
            handle = parcel.readString(),
            isEnabled = parcel.readInt() != 0,
            categoryType = parcel.readString()!!,
            children = if (parcel.readInt() == 0) {
                null
            } else {
                // For example, flag 1 followed by size 2 decodes two children, each of which may
                // carry its own nested children.
                val size = parcel.readInt()
                ArrayList<CategoryModel>(size).apply {
                    repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int): Array<CategoryModel?> = arrayOfNulls(size)
    }
}
