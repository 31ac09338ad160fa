/*
 * Adapts a no-argument action to a settings-response callback and ignores the response.
 */
package app.ui

import com.google.android.gms.location.LocationSettingsResponse

class OnInvokeAction(val action: () -> Unit) : (LocationSettingsResponse) -> Unit {
    override fun invoke(response: LocationSettingsResponse) {
        action()
    }
}
