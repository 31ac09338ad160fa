/*
 * Holds storage, a resolver and a thread-safe cache keyed by b_2.
 */
package app.reflect2

import java.util.concurrent.ConcurrentHashMap
import mu.k_2
import tu.b_2
import dv.i_2

class ClassRegistry(
    val storage: k_2,
    val resolver: zt.f_2,
) {
    val classCache = ConcurrentHashMap<b_2, i_2>()
}
