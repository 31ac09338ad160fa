package com.tech.bazaar.agent.ui.customer.view

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat.getColor
import app.customer.map.HiltLocationPermissionFragment
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.dialog.DialogLauncher
import app.databinding.FragmentLocationPermissionBinding
import javax.inject.Inject

class LocationPermissionFragment : HiltLocationPermissionFragment() {

    lateinit var binding: FragmentLocationPermissionBinding

    @Inject
    lateinit var bazaarGeneralDialogFactory: DialogLauncher

    override fun getStatusBarColor(): Int =
         getColor(requireContext(), R.color.white)

    // [1] Foreground permission launcher
    @JvmField
    val foregroundPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (grants.values.all { it }) {
                // Background location is a separate permission only from Android 10 (Q); on older
                // versions the fine and coarse location grants are all that is asked for.
                if (SDK_INT >= Build.VERSION_CODES.Q) {
                    // Requested only after the foreground grant, because Android does not grant
                    // background location to an app without foreground location.
                    secondaryPermissionLauncher.launch(ACCESS_BACKGROUND_LOCATION)
                }
            }else{
                showPermissionDialog()
            }
        }

    /**
     * Shown after either denial. The dialog cannot be cancelled, and its only action opens the
     * app's settings page.
     */
    fun showPermissionDialog() {
        val resources = bazaarGeneralDialogFactory.resources

        val request = BazaarGeneralDialog.Builder().apply {
            title = resources.getString(R.string.location_message_title)
            message = resources.getString(R.string.location_message_on_deny)
            positiveButtonText = "OK"
            imageSrc = R.drawable.ic_permission_asset
            buttonDrawableResId = R.drawable.black_round_corner
            isCancelable = false
        }

        // The click callbacks are set on the class, not on this instance, so a negative handler
        // left by another dialog is cleared here.
        BazaarGeneralDialog.onNegativeClick = null
        // Opens the app's system settings page so the permission can be granted there
        BazaarGeneralDialog.onPositiveClick = {
            val actvt = requireActivity()
            val intent = Intent(
                ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(
                    /* scheme = */ "package",
                    /* ssp = */ actvt.packageName,
                    /* fragment = */ null
                )
            )
            actvt.startActivityForResult(intent, 0x19)
        }

        val bundle = Bundle()
        // Passed as a fragment argument so the content is restored with the dialog after
        // recreation.
        bundle.putParcelable("arg_generic_data", request)
        val dialog = BazaarGeneralDialog()
        dialog.arguments = bundle
        dialog.show(
            requireActivity().supportFragmentManager,
            "PermissionDialog"
        )
    }

    // [2] Background (secondary) permission launcher
    val secondaryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted){
                showPermissionDialog()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationPermissionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fine and coarse location are requested here; the background request follows from their result.
        binding.btnAllow.setOnClickListener {
            foregroundPermissionLauncher.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
        }
    }

    companion object {
        const val UNSET = 0
    }
}
