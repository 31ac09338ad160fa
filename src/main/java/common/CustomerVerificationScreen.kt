/*
 * Renders the two-step customer check-in. The only state it keeps itself is the step index, held
 * in rememberSaveable; the photo, location, distance, feedback, loading and submitted values are
 * collected from VerificationVisitViewModel. The host supplies permission prompts, navigation,
 * event logging and error display through args and the callbacks. Step 0 needs a photo and a
 * fetched location before Next moves to step 1; the photo is taken with the camera preview
 * contract and written to the cache by savePhoto. Step 1 edits the feedback and leaves the submit
 * to the host, and once submitted is true the form gives way to the finish and back-to-map
 * buttons.
 */
package common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.customer.verification.viewmodel.VerificationVisitViewModel
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import com.tech.bazaar.signup.verification.event.SignupVerificationEvent
import java.io.File
import screen.VerificationScreenArgs

/** Index of the check-in step (photo and location). */
private const val CHECK_IN_STEP = 0

/** Index of the feedback step, the last one, where the visit is submitted. */
private const val FEEDBACK_STEP = 1

/**
 * The customer check-in in two steps. Step 0: the shop's photo and the agent's location, with the
 * customer's call and directions. Step 1: the visit's feedback, submitted through the host's
 * [onSubmitButtonClick]. Once the view model reports the visit logged, the screen offers to finish
 * ([onSubmitVisit]) or to go back to the map ([onButtonPressedMap]). The host's step callbacks are
 * told the current step index before the screen moves on.
 *
 * [vehicleOrderViewModel] is the host's order view model; the check-in reads nothing from it.
 */
