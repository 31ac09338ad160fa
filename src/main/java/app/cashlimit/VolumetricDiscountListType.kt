package app.cashlimit

import app.reflect.TypeCapture
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount

/**
 * A named subclass keeps the generic argument in its superclass signature, readable at runtime.
 */
class VolumetricDiscountListType : TypeCapture<ArrayList<VolumetricDiscount>>()
