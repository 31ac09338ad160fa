/*
 * Top-level view helpers for focus and keyboard control, recursive view traversal, HTML parsing
 * across API levels, visibility toggles, a centered custom toast, and timer text.
 * formatTimerMessage relies on getColorHex and returns HTML markup rather than styled text.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.base.BaseHomeFragment
import app.ui.widget.CustomToast
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication

// Drops the opaque alpha prefix from the color string resource.
fun getColorHex(context: BaseHomeFragment, resId: Int): String {
    // For example, a resource "#ffff4081" becomes "#ff4081"; only lowercase "#ff" is matched, and
    // every occurrence is replaced.
    return context.resources.getString(resId).replace(
        "#ff",
        "#"
    )
}
fun focusWhenWindowReady(text: EditText) {
    // Focus is requested at once; if the window has no focus yet, FocusOnceListener handles the
    // first focus gain and then unregisters itself.
    text.requestFocus()

    if (text.hasWindowFocus()) {
        // Window is already focused, do it now.
        if (text.isFocused) {
            text.post {
                text.requestFocus()
            }
        }
    } else {
        // We need to wait until the window gets focus.
        text.viewTreeObserver.addOnWindowFocusChangeListener (
            FocusOnceListener(text)
        )
    }

}
fun ViewGroup.forEachView(action: (View) -> Unit) {
    // Visits the root itself first, then goes depth-first; nested groups reach action through
    // their own recursive call, so each view is visited once.
    action(this)

    val count = childCount
    for (viewIndex in 0 until count) {
        val child = getChildAt(viewIndex)

        if (child is ViewGroup) {
            child.forEachView(action)
        } else {
            action(child)
        }
    }
}
fun fromHtml(source: String): Spanned {
    // FROM_HTML_MODE_COMPACT is available from Android 7 (N); older releases use the
    // single-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(source)
    }
}
fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}
fun View.setVisible(visible: Boolean) {
    // false uses GONE, not INVISIBLE, so the view also stops taking layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}
fun hideKeyboard(text: EditText) {
    val inputMethodManager =
        AppApplication.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    inputMethodManager?.hideSoftInputFromWindow(text.windowToken, 0)
}
fun EditText.requestFocusDelayed(text: EditText = this) {
    if (text.requestFocus()) {
        // The keyboard request is posted so it runs after focus is applied; nothing happens when
        // requestFocus returns false.
        text.post {
            (text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
fun showMessage(
        rootView: View,
        context: Context?,
        message: String
): CustomToast? {

    return showCustomMessage(rootView, context, message)
}
fun showCustomMessage(
        anchor: View,
        context: Context?,
        message: String
): CustomToast? {
    // A null context shows nothing and returns null.
    if (context == null) {
        return null
    }
    // anchor must be a ViewGroup, or the cast throws ClassCastException.
    CustomToast(context, anchor as ViewGroup).let {
        val layout = LayoutInflater.from(it.context)
                .inflate(R.layout.view_show_message, it.container, false)
        val tvMessage = layout.findViewById<TextView>(R.id.alertMessage)
        tvMessage.text = message
        it.setGravity(Gravity.CENTER, 0, 0)
        it.duration = Toast.LENGTH_SHORT
        it.view = layout
        it.show()
        return it
    }
}
fun formatTimerMessage(
    context: BaseHomeFragment,
    msg: String,
    remainingTimeText: String,
    timer: String,
    minutesWord: String
): String {
    // For example, ("Wait", "Left", "05:00", "min") gives "Wait Left<b><font color=#ff4081>
    // 05:00</font></b> min": there is no space before the bold tag, and timer gets a leading space
    // inside it.
    return String.format("%s %s<b><font color=%s> %s</font></b> %s",
                                    msg,
                                    remainingTimeText,
                                    getColorHex(context,R.color.colorAccent),
            timer,
            minutesWord
    )
}
fun setBackgroundTint(color: Int, textview: TextView) {
    // Resolves the color with the application context rather than the view's own context, unlike
    // setTextColorRes.
    textview.backgroundTintList = ContextCompat.getColorStateList(AppApplication.appContext, color)
}
fun setTextColorRes(color: Int, textview: TextView) {
    textview.setTextColor(ContextCompat.getColor(textview.context, color))
}
