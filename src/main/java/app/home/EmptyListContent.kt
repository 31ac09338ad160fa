/*
 * Supplies lazy-list content of three items, each drawn by ItemContentLambda with its index.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope

internal val EmptyListContent: LazyListScope.() -> Unit = {
    items(3) { ItemContentLambda(it) }
}
