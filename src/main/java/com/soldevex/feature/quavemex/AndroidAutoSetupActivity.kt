/*
 * Runs the Android Auto setup screen: it renders the view model's preferences and turns its setup
 * events and row taps into sign-in, add-vehicle, add-card and permission flows. All result
 * launchers are registered as property initializers during construction, because the AndroidX
 * result API needs that before the activity is started. Their callbacks touch the lazily created
 * viewModel only when a result arrives. Each finished flow makes carAndVoicePreferencesUtil
 * refresh either the account or the location permission state.
 */
package com.soldevex.feature.quavemex

import com.soldevex.jp.R

import android.Manifest
import android.os.Bundle
import app.viewstate.EventObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import analytics.AnalyticsProvider
import app.location.LocationProvider
import app.ui.binding.AppBarCoordinatorBinding
import app.ui.dispatch.DispatchLambda
import app.usermanagement.ui.AddPaymentCardActivityContractInput
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import networkutil.callbacks.PreferenceStore
import quavemex.autosetup.AndroidAutoSetupViewModel
import quavemex.autosetup.BaseAutoSetupActivity
import quavemex.autosetup.RegistrationResultCallback

@AndroidEntryPoint
class AndroidAutoSetupActivity : BaseAutoSetupActivity() {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AppBarCoordinatorBinding

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var navigator: PreferenceStore

    val viewModel: AndroidAutoSetupViewModel by viewModels()

    @JvmField
    val registrationLauncher: ActivityResultLauncher<RegistrationConfig> =
        registerForActivityResult(RegistrationActivity.RegistrationActivityContract(), RegistrationResultCallback())

    @JvmField
    val addPaymentCardLauncher: ActivityResultLauncher<AddPaymentCardActivityContractInput> =
        registerForActivityResult(UserManagementActivity.AddPaymentCardActivityResults(), { viewModel.carAndVoicePreferencesUtil.refreshAccount() })

    /**
     * Shared by the microphone and location requests. Whichever permission was asked for, and
     * whether or not it was granted, the callback only refreshes the location permission state.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), { viewModel.carAndVoicePreferencesUtil.updateLocationPermission() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppBarCoordinatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics.fetchConfig(R.string.auto_setup_screen, AnalyticsProvider.FIREBASE)
        // distinctUntilChanged drops values equal to the previous one, so the dispatcher runs only
        // on changes; FunctionObserver hands each remaining value to the DispatchLambda.
        viewModel.preferencesFlow.distinctUntilChanged().observe(this, FunctionObserver(DispatchLambda(7, this)))
        // Each SetupEvent maps to one launcher: SignIn opens registration, AddVehicle passes the
        // current country code to the add-vehicle flow, and RequestMicrophone asks for
        // RECORD_AUDIO.
        viewModel.setupEvents.observe(this, EventObserver { event: AndroidAutoSetupViewModel.SetupEvent ->
            when (event) {
                AndroidAutoSetupViewModel.SetupEvent.SignIn ->
                    registrationLauncher.launch(RegistrationConfig(false, false, false, false))
                AndroidAutoSetupViewModel.SetupEvent.AddVehicle ->
                    addVehicleLauncher.launch(locationProvider.getCountryCode())
                AndroidAutoSetupViewModel.SetupEvent.RequestMicrophone ->
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        })
    }

    /** Adds a vehicle; the account is refreshed afterwards, so the vehicle row updates. */
    private val addVehicleLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(UserManagementActivity.AddVehicleActivityResults(), { viewModel.carAndVoicePreferencesUtil.refreshAccount() })

    /**
     * The location row: asks for the location permission when it is missing, otherwise opens the
     * device's location settings (the row is tappable only while one of the two is off).
     */
    fun checkLocationPermissions() {
        if (!locationProvider.hasLocationPermission()) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            startActivity(LocationProvider.LOCATION_SETTINGS_INTENT)
        }
    }

    /** The payment row: adds a payment card; the account is refreshed when it returns. */
    fun checkCreditCardDialog() {
        addPaymentCardLauncher.launch(AddPaymentCardActivityContractInput(emptyList()))
    }
    /**
     * Serves the request-code path. Only code 10001 refreshes the location permission state; any
     * other code is handled by super alone.
     */
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10001) {
            viewModel.carAndVoicePreferencesUtil.updateLocationPermission()
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }

}
