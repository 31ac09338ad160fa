package app.signup

import androidx.lifecycle.viewModelScope
import app.result.Resource
import app.result.safeApiCall
import app.signup2.Side
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import fw.a0_2
import fw.s_2
import fw.v_2
import fw.w_2
import java.io.File
import kotlinx.coroutines.launch

internal fun SignupCustomerViewModel.uploadPicture(imageType: Side, imagePath: String) =
    viewModelScope.launch {
        when (val response = safeApiCall {
            with(cnicRepository.component) {
                val file = File(imagePath)
                val fileName: String? = file.name
                // An IllegalArgumentException from the "image/jpg" call gives a null type instead
                // of ending the upload.
                val mediaType = try {
                    v_2.a_2.a("image/jpg")
                } catch (e: IllegalArgumentException) {
                    null
                }
                val requestFile = a0_2(file, mediaType)
                // Multipart form-data part carrying the image file
                val disposition = buildString {
                    append("form-data; name=")
                    w_2.b_2.a(this, "image")
                    if (fileName != null) {
                        append("; filename=")
                        w_2.b_2.a(this, fileName)
                    }
                }
                val headersBuilder = s_2.a_2()
                s_2.b_2.a("Content-Disposition")
                headersBuilder.c("Content-Disposition", disposition)
                val n = w_2.c_2.a_2.a(headersBuilder.d(), requestFile)
                uploadImage("nationalid", n)
            }
        }) {
            is Resource.Success -> {
                // The id is stored under this side before uploadCnicImages() runs, so that step
                // sees it. Any non-success result posts false to backImageUploaded, whichever side
                // was uploaded.
                frontImages[imageType] = response.data.id
                uploadCnicImages()
            }

            else -> backImageUploaded.postValue(false)
        }
    }
