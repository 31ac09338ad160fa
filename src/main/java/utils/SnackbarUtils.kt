package utils

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.tech.bazaar.agent.R

/**
 * Shows [message] in a long snackbar anchored to this view, its text in white.
 */
fun View.showSnackbar(context: Context, message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        .setTextColor(ContextCompat.getColor(context, R.color.white))
        .show()
}
