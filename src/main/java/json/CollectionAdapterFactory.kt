package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Adapts ArrayList<T>, which the generated model adapters ask for and Moshi's own collection
 * adapters (List, Collection, Set) don't cover. Elements go through the element type's adapter;
 * CollectionJsonAdapter reads them into an ArrayList.
 */
internal class CollectionAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        if (Types.getRawType(type) != java.util.ArrayList::class.java) return null
        val elementType = Types.collectionElementType(type, Collection::class.java)
        val elementAdapter = moshi.adapter<Any?>(elementType)
        return ObjectCollectionJsonAdapter(elementAdapter).nullSafe()
    }
}
