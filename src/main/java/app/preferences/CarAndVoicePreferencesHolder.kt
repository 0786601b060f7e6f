/*
 * Keeps one LiveData snapshot of readiness flags for the device location, the location and
 * microphone permissions, sign-in, vehicles and payment methods, and updates it from three
 * sources. Permission checks are read directly from the system, user-derived flags come from the
 * repository's user flow, and sign-in follows session callbacks after init registers the holder as
 * a listener. The first value comes from createState, so user, vehicle, payment and sign-in flags
 * stay false until fetchPreferences is collected in a coroutine. Flow updates use postValue, while
 * the other updaters assign value directly, so those must run on the main thread.
 */
package app.preferences

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import app.account.SessionManager
import app.booking3.getPaymentMethodsForCarAndVoice
import app.di2.InjectingApplication
import com.soldevex.data.model.Result
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collect
import paymentrepo.UserRepository

/**
 * Stores whether the user has a vehicle and valid payment method
 *
 */
class CarAndVoicePreferencesHolder(
    private val context: InjectingApplication,
    private val userRepository: UserRepository,private val session: SessionManager) : SessionManager.SessionListener {
    /**
     * Built while the object is constructed, before the init block below registers the session
     * listener, so isAuthenticated starts false even if a session already exists.
     */
    val state = MutableLiveData<PreferencesAndProfileState?>(createState())

    /**
     * hasTurnedOnLocation is true only when the GPS provider is enabled, so a device with
     * network-only location reads as off; every field not set here keeps its default, so using
     * this result drops the user and the vehicle, payment and sign-in flags.
     */
    fun createState():PreferencesAndProfileState {
        val locationEnabled = hasLocationPermission()
        val micPermissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)


        val st = PreferencesAndProfileState(
            hasTurnedOnLocation = isLocationGpsOn,
            hasGrantedLocationPermission = locationEnabled,
            hasGrantedMicrophonePermission = micPermissionGranted
        )
        return st
    }

    /**
     * Suspends for as long as the flow emits; only Success changes state, while Loading and Error
     * leave the last snapshot as it was.
     */
    suspend fun fetchPreferences() {
        userRepository.getUserFlow().collect { user ->
            when (user) {
                is Result.Success -> {
                    val data = user.value
                    if (data != null) {
                        // A null payment list becomes an empty one below, so
                        // hasOneOrMorePaymentMethod is false rather than failing.
                        val paymentMethods = data.paymentMethods?.let {
                            it.getPaymentMethodsForCarAndVoice()
                        }

                        // Built with copy from the current value, so hasTurnedOnLocation keeps its
                        // earlier reading, and a null current value posts null.
                        state.postValue(
                            state.value?.copy(
                                user = data,
                                hasOneOrMoreVehicle = data.vehicles.orEmpty().isNotEmpty(),
                                isAuthenticated = session.oAuthToken!=null,
                                hasOneOrMorePaymentMethod= paymentMethods.orEmpty().isNotEmpty(),
                                hasGrantedLocationPermission = hasLocationPermission(),
                                hasGrantedMicrophonePermission  = ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.RECORD_AUDIO
                                ) == PackageManager.PERMISSION_GRANTED
                        ))
                    }
                    else{
                        // A Success without a user resets the snapshot to device and permission
                        // flags only, so sign-in, vehicles and payment all read false.
                        state.postValue(createState())
                    }
                }

                else -> {
                    //DO Nothing
                }
            }
        }
    }


    /**
     * Re-reads both the location and microphone permissions but leaves the GPS flag untouched;
     * assigning value makes the change visible at once.
     */
    fun updateLocationPermission(){
        state.value = state.value?.copy( hasGrantedLocationPermission =hasLocationPermission(),
            hasGrantedMicrophonePermission  = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED)

    }
    /**
     * The callback ignores both results, so this method never writes state itself.
     */
    fun refreshAccount(){
        userRepository.getUserWithCallback(true){ _, _->
        }
    }
    /**
     * Either fine or coarse location counts as granted.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }

    //Auth changes listener
    init {
        // The holder adds itself to the session's listener collection and never removes itself.
        session.onSessionChangedListeners.add(this)
    }

    /**
     * Only isAuthenticated changes here; if the snapshot is null it stays null.
     */
    override fun onNewSession() {
        state.value =state.value?.copy(isAuthenticated = true)

    }

    override fun onClearSession() {
        state.value =state.value?.copy(isAuthenticated = false)

    }






}
