package engagement

import android.app.Application
import com.moengage.core.MoECoreHelper

/**
 * The screens' access to MoEngage for the signed-in user.
 */
class MoEngageHelper(private val application: Application) {

    /** Ends the MoEngage user, so the next agent to sign in starts a user of their own. */
    fun logout() {
        MoECoreHelper.logoutUser(application)
    }
}
