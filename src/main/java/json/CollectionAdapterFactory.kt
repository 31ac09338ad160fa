package json

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Makes a [CollectionJsonAdapter] for `List` and `Collection` types without qualifier annotations.
 * The adapters always collect into a list, so other collection types (sets) are left to other
 * factories.
 */
internal class CollectionAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (rawType != List::class.java && rawType != Collection::class.java) return null
        val elementType = Types.collectionElementType(type, Collection::class.java)
        val elementAdapter: JsonAdapter<Any?> = moshi.adapter(elementType)
        return ObjectCollectionJsonAdapter(elementAdapter).nullSafe()
    }
}
