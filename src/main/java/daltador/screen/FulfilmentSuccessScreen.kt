/*
 * Shows a full-screen scaffold with a centred 190dp Lottie animation and navigates to the store
 * list once the animation finishes. The composition loads from a raw resource and its progress is
 * exposed as state. A remembered FulfilmentCompletionWatcher pairs that state with the navigation
 * callback, and an effect reruns the watcher's check as progress changes.
 */
package daltador.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.tech.bazaar.agent.R

@Composable
internal fun FulfilmentSuccessScreen(
    navigateToStoreList: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {

            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.fulfilment_complete_animation))
            val progress = animateLottieCompositionAsState(
                composition = composition,
            )

            LottieAnimation(
                composition = composition,
                modifier = Modifier.align(Alignment.Center).size(190.dp),
            )

            // Remembered per progress state and callback, so recompositions reuse one watcher
            // instead of building a new one each frame.
            val progressWatcher = androidx.compose.runtime.remember(progress, navigateToStoreList) {
                daltador.screen.FulfilmentCompletionWatcher(
                    onComplete = navigateToStoreList,
                    progress = progress,
                )
            }

            // Keyed on the progress value, the effect restarts on each new value; with the default
            // single iteration, progress ends at 1 and the check then navigates.
            LaunchedEffect(progress.value) {
                progressWatcher.checkComplete()
            }
        }
    }

}
