/*
 * Shows and edits the signed-in user's profile: the view model's user, payment method and vehicle
 * streams fill the views, and every button only forwards a click to the view model. Edits come
 * back as view model effects that open editor activities, whose results return through the result
 * launchers to the view model. A profile photo takes two steps: a permission request with code 2
 * leads to the image picker with code 1, and the picked content URI is streamed as a multipart
 * upload by UriRequestBody. The adapters are built in onCreate before onCreateView attaches them,
 * and the binding set in onCreateView is read from onViewCreated onward.
 */
package com.soldevex.feature.usermanagement.ui.fragment.profile

import app.payment.intent.SmsNotificationCoordinator as PhoneVerificationController
import app.payment.intent.UserManager
import adapter.Adapter
import adapter.createAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import checkout.CheckoutStateHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldevex.base.ui.viewLifecycle
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.data.manager.payment.GooglePayConfig
import com.soldevex.data.manager.payment.GooglePayManager
import com.soldevex.databinding.FragmentProfileBinding
import com.soldevex.feature.usermanagement.ui.activity.EmailForResult as EditEmailContract
import com.soldevex.feature.usermanagement.ui.activity.FirstNameForResult as EditFirstNameContract
import com.soldevex.feature.usermanagement.ui.activity.LastNameForResult as EditLastNameContract
import com.soldevex.feature.usermanagement.viewmodel.ProfileViewModel
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import app.ui.input.DrawerToggle
import app.viewstate.EventObserver
import imagepicker.ImagePickerUtil
import kotlinx.coroutines.launch
import logging.AppLogger
import app.booking3.fullName
import app.ui6.removeDrawerToggle
import app.ui6.setupDrawerToggle
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.source
import payment.PaymentAction
import permission.PermissionRequester
import permission.PermissionResultListener
import app.format.MessageFormatter as JpTextFactory
import app.account.profile.ProfileFragmentBase
import app.requests.RequestHandler
import ui.PaymentMethodBinder
import ui.PaymentMethodDelegate
import ui.VehicleBinder
import ui.VehicleDelegate
import vehicle.VehicleActionHandler
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

/**
 * The host must implement ProfileListener, and the fragment listens to permissionRequester from
 * onCreate until onDestroy.
 */
class ProfileFragment : ProfileFragmentBase(), PermissionResultListener {

    /**
     * Scoped to the view lifecycle, so it is only valid between onCreateView and onDestroyView; it
     * is assigned at the end of onCreateView.
     */
    private var binding by viewLifecycle<FragmentProfileBinding>()
    private val viewModel by viewModels<ProfileViewModel>()
    @Inject lateinit var permissionRequester: PermissionRequester
    @Inject lateinit var phoneVerificationController: PhoneVerificationController

    @Inject lateinit var imagePickerUtil: ImagePickerUtil
    @Inject lateinit var jpTextFactory: JpTextFactory
    @Inject lateinit var googlePayManager: GooglePayManager
    @Inject lateinit var userManager: UserManager
    /**
     * Set in onAttach from the host context, which must implement ProfileListener; it receives the
     * Dismiss action.
     */
    private var listener: ProfileListener? = null

    /**
     * Built once in onCreate and reused by every view created later, so the lists survive view
     * re-creation.
     */
    private lateinit var paymentsAdapter: Adapter
    private lateinit var vehiclesProfileAdapter: Adapter
    /**
     * Null until onViewCreated creates it; it is torn down in onDestroyView and before each
     * re-creation.
     */
    private var drawerToggle: DrawerToggle? = null

