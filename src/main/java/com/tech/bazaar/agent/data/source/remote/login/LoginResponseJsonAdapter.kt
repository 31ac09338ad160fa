/*
 * Converts LoginResponse to and from JSON with Moshi. Each property is handled by a child adapter,
 * which is obtained once from the Moshi instance at construction. fromJson reads the object's
 * names in any order and skips unknown ones. It records in mask0 which of the three defaulted
 * properties (expiresAt, mfaToken, roles) appeared. When all three appeared it calls the primary
 * constructor directly; otherwise it calls the synthetic defaults constructor found by reflection,
 * which it caches in constructorRef. toJson writes all seven properties in a fixed order.
 */
package com.tech.bazaar.agent.data.source.remote.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoginResponse>() {

    @Volatile
    private var constructorRef: Constructor<LoginResponse>? = null

    /**
     * selectName returns the index of the matched name in this list, or -1 for any other name, so
     * the order here must match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "token", "legacyToken", "userInfo", "refreshToken", "expiresAt", "mfaToken", "roles"
    )

    /**
     * This String adapter is reused in fromJson and toJson for refreshToken and expiresAt as well
     * as token.
     */
    private val tokenAdapter = moshi.adapter<String>(String::class.java, emptySet(), "token")
    /**
     * Its results are taken without a null check, so an explicit JSON null is kept as null for
     * legacyToken and mfaToken.
     */
    private val legacyTokenAdapter = moshi.adapter<String>(String::class.java, emptySet(), "legacyToken")
    private val userInfoAdapter = moshi.adapter<LoginResponse.UserInfo>(
        LoginResponse.UserInfo::class.java, emptySet(), "userInfo"
    )
    private val rolesAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "roles"
    )

    override fun fromJson(reader: JsonReader): LoginResponse {
        reader.beginObject()
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        var token: String? = null
        var legacyToken: String? = null
        var userInfo: LoginResponse.UserInfo? = null
        var refreshToken: String? = null
        var expiresAt: String? = null
        var mfaToken: String? = null
        var roles: List<String>? = null

        while (reader.hasNext()) {
            // For the required properties token, userInfo and refreshToken, an explicit JSON null
            // throws unexpectedNull here. Their absence is reported only after the loop, through
            // missingProperty.
            when (reader.selectName(options)) {
                0 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> legacyToken = legacyTokenAdapter.fromJson(reader)
                2 -> userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo", "userInfo", reader)
                3 -> refreshToken = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                4 -> {
                    expiresAt = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
                    // Clears bit 4, the parameter position of expiresAt; mfaToken and roles clear
                    // bits 5 and 6 below.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    mfaToken = legacyTokenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    roles = rolesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // An unknown name is skipped together with its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 4, 5 and 6 cleared, meaning all three defaulted properties
        // were present. For example, a response lacking roles leaves mask0 at 0xffffffcf and takes
        // the else branch.
        if (mask0 == 0xffffff8f.toInt()) {
            return LoginResponse(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                legacyToken = legacyToken,
                userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                expiresAt = expiresAt as String,
                mfaToken = mfaToken,
                roles = roles,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor.
            val localConstructor = this.constructorRef ?: LoginResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, LoginResponse.UserInfo::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which arguments to replace with
            // their defaults, and the trailing null fills its marker parameter.
            return localConstructor.newInstance(
                token ?: throw Util.missingProperty("token", "token", reader),
                legacyToken,
                userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader),
                refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                expiresAt,
                mfaToken,
                roles,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token"); tokenAdapter.toJson(writer, value_.token)
        writer.name("legacyToken"); legacyTokenAdapter.toJson(writer, value_.legacyToken)
        writer.name("userInfo"); userInfoAdapter.toJson(writer, value_.userInfo)
        writer.name("refreshToken"); tokenAdapter.toJson(writer, value_.refreshToken)
        writer.name("expiresAt"); tokenAdapter.toJson(writer, value_.expiresAt)
        writer.name("mfaToken"); legacyTokenAdapter.toJson(writer, value_.mfaToken)
        writer.name("roles"); rolesAdapter.toJson(writer, value_.roles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoginResponse)"
}
