package screen

import com.tech.bazaar.signup.verification.event.SignupVerificationEvent
import java.io.File

/**
 * What the check-in screen needs from its host: where it may keep the shop photo, the permission
 * requests, the map and dialer, analytics and error display.
 */
data class VerificationScreenArgs(
    val cacheDir: File,
    val askCameraPermission: () -> Unit,
    val navigateToMap: (lat: Double, long: Double) -> Unit,
    val onCallAgent: (mobile: String) -> Unit,
    val logAppEvent: (SignupVerificationEvent) -> Unit,
    val askLocationPermission: () -> Unit,
    val onShowError: (String) -> Unit,
)
