package json

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Adapts enum types that declare an `UNKNOWN` constant.
 */
internal class EnumAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        return try {
            // Throws IllegalArgumentException when the type has no UNKNOWN constant
            java.lang.Enum.valueOf(rawType as Class<out Enum<*>?>, "UNKNOWN")
            // Enum.valueOf also throws for non-enum classes, so those return null through the
            // catch as well.
            if (!rawType.isEnum) return null
            // nullSafe maps JSON null to null before EnumJsonAdapter sees it.
            EnumJsonAdapter(rawType).nullSafe()
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
