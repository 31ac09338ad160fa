/*
 * Collects a CNIC number and two card images during signup, then asks SignupCustomerViewModel to
 * upload them. onViewCreated wires the click listeners, the observers on the customer view model's
 * upload, loading and customer LiveData, and a text watcher on the CNIC input. It also reads the
 * signup user and update request from the arguments. Tapping an image view records a Side and
 * opens the picker, whose callback stores the path under that side and refreshes the preview and
 * validation on SignupCnicViewModel. The next button pushes the typed number and starts the
 * upload, with results arriving through the observers.
 */
package com.tech.bazaar.agent.signup.view.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.imagepickerlibrary.image_picker.model.Picker
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.signup.UpdateUserRequestModel
import com.tech.bazaar.agent.ui.signup.model.SignUpUser
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import com.tech.bazaar.agent.ui.usercnic.viewmodel.SignupCnicViewModel
import app.databinding.SignupCnicBinding
import app.imagepicker.ImagePicker
import com.example.imagepickerlibrary.image_picker.model.ImageProvider
import app.signup2.ApiFailureObserver
import app.signup2.CnicTextChangedHandler
import app.signup2.Side
import signup.SignupBaseFragment
import app.signup2.SignupResultHandler
import app.signup2.SignupStateObserver
import app.ui.TextChangeWatcher
import app.ui.show
import utils.imageFromPath

class SignupCNICFragment : SignupBaseFragment(), View.OnClickListener {
    val customerViewModel: SignupCustomerViewModel by viewModels()
    val cnicViewModel: SignupCnicViewModel by viewModels()
    lateinit var binding: SignupCnicBinding
    /**
     * Read inside the picker callback when the result arrives, so each click sets it before
     * calling pickImage; it defaults to FRONT.
     */
    private var side : Side = Side.FRONT
    /**
     * Both stay null if the fragment has no arguments or the keys are absent.
     */
    var signUpUser: SignUpUser?= null
    var updateUserRequestModel: UpdateUserRequestModel? = null

    override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.light_gray_bg)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignupCnicBinding.inflate(inflater)
        // Gives the layout's binding expressions access to cnicViewModel.
        binding.viewModel = cnicViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backCnicView.setOnClickListener(this)
        binding.frontCnicView.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a recreated view does not stack duplicates.
        customerViewModel.uploadResult.observe(viewLifecycleOwner, SignupStateObserver(this))

        customerViewModel.loadingState.observe(viewLifecycleOwner, ApiFailureObserver(this))

        customerViewModel.customerLiveData.observe(viewLifecycleOwner, SignupResultHandler(this))

        binding.cnicNumberInput.addTextChangedListener(TextChangeWatcher(CnicTextChangedHandler(this)))
        arguments?.let{
            signUpUser = it.getParcelable("SignupUser")
            updateUserRequestModel = it.getParcelable("updateUserRequestModel")
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.backCnicView.id -> {
                side = Side.FRONT
                pickImage()
            }
            binding.frontCnicView.id -> {
                side = Side.BACK
                pickImage()

            }
            binding.nextButton.id -> {
                binding.progressBar.show()
                // Copies the current raw input just before the upload, so the view model sends
                // what is on screen at tap time.
                customerViewModel.cnicNumber.value = binding.cnicNumberInput.rawText
                customerViewModel.uploadCnicImages()
            }
            binding.backButton.id -> findNavController().navigateUp()

        }
    }

    fun pickImage() {
        ImagePicker(this).apply {
            imageProvider = ImageProvider.BOTH_WITH_CUSTOM
            maxWidth = 780
            maxHeight = 1380
            compress = true
            // The callback runs later, after the picker returns, and uses whatever side holds
            // then.
            start { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing extra becomes an empty list, so the emptiness check below silently
                    // drops the result.
                    val selectedImages = data.getParcelableArrayListExtra<Picker>("extra.selected_images") ?: arrayListOf()
                    if (selectedImages.isNotEmpty()) {
                        // Only the image at index 0 is used, even if several were returned.
                        val selectedImage = selectedImages[defaultIndex]
                        // If the URI or its path is null, nothing is stored and validation is not
                        // rerun.
                        selectedImage.uri?.path?.let { imagePath ->
                            // Store the picked image for the current side, then revalidate the form
                            when(side) {
                                Side.FRONT -> {
                                    customerViewModel.backImages[Side.FRONT] = imagePath
                                    cnicViewModel.cnicNumber.set(imageFromPath(requireContext(), imagePath))
                                    // Revalidates against the current input so the form reflects
                                    // the newly attached image.
                                    cnicViewModel.validateCnic(binding.cnicNumberInput.rawText)
                                }
                                Side.BACK -> {
                                    customerViewModel.backImages[Side.BACK] = imagePath
                                    cnicViewModel.cnicConfirmation.set(imageFromPath(requireContext(), imagePath))
                                    cnicViewModel.validateCnic(binding.cnicNumberInput.rawText)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Index of the picked image taken from the picker's result list.
         */
        private const val defaultIndex = 0
    }
}
