/*
 * Shows the ten-row placeholder list inside a Column, inset from the start and top by the current
 * spacing's list padding.
 */
package app.home

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fontsize.currentSpacing
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

/**
 * Composable that contains a single scrollable column of items
 */
@Composable
fun buildPlaceholder() {

    Column {

        // Only the start and top edges get listPadding, so the end and bottom edges stay unpadded.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(
                start = currentSpacing().listPadding,
                top = currentSpacing().listPadding
            ),
            content = PlaceholderListContent
        )
    }
}
