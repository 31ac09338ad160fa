package network

import com.squareup.moshi.Moshi

/**
 * The JSON format of the Retrofit adapters. The models bring their own generated Moshi adapters
 * (@JsonClass(generateAdapter = true)), so a plain Moshi finds them.
 */
object ConverterFactories {
    @JvmStatic
    fun json(): Moshi = Moshi.Builder().build()
}
