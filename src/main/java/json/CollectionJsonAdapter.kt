/*
 * Reads and writes JSON arrays as collections, passing each element to the given element adapter,
 * while subclasses fix the collection type.
 */
package json

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal abstract class CollectionJsonAdapter<C : Collection<T>, T> internal constructor(
    private val elementAdapter: JsonAdapter<T?>
) : JsonAdapter<C>() {

    @Throws(IOException::class)
    final override fun fromJson(reader: JsonReader): C? {
        val result: MutableCollection<T> = mutableListOf()
        reader.beginArray()
        while (reader.hasNext()) {
            // A null element makes the non-null assertion throw NullPointerException, which aborts
            // reading the whole array.
            result.add(elementAdapter.fromJson(reader)!!)
        }
        reader.endArray()
        return result as C
    }

    @Throws(IOException::class)
    final override fun toJson(writer: JsonWriter, value: C?) {
        writer.beginArray()
        // A null collection also throws NullPointerException here, after the opening bracket has
        // already been written.
        for (element in value!!) {
            elementAdapter.toJson(writer, element)
        }
        writer.endArray()
    }

    final override fun toString(): String {
        return "$elementAdapter.collection()"
    }

    companion object {
        val FACTORY = CollectionAdapterFactory()
    }
}
