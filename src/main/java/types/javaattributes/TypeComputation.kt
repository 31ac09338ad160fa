/*
 * Holds one type parameter with its attributes and, on each invoke, passes them to context.d.b
 * after two copies. The supplied attributes object itself is never modified.
 */
package types.javaattributes

import ct.a_2
import app.reflect.l_2
import types.javaattributes.d_2
import ku.j_2
import kv.c1_2
import model.descriptor.w0_2

internal class TypeComputation(
    private val context: d_2,
    private val typeParameter: w0_2,
    private val attributes: JavaTypeAttributes,
    private val containingType: c1_2,
    private val isRawSource: j_2
) : l_2<Any?>(0), a_2<Any?> {

    override fun invoke(): Any? {
        // Attributes take the containing classifier's default type and the raw flag
        return context.d.b(
            typeParameter,
            attributes
                .copy(defaultType = containingType.t()?.w())
                .copy(isRaw = isRawSource.C())
        )
    }
}
