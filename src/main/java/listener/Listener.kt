/*
 * Single-method contract for objects that receive Event instances through onEvent.
 */
package listener

import event.Event

interface Listener {

    fun onEvent(event: Event)
}
