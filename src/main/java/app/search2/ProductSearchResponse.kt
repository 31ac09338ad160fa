/*
 * Carries a result type and message; defaults to ON_ITEM_FRONT_LOADED and empty text.
 */
package app.search2

import com.tech.bazaar.agent.ui.common.BaseModel

data class ProductSearchResponse(
    val type: BaseModel.Type = BaseModel.Type.ON_ITEM_FRONT_LOADED,
    val message: String = ""
)
