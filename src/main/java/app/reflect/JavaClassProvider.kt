package app.reflect

/**
 * An object that provides access to its [JavaClassProvider.getJavaClass] representation.
 */
public interface JavaClassProvider : lt.f_2 {
    /**
     * Java class corresponding to this object.
     */
    public fun getJavaClass(): Class<*>
}
