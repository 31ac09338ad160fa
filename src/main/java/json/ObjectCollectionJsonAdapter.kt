package json

import com.squareup.moshi.JsonAdapter

/**
 * A [CollectionJsonAdapter] for collections of arbitrary objects.
 */
internal class ObjectCollectionJsonAdapter(
    elementAdapter: JsonAdapter<Any?>
) : CollectionJsonAdapter<Collection<Any>, Any>(elementAdapter)
