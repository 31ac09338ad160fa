package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import itemcontent.ItemContent

/**
 * Lazy list item content: a box that holds [ItemContent] filling the whole box.
 */
val orderListItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = a.a_2.q(f0.i1_2.g(Modifier, 8), x1.c_2.a(currentComposer))
    ) {
        // ItemContent fills the whole box, so the item's size and spacing come only from the box
        // modifier chain above.
        ItemContent(Modifier.fillMaxSize())
    }
}
