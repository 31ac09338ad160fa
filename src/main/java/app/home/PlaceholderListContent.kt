/*
 * Supplies lazy-list content of ten rows, each drawn by ListContentHolder with its index 0 to 9.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope

internal val PlaceholderListContent: LazyListScope.() -> Unit = {
    items(10) {
        ListContentHolder(it)
    }
}
