/*
 * Describes one agent as decoded from JSON by Moshi's generated adapter, and flattens it into a
 * parcel as seven strings. The two enums go into the parcel by constant name and come back through
 * valueOf, so the read order in CREATOR must match the write order field for field.
 */
package com.tech.bazaar.agent.data.source.remote.agents

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgentModelResponse(
    @Json(name = "agentId")
    val agentId: String,
    @Json(name = "userId")
    val userId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String,
    @Json(name = "status")
    val status: AgentModelResponseStatus,
    @Json(name = "title")
    val title: AgentModelResponseTitle,
    @Json(name = "teamId")
    val teamId: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(agentId)
        out.writeString(userId)
        out.writeString(name)
        out.writeString(phoneNumber)
        // Enums are stored by constant name, not by agentTitle, so renaming a constant makes older
        // parcels fail in valueOf.
        out.writeString(status.name)
        out.writeString(title.name)
        out.writeString(teamId)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JsonClass(generateAdapter = false)
    enum class AgentModelResponseTitle(val agentTitle: String) {
        TELESALES_LEAD(agentTitle = "Telesales Lead"),
        TELESALES(agentTitle = "Telesales"),
        AGENT_LEAD(agentTitle = "Agent Team Lead"),
        AGENT(agentTitle = "Bazaar Agent")
    }

    @JsonClass(generateAdapter = false)
    enum class AgentModelResponseStatus {
        ACTIVE,
        INACTIVE
    }

    companion object CREATOR : Parcelable.Creator<AgentModelResponse> {
        override fun createFromParcel(parcel: Parcel): AgentModelResponse {
            // Each !! throws if a string slot was written as null, and valueOf throws
            // IllegalArgumentException for an unknown name.
            return AgentModelResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AgentModelResponseStatus.valueOf(parcel.readString()!!),
                AgentModelResponseTitle.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AgentModelResponse?> {
            return arrayOfNulls(size)
        }
    }

}
