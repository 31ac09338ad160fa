/*
 * Runs on each child view of the tab bar. ImageViews get the gray color as an SRC_IN filter, which
 * replaces the icon's colors but keeps its alpha shape. TextViews get the same gray text color,
 * and other views are left unchanged.
 */
package app.ui.base

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.HomeActivity

// Grays out the icons and labels of a locked tab bar
class TabTintAction(
    private val activity: HomeActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (val v = view) {

            is ImageView -> v.setColorFilter(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    R.color.colorGrayFive
                ),
                PorterDuff.Mode.SRC_IN
            )

            is TextView -> v.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    R.color.colorGrayFive
                )
            )

            else -> Unit
        }
    }
}
