package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fontsize.currentSpacing

/**
 * A single horizontal scrollable row
 *
 * @param list the list to render horizontally
 * @param modifier modifier for LazyRow
 * @param contentPadding paddings around row contents
 * @param item the UI for each item (receives current item and index)
 */
@Composable
fun <T> HorizontalItemRow(
    list: List<T>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = currentSpacing().screenPadding
    ),
    item: @Composable (item: T, index: Int) -> Unit
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        // Each element doubles as its content type, so items reuse composition only among equal
        // elements. All null elements share one type.
        items(
            count = list.size,
            itemContent = {index -> item(list[index], index)},
            contentType = {index -> list.getOrNull(index)}
        )
    }
}
