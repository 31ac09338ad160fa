package com.tech.bazaar.agent.start

import androidx.databinding.ViewDataBinding
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.di.HiltApplication
import app.prefs.SecuredPreferences
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.HomeActivity
import datalayer.AppNetwork
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The host's part of a start, as a device does it: a keystore (installed before the Application is made), a
 * validated network, the server stand-in on 127.0.0.1 that the app's base URL settings point at, then HomeActivity
 * from a launcher intent. The Application is the manifest's, made by Robolectric.
 */
object AppStart {

    /** The device's keystore and the server stand-in's address; call before the Application is made (a @BeforeClass). */
    fun keystore() = TestKeyStore.install().also { AppNetwork.urls() }

    /** Forgets the secured preferences a former Application opened; a process on a device starts without them. */
    fun forget() = SecuredPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    /** Logs in through the app's calls and saves the session through the app's own UserSessionRepository. */
    fun saveAgent(net: AppNetwork, phone: String, password: String) {
        runBlocking { net.login(phone, password) }
        val component = (RuntimeEnvironment.getApplication() as HiltApplication).generatedComponent() as AppComponent
        component.userRepository.get().saveAgent(net.session.agent)
    }

    fun grantLocation() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /** The device's fix, which the fused-location stand-in reads from Android's LocationManager; by default at the shop of
     *  customer 03211234501 in Saddar. */
    fun locate(latitude: Double = 24.8607, longitude: Double = 67.0245) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() })

    fun launch(): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity::class.java)
        // A device's frames come with the clock; the host's would run a repeating animation for ever within one idle.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        settle()
        return controller
    }

    /** Lets the main thread run what is due within the next second, frames included. */
    fun settle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** HomeActivity's nav host. */
    fun host(activity: HomeActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment

    /** The id name of the nav graph's current destination. */
    fun destination(activity: HomeActivity): String =
        activity.resources.getResourceEntryName(host(activity).navController.currentDestination!!.id)

    /** The texts on screen, in the order of the view tree. */
    fun visibleTexts(activity: HomeActivity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Draws the window once, as a device does each frame (the host's window has no surface); Compose lays out a new
     *  destination of a screen's own nav host when drawn. */
    fun draw(activity: HomeActivity) =
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    fun screenshot(activity: HomeActivity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The fragment the nav host shows, once its transaction has run. */
    fun screen(activity: HomeActivity): androidx.fragment.app.Fragment {
        settle()
        return host(activity).childFragmentManager.primaryNavigationFragment!!
    }

    /** Settles until [done] holds (the app's calls run on IO threads against the stand-in), at most ten seconds. */
    fun until(done: () -> Boolean): Boolean {
        repeat(200) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); if (done()) return true; Thread.sleep(50) }
        return false
    }

    /** Settles until [binding] and the includes it contains have bound, none left pending, at most ten seconds. */
    fun bound(binding: ViewDataBinding) = until { !binding.hasPendingBindings() }

    /** The Compose texts on screen (every composition in the window), in tree order. */
    fun composeTexts(activity: HomeActivity): List<String> = semanticsNodes(activity).mapNotNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
    }

    /** Clicks the nearest clickable Compose node (of [nodes]) holding a text that contains [text]; false when none. */
    fun clickText(activity: HomeActivity, text: String, nodes: List<SemanticsNode> = semanticsNodes(activity)): Boolean {
        var node: SemanticsNode? = nodes.firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true
        }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** The Compose semantics nodes of the activity's window, in tree order. */
    fun semanticsNodes(activity: HomeActivity) = semanticsNodes(activity.window.decorView)

    /** Every window's Compose nodes: the screens' dialogs and menus are windows of their own. */
    fun windowNodes(): List<SemanticsNode> {
        val views = Class.forName("android.view.WindowManagerGlobal").run {
            getDeclaredField("mViews").apply { isAccessible = true }.get(getMethod("getInstance").invoke(null)) as List<*>
        }
        return views.flatMap { semanticsNodes(it as View) }
    }

    /** The Compose semantics nodes of every composition shown under [root], in tree order. */
    fun semanticsNodes(root: View): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        fun views(view: View) {
            if (view is ViewRootForTest && view.isShown) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        views(root)
        return nodes
    }
}