    /**
     * Result launchers are registered while the fragment is being constructed, as the Activity
     * Result API requires, and each hands the editor's result to the matching view model update.
     */
    private val firstNameLauncher = registerForActivityResult(EditFirstNameContract()) { firstName ->
        viewModel.updateFirstName(firstName)
    }
    private val lastNameLauncher = registerForActivityResult(EditLastNameContract()) { lastName ->
        viewModel.updateLastName(lastName)
    }
    private val emailLauncher = registerForActivityResult(EditEmailContract()) { emailAddress ->
        viewModel.updateEmail(emailAddress)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Request code 2: permissions needed by the image picker; ask again until none are missing
        if (requestCode == 2) {
            // Only the first grant result is checked; an empty result or a denied first permission
            // leaves the picker closed.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val permissionCheck = imagePickerUtil.missingPermissions()
                if (permissionCheck.isNotEmpty()) {
                    requestPermissions(permissionCheck, 2)
                } else {
                    // Request code 1 here is the code onActivityResult waits for.
                    startActivityForResult(imagePickerUtil.createPickImageIntent(), 1)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 1: an image was picked, upload it as the profile photo
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The picker's imageUri is read only after the result has been handed to
            // handleActivityResult.
            imagePickerUtil.handleActivityResult(intent, resultCode)
            imagePickerUtil.imageUri?.let { uri ->
                val mediaType = (imagePickerUtil.context.contentResolver.getType(imagePickerUtil.imageUri!!) ?: "image/jpeg")
                    .toMediaTypeOrNull()
                mediaType?.let {
                    val body = requireContext().let { context -> UriRequestBody(context, uri, it) }
                    // The form field name and file name are fixed, while the part's content type
                    // comes from mediaType, so a PNG upload is sent as image/png and a JPEG as
                    // image/jpeg.
                    val multipartBody = MultipartBody.Part.createFormData("photo", "avatar.png", body)
                    viewModel.uploadAvatar(multipartBody)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement ProfileListener, the cast fails and is rethrown with
            // a message naming the interface, so attaching fails at once and not later on Dismiss.
            listener = context as ProfileListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement " + ProfileListener::class.java.simpleName)
        }
    }

    @Suppress("DEPRECATION")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded so the drawer toggle can resync with the new configuration; it does nothing
        // before onViewCreated has created the toggle.
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Row delete callbacks go straight to the view model, and the binders format row text
        // through jpTextFactory.
        paymentsAdapter = createAdapter(
            PaymentMethodDelegate { viewModel.onDeletePaymentMethod(it) },
            PaymentMethodBinder(jpTextFactory),
        )
        vehiclesProfileAdapter = createAdapter(
            VehicleDelegate { viewModel.deleteVehicle(it) },
            VehicleBinder(jpTextFactory),
        )
        // lifecycleActions comes from the base class; each handler added here handles requests for
        // vehicle updates, checkout state, payment refresh and the view model's effects.
        lifecycleActions.add(
            VehicleActionHandler { vehicle -> viewModel.updateVehicle(vehicle) }
        )
        lifecycleActions.add(CheckoutStateHolder.Handler(requireActivity()))
        lifecycleActions.add(PaymentAction.Handler { viewModel.refreshPaymentMethods() })
        // The view model's edit effects open each field's editor with its current value; the
        // editor's answer comes back to the launcher's callback above.
        lifecycleActions.add(RequestHandler { effect ->
            when (effect) {
                is ProfileViewModel.Effect.ShowSetFirstName -> firstNameLauncher.launch(effect.currentFirstName)
                is ProfileViewModel.Effect.ShowSetLastName -> lastNameLauncher.launch(effect.currentLastName)
                is ProfileViewModel.Effect.ShowSetEmail -> emailLauncher.launch(effect.currentEmail)
                is ProfileViewModel.Effect.ShowSetPhone ->
                    startActivity(UserManagementActivity.createRequestPhoneIntent(requireContext()))
                is ProfileViewModel.Effect.ShowSetPassword -> startActivity(
                    UserManagementActivity.createNavGraphIntent(requireContext(), R.navigation.user_management_post_checkout_nav_graph, Bundle().apply { putBoolean("postCheckout", false) })
                )
                else -> return@RequestHandler false
            }
            // True marks the effect as handled; any effect not listed returns false from the else
            // branch, so this handler leaves it unhandled.
            true
        })
        // Paired with removeListener in onDestroy, so permission results reach this fragment only
        // while it exists.
        permissionRequester.addListener(this)

        // Runs in lifecycleScope, so the check is cancelled if the fragment is destroyed first.
        // googlePayEnabled becomes true only when the status is exactly AVAILABLE; every other
        // status sets it to false.
        lifecycleScope.launch {
            val availability = googlePayManager.selectPaymentMethod(emptyList(), false)
            viewModel.googlePayEnabled.value = availability == GooglePayConfig.Status.AVAILABLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentProfileBinding.inflate(inflater, container, false).apply {
            recyclerPaymentMethods.adapter = paymentsAdapter
            recyclerVehicles.adapter = vehiclesProfileAdapter

            personalDetailsWidget.profileButtonSetFirstName.setOnClickListener { viewModel.onSetFirstNameClicked() }
            personalDetailsWidget.profileButtonSetLastName.setOnClickListener { viewModel.onSetLastNameClicked() }
            personalDetailsWidget.profileButtonSetEmail.setOnClickListener { viewModel.onSetEmailClicked() }
            personalDetailsWidget.profileButtonVerifyPhoneNumber.setOnClickListener {
                viewModel.onVerifyPhoneNumberClicked()
            }
            personalDetailsWidget.profileButtonSetPhoneNumber.setOnClickListener {
                viewModel.onSetPhoneNumberClicked()
            }
            personalDetailsWidget.profileButtonSetPassword.setOnClickListener{
                viewModel.onChangePasswordClicked()
            }

            containerProfileAddNewPaymentMethod.setOnClickListener {
                viewModel.onAddPaymentMethodClicked()
            }
            containerProfileAddNewVehicle.setOnClickListener {
                viewModel.onAddVehicleClicked()
            }

            profileSpaceOwnerAction.setOnClickListener {
                viewModel.onMyListingsClicked()
            }
            profileConsentPreferencesAction.setOnClickListener {
                viewModel.onConsentPreferencesClicked()
            }
            profileLogout.setOnClickListener{
                viewModel.logout()
            }
            profileTxtAutoPay.setOnClickListener {
                viewModel.onAutoPayClicked()
            }
            profileButtonAutoPay.setOnClickListener {
                viewModel.onAutoPayClicked()
            }
            btnErrorLogout.setOnClickListener {
                viewModel.logout()
            }
            // Assigned last, so onViewCreated and the observers read a binding whose adapters and
            // listeners are already set.
            binding = this
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addListener from onCreate.
        permissionRequester.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The toggle is tied to this view's toolbar, so it goes with the view; onViewCreated makes
        // a new one.
        removeDrawerToggle(drawerToggle)
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns false when there is no toggle or it did not consume the item, so the menu item
        // can be handled elsewhere.
        return drawerToggle?.onOptionsItemSelected(item) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        // The host must be MainActivity; any other host throws here.
        val activity = activity as MainActivity
        activity.setTitle("")
        @Suppress("DEPRECATION")
        activity.setSupportActionBar(binding.toolbar)

        // Any earlier toggle is removed before a new one is made, so toggles do not pile up when
        // the view is re-created; the unread count is 0 when there is no current user.
        removeDrawerToggle(drawerToggle)
        drawerToggle = setupDrawerToggle(activity, binding.toolbar, userManager.userRepository.currentUser?.unreadMessages ?: 0)


        // A null user hides every profile section and shows the error container, whose logout
        // button is the way out.
        viewModel.userFlow.observe(viewLifecycleOwner) { user ->
            binding.apply {
                collapsingToolbarLayout.title = user?.fullName()
                txtProfileName.text = user?.fullName()

                Glide.with(this@ProfileFragment)
                    .load(user?.profilePhoto)
                    .apply(RequestOptions().centerCrop().placeholder(R.drawable.placeholder_profile_new))
                    .into(imgProfilePhoto)

                divider1.isVisible = user != null

                personalDetailsWidget.apply {
                    root.isVisible = user != null
                    profileTxtFirstName.text = user?.firstName
                    // The label depends only on null: an empty but non-null first name still shows
                    // the edit label. The same rule applies to last name, email and phone below.
                    profileButtonSetFirstName.text = if (user?.firstName != null)
                        root.context.getString(R.string.profile_label_edit)
                    else
                        root.context.getString(R.string.profile_label_add_first_name)
                    profileTxtLastName.text = user?.lastName
                    profileButtonSetLastName.text = if (user?.lastName != null)
                        root.context.getString(R.string.profile_label_edit)
                    else
                        root.context.getString(R.string.profile_label_add_last_name)
                    profileTxtEmail.text = user?.email
                    profileButtonSetEmail.text = if (user?.email != null)
                        root.context.getString(R.string.profile_label_edit)
                    else
                        root.context.getString(R.string.profile_label_add_email)
                    profileTxtPhoneNumber.text = user?.phoneNumber
                    // Shown only when a phone number exists and hasVerifiedPhoneNumber is exactly
                    // false; a null flag hides the button.
                    profileButtonVerifyPhoneNumber.isVisible =
                        user?.phoneNumber != null && user.hasVerifiedPhoneNumber == false
                    profileButtonSetPhoneNumber.text = if (user?.phoneNumber != null)
                        root.context.getString(R.string.profile_label_edit)
                    else
                        root.context.getString(R.string.profile_label_add_phone)
                }
                divider2.isVisible = user != null
                containerProfilePaymentMethod.isVisible = user != null
                divider3.isVisible = user != null
                containerProfileVehicles.isVisible = user != null
                divider4.isVisible = user != null
                containerProfileOther.isVisible = user != null

                // The error container is always the opposite of the profile sections, so exactly
                // one of them is visible.
                containerError.isVisible = user == null

                // Only a true isSpaceOwner shows the manage listings label; false or a null user
                // shows the rent-out label.
                profileSpaceOwnerAction.text = if (user?.isSpaceOwner == true) getString(R.string.profile_manage_listings) else getString(R.string.profile_rent_out_driveway)
            }
        }

        viewModel.paymentMethods.observe(viewLifecycleOwner) { methods ->
            paymentsAdapter.submitList(methods)
        }
        viewModel.vehiclesFlow.observe(viewLifecycleOwner) { vehicles ->
            vehiclesProfileAdapter.submitList(vehicles)
            // Visible if at least one vehicle has autoPay; a null or empty list hides it.
            binding.btnAutoPaySettings.isVisible = vehicles?.any { it.autoPay } ?: false
        }
        // Only Dismiss and VerifyPhoneNumber are acted on; any other action type is ignored.
        viewModel.events.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is ProfileViewModel.Action.Dismiss -> listener?.onProfileAction()
                is ProfileViewModel.Action.VerifyPhoneNumber -> {
                    // The dialog is shown and empty callbacks are set before verification starts,
                    // so the verifier has callbacks in place when it begins.
                    val dialog = phoneVerificationController.createVerificationDialog(requireActivity(), event.phoneNumber)
                    dialogController.showAlertDialog(dialog)
                    phoneVerificationController.verifier.setCallbacks({}, {})
                    phoneVerificationController.startVerification()
                }
            }
        })
    }

    /**
     * Streams the picked file's bytes from its content URI straight into the request, so the image
     * is never loaded into memory as a whole.
     */
    class UriRequestBody constructor(
        context: Context,
        val uri: Uri,
        val mediaType: MediaType,
    ) : RequestBody() {
        /**
         * Kept as the application context, so the body does not hold the fragment's context while
         * the upload runs.
         */
        var context = context.applicationContext

        override fun contentType(): MediaType? {
            return mediaType
        }

        override fun contentLength(): Long {
            // A null cursor gives -1, which OkHttp reads as an unknown length; otherwise the
            // length is the SIZE column of the first row. use closes the cursor on every path.
            context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (null == cursor) {
                    return -1
                }
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                return cursor.getLong(sizeIndex)
            }
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            // A missing file is logged and rethrown, which fails the upload; a null stream returns
            // without writing anything, so the part goes out empty.
            val inputStream: InputStream? = try {
                context.contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                AppLogger.e(
                    "InputRequestBody",
                    "Could not find file ( ${uri.path}):${e.message}"
                )
                throw e
            }
            if (null == inputStream) {
                return
            }
            try {
                // writeAll copies until the stream is used up, and finally closes the stream even
                // when the copy fails.
                sink.writeAll(inputStream.source())
            } finally {
                inputStream.closeQuietly()
            }
        }
    }

    /**
     * Implemented by the hosting activity, which onAttach checks; onProfileAction is called when
     * the view model asks the screen to close.
     */
    interface ProfileListener {
        fun onProfileAction()
    }
}
