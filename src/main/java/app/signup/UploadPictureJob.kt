/*
 * Uploads one CNIC side image from a local path as multipart form data in the "nationalid"
 * category and records the returned id per Side. Success continues with uploadCnicImages; any
 * other result posts false to backImageUploaded.
 */
package app.signup

import androidx.lifecycle.viewModelScope
import app.result.Resource
import app.result.safeApiCall
import app.signup2.Side
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlinx.coroutines.launch

internal fun SignupCustomerViewModel.uploadPicture(imageType: Side, imagePath: String) =
    viewModelScope.launch {
        when (val response = safeApiCall {
            with(cnicRepository.component) {
                val file = File(imagePath)
                // Multipart form-data part carrying the image file; an unparsable "image/jpg"
                // gives a null type instead of ending the upload.
                val n = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/jpg".toMediaTypeOrNull()))
                // The with block makes this cnicRepository.component's uploadImage, whose response
                // data id is stored next.
                uploadImage("nationalid", n)
            }
        }) {
            is Resource.Success -> {
                // Keyed by Side, so uploading the same side again replaces its earlier id.
                frontImages[imageType] = response.data.id
                uploadCnicImages()
            }

            else -> backImageUploaded.postValue(false)
        }
    }
