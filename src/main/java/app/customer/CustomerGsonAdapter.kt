package app.customer

import app.prefs.getAppPreferences
import app.visit.VisitsModel
import com.google.gson.Gson
import com.tech.bazaar.agent.app.AppApplication

/**
 * The last visit pins the map showed, kept as JSON in the app's preferences so the map can be
 * drawn again when the visits request fails. Every instance reads and writes the same entry.
 */
class CustomerGsonAdapter(private val gson: Gson) {

    /** The saved visits, or null when nothing has been saved yet. */
    val value: VisitsModel?
        get() = load()

    fun save(visits: VisitsModel) {
        preferences().edit().putString(KEY_VISITS, gson.toJson(visits)).apply()
    }

    fun load(): VisitsModel? {
        val json = preferences().getString(KEY_VISITS, null) ?: return null
        return gson.fromJson(json, VisitsModel::class.java)
    }

    private fun preferences() = AppApplication.getAppContext().getAppPreferences()

    companion object {
        const val KEY_VISITS = "visits"
    }
}
