package extensions

import android.content.Intent
import androidx.core.net.toUri
import androidx.fragment.app.Fragment

/**
 * Opens the dialer with [phone] filled in from [fragment]. ACTION_DIAL only pre-fills the number,
 * so it needs no CALL_PHONE permission; when no app can dial, nothing is started.
 */
fun callPhone(fragment: Fragment, phone: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = "tel:$phone".toUri()
    if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
        fragment.startActivity(intent)
    }
}
