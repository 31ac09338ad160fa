/*
 * Helpers for the Target and app-lock tests: a fixed wait for network calls, a search of the view
 * tree for a shown list, an edited copy of the data file, and reading or clicking Compose text.
 */
package com.tech.bazaar.agent.targettab

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.ui.HomeActivity
import org.json.JSONObject
import java.io.File

/** What the Target and app-lock tests share: waiting for the network, the shown screen, Compose texts and clicks. */
object TargetScreens {

    /**
     * Always 30 rounds of settle plus a 50 ms sleep, about 1.5 seconds, with no early stop.
     */
    fun waitForNetwork() = repeat(30) { AppStart.settle(); Thread.sleep(50) }

    /**
     * Depth first, children in order: the first shown RecyclerView wins, and null means none.
     */
    fun list(view: View): RecyclerView? = if (view is RecyclerView && view.isShown) view
        else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) } else null

    /** A copy of the stand-in's data file with [edit] applied. */
    fun dataWith(edit: (JSONObject) -> Unit): String {
        val json = JSONObject(File(System.getProperty("stubs.server.data")).readText())
        edit(json)
        // Deleted when the JVM exits; the returned path is meant for the stubs.server.data
        // property.
        return File.createTempFile("agent-data", ".json").apply { writeText(json.toString()); deleteOnExit() }.path
    }

    fun composeTexts(activity: HomeActivity) =
        AppStart.semanticsNodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun clickCompose(activity: HomeActivity, text: String) {
        var node: SemanticsNode? = AppStart.semanticsNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) } }
        // The text node itself may not be clickable, so the search climbs to the nearest ancestor
        // with a click action; first throws if no text matches.
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
