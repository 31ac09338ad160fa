/*
 * Runs the OTP entry screen: it shows the number the code went to, starts a countdown, and passes
 * OTP completion, back clicks and resend clicks to helper objects that get this fragment. While
 * the fragment is started, it registers an SMS Retriever receiver and listens for the code
 * message, and onStop unregisters it. restartTimer starts listening again and restarts the
 * countdown, showResendOption swaps the timer text for the resend link, and the loader methods
 * show or hide a progress overlay with a message.
 */
package com.tech.bazaar.agent.ui.login.view

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.common.DotProgressBar
import com.tech.bazaar.agent.ui.login.viewmodel.LoginViewModel
import app.agent.SmsBroadcastReceiver
import app.categories.FragmentClickListener
import app.categories.NavigationClickListener
import app.databinding.OtpLoginBinding
import app.login.ui.InjectedLoginOtpFragment
import app.login.ui.OtpCountDownTimer
import app.login.ui.OtpSmsListener
import app.login.ui.OtpValidationTrigger
import app.login.ui.observeLoginState
import app.ui.widget.CustomToast
import androidx.core.content.ContextCompat
import app.ui.fromHtml
import app.ui.getColorHex
import app.ui.hide
import app.ui.show
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class LoginOTPFragment : InjectedLoginOtpFragment() {

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }
    override fun getStatusBarColor() = ContextCompat.getColor(requireContext(), R.color.white)
    private lateinit var countDownTimer: CountDownTimer
    lateinit var binding: OtpLoginBinding
    var toast: CustomToast? = null
    var resendEnabled = false
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver
    /**
     * viewModels() scopes this instance to this fragment, so it is separate from LoginFragment's;
     * restoreState is given this fragment's arguments.
     */
    val viewModel by viewModels<LoginViewModel>()

    var otpCode = ""
    val scope = MainScope()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OtpLoginBinding.inflate(inflater)
        binding.viewModel = viewModel

        System.currentTimeMillis()
        // Copies the view model's username with every whitespace character removed, so "98 76"
        // becomes "9876".
        otpCode = viewModel.username.get()?.filterNot { it.isWhitespace() }.toString()
        // The three %s slots are filled in order: the dark-blue hex colour, the phone number from
        // LoginFragment, then the message. fromHtml renders the font tag, so only the number is
        // coloured.
        val phoneWithOTPMessage = "<font color=%s> %s </font> %s".format(
            getColorHex(this, R.color.dark_blue),
            LoginFragment.phoneNumber,
            getString(R.string.otp_display_message)
        )
        binding.otpSentMessageText.text = fromHtml(phoneWithOTPMessage)
        val resendCodePrefix = "${getString(R.string.resend_code)} "
        val smsInbox = "%s <b><font color=%s> %s </font></b>".format(
            resendCodePrefix,
            getColorHex(this, R.color.blue),
            getString(R.string.resend_code_msg)
        )
        binding.resendOTP.text = fromHtml(smsInbox)

        // start() returns the timer itself, so the running instance is kept and can be cancelled
        // later.
        countDownTimer = OtpCountDownTimer(this).start()
        viewModel.restoreState(arguments)
        binding.backButton.setOnClickListener(FragmentClickListener(6, this))
        binding.otpView.completeAction = OtpValidationTrigger(this)

        binding.resendOTP.setOnClickListener(NavigationClickListener(7, this))

        // launchWhenStarted suspends this block while the fragment is below STARTED and resumes it
        // when the fragment starts again.
        lifecycleScope.launchWhenStarted {
            observeLoginState()
        }
        return binding.root
    }

    fun showResendOption() {
        binding.resendOTP.show()
        binding.textViewOTPTimer.hide()
    }

    fun restartTimer() {
        startSmsRetriever()
        binding.resendOTP.hide()
        binding.textViewOTPTimer.show()
        // The old timer is cancelled before a new one starts, so two countdowns never run at once.
        countDownTimer.cancel()
        countDownTimer = OtpCountDownTimer(this).start()
    }

    override fun onDestroy() {
        try {
            countDownTimer.cancel()
        } catch (e: Exception) {
            // the timer is not initialized when the view was never created
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        scope.cancel()
        super.onDestroyView()
    }

    fun hideProcessLoader() {
        (binding.processLoader.progressView as DotProgressBar).progressAnimator?.cancel()
        binding.processLoader.root.visibility = View.GONE
    }

    fun showProcessLoader(message: String) {

       val baseBindingHolder = binding.processLoader
        (baseBindingHolder.messageView as TextView).setText(message)
        baseBindingHolder.root.show()
        (baseBindingHolder.progressView as DotProgressBar).progressAnimator?.start()
    }

    fun startSmsRetriever() {
        SmsRetriever.getClient(requireActivity()).startSmsRetriever()
    }

    override fun onStart() {
        super.onStart()
        smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            smsBroadcastReceiverListener = OtpSmsListener(this@LoginOTPFragment)
        }
        // Registering with SmsRetriever.SEND_PERMISSION accepts the broadcast only from senders
        // that hold that permission. The retriever is started only after the receiver is in place.
        requireActivity().registerReceiver(
            smsBroadcastReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null)
        startSmsRetriever()
    }



    override fun onStop() {
        super.onStop()
        // This matches the registration in onStart, so the receiver is registered only while the
        // fragment is started.
        requireActivity().unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onPause() {
        toast?.cancel()
        super.onPause()
    }

}
