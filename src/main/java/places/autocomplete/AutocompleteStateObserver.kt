/*
 * Observes autocomplete states of type ck and turns each one into view updates and callback calls
 * on the given BaseAutocompleteImplFragment. Each state first resets H to visible and L to gone.
 * The branch chosen by state.g() minus one then adjusts w, K, L, M and N. Error and selection
 * branches report to whichever of the callbacks t and v are set, each null-checked on its own. Any
 * Error or RuntimeException raised on the way is handed to Vj.b and rethrown.
 */
package places.autocomplete

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.common.EntryPoints
import app.places.model.AddressComponentHolder
import app.places.model.Place2
import app.places.model.SearchSession
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.internal.Vj
import com.google.android.libraries.places.internal.ck
import com.google.android.libraries.places.internal.dk
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment

/**
 * Updates the views of [fragment] for each autocomplete state.
 */
class AutocompleteStateObserver(val fragment: BaseAutocompleteImplFragment) : Observer<ck> {
    override fun onChanged(observableState: ck) {
        val state = observableState
        try {
            fragment.H.setVisibility(View.VISIBLE)
            fragment.L.setVisibility(View.GONE)
            // The index is one less than g(). A g() of 1 selects branch 0 and a g() of 10 selects
            // branch 9. Indexes 2 and 3, and any other value, get only the reset above.
            when (val stateIndex = state.g() - 1) {
                0 -> {
                    val textState = fragment.d
                    // An empty text hides H and K, but w is still focused and given that text
                    // either way.
                    if (TextUtils.isEmpty(textState.f())) {
                        fragment.H.setVisibility(View.GONE)
                        fragment.K.setVisibility(View.GONE)
                    }
                    fragment.w.requestFocus()
                    fragment.w.setText(textState.f())
                    // Puts the cursor after the last character of the text just set.
                    fragment.w.setSelection(fragment.w.text.length)
                }
                1 -> {
                    fragment.N.e(null)
                    fragment.H.setVisibility(View.GONE)
                    fragment.w.text.clear()
                    fragment.K.setVisibility(View.GONE)
                }
                4 -> {
                    fragment.N.e(state.b())
                    fragment.K.setVisibility(View.VISIBLE)
                }
                5 -> {
                    fragment.N.e(null)
                    fragment.M.setText(fragment.i)
                    fragment.L.setVisibility(View.VISIBLE)
                    fragment.K.setVisibility(View.VISIBLE)
                }
                6, 8 -> {
                    // State 8 first writes the prediction back into the input, then shows the error like state 6
                    if (stateIndex == 8) {
                        val prediction = state.d()
                        EntryPoints.checkNotNull(prediction, "Prediction should not be null.")
                        fragment.w.clearFocus()
                        // O is detached around setText, so writing the prediction does not reach O
                        // as a typed change. It is added back right after.
                        fragment.w.removeTextChangedListener(fragment.O)
                        fragment.w.setText(AddressComponentHolder.formatText(prediction.text(), prediction.matches(), null))
                        fragment.w.addTextChangedListener(fragment.O)
                    }
                    fragment.N.e(null)
                    // t and v are checked separately, so either, both or neither receives f().
                    val autocompletePlaceCallback = fragment.t
                    if (autocompletePlaceCallback != null) {
                        autocompletePlaceCallback.S(state.f())
                    }
                    val autocompletePredictionCallback = fragment.v
                    if (autocompletePredictionCallback != null) {
                        autocompletePredictionCallback.S(state.f())
                    }
                    // requireContext needs the fragment to be attached, or it throws before M is
                    // set.
                    fragment.M.setText(dk.a(2132082912, fragment.requireContext()))
                    fragment.L.setVisibility(View.VISIBLE)
                    fragment.K.setVisibility(View.GONE)
                }
                7 -> {
                    // Branch 7 reports the result with -1 and Status.i: t gets c(), and v gets d()
                    // with the session e(). The views keep the reset state.
                    val autocompletePlaceCallback2 = fragment.t
                    if (autocompletePlaceCallback2 != null) {
                        val place: Place2 = state.c()
                        val status = Status.i
                        autocompletePlaceCallback2.P(-1, place, status)
                    }
                    val autocompletePredictionCallback2 = fragment.v
                    if (autocompletePredictionCallback2 != null) {
                        val prediction2: AddressComponentHolder = state.d()
                        val searchSession: SearchSession = state.e()
                        val status2 = Status.i
                        autocompletePredictionCallback2.Q(-1, prediction2, searchSession, status2)
                    }
                }
                9 -> {
                    val autocompletePlaceCallback3 = fragment.t
                    if (autocompletePlaceCallback3 != null) {
                        val exception = state.f()
                        autocompletePlaceCallback3.S(exception)
                    }
                    val autocompletePredictionCallback3 = fragment.v
                    if (autocompletePredictionCallback3 != null) {
                        val exception2 = state.f()
                        autocompletePredictionCallback3.S(exception2)
                    }
                    val exception3 = state.f()
                    // Both callbacks hear any f(). L is shown only when f() is non-null and
                    // differs from Status.w, while K is hidden in every case.
                    if (exception3 != null && exception3 != Status.w) {
                        fragment.M.setText(dk.a(2132082912, fragment.requireContext()))
                        fragment.L.setVisibility(View.VISIBLE)
                    }
                    fragment.K.setVisibility(View.GONE)
                }
                else -> {}
            }
        } catch (e: Error) {
            // Rethrowing after Vj.b keeps the failure visible to whoever dispatched the state.
            Vj.b(e)
            throw e
        } catch (e: RuntimeException) {
            Vj.b(e)
            throw e
        }
    }
}
