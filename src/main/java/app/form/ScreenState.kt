package app.form

import app.agent2.LoadState
import com.tech.bazaar.agent.ui.common.BaseModel

class ScreenState {
    /**
     * Stays null until a load result is assigned.
     */
    var state: LoadState? = null
    /**
     * LinkedHashMap keeps field errors in the order they were added.
     */
    val fieldErrors = LinkedHashMap<String, String>()
    val models = ArrayList<BaseModel>()
}
