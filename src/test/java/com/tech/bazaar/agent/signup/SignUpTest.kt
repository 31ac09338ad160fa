/*
 * Robolectric tests of signing up a shop from the customer map: an unknown phone number's offer
 * accepted, the OTP typed, the shop's place confirmed, the form filled and the CNIC photos picked.
 * The helpers chain in that order, each returning the next screen: signUpOffer, then toMap, then
 * toForm. signUpOffer must run first, because it sets `home`, which until, toast and pick all
 * read. The tests then check the result on the server held by `net`, through its API, its tables
 * and its HTTP client.
 */
package com.tech.bazaar.agent.signup

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Address
import android.net.Uri
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.imagepickerlibrary.image_picker.ui.ImagePickerActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.signup.view.fragments.SignupCNICFragment
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpFormFragment
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpMapFragment
import com.tech.bazaar.agent.ui.signup.view.fragments.SignUpOTPFragment
import datalayer.AppNetwork
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** From the customer map: an unknown number signs up through OTP, shop location, form and CNIC images. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {
    /**
     * The keystore must exist before Robolectric makes the Application, so it is installed once
     * per class.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun keystore() = AppStart.keystore()
    }

    private val net = AppNetwork(RuntimeEnvironment.getApplication())
    /**
     * Set only by signUpOffer; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var home: HomeActivity
    /**
     * The searched number, also used to read its OTP from the server and to find the new user
     * afterwards.
     */
    private val phone = "03219999999"

    @After
    fun tearDown() {
        net.close()
        // Clears the SecuredPreferences singleton, so the next test's Application opens its
        // preferences afresh.
        AppStart.forget()
    }

    /**
     * AppStart.until polls for at most ten seconds; on failure the message carries the
     * destination, the visible texts and the last toast.
     */
    private fun until(done: () -> Boolean) =
        assertTrue(AppStart.destination(home) + " " + AppStart.visibleTexts(home) + " " + toast(), AppStart.until(done))

    /** The text of the last message the app showed (its CustomToast). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.alertMessage)?.text?.toString()

    /** From the map, the unknown number's sign-up offer accepted: the OTP screen. */
    private fun signUpOffer(): SignUpOTPFragment {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        AppStart.locate()
        home = AppStart.launch().get()
        val map = AppStart.screen(home) as CustomerFragment
        map.binding.phoneSection.phoneField.phoneEditText.setText(phone)
        map.binding.phoneSection.searchBtn.performClick()
        // Searching the unknown number shows a BazaarGeneralDialog; its subtitle text accepts the
        // offer, and single() fails if more than one dialog is shown.
        until { map.parentFragmentManager.fragments.any { it is BazaarGeneralDialog } }
        map.parentFragmentManager.fragments.filterIsInstance<BazaarGeneralDialog>().single().binding.subtitleText.performClick()
        until { AppStart.destination(home) == "signUpOTPFragment" }
        return AppStart.screen(home) as SignUpOTPFragment
    }

    /** The OTP the stand-in sent to the customer's phone, then the agent's own fix confirmed as the shop's place. */
    private fun SignUpOTPFragment.toMap(): SignUpMapFragment {
        // Waits for otpCode to be filled before typing the code.
        until { otpCode.isNotEmpty() }
        // Setting the whole code on the OTP view starts verification, which moves on to the map on
        // success.
        binding.otpView.text = net.otp(phone)
        until { AppStart.destination(home) == "signUpMapFragment" }
        // The marker exists only once the map has placed the agent's fix.
        return (AppStart.screen(home) as SignUpMapFragment).also { map -> until { map.marker != null } }
    }

    private fun SignUpMapFragment.toForm(): SignUpFormFragment {
        // The geocoder's shadow answers lookups with this one address, whose coordinates match the
        // camera move in the first test.
        shadowOf(geocoder.value).setFromLocation(listOf(Address(Locale.ENGLISH).apply {
            setAddressLine(0, "Shop 4, Abdullah Haroon Road, Saddar, Karachi"); latitude = 24.862; longitude = 67.03 }))
        requireView().findViewById<android.view.View>(R.id.confirmLocation).performClick()
        until { AppStart.destination(home) == "signUpFormFragment" }
        // Waits for the shop types to load and the bindings to flush, so the shop-type list has
        // items.
        return (AppStart.screen(home) as SignUpFormFragment).also { form -> until { form.shopTypes!!.isNotEmpty() && !form.binding.hasPendingBindings() } }
    }

    /** The image picker's pick: the picker stand-in gets [image] as the content chooser's answer and returns its copy. */
    private fun pick(image: File) {
        // The clicked CNIC view started the picker for a result; this takes that request.
        val asked = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, asked.intent).setup().get()
        val chooser = shadowOf(picker).nextStartedActivityForResult
        // The picker's own content request is answered with the file's URI, as a chooser would.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // Forwards the picker's result code and intent to HomeActivity as the answer to its
        // request.
        shadowOf(home).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppStart.settle()
    }

    /**
     * An 856 x 540 JPEG of one colour; the stored copies are later expected 780 px wide.
     */
    private fun photo(name: String, color: Int) = File(home.cacheDir, name).apply {
        val bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun anUnknownNumberSignsUpAShopAndIsThenFoundByPhone() {
        val map = signUpOffer().toMap()

        // Place search through the Places stand-in, then the map dragged from the city's centre to the shop.
        map.requireView().findViewById<android.view.View>(R.id.locationLayout).performClick()
        // Tapping the location field starts the Places autocomplete for a result.
        val search = shadowOf(home).nextStartedActivityForResult
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, search.intent).setup().get()
        AppStart.settle()
        (places.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).run {
            (getChildAt(0) as EditText).setText("kara")
            (getChildAt(1) as ListView).run { performItemClick(this, 0, 0) }
        }
        // Returns the chosen place to the map screen, which moves its marker there.
        shadowOf(home).receiveResult(search.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        AppStart.settle()
        assertEquals(LatLng(24.8607, 67.0011), map.marker!!.position)
        // The camera is moved to the shop's coordinates before the location is confirmed.
        map.requireView().findViewById<MapView>(R.id.map).getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(24.862, 67.03), 18f)) }

        val form = map.toForm()
        form.binding.fullNameInput.setText("Akbar Khan")
        form.binding.storeNameInput.setText("Akbar General Store")
        form.binding.shopTypeButton.performClick()
        AppStart.settle()
        val list = form.shopTypeDialog.binding.list
        // The dialog's RecyclerView gets no layout pass on its own here; measuring and laying it
        // out creates the holder for position 0.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle()
        form.binding.submitButton.performClick()
        // With both names and a shop type set, submitting moves on to the CNIC screen.
        until { AppStart.destination(home) == "signUpCNICFragment" }

        val cnic = AppStart.screen(home) as SignupCNICFragment
        cnic.binding.cnicNumberInput.setText("4210187654321")
        cnic.binding.backCnicView.performClick()
        pick(photo("front.jpg", Color.GREEN))
        cnic.binding.frontCnicView.performClick()
        pick(photo("back.jpg", Color.BLUE))
        cnic.binding.nextButton.performClick()
        until { AppStart.destination(home) == "homeFragment" }

        // The number that was unknown at the start is now found as a customer.
        val customer = runBlocking { net.api.searchCustomer(phone) }
        assertEquals("Akbar General Store", customer.storeName)
        assertEquals("Akbar Khan", customer.ownerName)
        // The new user holds the CNIC number and the picker's copies of the two photos (scaled to its 780 px).
        val user = net.server.table("users").single { it["phoneNumber"] == phone }
        assertEquals("4210187654321", user["nationalId"])
        for (side in listOf("cnicFrontUrl", "cnicBackUrl")) {
            // Downloads each stored photo URL through the same client and decodes it to check its
            // width.
            val bytes = net.client.newCall(Request.Builder().url(user[side] as String).build()).execute().body!!.bytes()
            assertEquals(780, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        }
    }

    @Test
    fun aWrongOtpAndAFormWithoutTheOwnersNameAreRefused() {
        val otp = signUpOffer()
        until { otp.otpCode.isNotEmpty() }
        // Each digit is raised by one modulo 10, e.g. "1239" becomes "2340", so every digit
        // differs from the real code.
        otp.binding.otpView.text = net.otp(phone).map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        // The invalid-code toast appears and the screen stays on OTP.
        until { toast() == home.getString(R.string.otp_invalid_message) }
        assertEquals("signUpOTPFragment", AppStart.destination(home))

        // The same screen then accepts the real code and continues.
        val form = otp.toMap().toForm()
        form.binding.storeNameInput.setText("Akbar General Store")
        form.binding.submitButton.performClick()
        AppStart.settle()
        // The missing owner's name is reported as the layout's helper text, and the form stays
        // put.
        assertEquals(home.getString(R.string.customer_name_error), form.binding.fullNameLayout.helperText)
        assertEquals("signUpFormFragment", AppStart.destination(home))
    }
}
