package util

import android.content.Intent
import androidx.fragment.app.Fragment

object ContractChecks {

    /**
     * Opens the system share sheet with text as plain text.
     */
    @JvmStatic
    fun shareText(fragment: Fragment, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}
