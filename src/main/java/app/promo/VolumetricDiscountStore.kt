/*
 * Pairs an AgentApi with a session repository and reads the saved volumetric discount list back
 * from app preferences as JSON.
 */
package app.promo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import app.agent.api.AgentApi
import app.prefs.getAppPreferences
import app.session.UserSessionRepository

/**
 * This class is for handling preferences for promotions and discounts.
 */
class VolumetricDiscountStore(val api: AgentApi, val preferences: UserSessionRepository) {
    fun loadVolumetricDiscounts(): ArrayList<VolumetricDiscount> {
        // TypeToken keeps the generic ArrayList element type, which a plain class literal would
        // lose to erasure.
        val type = object : TypeToken<ArrayList<VolumetricDiscount>>() {}.type
        // A missing key yields "[]", so Gson then returns an empty list.
        val jsonString = AppApplication.AppContextHolder.appContext.getAppPreferences()
            .getString("VOLUMETRIC_DISCOUNT", "[]") ?: ""
        return Gson().fromJson(jsonString, type)
    }
}
