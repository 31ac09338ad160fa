package network

import com.squareup.moshi.Moshi
import json.CollectionJsonAdapter

/**
 * The JSON format of the Retrofit adapters. The models bring their own generated Moshi adapters
 * (@JsonClass(generateAdapter = true)); the collection factory adds the ArrayList fields they use.
 */
object ConverterFactories {
    @JvmStatic
    fun json(): Moshi = Moshi.Builder()
        .add(CollectionJsonAdapter.FACTORY)
        .build()
}
