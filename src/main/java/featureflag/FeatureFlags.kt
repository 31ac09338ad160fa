/*
 * Declares two boolean Apptimize dynamic variables that default to false and are shared through
 * the companion object, and exposes the service-charge one as a property.
 */
package featureflag

import com.apptimize.ApptimizeVar

class FeatureFlags {
    val isApplyServiceCharges: Boolean get() = applyServiceChargesDynamicVariable.value()

    /** Creates the dynamic variables; Apptimize only reports variables declared before its setup. */
    fun prepare() {
        // Referencing the companion values forces their creation before Apptimize setup.
        applyServiceChargesDynamicVariable
        showOrderHistoryVar
    }

    companion object {
        val applyServiceChargesDynamicVariable: ApptimizeVar<Boolean> =
            ApptimizeVar.createBoolean("apply_service_charges", false)
        val showOrderHistoryVar: ApptimizeVar<Boolean> =
            ApptimizeVar.createBoolean("show_order_history", false)
    }
}
