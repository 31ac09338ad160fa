/*
 * Presents a Java Class as a JavaClassProvider; equality and hash depend on the wrapped class
 * alone, so references to one class are equal.
 */
package app.reflect

internal class ClassReference(private val jClass: Class<*>, name: String?) : JavaClassProvider {
    override fun getJavaClass(): Class<*> = jClass
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
