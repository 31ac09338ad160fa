package app.form

import app.agent2.LoadState
import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel
import com.tech.bazaar.agent.ui.common.BaseModel

class ScreenState {
    /**
     * Stays null until a load result is assigned.
     */
    var state: LoadState? = null
    /**
     * Each category's enabled sub-categories, keyed by the category id; LinkedHashMap keeps them
     * in the order they were added.
     */
    val fieldErrors = LinkedHashMap<String, ArrayList<CategoryModel>>()
    val models = ArrayList<BaseModel>()
}
