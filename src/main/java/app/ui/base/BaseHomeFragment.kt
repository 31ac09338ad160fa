package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.ui.HomeActivity
import startup.ActivityBuilderEntry

abstract class BaseHomeFragment : Fragment() {
    /**
     * Resolved when the fragment is constructed, through the application context, so it does not
     * wait for attachment.
     */
    val agentComponent =
        (dagger.hilt.android.EntryPointAccessors.fromApplication(AppApplication.getAppContext(), ActivityBuilderEntry::class.java) as ActivityBuilderEntry).userRepository
    /**
     * Assigned in onViewCreated, which runs before onResume reads it.
     */
    lateinit var navController: NavController

    /**
     * Zero means leave the window's status bar color unchanged.
     */
    abstract fun getStatusBarColor(): Int

    fun returnToHome() {
        activity?.let {
            (it as HomeActivity).navigateToHome()
        }
    }


    /**
     * Final, so subclasses cannot bypass the status bar color, which is applied before super runs.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (getStatusBarColor() != 0) {
            activity?.window?.statusBarColor = getStatusBarColor()
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            val homeActivity = it as HomeActivity
            // Each branch rereads currentDestination; when it is null, no branch matches and the
            // tabs are left alone.
            val currentDestinationID = navController.currentDestination
            if (currentDestinationID?.id == R.id.customerFragment) {
                // Hide the bottom navigation view on the customer screen
                homeActivity.hideTabBar()
            } else if (navController.currentDestination?.id in setOf(
                    R.id.performanceFragment,
                    R.id.agentFragment
                )
            ) {
                // Handle the bottom navigation tab active state
                if (!homeActivity.isLocked) {
                    // Skipped while locked, so the grayed-out lock styling set by
                    // LockStateListener is not overwritten.
                    val binding = homeActivity.binding
                    binding.bottomTabBar.apply {
                        // Set text color for targetText to active color
                        val activeTextColor =
                            ContextCompat.getColor(AppApplication.getAppContext(), R.color.tab_bar_icon_active)
                        binding.bottomTabBar.homeTargetText.setTextColor(activeTextColor)

                        // Set the home and collection text to the inactive color
                        val inactiveIconColor = ContextCompat.getColor(AppApplication.getAppContext(), R.color.tab_bar_icon_inactive_new)
                        homeItemText.setTextColor(inactiveIconColor)
                        collectionText.setTextColor(inactiveIconColor)

                        // Switch the home and collection icons
                        homeIcon.setImageResource(R.drawable.ic_home_inactive) // Switch to inactive home icon
                        collectionIcon.setImageResource(R.drawable.ic_wallet) // Switch to collection icon

                        // Toggle the top lines for active tab (target active)
                        topLineHome.visibility = View.GONE // Hide top line for home
                        topLineTarget.visibility = View.VISIBLE // Show top line for target
                        topLineCollection.visibility = View.GONE // Hide top line for collection

                        // Remove any color filter from the icons
                        binding.bottomTabBar.topLineTarget.clearColorFilter()
                        binding.bottomTabBar.targetIcon.clearColorFilter()
                        binding.bottomTabBar.targetIcon.setImageResource(R.drawable.ic_target_active)
                    }
                }

            } else if (navController.currentDestination?.id in setOf(R.id.collectionFragment)) {
                homeActivity.showTabBar()
            }
        }

        // Runs on every resume, whichever destination branch matched above.
        activity?.let {
            (activity as HomeActivity).updateBottomBar()
        }
        // Permissions are checked again on every resume.
        activity?.let {
            (activity as HomeActivity).checkPermissions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Status bar color follows the customer's verification status
        if (getStatusBarColor() != 0) {
            // A null customer gives a null status, which falls through to the fragment's own
            // color.
            val status = agentComponent.customer?.status
            if (status == "UNVERIFIED") {
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.orange)
            } else if (status == "PENDING") {
                activity?.window?.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.positive_green)
            } else {
                activity?.window?.statusBarColor = getStatusBarColor()
            }
        }
        // Assigned only after the status bar work, so that work must not use navController.
        navController = view.findNavController()
    }
}