@Composable
fun CustomerVerificationScreen(
    args: VerificationScreenArgs,
    onShowSnackbarWithAction: (String, String, () -> Unit) -> Unit,
    onNextButtonClick: (Int) -> Unit,
    onSubmitButtonClick: (Int) -> Unit,
    onBackButtonClick: (Int) -> Unit,
    vehicleOrderViewModel: OrderViewModel,
    navigateToNextStep: () -> Unit,
    viewModel: VerificationVisitViewModel,
    onSubmitVisit: () -> Unit,
    onButtonPressedMap: () -> Unit,
) {
    val context = LocalContext.current
    // rememberSaveable keeps the step across configuration changes, so rotating the device on the
    // feedback step stays on it.
    var step by rememberSaveable { mutableStateOf(CHECK_IN_STEP) }
    val photo by viewModel.photo.collectAsState()
    val location by viewModel.agentLocation.collectAsState()
    val distance by viewModel.distance.collectAsState()
    val feedback by viewModel.feedback.collectAsState()
    val submitted by viewModel.visitSubmitted.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // When this is null, the customer details and the call and directions buttons are hidden, and
    // the photo is saved as check_in_.jpg because the id becomes an empty string.
    val customer = viewModel.customer

    // TakePicturePreview returns a small Bitmap in memory rather than a file, so the callback
    // writes it with savePhoto and passes the file to the view model.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        // A cancelled capture gives null and keeps any earlier photo.
        if (bitmap != null) {
            val file = savePhoto(args.cacheDir, customer?.id.orEmpty(), bitmap)
            viewModel.onPhotoTaken(file)
            args.logAppEvent(
                SignupVerificationEvent("on_agent_check_in_photo_taken", mapOf("CustomerId" to customer?.id))
            )
        }
    }

    // The host is told which step is being left before the step changes. On step 0 only the
    // callback runs and the step stays 0.
    val goBack = {
        onBackButtonClick(step)
        if (step > CHECK_IN_STEP) step -= 1
    }
    // System back is taken over only on the feedback step before submission; on step 0 or after
    // submission it goes to other handlers. The toolbar arrow calls goBack in every state.
    BackHandler(enabled = step > CHECK_IN_STEP && !submitted) { goBack() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(if (step == CHECK_IN_STEP) R.string.check_in_title else R.string.check_in_feedback_title))
                },
                navigationIcon = {
                    IconButton(onClick = goBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.check_in_back))
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (customer != null) {
                Text(customer.storeName)
                // trim drops the stray space when the first or last name is empty.
                Text("${customer.firstName} ${customer.lastName}".trim())
                Text(customer.shippingAddress)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = {
                        args.logAppEvent(SignupVerificationEvent("on_agent_check_in_call", mapOf("CustomerId" to customer.id)))
                        args.onCallAgent(customer.phone)
                    }) { Text(stringResource(R.string.check_in_call)) }
                    // The coordinates are copied into locals so that the null check covers the
                    // lambda; the directions button appears only when both are present.
                    val lat = customer.latitude
                    val long = customer.longitude
                    if (lat != null && long != null) {
                        OutlinedButton(onClick = {
                            args.logAppEvent(SignupVerificationEvent("on_agent_check_in_directions", mapOf("CustomerId" to customer.id)))
                            args.navigateToMap(lat, long)
                        }) { Text(stringResource(R.string.check_in_directions)) }
                    }
                }
            }

            when {
                // submitted is checked before step, so once the view model reports the visit
                // logged, neither step's form shows again.
                submitted -> {
                    Text(stringResource(R.string.check_in_done))
                    Button(onClick = onSubmitVisit, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.check_in_finish))
                    }
                    OutlinedButton(onClick = onButtonPressedMap, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.check_in_back_to_map))
                    }
                }

                step == CHECK_IN_STEP -> {
                    photo?.let { file ->
                        val preview = remember(file, file.lastModified()) { android.graphics.BitmapFactory.decodeFile(file.path) }
                        preview?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = stringResource(R.string.check_in_photo),
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.fillMaxWidth().height(200.dp)
                            )
                        }
                    }
                    // Permission is checked at tap time. Without it the host is asked to request
                    // it, and the photo is taken on a later tap.
                    OutlinedButton(onClick = {
                        if (isGranted(context, Manifest.permission.CAMERA)) {
                            takePicture.launch(null)
                        } else {
                            args.askCameraPermission()
                        }
                    }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(if (photo == null) R.string.check_in_take_photo else R.string.check_in_retake_photo))
                    }

                    // fetchLocation receives the host's error display so it can report failures;
                    // the button is disabled while a load is running.
                    OutlinedButton(onClick = {
                        if (isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            viewModel.fetchLocation(args.onShowError)
                        } else {
                            args.askLocationPermission()
                        }
                    }, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.check_in_fetch_location))
                    }
                    // The distance appears only while a location is set.
                    distance?.takeIf { location != null }?.let {
                        Text(stringResource(R.string.check_in_distance, it))
                    }

                    // onNextButtonClick fires on every tap, before the checks, so the host also
                    // sees failed attempts. The photo is checked first, so with neither a photo
                    // nor a location only the photo error shows. The retry for a missing location
                    // calls fetchLocation directly, without the permission check.
                    Button(onClick = {
                        onNextButtonClick(step)
                        when {
                            photo == null -> args.onShowError(context.getString(R.string.check_in_photo_missing))
                            location == null -> onShowSnackbarWithAction(
                                context.getString(R.string.check_in_location_missing),
                                context.getString(R.string.check_in_retry)
                            ) { viewModel.fetchLocation(args.onShowError) }
                            else -> {
                                // This is the only way onto the feedback step; the step changes
                                // before the host's navigateToNextStep runs.
                                step = FEEDBACK_STEP
                                navigateToNextStep()
                            }
                        }
                    }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.check_in_next))
                    }
                }

                else -> {
                    OutlinedTextField(
                        value = feedback,
                        onValueChange = viewModel::onFeedbackChanged,
                        label = { Text(stringResource(R.string.check_in_feedback_hint)) },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The submit itself belongs to the host. The button is disabled while loading,
                    // and the screen moves to the finished state only when visitSubmitted becomes
                    // true.
                    Button(
                        onClick = { onSubmitButtonClick(step) },
                        enabled = !isLoading,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(stringResource(R.string.check_in_submit))
                    }
                }
            }
        }
    }
}

private fun isGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Writes the photo as a JPEG into [cacheDir], one file per customer, replacing an earlier one.
 */
private fun savePhoto(cacheDir: File, customerId: String, bitmap: Bitmap): File {
    // Example: a customer id C1 gives cacheDir/check_in_C1.jpg, and a retake for the same customer
    // overwrites that file.
    val file = File(cacheDir, "check_in_$customerId.jpg")
    // JPEG at quality 90 of 100; use closes the stream even if compress throws.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}
