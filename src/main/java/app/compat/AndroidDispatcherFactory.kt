/*
 * Chooses the dispatcher by reading Android's SDK level through reflection: below 34 it returns
 * b_2, while 34 or higher, or an unreadable level, gives jt.a_2.
 */
package app.compat

import ht.b_2
import ht.c_2

internal open class AndroidDispatcherFactory : ys.a_2() {

    override fun b(): c_2 {
        val version = AndroidVersion.sdkInt ?: return jt.a_2()
        return if (version < 34) b_2() else jt.a_2()
    }

    private object AndroidVersion {
        val sdkInt: Int? = runCatching {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val field = buildClass.getField("SDK_INT")
            field.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
