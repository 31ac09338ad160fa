/*
 * Supplies the stored zoneId from app preferences as text, falling back to an empty string when no
 * zone is saved.
 */
package app.zone

import android.app.Application
import com.tech.bazaar.agent.app.AppApplication
import app.prefs.getAppPreferences
import agent.common.text.TextProvider
import app.session.UserSessionRepository

class ZoneIdProvider(private val contextHolder: UserSessionRepository) : TextProvider {

    override fun text(): String {
        val application: Application = AppApplication.getInstance()
        val zoneId = AppApplication.getAppContext().getAppPreferences().getString("zoneId", "")
        // The elvis operator turns a null from getString into an empty string.
        return zoneId ?: ""
    }

}
