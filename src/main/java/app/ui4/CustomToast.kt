/*
 * Builds a Toast whose view is a Compose-rendered error banner. showMessage, called from a
 * composable, wraps showErrorMessage in a ComposeView, attaches the calling composition's owners,
 * then sets duration and view. It never calls show(), so displaying the toast is left to the
 * caller.
 */
package app.ui4

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

class CustomToast(context: Context): Toast(context){
    /**
     * Being composable, each recomposition of the caller builds a new ComposeView and sets it as
     * the view again.
     */
    @Composable
    fun showMessage(message: String, duration: Int = Toast.LENGTH_SHORT){
        val localContext = LocalContext.current
        val view = ComposeView(localContext).apply {
            setContent { showErrorMessage(message) }
            // A ComposeView looks up these view-tree owners when it composes, and the toast window
            // supplies none, so they are copied from the current composition.
            setViewTreeLifecycleOwner(LocalLifecycleOwner.current)
            setViewTreeViewModelStoreOwner(LocalViewModelStoreOwner.current)
            setViewTreeSavedStateRegistryOwner(LocalSavedStateRegistryOwner.current)
        }
        setDuration(duration)
        setView(view)
    }
}
