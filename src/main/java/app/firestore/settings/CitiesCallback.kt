/*
 * Stores the snapshot's Cities value in the shared holder, then reports it. A missing or non-list
 * value reports null, and a null snapshot reports null without touching the holder. The cast
 * checks only the list type, not its elements.
 */
package app.firestore.settings

import com.google.firebase.firestore.DocumentSnapshot
import kotlin.jvm.internal.Ref

class CitiesCallback(
    private val citiesHolder: Ref.ObjectRef<ArrayList<String>?>,
    private val onResult: (ArrayList<String>?) -> Unit
) : (DocumentSnapshot?) -> Unit {
    override fun invoke(p1: DocumentSnapshot?) {
        p1?.apply {
            citiesHolder.element = get("Cities") as? ArrayList<String>
            onResult(citiesHolder.element)
        } ?: onResult(null)
    }
}
