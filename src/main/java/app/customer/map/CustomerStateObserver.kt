/*
 * Turns each customer lookup result into UI. A success either blocks an inactive or suspended
 * customer with a validation dialog or moves to home with the customer and visit notes. An empty
 * result offers sign-up through an OTP dialog, and invalid or failed results show a message. The
 * progress bar is hidden before any state is handled. Dialog click handlers are static fields on
 * the dialog classes, so they are reset before each dialog is built. Each dialog gets its
 * Parcelable config through its arguments bundle.
 */
package app.customer.map

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.agent2.LoadState
import app.ui.formatStringArg
import app.ui.showMessage
import app.visit.VisitBaseModel
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.customer.model.CustomerDetailModel
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.dialog.BazaarValidationDialog
import com.tech.bazaar.agent.ui.dialog.DialogLauncher

class CustomerStateObserver(
    private val fragment: CustomerFragment
) : Observer<VisitBaseModel> {

    /**
     * value.details picks the branch; value.message is read only in the failure branch.
     */
    override fun onChanged(value: VisitBaseModel) {

        fragment.binding.progressBar.visibility = View.GONE

        when (value.details) {

            LoadState.SUCCESS -> {

                // Status is compared with exact upper-case strings. A null customer or any other
                // status goes to the navigation branch.
                if (
                    fragment.userRepository.customer?.status == "INACTIVE"
                    || fragment.userRepository.customer?.status == "SUSPENDED"
                ) {

                    // The two branches differ only in image, title and message resources. Both
                    // format the customer's phone into the message, or an empty string when the
                    // phone or customer is null.
                    val dialog =
                        if (fragment.userRepository.customer?.status == "INACTIVE") {

                            val customerPhone =
                                fragment.userRepository.customer?.phone ?: ""

                            // run makes the app context the receiver, so getString resolves from
                            // it and this is passed to formatStringArg.
                            val config = fragment.dialogFactory.appContext.run {

                                BazaarValidationDialog.Builder(
                                    imageResId = R.drawable.ic_inactive_customer,
                                    title = getString(R.string.inactive_customer_title_text),
                                    message = formatStringArg(
                                        R.string.inactive_customer_message_text,
                                        this,
                                        customerPhone
                                    ),
                                    buttonText = getString(R.string.theek_hai_text),
                                    buttonDrawableResId = null,
                                    isCancelable = true
                                )
                            }

                            // The callback is shared and static, so clearing it stops a handler
                            // left by an earlier validation dialog from firing on this button.
                            BazaarValidationDialog.onButtonClick = null

                            BazaarValidationDialog().apply {

                                arguments = Bundle().apply {

                                    putParcelable(
                                        "arg_validation_data",
                                        config
                                    )
                                }
                            }

                        } else {

                            val customerPhone =
                                fragment.userRepository.customer?.phone ?: ""

                            val config = fragment.dialogFactory.appContext.run {

                                BazaarValidationDialog.Builder(
                                    imageResId = R.drawable.ic_suspended_customer,
                                    title = getString(R.string.suspended_customer_title_text),
                                    message = formatStringArg(
                                        R.string.suspended_customer_message_text,
                                        this,
                                        customerPhone
                                    ),
                                    buttonText = getString(R.string.theek_hai_text),
                                    buttonDrawableResId = null,
                                    isCancelable = true
                                )
                            }

                            BazaarValidationDialog.onButtonClick = null

                            BazaarValidationDialog().apply {

                                arguments = Bundle().apply {

                                    putParcelable(
                                        "arg_validation_data",
                                        config
                                    )
                                }
                            }
                        }

                    DialogLauncher.showIfNotAdded(
                        dialog,
                        fragment.parentFragmentManager
                    )

                } else {

                    // All dialogEvent observers tied to this view lifecycle are dropped before
                    // leaving for home.
                    fragment.viewModel.dialogEvent.removeObservers(fragment.viewLifecycleOwner)

                    // A repeated success that arrives after navigation has already happened is
                    // ignored here, instead of trying an action the new destination lacks.
                    if (fragment.navController.currentDestination?.id == R.id.customerFragment) {

                        // The last visit whose phone matches the entered number supplies the notes
                        val notes = fragment.viewModel.visits.let { visits ->

                            visits.lastOrNull {
                                // The match is an exact string comparison with the raw field text.
                                // A number typed with extra spaces or a different prefix finds no
                                // visit, and notes become "".
                                fragment.binding.phoneSection.phoneField.phoneEditText.text.toString() ==
                                        it.phone
                            }?.notes ?: ""
                        }

                        fragment.navController.navigate(
                            R.id.action_customerFragment_to_homeFragment,
                            Bundle().apply {

                                // customer can still be null here, because the status checks above
                                // used safe calls and a null status skips the dialog branch.
                                putParcelable(
                                    "CustomerModel",
                                    CustomerDetailModel(
                                        customer = fragment.userRepository.customer,
                                        notes = notes
                                    )
                                )
                            },
                            null
                        )
                    }
                }
            }

            // The dialog's positive button opens the sign-up OTP screen for the phone in the
            // field.
            LoadState.EMPTY -> {

                val onPositive: () -> Unit = OpenSignUpOtpAction(
                    fragment = fragment
                )

                val config = fragment.dialogFactory.appContext.run {

                    // The phone text is read when this state arrives, so the message shows the
                    // number as it was typed at that moment.
                    val message = fragment.getString(
                        R.string.new_account_dialog_message_otp,
                        fragment.binding.phoneSection.phoneField.phoneEditText.text.toString()
                    )

                    BazaarGeneralDialog.Builder(
                        title = getString(R.string.new_account_dialog_title),
                        message = message,
                        positiveButtonText = getString(R.string.new_account_dialog_button),
                        buttonDrawableResId = R.drawable.black_round_corner,
                        isCancelable = true
                    )
                }

                // Both handlers are static. Clearing the negative one and setting the positive one
                // replaces whatever an earlier general dialog left.
                BazaarGeneralDialog.onNegativeClick = null
                BazaarGeneralDialog.onPositiveClick = onPositive

                val dialog = BazaarGeneralDialog().apply {

                    arguments = Bundle().apply {

                        putParcelable(
                            "arg_generic_data",
                            config
                        )
                    }
                }

                // The parent fragment's manager hosts the dialog, as in the success branch.
                DialogLauncher.showIfNotAdded(
                    dialog,
                    fragment.parentFragmentManager
                )
            }

            // An invalid result only shows a fixed message and leaves the screen where it is.
            LoadState.INVALIDATE -> {

                showMessage(
                    rootView = fragment.binding.customerRoot,
                    context = fragment.context,
                    message = fragment.getString(R.string.invalid_customer_message)
                )
            }

            LoadState.FAILURE -> {

                // An empty message falls back to the generic network failure text. Otherwise
                // value.message is shown as it came.
                if (value.message.isEmpty()) {

                    showMessage(
                        rootView = fragment.binding.customerRoot,
                        context = fragment.context,
                        message = fragment.getString(R.string.network_failure_message)
                    )

                } else {

                    showMessage(
                        rootView = fragment.binding.customerRoot,
                        context = fragment.context,
                        message = value.message
                    )
                }
            }

            // In-progress, unauthorised and unset states show nothing here.
            else -> {}
        }
    }
}
