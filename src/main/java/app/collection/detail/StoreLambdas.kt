/*
 * Holds composable lambdas that draw the kebab icon and the cancel label, for slots that expect a
 * lambda.
 */
package app.collection.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val menuIconLambda: @Composable () -> Unit = { KebabIconContent() }

val cancelItemLambda: @Composable RowScope.() -> Unit =
    { CancelItemContent(this) }
