/*
 * A fragment that runs a sign-up form. It checks the name, store name, store type and address
 * fields when the user submits, and shows the errors through the form view model. It wires three
 * view models to small observer objects, and each of those objects is built around this fragment.
 * It also opens a bottom sheet for choosing the shop type and a map screen for picking the
 * location. The phone number and an optional user come in through the fragment arguments, and
 * onViewCreated reads them before it makes the calls that depend on them.
 */
package com.tech.bazaar.agent.ui.signup.view.fragments

import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.SignUpFormBinding
import app.signup.RegistrationFormResult
import app.ui.show
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.signup.UpdateUserRequestModel
import com.tech.bazaar.agent.ui.signup.model.ShopType
import com.tech.bazaar.agent.ui.signup.model.SignUpUser
import com.tech.bazaar.agent.ui.signup.viewmodel.SignUpFormViewModel
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupSharedViewModel
import androidx.core.content.ContextCompat
import signup.BaseSignUpFormFragment
import signup.ShopTypeBottomSheet
import signup.AddressObserver
import signup.HelperTextObserver
import signup.LoadingObserver
import signup.NavigateToCnicObserver
import signup.ShopListCallback
import signup.ShopSelectedCallback
import signup.UserUpdateObserver

class SignUpFormFragment : BaseSignUpFormFragment(),
    View.OnClickListener {
    /**
     * requireContext throws if the fragment is not attached, so this can only be called while the
     * fragment is attached.
     */
    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.light_gray_bg)

    lateinit var binding: SignUpFormBinding

    /**
     * One dialog instance is kept for the fragment's lifetime, and the isAdded check in onClick
     * stops it from being shown twice.
     */
    val shopTypeDialog = ShopTypeBottomSheet()
    /**
     * Filled from the "Phone" argument in onViewCreated and left as an empty string when that
     * argument is absent.
     */
    private var phoneNumber: String = ""
    var updateUserRequest: UpdateUserRequestModel? = null
    /**
     * Stays null until onViewCreated sets it to an empty list, and the shop type button does
     * nothing while it is null.
     */
    var shopTypes: ArrayList<ShopType>? = null

    var signUpUser: SignUpUser? = null

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance, unlike
     * the two fragment-scoped view models below.
     */
    private val sharedViewModel: SignupSharedViewModel by activityViewModels()

    private val customerViewModel: SignupCustomerViewModel by viewModels()
    val formViewModel: SignUpFormViewModel by viewModels()


    /**
     * Dispatches on the clicked view's id, and a null view or an unmatched id falls through
     * without doing anything.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.submitButton.id -> {
                // Validate the form fields and publish the errors; build the user only when all are valid
                val model = formViewModel
                val phone = phoneNumber
                // Each failing check sets isValid to false, so the result ends up valid only if no
                // check below flags an error.
                val result = RegistrationFormResult()
                val context = model.context
                if (model.nameInput.get().isNullOrBlank()) {
                    result.errorFullName = context.getString(R.string.customer_name_error)
                    result.isValid = false
                } else {
                    // Only letters, dots, question marks and spaces pass, so "Ali Khan" is
                    // accepted while "Ali2" gets the only_alphabets error.
                    val nameMatches = model.nameInput.get()?.matches(Regex("[a-zA-Z.? ]*"))
                    if (!nameMatches!!) {
                        result.errorFullName = context.getString(R.string.only_alphabets)
                        result.isValid = false
                    }
                }
                if (model.storeNameInput.get().isNullOrBlank()) {
                    result.errorStoreName = context.getString(R.string.enter_store_name_error)
                    result.isValid = false
                } else {
                    val storeNameMatches = model.storeNameInput.get()?.matches(Regex("[a-zA-Z.? ]*"))
                    if (!storeNameMatches!!) {
                        result.errorStoreName = context.getString(R.string.only_alphabets)
                        result.isValid = false
                    }
                }
                // Store type and address are only checked for being non-blank, with no pattern
                // check.
                if (model.storeTypeInput.get().isNullOrBlank()) {
                    result.errorStoreType = context.getString(R.string.enter_store_type_error)
                    result.isValid = false
                }
                if (model.storeAddressInput.get().isNullOrBlank()) {
                    result.errorStoreAdd = context.getString(R.string.enter_store_address_error)
                    result.isValid = false
                }
                // The result is published whether or not it is valid, and HelperTextObserver
                // receives it.
                model.state.value = result
                if (result.isValid) {
                    val name = model.nameInput.get()
                    val storeName = model.storeNameInput.get()
                    val storeType = model.storeTypeInput.get()
                    if (name != null && storeName != null && storeType != null) {
                        val storeAddress = model.storeAddressInput.get() ?: ""
                        // Setting this value notifies the NavigateToCnicObserver registered on
                        // formViewModel.user in onViewCreated.
                        model.user.value = SignUpUser(name, storeName, storeType, phone, address = storeAddress)
                    }
                }
            }

            binding.backButton.id -> {
                findNavController().navigateUp()
            }

            binding.shopTypeButton.id -> {
                val currentList = this.shopTypes
                if (!shopTypeDialog.isAdded && currentList != null) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("ShopType", currentList)
                    shopTypeDialog.arguments = bundle
                    // The selection callback is assigned after show(), and the list reaches the
                    // dialog through the "ShopType" argument key.
                    shopTypeDialog.show(parentFragmentManager, shopTypeDialog.tag)
                    shopTypeDialog.onShopTypeSelected = ShopSelectedCallback(this)
                }
            }

            binding.locationButton.id -> {
                // Passes isCustomerSignup as true to the map destination.
                findNavController().navigate(
                    R.id.action_signUpFormFragment_to_signUpMapFragment,
                    Bundle().apply { putBoolean("isCustomerSignup", true) }
                )
            }
        }
    }

    private companion object {
        const val DEFAULT_VALUE: Int = 0
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, and the binding must exist here because
        // onViewCreated and onClick both use it.
        binding = SignUpFormBinding.inflate(inflater).apply {
            viewModel = formViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.progressBar.show()

        val text = getString(R.string.request_account)
        binding.requestAccountText.text = text
        binding.viewModel = formViewModel
        // Posting the request delays the focus call until the queued layout work has run.
        binding.phoneLayout.editText?.post(Runnable {
            binding.phoneLayout.editText?.requestFocus()
        })
        binding.locationButton.setOnClickListener(this)
        binding.shopTypeButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)

        // If either argument key is missing, phoneNumber stays "" and signUpUser stays null.
        arguments?.let {
            phoneNumber = it.getString("Phone", "")
            signUpUser = it.getParcelable("SIGNUP_USER")
        }

        // This must run after the arguments are read, because otherwise it would look up an empty
        // phone number.
        customerViewModel.getUserUpdateResponseByNumber(phoneNumber)
        val usersObserver = UserUpdateObserver(this)

        customerViewModel.updateUserRequest.observe(viewLifecycleOwner, usersObserver)
        // Zone defaults are requested only when a user was passed in the arguments.
        signUpUser?.let { customerViewModel.getZoneDefault(it) }
        customerViewModel.frontImageUploaded.observe(viewLifecycleOwner, LoadingObserver(this))

        formViewModel.state.observe(viewLifecycleOwner,HelperTextObserver(this))


        sharedViewModel.address.observe(viewLifecycleOwner, AddressObserver(this))

        formViewModel.user.observe(viewLifecycleOwner, NavigateToCnicObserver(this))

        // Passing null shows the phone number and the loading state without touching the name
        // field.
        bindModel(null)
        customerViewModel.getShopType()

        // An empty list is enough for the shop type button to open the dialog before the fetched
        // list arrives, and ShopListCallback is invoked only with non-null emissions.
        shopTypes = arrayListOf()
        customerViewModel.shopTypes.observe(viewLifecycleOwner, Observer { it?.let(ShopListCallback(this)) })
    }

    /**
     * Reads the loading value once at the time of the call rather than observing it, and fills the
     * name field only when a model is given.
     */
    fun bindModel(model: UpdateUserRequestModel?) {
        binding.phoneNumberText.text = phoneNumber
        binding.loading = customerViewModel.loadingState.value
        model?.let {
            formViewModel.nameInput.set(model.fullName)
        }
    }
}
