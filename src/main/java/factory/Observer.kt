/*
 * Compose modifier element that is notified through onUpdate with each Update.
 */
package factory

import androidx.compose.ui.Modifier

interface Observer : Modifier.Element {
    fun onUpdate(update: Update)
}
