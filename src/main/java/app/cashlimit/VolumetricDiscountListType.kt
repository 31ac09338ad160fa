/*
 * Captures the full generic type ArrayList<VolumetricDiscount>, which erasure would otherwise
 * hide, so Gson can parse such lists.
 */
package app.cashlimit

import com.google.gson.reflect.TypeToken
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount

class VolumetricDiscountListType : TypeToken<ArrayList<VolumetricDiscount>>()
