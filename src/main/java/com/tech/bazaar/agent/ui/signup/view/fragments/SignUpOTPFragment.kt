/*
 * Requests a signup OTP for the phone number passed in the fragment's arguments and runs a resend
 * countdown. Creating the view starts an OtpCountdownTimer, sends the request through
 * customerViewModel, observes otpResponse with an OtpResponseHandler and sets VerifyOtpAction as
 * the OTP view's completeAction. The resend link hides itself, restarts the timer and sends a
 * fresh request for the same number. The timer is cancelled in onDestroy, the keyboard is hidden
 * in onDestroyView, and any toast is cancelled in onPause.
 */
package com.tech.bazaar.agent.ui.signup.view.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.OtpSignupBinding
import app.ui.hideKeyboard
import app.ui.widget.CustomToast
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.signup.OtpRequestModel
import com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import signup.BaseSignUpOtpFragment
import signup.OtpCountdownTimer
import signup.OtpResponseHandler
import signup.VerifyOtpAction

class SignUpOTPFragment : BaseSignUpOtpFragment(), View.OnClickListener {

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance; it
     * is bound to the layout as viewModel.
     */
    private val signUpViewModel: SignUpFormViewModel by activityViewModels()

    val customerViewModel: SignupCustomerViewModel by viewModels()

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.light_gray_bg)

    lateinit var binding: OtpSignupBinding

    var toast: CustomToast? = null

    var otp = ""

    var phone = ""

    /**
     * The hash key of the last OTP response, sent back with the entered digits.
     */
    var otpCode = ""

    private lateinit var countDownTimer: CountDownTimer

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.backButton.id -> navController.navigateUp()
            binding.textViewResendOTP.id -> {
                // Hide the resend option and restart the countdown before requesting a new OTP
                binding.textViewResendOTP.visibility = View.GONE
                countDownTimer = OtpCountdownTimer(this).start()
                customerViewModel.sendOtp(OtpRequestModel(phoneNumber = phone))
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = OtpSignupBinding.inflate(inflater)
        arguments?.apply {
            phone = getString("Phone", "")
        }
        binding.viewModel = signUpViewModel
        // The timer field outlives the view, so a timer left from an earlier view of this fragment
        // is cancelled before a new one starts.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        countDownTimer = OtpCountdownTimer(this).start()
        binding.messageText.text = getString(R.string.request_account)
        customerViewModel.sendOtp(OtpRequestModel(phoneNumber = phone))
        binding.otpView.completeAction = VerifyOtpAction(this)
        binding.backButton.setOnClickListener(this)
        binding.textViewResendOTP.setOnClickListener(this)
        // Observing with viewLifecycleOwner removes the handler when the view is destroyed.
        customerViewModel.otpResponse.observe(viewLifecycleOwner, OtpResponseHandler(this))
        return binding.root
    }

    override fun onDestroy() {
        try {
            // A destroy before onCreateView leaves countDownTimer unassigned, and this catch
            // absorbs the resulting exception.
            countDownTimer.cancel()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        hideKeyboard(binding.otpView.binding.editTextPin)
        super.onDestroyView()
    }

    override fun onPause() {
        toast?.cancel()
        super.onPause()
    }
}
