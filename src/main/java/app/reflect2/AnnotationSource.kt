/*
 * Wraps a Java annotation as an r0_2 whose a() does nothing.
 */
package app.reflect2

import java.lang.annotation.Annotation
import model.descriptor.r0_2

class AnnotationSource(
    val annotation: Annotation
) : r0_2 {
    override fun a() {}
}
