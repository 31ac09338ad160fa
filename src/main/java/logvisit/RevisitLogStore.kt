package logvisit

import android.content.Context
import com.google.gson.Gson
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel

/**
 * The visit log of the visit in progress: set when the agent logs the visit's reason, read when
 * the order is created (its main reason goes into the order request). [serializer] gives the JSON
 * that the visit-log handler keeps in the app preferences under "VisitLog"; [context] is the
 * application whose preferences those are.
 */
class RevisitLogStore(val context: Context, val serializer: Gson) {

    /** Null until a visit log is set. */
    var visitLog: EvriLinRequestModel? = null
}
