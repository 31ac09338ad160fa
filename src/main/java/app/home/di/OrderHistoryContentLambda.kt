/*
 * Composable callable that draws the fragment's HomeTopBar and nothing else.
 */
package app.home.di

import androidx.compose.runtime.Composable
import com.tech.bazaar.agent.ui.home.view.HomeFragment

class OrderHistoryContentLambda(
    private val fragment: HomeFragment,
    private val changed: Int
) {

    @Composable
    operator fun invoke() {
        fragment.HomeTopBar()
    }
}
