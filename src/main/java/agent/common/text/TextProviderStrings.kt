package agent.common.text

import com.tech.bazaar.agent.app.AppApplication

/** The app's string resource of this [name], in the device's language. */
fun TextProvider.getString(name: String): String {
    val context = AppApplication.getAppContext()
    return context.getString(context.resources.getIdentifier(name, "string", context.packageName))
}
