/*
 * Shows the password step of login by inflating a data-bound layout, attaching a LoginViewModel
 * and filling a heading from the phone number on LoginFragment. Back-image and login-button taps
 * go to LoginPasswordClickListener instances marked 1 or 0, and keyboard actions go to
 * LoginPasswordEditorActionListener. ObserveLoginStateCoroutine collects login state while the
 * view is started, and navigateToLocationPermission moves on to the location-permission screen.
 */
package com.tech.bazaar.agent.ui.login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel
import androidx.core.content.ContextCompat
import app.databinding.AbstractLoginBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.login.ui.InjectedLoginPasswordFragment
import app.login.ui.LoginPasswordClickListener
import app.login.ui.LoginPasswordEditorActionListener
import app.login.ui.ObserveLoginStateCoroutine
import androidx.lifecycle.lifecycleScope
import app.ui.widget.CustomToast

class LoginPasswordFragment : InjectedLoginPasswordFragment() {
    lateinit var binding: AbstractLoginBinding


    var toast: CustomToast? = null
    override
    fun getStatusBarColor(): Int =
         ContextCompat.getColor(requireContext(), R.color.white)


    companion object {
        const val INITIAL_VALUE = 0
    }


    val viewModel by viewModels<LoginViewModel>()
    val scope: CoroutineScope = MainScope()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and attachToParent false, so the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_password, null, false)
        binding.viewModel = viewModel
        // For a phone number "123", the heading is "123 " followed by the prompt string.
        var formattedMobileNumber: String = LoginFragment.phoneNumber.plus(" " + getString(R.string.enter_password))

        binding.displayMessage.text = formattedMobileNumber

        binding.imageViewBack.setOnClickListener(LoginPasswordClickListener(this, 1))
        viewModel.restoreState(arguments)
        binding.loginButton.setOnClickListener(LoginPasswordClickListener(this, 0))

        binding.passwordInput.setOnEditorActionListener(
            LoginPasswordEditorActionListener(this)
        )

        // Suspends while the view lifecycle is below STARTED and is cancelled when the view is
        // destroyed, so observation never outlives this binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ObserveLoginStateCoroutine(this@LoginPasswordFragment)() }

        return binding.root
    }


    override fun onPause() {
        // The toast is null until one is assigned, and cancelling it here stops it from showing
        // over the next screen.
        toast?.cancel()
        super.onPause()
    }

    // Only navigates while this fragment is still the current destination.
    fun navigateToLocationPermission() {
        val currentDestination = navController.currentDestination
        if (currentDestination?.id == R.id.loginPasswordFragment) {
            navController.navigate(
                R.id.action_loginPasswordFragment_to_locationPermissionFragment, null, null
            )
        }
    }
}
