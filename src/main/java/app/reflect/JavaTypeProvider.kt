package app.reflect

import java.lang.reflect.Type

/**
 * An object that provides access to its [JavaTypeProvider.getJavaType] representation.
 */
public interface JavaTypeProvider : lt.n_2 {
    /**
     * Java type corresponding to this object.
     */
    public fun getJavaType(): Type
}
