/*
 * Runs the car-app service: it gives each session a new CarSession, builds a host validator from a
 * string-array resource, and keeps two LiveData observers for as long as the service lives.
 * onCreate launches CarServiceStartTask on an IO scope tied to `job`, registers
 * preferencesObserver on the preferences state, and builds a ConnectivityLiveData that
 * connectionObserver watches. onDestroy removes both observers and cancels the job. Both
 * registrations use observeForever, so they are tied to no lifecycle and last until onDestroy
 * removes them.
 */
package com.soldevex.androidauto

import kotlinx.coroutines.Job
import android.content.Context
import android.net.ConnectivityManager
import app.preferences.CarAndVoicePreferencesHolder
import app.car.CarConnectionListener
import carservice.CarServiceStartTask
import carservice.CarSession
import app.car.HiltCarService
import androidx.car.app.validation.HostValidator
import com.soldevex.R
import app.car.CarProfileObserver
import app.ui4.ConnectivityLiveData
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JpCarService : HiltCarService() {

    /**
     * Assigned only in onCreate. onDestroy reads it, so it relies on onCreate having run first.
     */
    lateinit var connectionLiveData: ConnectivityLiveData

    @Inject
    lateinit var carAndVoicePreferencesUtil: CarAndVoicePreferencesHolder

    override fun onCreateSession(): CarSession =
        CarSession(application)

    /**
     * Each entry must hold exactly one comma. Both fields are lowercased with Locale.US and have
     * their spaces removed, so "My App, Group A" gives the group "groupa" and the name "myapp".
     * Any other shape fails require with IllegalArgumentException.
     */
    override fun createHostValidator(): HostValidator {
        val allowListResId = R.array.allowed_callers_prod

        val allowlistMap = HashMap<String, MutableList<String>>()

        val allowlistEntries = applicationContext.resources.getStringArray(allowListResId)
            ?: throw IllegalArgumentException("Invalid allowlist res id: $allowListResId")

        // Entries are grouped by their second comma-separated field.
        for (allowlist in allowlistEntries) {
            val parts = allowlist.split(",")
            require(parts.size == 2) { "Invalid allowed host entry: '$allowlist'" }

            val appGroup = parts[1].lowercase(Locale.US).replace(" ", "")
            val appName = parts[0].lowercase(Locale.US).replace(" ", "")

            // Duplicate entries are not merged, so the same name can be added twice under one
            // group.
            allowlistMap.getOrPut(appGroup) { mutableListOf() }.add(appName)
        }

        // Calls addAllowedHost once for each (group, name) pair, with the group as the first
        // argument.
        return HostValidator.Builder(applicationContext).apply { allowlistMap.forEach { (group, names) -> names.forEach { addAllowedHost(group, it) } } }.build()
    }

    private val job = Job()
    /**
     * Cancelling `job` in onDestroy also cancels the start task and anything else launched on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val preferencesObserver = CarProfileObserver(2, this)
    private val connectionObserver = CarConnectionListener(this)

    override fun onCreate() {
        super.onCreate()
        scope.launch(block = CarServiceStartTask(this, null))
        carAndVoicePreferencesUtil.state.observeForever(preferencesObserver)

        val liveData = ConnectivityLiveData()
        liveData.connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both fields are set before observeForever makes the LiveData active.
        liveData.networkCallback = ConnectivityLiveData.ConnectivityCallback(liveData)
        connectionLiveData = liveData
        liveData.observeForever(connectionObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        carAndVoicePreferencesUtil.state.removeObserver(preferencesObserver)
        connectionLiveData.removeObserver(connectionObserver)
        job.cancel(null)
    }
}
