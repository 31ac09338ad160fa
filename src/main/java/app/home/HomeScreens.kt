package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fontsize.currentSpacing
import app.ui.theme.ThemedBox

/**
 * Composable displaying a row of two themed boxes
 * spread across the available width
 */
@Composable
fun buildScreen() {
    val spacing = currentSpacing()

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = spacing.screenPadding
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With SpaceBetween, the first box sits at the start edge and the second at the end edge,
        // with all free width between them.
        repeat(2) {
            showProgress()
        }
    }
}

/**
 * Composable showing a single themed box
 */
@Composable
fun showProgress() {
    val spacing = currentSpacing()
    ThemedBox(spacing.itemSize, spacing.itemSpacing)
}

/**
 * Composable detail screen showing a header box, a smaller box,
 * a short list and a row of boxes
 */
@Composable
fun buildDetailScreen() {
    val spacing = currentSpacing()

    Column(
        modifier = Modifier.padding(spacing.itemSpacing)
    ) {
        // Together with the Column's own padding, this puts 2 × itemSpacing above the header and
        // itemSpacing between it and the next box.
        Box(
            modifier = Modifier
                .padding(top = spacing.itemSpacing, bottom = spacing.itemSpacing)
                .fillMaxWidth()
        ) {
            ThemedBox(height = spacing.headerSize, modifier = Modifier.fillMaxWidth())
        }

        ThemedBox(spacing.titleSize, spacing.itemSpacing)

        LazyColumn(content = EmptyListContent)

        // The same two-box row as the home screen, placed last in this column.
        buildScreen()
    }
}
