package json

import java.io.IOException
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads and writes the constants of an enum that declares `UNKNOWN` by their JSON names (a
 * constant's @Json name, else its own name); a name no constant carries reads as `UNKNOWN`.
 */
internal class EnumJsonAdapter(private val enumType: Class<*>) : JsonAdapter<Any>() {

    private val constants: Array<out Any> = enumType.enumConstants

    private val jsonNames: Array<String> = Array(constants.size) { i ->
        val name = (constants[i] as Enum<*>).name
        enumType.getField(name).getAnnotation(Json::class.java)?.name ?: name
    }

    private val unknown: Any = constants.first { (it as Enum<*>).name == "UNKNOWN" }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Any {
        val name = reader.nextString()
        val index = jsonNames.indexOf(name)
        return if (index >= 0) constants[index] else unknown
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Any?) {
        // Null never reaches here: the factory wraps this adapter with nullSafe.
        writer.value(jsonNames[(value as Enum<*>).ordinal])
    }

    override fun toString(): String {
        return "EnumJsonAdapter(${enumType.name})"
    }
}
