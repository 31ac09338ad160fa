/*
 * Stores the result of b("versions") in versionsHolder, kept only when it is an ArrayList, and the
 * result of c() in timestampHolder, then reports both holder values. A null input reports (null,
 * null) and leaves both holders unchanged.
 */
package app.firestore.settings

import com.google.firebase.firestore.f_2
import kotlin.jvm.internal.Ref

class VersionsCallback(
    private val versionsHolder: Ref.ObjectRef<ArrayList<Long>?>,
    private val timestampHolder: Ref.ObjectRef<Long?>,
    private val onResult: (versions: ArrayList<Long>?, timestamp: Long?) -> Unit
) : (f_2?) -> Unit {
    override fun invoke(p1: f_2?) {
        p1?.apply {
            versionsHolder.element = b("versions") as? ArrayList<Long>
            timestampHolder.element = c()
            onResult(versionsHolder.element, timestampHolder.element)
        } ?: onResult(null, null)
    }
}
