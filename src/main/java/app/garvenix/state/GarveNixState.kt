/*
 * Sealed states of a GarveNix request, so a when over them can be exhaustive; loading and success
 * both carry a response that may be null.
 */
package app.garvenix.state

import app.agent.DynamicText
import com.tech.bazaar.agent.data.source.remote.garvenix.GarveNixResponseModel

sealed class GarveNixState {
    object GarveNixIdle : GarveNixState()
    data class GarveNixLoading(
        val garveNix: GarveNixResponseModel?
    ) : GarveNixState()

    data class GarveNixSuccess(
        val garveNix: GarveNixResponseModel?
    ) : GarveNixState()

    data class GarveNixError(
        val message: DynamicText
    ) : GarveNixState()
}
