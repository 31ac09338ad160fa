/*
 * Hosts the agent app's navigation and bottom tab bar, and runs device checks once the activity is
 * created. onCreate sets the view first, because the lazy navController can only find the nav host
 * after that. It then picks the graph's start screen from login state and location permission,
 * starts location tracking, runs root and emulator checks, and wires the tab clicks, lock
 * observer, deep link and force-logout watcher. Fragments call back into the public methods to
 * show or hide the tab bar, restyle tabs, re-check permission and navigate. Tab styling goes
 * through showHomeTab and showWalletTab, which do nothing while isLocked is true. onResume reloads
 * the cash limit each time the activity returns.
 */
package com.tech.bazaar.agent.ui

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.ui.base.InjectedActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.apptimize.Apptimize
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.common.service.location.LocationBackgroundService
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.dialog.DialogLauncher
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityHomeBinding
import engagement.MoEngageHelper
import app.ui.base.CashLimitCoroutine
import app.ui.base.FinishActivityAction
import app.ui.base.ForceLogoutCoroutine
import app.ui.base.LockStateListener
import app.ui.forEachView
import app.ui.hasLocationPermission
import app.ui.hide
import app.ui.isLocationServiceRunning
import extensions.requestLocationSettings
import featureflag.FeatureFlags
import kotlinx.coroutines.launch
import app.agent.LogoutCallback
import prefs.PreferenceHelper
import security.emulator.EmulatorDetector
import app.session.UserSessionRepository
import app.agent.analytics.AgentEventTracker
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : InjectedActivity(), View.OnClickListener {

    /**
     * Resolved lazily because the nav host view exists only after setContentView; touching this
     * earlier in onCreate fails to find the controller. It is taken from the NavHostFragment: the
     * nav host view gets its controller only once the fragment's view exists, after onCreate.
     */
    val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
    }

    /**
     * Assigned first thing in onCreate; any method that touches the tab bar before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * Scoped to this activity. Its userRepository decides the start screen and whether location
     * tracking runs, and its loginResultLiveData drives the lock state.
     */
    val loginViewModel: LoginViewModel by viewModels()

    /**
     * Events go out through two paths: eventSender for app_open, and analytics for everything else
     * sent here.
     */
    @Inject
    lateinit var appEvents: AgentEventTracker

    /**
     * Only its appContext is used here, to resolve the emulator dialog's strings.
     */
    @Inject
    lateinit var bazaarGeneralDialogFactory: DialogLauncher

    /**
     * isAgentValid on this repository gates deep links and the permission check; agent supplies
     * the role used by the Target tab.
     */
    @Inject
    lateinit var userRepository: UserSessionRepository

    /**
     * Set while the cash limit locks the app (LockStateListener). When true, showWalletTab and
     * showHomeTab return without changing the tab bar, and BaseHomeFragment leaves the grayed-out
     * tabs alone.
     */
    var isLocked: Boolean = false

    @Inject
    lateinit var logoutCallback: LogoutCallback

    @Inject
    lateinit var moEngageHelper: MoEngageHelper

    @Inject
    lateinit var apptimizeConfig: FeatureFlags

    /**
     * Supplies the device info, the file lists and the context that the emulator checks in
     * onCreate and detectSystemPropertyEmulator read.
     */
    @Inject
    lateinit var securityHelper: EmulatorDetector

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()

        // Must run before anything below reaches navController, because the lazy lookup searches
        // the inflated layout for the nav host.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycleScope.launch {
            // The collector runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            TopUpAvailabilityCollector(this@HomeActivity).invoke(this)
        }

        // Read once here and used twice: for the IsLoggedIn analytics field and for choosing the
        // start screen.
        val isUserLoggedIn = loginViewModel.userRepository.isAgentValid()

        val agent = userRepository.agent
        val eventPayload = HashMap<String, Any?>()
        eventPayload["IsLoggedIn"] = isUserLoggedIn
        // Agent may be null for a logged-out user; the payload then carries only IsLoggedIn plus
        // whatever this helper adds for a null agent.
        AgentEventTracker.putBusinessAdvisorAttributes(agent, eventPayload)
        appEvents.eventSender.track(AnalyticsEvent("app_open", eventPayload))

        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_graph)
        // Start screen: logged in with permission goes to the customer screen, logged in without
        // permission goes to the permission screen, and logged out goes to login whatever the
        // permission.
        navGraph.setStartDestination(
            if (isUserLoggedIn) {
                if (hasLocationPermission(this)) R.id.customerFragment else R.id.locationPermissionFragment
            } else R.id.loginFragment
        )
        // Assigning the graph navigates to its start destination. It must come before
        // setupLocationTracking, which may open a settings request over the current screen.
        navController.graph = navGraph

        setupLocationTracking()

        try {
            // Failures in window styling are printed and ignored so they cannot abort onCreate.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                window!!.statusBarColor = Color.BLACK
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /*Check if the device is rooted or not*/
        val isRootedDevice = securityHelper.deviceInfo.isEmulator() || isRootedDevice()
        if(isRootedDevice){
            appEvents.analytics.track(AnalyticsEvent("root_device_detected", null))
        }

        /*
        * Some heuristic checks for detecting emulators/emulated devices
        */
        val isEmulatorDevice = listOf(
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.HARDWARE.contains("goldfish") ||
                    Build.HARDWARE.contains("ranchu") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    (Build.PRODUCT.contains("sdk_google") ||
                            Build.PRODUCT.contains("google_sdk") ||
                            Build.PRODUCT.contains("sdk") ||
                            Build.PRODUCT.contains("sdk_x86") ||
                            Build.PRODUCT.contains("sdk_gphone64_arm64") ||
                            Build.PRODUCT.contains("vbox86p") ||
                            Build.PRODUCT.contains("emulator") ||
                            Build.PRODUCT.contains("simulator")),
            (Build.MANUFACTURER.contains("Genymotion") || Build.MODEL.contains("google_sdk")) ||
                    Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.HARDWARE == "goldfish" ||
                    Build.HARDWARE == "vbox86" ||
                    Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox") ||
                    Build.FINGERPRINT.startsWith("generic") ||
                    Build.PRODUCT == "sdk" ||
                    Build.PRODUCT == "google_sdk" ||
                    Build.PRODUCT == "sdk_x86" ||
                    Build.PRODUCT == "vbox86p" ||
                    Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox") ||
                    Build.BOARD.lowercase(Locale.getDefault()).contains("nox") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")),
            detectSystemPropertyEmulator(securityHelper),
            EmulatorDetector.anyFileExists(securityHelper.genymotionSockets) ||
                    EmulatorDetector.anyFileExists(securityHelper.x86Files) ||
                    EmulatorDetector.anyFileExists(securityHelper.noxFiles) ||
                    EmulatorDetector.anyFileExists(securityHelper.qemuSockets) ||
                    EmulatorDetector.anyFileExists(securityHelper.andyFiles)
        ).any { it }

        /*Based on the results of above checks, show an error dialog*/
        if(isEmulatorDevice){
            // Only this emulator result shows the blocking dialog; the root result above does not.
            appEvents.analytics.track(AnalyticsEvent("emulator_device_detected", null))
            val dialogContext = bazaarGeneralDialogFactory.appContext
            val builder = BazaarGeneralDialog.Builder()
            builder.title = dialogContext.getString(R.string.alert)
            builder.message = dialogContext.getString(R.string.rooted_emulated_device_error)
            builder.positiveButtonText = dialogContext.getString(R.string.okay)
            // With cancel off, back and outside taps cannot dismiss it, so the finishing positive
            // button is the only way out.
            builder.isCancelable = false
            // These handlers are static on BazaarGeneralDialog, so they replace any set by another
            // screen and stay set after this dialog closes.
            // The dialog shows only its positive button, so that one finishes the activity.
            BazaarGeneralDialog.onPositiveClick = FinishActivityAction(this)
            BazaarGeneralDialog.onNegativeClick = null
            val dialogArgs = Bundle()
            // The builder travels as a Parcelable argument under this key, so the dialog can
            // rebuild itself after recreation.
            dialogArgs.putParcelable("arg_generic_data", builder)
            val dialog = BazaarGeneralDialog()
            dialog.arguments = dialogArgs
            // When the activity is recreated, the restored dialog is already under this tag, so no
            // second copy is stacked.
            if (supportFragmentManager.findFragmentByTag(BazaarGeneralDialog::class.java.name) == null) dialog.show(supportFragmentManager, BazaarGeneralDialog::class.java.name)
        }

        // Bound to this activity's lifecycle, so lock updates stop once it is destroyed.
        loginViewModel.loginResultLiveData.observe(
            this,
            LockStateListener(
                this,
            )
        )

        // Registered here for the first time; enableTabs registers the same listener again after a
        // lock.
        setupTabClicks()

        val preferences = PreferenceHelper.getPreferences(AppApplication.getAppContext())
        // An empty value means no address has been stored yet. Since readWifiMacAddress returns ""
        // when nothing is found, later launches keep retrying until a real address is saved.
        val macAddress = preferences.getString("macAddress", "").orEmpty()
        if (macAddress.isEmpty()) {
            val macAddress = readWifiMacAddress()
            PreferenceHelper.getPreferences(AppApplication.getAppContext()).edit()
                .putString("macAddress", macAddress).apply()
        }

        // Skipped when no agent is stored. The name key joins the parts with no separator, for
        // example first "A" and last "B" give "AB".
        loginViewModel.userRepository.agent?.run {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setUserId(userId)
            crashlytics.setCustomKey("name", "$firstName$lastName")
            crashlytics.setCustomKey("userId", userId)
            crashlytics.setCustomKey("phone", phone)
        }
        // Covers a link that arrived with a cold start; onNewIntent covers links that reach a
        // running instance.
        handleDeepLink(intent)

        lifecycleScope.launch {
            // Runs for the life of the activity in lifecycleScope.
            ForceLogoutCoroutine.observeForceLogout(this@HomeActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is passed directly, because super.onNewIntent does not replace the one
        // getIntent returns.
        handleDeepLink(intent)
    }

    /**
     * Tracking needs three gates: within tracking hours, permission granted and the remote flag
     * on. Any exception, such as a failed cast or a refused service start, is printed and tracking
     * is skipped for this call.
     */
    private fun setupLocationTracking() {
        try {
            if (loginViewModel.isWithinLocationTrackingHours() && hasLocationPermission(this)) {
                if (Apptimize.isFeatureFlagOn("is_location_tracking_enable")) {
                    val locationManager =
                        AppApplication.getAppContext()
                            .getSystemService(Context.LOCATION_SERVICE)
                            .let { it as LocationManager }
                    // With GPS off, a settings resolution is launched through
                    // intentSenderLauncher. The service check below still runs whatever the GPS
                    // state.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        requestLocationSettings(
                            this,
                            onActivityRequested = {
                                intentSenderLauncher.launch(it)
                            },
                            onPermissionDenied = {
                                return@requestLocationSettings
                            }
                        )
                    }
                    // Checked first so repeated calls from onCreate and checkPermissions do not
                    // start a second service.
                    if (!isLocationServiceRunning(this)) {
                        val backgroundServiceIntent =
                            Intent(this, LocationBackgroundService::class.java)
                        // ContextCompat uses startForegroundService on API 26 and above, and plain
                        // startService below.
                        ContextCompat.startForegroundService(
                            applicationContext,
                            backgroundServiceIntent
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. The empty callback means the settings outcome is
     * ignored.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    /**
     * Uses the same container id as navController, so up navigation acts on the same back stack.
     */
    override fun onSupportNavigateUp() = findNavController(R.id.nav_host_fragment_container).navigateUp()

    fun showTabBar() {
        binding.bottomTabBar.root.visibility = View.VISIBLE
    }

    fun hideTabBar() {
        binding.bottomTabBar.root.hide()
    }

    /**
     * Undoes the lock of LockStateListener: the tabs take clicks again, lose the gray tint of
     * TabTintAction, and show Home as the active tab, where an unlock leads.
     */
    fun enableTabs() {
        setupTabClicks()
        binding.bottomTabBar.parentCl.forEachView { view ->
            if (view is ImageView) view.clearColorFilter()
        }
        // showHomeTab returns early while isLocked is true, so callers must clear isLocked before
        // calling this or the Home styling is skipped.
        showHomeTab()
    }

    /**
     * Called by every home screen on resume: marks the tab of the current screen as active. The
     * Target tab is styled by BaseHomeFragment itself.
     */
    fun updateBottomBar() {
        // Any other destination, such as the target, performance or agent screens, leaves the bar
        // as it is.
        when (navController.currentDestination?.id) {
            R.id.customerFragment -> showHomeTab()
            R.id.collectionFragment -> showWalletTab()
        }
    }

    /**
     * Called by every screen on resume, as the start in onCreate decides: for a logged-in agent,
     * once the location permission is granted on the permission screen, the agent goes on to the
     * customer screen and location tracking starts; without the permission, any other screen gives
     * way to the permission screen. A logged-out user stays where they are.
     */
    fun checkPermissions() {
        if (!userRepository.isAgentValid()) return
        val onPermissionScreen =
            navController.currentDestination?.id == R.id.locationPermissionFragment
        if (hasLocationPermission(this)) {
            if (onPermissionScreen) {
                setupLocationTracking()
                // navigateTo clears the whole back stack, so Back cannot return to the permission
                // screen.
                navigateTo(R.id.customerFragment, null)
            }
        } else if (!onPermissionScreen) {
            navigateTo(R.id.locationPermissionFragment, null)
        }
    }

    /**
     * The Home tab's destination, the customer screen, as a tab click reaches it.
     */
    fun navigateToHome() {
        // Popping up to customerFragment inclusively removes the existing customer entry before
        // pushing the new one, so the back stack keeps only one copy.
        if (navController.currentDestination?.id != R.id.customerFragment) {
            navController.navigate(
                R.id.customerFragment, null, NavOptions.Builder()
                    .setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                    .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out)
                    .setPopUpTo(R.id.customerFragment, true).build()
            )
        }
    }

    /**
     * Handles the topup-request deep link for a logged-in agent
     */
    private fun handleDeepLink(intent: Intent?) {
        if (userRepository.isAgentValid()) {
            // A null intent, a link with no data or any other host is ignored.
            when (intent?.data?.host) {
                "topup-request" -> {
                    // Styled before navigating so the Wallet tab shows active even though the
                    // screen transition has not finished yet.
                    showWalletTab()
                    navigateToCollection()
                }
            }
        }
    }

    private fun navigateToPerformance() {
        // The analytics event and navigation happen only when the performance screen is not
        // already showing, so repeated taps send nothing.
        if (navController.currentDestination?.id != R.id.performanceFragment) {
            val params = HashMap<String, Any>()
            appEvents.analytics.track(AnalyticsEvent("metrics_clicked", params))
            navController.navigate(
                R.id.performanceFragment, null, NavOptions.Builder()
                    .setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                    .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out)
                    .setPopUpTo(R.id.performanceFragment, true).build()
            )
        }
    }

    /**
     * Popping up to the graph itself, inclusively, empties the back stack, so the destination
     * becomes the only entry and Back leaves the activity.
     */
    fun navigateTo(destination: Int, args: Bundle?) {
        navController.navigate(
            destination, args, NavOptions.Builder().setEnterAnim(R.anim.fade_in)
                .setExitAnim(R.anim.fade_out).setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.fade_out).setPopUpTo(R.id.nav_graph, true)
                .build()
        )
    }

    private fun showWalletTab() {
        // While locked, the tab bar keeps the look the lock gave it.
        if (isLocked) return
        binding.bottomTabBar.apply {
            collectionsCount.setTextColor(
                ContextCompat.getColor(AppApplication.getAppContext(), R.color.tab_bar_icon_active)
            )
            // Collection becomes active; Home and Target get inactive colors, icons and hidden top
            // lines.
            collectionIcon.setImageResource(R.drawable.ic_wallet_active)

            topLineCollection.visibility = View.VISIBLE

            homeItemText.setTextColor(
                ContextCompat.getColor(AppApplication.getAppContext(), R.color.tab_bar_icon_inactive_new)
            )
            homeTargetText.setTextColor(
                ContextCompat.getColor(AppApplication.getAppContext(), R.color.tab_bar_icon_inactive_new)
            )

            homeIcon.setImageResource(R.drawable.ic_home_inactive)
            targetIcon.setImageResource(R.drawable.ic_target_inactive)

            topLineHome.visibility = View.GONE
            topLineTarget.visibility = View.GONE

            // Removes any gray tint the lock left on the now-active collection items.
            topLineCollection.clearColorFilter()
            collectionIcon.clearColorFilter()
        }
    }

    fun showHomeTab() {
        if (isLocked) return
        binding.bottomTabBar.apply {
            homeItemText.setTextColor(
                ContextCompat.getColor(AppApplication.getAppContext(), R.color.tab_bar_icon_active)
            )
            // Home becomes active and the other two tabs turn inactive; showWalletTab mirrors this
            // for the collection tab.
            homeIcon.setImageResource(R.drawable.ic_home)

            topLineHome.visibility = View.VISIBLE

            homeTargetText.setTextColor(
                ContextCompat.getColor(AppApplication.getAppContext(), R.color.tab_bar_icon_inactive_new)
            )
            collectionsCount.setTextColor(
                ContextCompat.getColor(AppApplication.getAppContext(), R.color.tab_bar_icon_inactive_new)
            )

            targetIcon.setImageResource(R.drawable.ic_target_inactive)
            collectionIcon.setImageResource(R.drawable.ic_wallet)
            topLineTarget.visibility = View.GONE
            topLineCollection.visibility = View.GONE

            // Removes any lock tint from the now-active home items.
            topLineHome.clearColorFilter()
            homeIcon.clearColorFilter()
        }
    }

    private fun setupTabClicks() {
        // All three layouts report to onClick, which tells them apart by view id.
        binding.bottomTabBar.homeLayout.setOnClickListener(this)
        binding.bottomTabBar.targetLayout.setOnClickListener(this)
        binding.bottomTabBar.collectionLayout.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The branch values are the tab layouts' ids read from the binding at click time, not
        // constants.
        when (view?.id) {
            binding.bottomTabBar.homeLayout.id -> {
                // Same navigation as navigateToHome: only when not already on the customer screen,
                // replacing any existing customer entry.
                if (navController.currentDestination?.id != R.id.customerFragment) {
                    navController.navigate(
                        R.id.customerFragment,
                        null,
                        NavOptions.Builder()
                            .setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                            .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).setPopUpTo(
                                R.id.customerFragment, true
                            )
                            .build()
                    )
                }
            }

            binding.bottomTabBar.targetLayout.id -> {
                // Sent before the agent check, so the event is recorded even when no agent is
                // stored and nothing navigates.
                appEvents.analytics.track(AnalyticsEvent("target_clicked", null))
                userRepository.agent?.run {
                    // Substring match on role, so a role such as "Senior Agent Team Lead" also
                    // goes to the agent screen. A null role is not equal to true, so it falls
                    // through to performance.
                    if (role?.contains("Agent Team Lead") == true) {
                        if (navController.currentDestination?.id != R.id.agentFragment) {
                            navController.navigate(
                                R.id.agentFragment,
                                null,
                                NavOptions.Builder().setEnterAnim(R.anim.fade_in)
                                    .setExitAnim(R.anim.fade_out).setPopEnterAnim(R.anim.fade_in)
                                    .setPopExitAnim(R.anim.fade_out).setPopUpTo(
                                        R.id.agentFragment, true
                                    )
                                    .build()
                            )
                        }
                    } else {
                        navigateToPerformance()
                    }
                }
            }

            binding.bottomTabBar.collectionLayout.id -> {
                appEvents.analytics.track(AnalyticsEvent("tc_nav_clicked", null))
                // Tab styling comes before navigation, as in the deep link path.
                showWalletTab()
                navigateToCollection()
            }
        }
    }

    private fun navigateToCollection() {
        // Popping up to collectionFragment inclusively keeps at most one collection entry on the
        // back stack.
        if (navController.currentDestination?.id != R.id.collectionFragment) {
            navController.navigate(
                R.id.collectionFragment,
                null,
                NavOptions.Builder().setEnterAnim(R.anim.fade_in)
                    .setExitAnim(R.anim.fade_out).setPopEnterAnim(R.anim.fade_in)
                    .setPopExitAnim(R.anim.fade_out).setPopUpTo(
                        R.id.collectionFragment, true
                    )
                    .build()
            )
        }
    }

    /**
     * Three checks, stopping at the first hit: a build tag containing test-keys, an su binary at
     * any listed path, then any output from which su.
     */
    private fun isRootedDevice(): Boolean {
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }

        val paths: Array<String> = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
        )

        for (path in paths) {
            if (File(path).exists()) return true
        }

        var process: Process? = null
        return try {
            // If the which binary is missing or cannot run, exec throws, the catch returns false,
            // and the device counts as not rooted by this last check.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            // Only the first line is read; any output at all counts as finding su.
            bufferedReader.readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            // Runs on success and on failure, so the child process never outlives the check.
            process?.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Launched on every resume, not only at creation, so the cash limit is reloaded
            // whenever the activity returns to the foreground.
            CashLimitCoroutine.loadCashLimit(this@HomeActivity)
        }
    }

    private fun detectSystemPropertyEmulator(emulatorDetector: EmulatorDetector): Boolean {
        return try {
            // Reflection on the hidden SystemProperties class; if lookup fails, the outer catch
            // returns false.
            val systemPropertiesClazz = Class.forName("android.os.SystemProperties")
            try {

                val isPropertyEmulator: Boolean
                val telephonyManager =
                    emulatorDetector.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                // Either property match decides at once. For example ro.secure "1" and
                // ro.kernel.qemu "0" fall to the build and operator check below, where a product
                // such as "sdk_gphone" still gives true.
                if (EmulatorDetector.getSystemProperty(systemPropertiesClazz, "ro.secure").equals(
                        "0",
                        ignoreCase = true,
                    ) || EmulatorDetector.getSystemProperty(systemPropertiesClazz, "ro.kernel.qemu").equals(
                        "1",
                        ignoreCase = true,
                    )
                ) {
                    isPropertyEmulator = true
                } else {
                    // Fallback: "sdk" anywhere in product or model, or an operator name exactly
                    // equal to "Android".
                    isPropertyEmulator =
                        Build.PRODUCT.contains("sdk") || Build.MODEL.contains("sdk") ||
                                telephonyManager.simOperatorName == "Android" ||
                                telephonyManager.networkOperatorName == "Android"
                }

                // Summary of the checked properties; the result is not used
                try {
                    """
                ro.secure = ${EmulatorDetector.getSystemProperty(systemPropertiesClazz, "ro.secure")}
                ro.kernel.qemu = ${EmulatorDetector.getSystemProperty(systemPropertiesClazz, "ro.kernel.qemu")}
                SimOperatorName = ${telephonyManager.simOperatorName}
                NetworkOperatorName = ${telephonyManager.networkOperatorName}
            """.trimIndent()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                isPropertyEmulator
            } catch (exception: Exception) {
                // An error while reading properties or the telephony service makes this check
                // report false instead of failing onCreate.
                exception.printStackTrace()
                false
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }


    @SuppressLint("HardwareIds")
    private fun readWifiMacAddress(): String? {
        try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            val interfaceList =
                Collections.list(networkInterfaces)
            for (ni in interfaceList) {
                if (ni.name.equals("wlan0", ignoreCase = true)) {
                    val macBytes = ni.hardwareAddress
                    if (macBytes != null) {
                        val macAddress = StringBuilder()
                        for (b in macBytes) {
                            // Each byte is masked to 0..255 and written in lowercase hex without
                            // zero padding, plus a colon. For example bytes 0x02, 0x0A and -1 give
                            // "2:a:ff:".
                            macAddress.append(Integer.toHexString(b.toInt() and 0xFF) + ":")
                        }
                        if (macAddress.isNotEmpty()) {
                            // Drops the trailing colon, so "2:a:ff:" becomes "2:a:ff"; the check
                            // guards an interface whose address has no bytes.
                            macAddress.deleteCharAt(macAddress.length - 1)
                        }
                        return macAddress.toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
