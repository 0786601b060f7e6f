/*
 * Serves two unrelated roles, depending on what its two constructor values really are. With a
 * saved state handle and a factory, it restores a value or creates a new one and registers it for
 * saving under a key built from the owner and the property. With a predictions callback and an
 * autocomplete object, it reports lookup failures. With an atomic reference and a name, it stores
 * a future completer. Each method casts both values, so calling a method that does not match them
 * throws ClassCastException.
 */
package app.booking.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import autocomplete.PredictionsCallback

import co.app.soldevex.R

import com.google.android.gms.common.api.ApiException
import com.soldevex.data.error.GoogleApiException

import futures.FutureAdapter

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Reflection

import observable.MutableObservedValue

import owners.StateOwner

import properties.PropertyRef

import saveable.RestoreFunction
import saveable.SaveableEntry

import statesaving.StateHolderDelegate
import statesaving.StateSaver

import taskresults.FailureListener

import uicommon.StateSaveFunction

class SavedStateDelegate(
    val savedStateHandle: Any?,
    val defaultFactory: Any?
) : FailureListener,
    FutureAdapter.Resolver<Any?> {

    constructor(savedStateHandle: SavedStateHandle, defaultFactory: () -> Any?) :
        this(savedStateHandle as Any?, defaultFactory as Any?)

    /**
     * Restores the value saved under the owner's class and property name, or creates it
     * with the default factory, and registers it to be saved again.
     */
    @Suppress("UNCHECKED_CAST")
    fun createProvider(owner: StateOwner, property: PropertyRef): StateHolderDelegate {
        // Key is a string derived from the owner's class, then "." and the property name; for
        // example "Screen" and "query" give "Screen.query", so two properties on one owner type
        // never share a key.
        val key = StringBuilder(Reflection.a.b(owner.javaClass).r() + ".").append(property.name).toString()
        val restore: (Any?) -> Any? = RestoreFunction()
        val saver = StateSaver(StateSaveFunction(11), restore)
        val handle = savedStateHandle as SavedStateHandle
        // A missing bundle, or one without a "value" entry, falls through to the default factory,
        // so a fresh value is created only when nothing was saved.
        val bundle = handle.b(key) as Bundle?
        val value = bundle?.get("value")?.let { restore.invoke(it) }
            ?: (defaultFactory as () -> Any?).invoke()
        val provider = SaveableEntry(saver, value)
        // Registering under the same key replaces any provider added earlier, so the latest value
        // is the one saved next time.
        handle.b.providers.put(key, provider)
        // The value must be a MutableObservedValue, restored or new, or this cast throws.
        return StateHolderDelegate(value as MutableObservedValue<*>)
    }

    override fun onFailure(e: Exception) {
        val callback = savedStateHandle as PredictionsCallback
        val autocomplete = defaultFactory as PlacesAutocomplete

        // An ApiException is kept as the cause of the reported error; other exceptions are
        // reported without one. Both report no suggestions along with the current session token.
        if (e is ApiException) {
            callback.invoke(
                null,
                autocomplete.sessionToken.value,
                GoogleApiException(e, R.string.invalid_password)
            )
            // Returning here keeps the callback from being invoked twice.
            return
        }
        callback.invoke(
            null,
            autocomplete.sessionToken.value,
            GoogleApiException(messageRes = R.string.invalid_password)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        (savedStateHandle as AtomicReference<Any?>).set(completer)
        // The label is the name plus "-Surface"; a null name gives "null-Surface".
        return StringBuilder().append(defaultFactory as String?).append("-Surface").toString()
    }
}
