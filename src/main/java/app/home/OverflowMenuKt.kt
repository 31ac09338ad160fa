package app.home

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tech.bazaar.agent.R

/** Kebab menu image. */
val overflowMenu: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.kebab_menu),
        contentDescription = ""
    )
}
