/*
 * Wraps a composable destination: it draws the given content, then tells the hosting context to
 * start through LifecycleListener.
 */
package navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import lifecycle.LifecycleListener

class AgentLoadFailureScreen(
    private val screenContent: @Composable (NavBackStackEntry) -> Unit,
    private val context: Context
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // The context must implement LifecycleListener or the cast throws, and onStart runs on
        // every composition, not once per entry.
        screenContent(entry)
        (context as LifecycleListener).onStart()
    }
}
