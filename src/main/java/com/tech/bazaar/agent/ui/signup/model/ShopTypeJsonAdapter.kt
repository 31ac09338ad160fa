/*
 * Reads and writes ShopType as one JSON object with six keys: the three constructor properties,
 * plus type, success and message, which are set on the object after it is built. fromJson records
 * in a bit mask which constructor properties were present. When any is missing, it calls the
 * Kotlin defaults constructor, found by reflection and cached in constructorRef.
 */
package com.tech.bazaar.agent.ui.signup.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.tech.bazaar.agent.ui.common.BaseModel
import java.lang.reflect.Constructor

class ShopTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ShopType>() {
    /**
     * The index in this list is what selectName returns in fromJson: 0 for name through 5 for
     * message, and -1 for any other key.
     */
    val option: JsonReader.Options = JsonReader.Options.of(
        "name", "value", "isChecked", "type", "success", "message"
    )

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isChecked")

    val enumAdapter = moshi.adapter<BaseModel.Type>(BaseModel.Type::class.java, emptySet(), "type")

    @Volatile
    var constructorRef: Constructor<ShopType>? = null

    override fun fromJson(reader: JsonReader): ShopType {
        // Starts with all bits set; reading name, value and isChecked clears bits 0, 1 and 2, so a
        // bit still set tells the defaults constructor to use that parameter's default.
        var mask = -1
        var valString: String? = null
        var valString2: String? = null
        var valBoolean: Boolean? = false
        var valBaseModelType: BaseModel.Type? = null
        var valBoolean2: Boolean? = null
        var strTempMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(option)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A key present with a JSON null throws through unexpectedNull instead of
                    // falling back to the default.
                    valString = stringAdapter?.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    valString2 = stringAdapter?.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    valBoolean = booleanAdapter?.fromJson(reader)
                        ?: throw Util.unexpectedNull("isChecked", "isChecked", reader)
                    mask = mask and 4.inv()
                }

                // type, success and message leave the mask alone because they are not constructor
                // parameters.
                3 -> {
                    valBaseModelType = enumAdapter?.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                4 -> {
                    valBoolean2 = booleanAdapter?.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                }

                5 -> {
                    strTempMessage = stringAdapter?.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        // All constructor fields present: call it directly, else use the defaults constructor
        val shopTpye = if (mask == -8) {
            ShopType(valString as String, valString2 as String, valBoolean!!)
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // Signature of the synthetic defaults constructor: the three parameters, the int
                // mask and the marker type; after the first lookup it is reused from
                // constructorRef.
                constructor = ShopType::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }

            constructor.newInstance(valString, valString2, valBoolean, mask, null)
        }
        // Absent keys keep what the constructor and BaseModel set; a key that was present
        // overrides it.
        shopTpye.type = valBaseModelType ?: shopTpye.type
        shopTpye.success = valBoolean2 ?: shopTpye.success
        shopTpye.message = strTempMessage ?: shopTpye.message
        return shopTpye
    }

    override fun toJson(writer: JsonWriter, value_: ShopType?) {
        // A null ShopType throws; nullable values need an adapter wrapped with nullSafe().
        val shopType2 = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all six keys every time, in the same order as option.
        writer.beginObject()
        writer.name("name")
        stringAdapter?.toJson(writer, shopType2.name)
        writer.name("value")
        stringAdapter?.toJson(writer, shopType2.value)
        writer.name("isChecked")
        booleanAdapter?.toJson(writer, shopType2.isChecked)
        writer.name("type")
        enumAdapter?.toJson(writer, shopType2.type)
        writer.name("success")
        booleanAdapter?.toJson(writer, shopType2.success)
        writer.name("message")
        stringAdapter?.toJson(writer, shopType2.message)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopType)"
    }
}
