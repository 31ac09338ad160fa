/*
 * Draws the kebab menu drawable with an empty content description, so the image is announced
 * without a label.
 */
package app.collection.detail

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tech.bazaar.agent.R

object KebabIconContent {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(R.drawable.kebab_menu),
            contentDescription = ""
        )
    }

}
