/*
 * Carries agent responses and a load state across Android parcels. createFromParcel must read
 * exactly what writeToParcel writes, in the same order: a marker int that it discards, the typed
 * list, then the state's name.
 */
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
        // A marker, then the responses and meta.
        out.writeInt(1)
        out.writeTypedList(responses)
        // A null meta is written as a null string, which the reader maps back to null.
        out.writeString(meta?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentModel> {
        override fun createFromParcel(parcel: Parcel): AgentModel {
            parcel.readInt()
            return AgentModel(parcel.createTypedArrayList(AgentModelResponse), parcel.readString()?.let { LoadState.valueOf(it) })
        }

        override fun newArray(size: Int): Array<AgentModel?> {
            return arrayOfNulls(size)
        }
    }
}
