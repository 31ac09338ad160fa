/*
 * Loads an image from any Coil data model and shows a local drawable placeholder until the request
 * succeeds.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

@Composable
internal fun RemoteImage(
    model: Any?,
    modifier: Modifier = Modifier,
    placeholder: Int,
) {
    val context = LocalContext.current
    // A 100 ms crossfade blends the loaded image in.
    val imageRequest = ImageRequest
        .Builder(context)
        .data(model)
        .crossfade(100)
        .build()

    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier= modifier,
    ) {
        val state = painter.state

        // The placeholder covers both loading and failed requests, so an error never leaves the
        // slot blank.
        if (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error) {
            SubcomposeAsyncImageContent(painter = painterResource(placeholder))
        } else {
            // Other states fall through to the painter's own content.
            SubcomposeAsyncImageContent()
        }
    }
}
