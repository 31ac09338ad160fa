/*
 * Immutable set of attributes for how a Java type is used, forwarded in part to the base x. New
 * variants come only from copy and the helpers built on it, so existing instances never change.
 */
package types.javaattributes

import kv.m0_2
import kv.q1_2
import kv.x
import model.descriptor.w0_2

class JavaTypeAttributes(
    val howThisTypeIsUsed: q1_2,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<w0_2>? = null,
    val defaultType: m0_2? = null
) : x(
    howThisTypeIsUsed, visitedTypeParameters, defaultType
) {

    override fun a(): m0_2? = defaultType
    override fun b(): kv.q1_2 = howThisTypeIsUsed
    override fun c(): Set<w0_2>? = visitedTypeParameters
    /**
     * Returns a copy with typeParameter added to the visited set, or a one-element set when that
     * set is null.
     */
    override fun d(
        typeParameter: w0_2
    ) = this.copy(
        visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter)
    )

    /**
     * Hand-written, since the class is not a data class; every argument defaults to this
     * instance's current value.
     */
    fun copy(
        howThisTypeIsUsed: kv.q1_2 = this.howThisTypeIsUsed,
        flexibility: Flexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<w0_2>? = this.visitedTypeParameters,
        defaultType: m0_2? = this.defaultType
    ): JavaTypeAttributes {
        return JavaTypeAttributes(
            howThisTypeIsUsed,
            flexibility,
            isRaw,
            isForAnnotationParameter,
            visitedTypeParameters,
            defaultType
        )
    }

    fun withFlexibility(flexibility: Flexibility) = this.copy(flexibility = flexibility)

    /**
     * visitedTypeParameters is ignored, so instances differing only in visited parameters are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Each step computes result*32 + hash, using the same fields as equals. Example: null
     * defaultType gives 0, a usage hash of 7 gives 7, then a flexibility hash of 3 gives 7 + 217 +
     * 3 = 227.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += (result * 31) + howThisTypeIsUsed.hashCode()
        result += (result * 31) + flexibility.hashCode()
        result += (result * 31) + (if (isRaw) 1 else 0)
        result += (result * 31) + (if (isForAnnotationParameter) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw, isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
    }
}
