/*
 * Serialises the whole discount list with Gson and stores it under one preferences key, so each
 * save overwrites the last.
 */
package app.promo.data

import com.google.gson.Gson
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import app.promo.VolumetricDiscountStore as PromoDataSource
import app.prefs.getAppPreferences

class VolumetricDiscountStoreImpl(private val repository: PromoDataSource): VolumetricDiscountStore {

    /**
     * apply() returns at once and writes to disk in the background.
     */
    override fun saveVolumetricDiscounts(volumetricDiscounts: ArrayList<VolumetricDiscount>) {
        // Discounts are kept as JSON in the app's shared preferences
        AppApplication.getAppContext().getAppPreferences().edit().putString("VOLUMETRIC_DISCOUNT", Gson().toJson(
            volumetricDiscounts
        ).toString()).apply()
    }
}
