package com.raltetia.roktsdk

import android.app.Application
import java.lang.ref.WeakReference

/**
 * Public entry of the in-tree offers SDK. Every call is handed to the one internal implementation,
 * which the SDK's screens and view models also read through [roktImplementation].
 */
object Rokt {
    internal val roktImplementation: RoktInternalImplementation = RoktInternalImplementation()

    /**
     * Starts the SDK for the application: builds its component and requests v1/init. An
     * environment or framework type must be set before this call to take effect.
     */
    fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        callback: RoktInitCallback? = null,
    ) {
        roktImplementation.init(roktTagId, appVersion, application, callback = callback)
    }

    /**
     * Requests the offers for [viewName] and shows them: overlay and bottom sheet layouts in their
     * own activities, embedded layouts in the placeholder whose key matches the plugin's target.
     */
    fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
    ) {
        roktImplementation.execute(viewName, attributes, callback, placeholders)
    }

    fun setEnvironment(environment: Environment) {
        roktImplementation.setEnvironment(environment)
    }

    fun setFrameworkType(frameworkType: SdkFrameworkType) {
        roktImplementation.setFrameworkType(frameworkType)
    }

    interface RoktCallback {
        fun onLoad()

        fun onUnload(reason: UnloadReasons)

        fun onShouldShowLoadingIndicator()

        fun onShouldHideLoadingIndicator()
    }

    interface RoktInitCallback {
        fun onInitComplete(success: Boolean)
    }

    /**
     * Told of a two-step event; the handler passes the caller's fulfillment attributes back.
     */
    interface RoktEventCallback {
        fun onEvent(eventType: RoktEventType, roktEventHandler: RoktEventHandler)
    }

    interface RoktEventHandler {
        fun setFulfillmentAttributes(attributes: Map<String, String>)
    }

    /**
     * The signal of the response that started the two-step event.
     */
    enum class RoktEventType {
        SignalResponse,
        SignalGatedResponse,
    }

    /**
     * Why a placement was not shown or was taken down. Legacy reasons are matched by name.
     */
    enum class UnloadReasons {
        NO_OFFERS,
        NO_WIDGET,
        INIT_FAILED,
        UNKNOWN_PLACEHOLDER,
        NETWORK_ERROR,
        EXECUTE,
        UNKNOWN,
    }

    /**
     * Picks the server: each named environment has its own host, Custom takes any base URL.
     */
    sealed class Environment {
        object Prod : Environment()

        object ProdDemo : Environment()

        object Stage : Environment()

        object Test : Environment()

        object TestDcui : Environment()

        data class Custom(val url: String) : Environment()
    }

    enum class SdkFrameworkType {
        Android,
        Flutter,
        ReactNative,
        Cordova,
    }
}
