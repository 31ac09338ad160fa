package com.tech.bazaar.agent.data.source.remote.agents

import android.os.Parcel
import android.os.Parcelable
import app.agent2.LoadState
import app.agent2.RequestOptions

class AgentModel(
    var responses: ArrayList<AgentModelResponse>? = arrayListOf(),
    var meta: LoadState? = null,
) : RequestOptions(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker is written; the properties are not parcelled.
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentModel> {
        override fun createFromParcel(parcel: Parcel): AgentModel {
            // Consumes the marker int written by writeToParcel so the parcel position stays
            // aligned.
            parcel.readInt()
            // The result carries only the constructor defaults: an empty responses list and a null
            // meta.
            return AgentModel()
        }

        override fun newArray(size: Int): Array<AgentModel?> {
            return arrayOfNulls(size)
        }
    }
}
