/*
 * Makes the categories response Parcelable. writeToParcel writes the list size and then each
 * CategoryModel. ParcelCreator reads that size and decodes exactly that many items through
 * CategoryModel.CREATOR, so both sides must keep the same order.
 */
package com.tech.bazaar.agent.data.source.remote.categories

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class CategoriesResponseModelV2(
    @Json(name = "categories")
    val categories: ArrayList<CategoryModel>
) : Parcelable {

    override fun describeContents() = 0

    // Size followed by each category, without per-item null markers
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(dest, flags)
        }
    }


    companion object {

        /**
         * Exposed as a static field so Android can find the creator when unparcelling.
         */
        @JvmField val CREATOR: Parcelable.Creator<CategoriesResponseModelV2> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<CategoriesResponseModelV2> {

        override fun createFromParcel(parcel: Parcel): CategoriesResponseModelV2 {
            // The leading size presizes the list; a parcel starting with 3 decodes three
            // consecutive categories.
            val size = parcel.readInt()
            return CategoriesResponseModelV2(
                categories = ArrayList<CategoryModel>(size).apply {
                    repeat(size) { add(CategoryModel.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<CategoriesResponseModelV2?> = arrayOfNulls(size)
    }

}
