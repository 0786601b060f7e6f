/*
 * Wraps a TextInputLayout and its EditText, inflated from a layout, into one labelled field whose
 * error line follows an InputState. The constructor copies styled attributes onto the two
 * children. It attaches a FormFocusListener and a LabelledFormTextWatcher to the edit text, then
 * sets the starting state from attribute index 8. setState maps each state to the layout's error
 * line, and the error-text setters and showError work through it or check it. Focus requests and
 * focus listeners go to the edit text, which also shows or hides the soft keyboard. SavedState
 * carries the edit text id and the state across recreation.
 */
package com.soldevex.common.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

import core.R
import app.ui.layout.InputState
import app.ui.input.ChainedFocusListener
import app.ui.input.LabelledFormTextWatcher

class LabelledInputForm(context: Context, attrs: AttributeSet?) : LinearLayout(
    context, attrs, R.attr.textInputStyle) {
    /**
     * Assigned once in init from the inflated layout and later unwrapped with !!. A layout without
     * these ids fails at construction, because the cast of a missing view throws.
     */
    private val inputLayout: TextInputLayout?
    val editText: EditText?
    private var errorText: String? = null

    /**
     * Null until init calls setState, so the first setState call always applies, since null
     * differs from any state.
     */
    private var inputState: InputState? = null

    /**
     * Returns the edit text's listener, not one held by this layout, so callers see the chain
     * built by setOnFocusChangeListener.
     */
    override fun getOnFocusChangeListener(): View.OnFocusChangeListener {
        return editText!!.getOnFocusChangeListener()
    }

    override fun setOnFocusChangeListener(
        focusChangeListener: View.OnFocusChangeListener?
    ) { // keep the listener this form has already set on the edit text
        // Each call wraps whatever the edit text currently holds, so repeated calls nest
        // ChainedFocusListener instances rather than swapping the caller's listener.
        val previousListener: View.OnFocusChangeListener? = editText!!.getOnFocusChangeListener()
        val listenerToSet: View.OnFocusChangeListener? =
            if (previousListener != null) ChainedFocusListener(
                previousListener,
                focusChangeListener
            ) else focusChangeListener
        editText!!.setOnFocusChangeListener(listenerToSet)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // The keyboard and the drawable refresh only happen when the layout itself accepted focus.
        // The superclass result is returned unchanged.
        val parentRequestedFocus = super.requestFocus(direction, previouslyFocusedRect)
        if (parentRequestedFocus) {
            if (editText != null) {
                // SHOW_IMPLICIT asks for the keyboard without forcing it open.
                val context: Context = editText.getContext()
                val imm: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
            refreshDrawableState()
        }
        return parentRequestedFocus
    }

    override fun clearFocus() {
        // Uses the edit text's window token. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED open.
        super.clearFocus()
        val view: View? = editText
        if (view != null) {
            val context: Context = view.getContext()
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable? = super.onSaveInstanceState()
        val ss = SavedState(superState)
        // Stores the edit text id and the current state next to the superclass state.
        ss.viewId = editText!!.getId()
        ss.inputState = inputState
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State not created by this class goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.getSuperState())
        // The id is reapplied before setState, and setState changes nothing if the restored state
        // equals the one set in init.
        editText!!.setId(state.viewId)
        setState(state.inputState!!)
    }

    /**
     * Parcels the superclass state, then viewId as an int, then the state as its enum ordinal.
     * createFromParcel reads them back in the same order, so the two methods must change together.
     */
    class SavedState : BaseSavedState {
        var viewId: Int = 0

        var inputState: InputState? = null

        constructor(source: Parcel?) : super(source)

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(viewId)
            dest.writeInt(inputState!!.ordinal)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    val state = SavedState(source)
                    state.viewId = source.readInt()
                    // The int is used as an index into values(). Reordering or removing InputState
                    // constants changes which state an earlier parcel restores, and an index past
                    // the end throws.
                    state.inputState = InputState.values()[source.readInt()]
                    return state
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls<SavedState?>(size)
                }
            }
        }
    }

    fun setHint(hint: CharSequence?) {
        // The hint goes to the floating label and also becomes the edit text's content description
        // for accessibility.
        inputLayout!!.setHint(hint)
        editText!!.setContentDescription(hint)
    }

    fun setText(text: CharSequence?) {
        editText!!.setText(text)
    }

    fun getText(): CharSequence? {
        // Returns a String built from the current text, not the live Editable.
        return editText!!.getText().toString()
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText!!.setOnEditorActionListener(listener)
    }

    fun setErrorText(@StringRes resId: Int) {
        // Only stores the text. Unlike the String overload, it does not update an error that is
        // already showing.
        errorText = getContext().getString(resId)
    }

    fun setErrorText(errorText: String?) {
        this.errorText = errorText
        // The visible message changes only while the form is INVALID; otherwise the text waits
        // until setState(INVALID) shows it.
        if (getState() == InputState.INVALID) {
            inputLayout!!.setError(null)
            inputLayout!!.setError(errorText)
        }
    }

    /** Marks the form invalid, which shows the stored error text. */
    fun showError() {
        setState(InputState.INVALID)
    }

    fun getView(): View {
        return this
    }

    fun getState(): InputState? {
        return inputState
    }

    /**
     * Setting the current state again does nothing, including no drawable refresh. NORMAL, FOCUSED
     * and VALID all clear the error line, and INVALID shows errorText.
     */
    fun setState(state: InputState) {
        if (inputState != state) {
            inputState = state
            when (state) {
                InputState.NORMAL -> inputLayout!!.setError(null)
                InputState.FOCUSED -> inputLayout!!.setError(null)
                InputState.VALID -> inputLayout!!.setError(null)
                InputState.INVALID -> showInvalidState()
            }
            refreshDrawableState()
        }
    }

    fun showInvalidState() {
        // Sets the field directly, skipping the comparison and the refreshDrawableState call that
        // setState performs.
        inputState = InputState.INVALID
        inputLayout!!.setError(errorText)
    }

    init {
        // Values resolve from XML first, then from the textInputStyle theme attribute. The
        // TypedArray is recycled in finally even if a setter throws.
        val a: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.LabelledInputForm, R.attr.textInputStyle, 0
        )
        // Inflates into this layout, so the findViewById calls below search the new children.
        View.inflate(getContext(), R.layout.labelled_input_form, this)
        inputLayout = findViewById<View>(R.id.et_phone_country_code_container) as TextInputLayout
        editText = findViewById<View>(R.id.edit_text) as EditText
        // children may draw outside their bounds
        setClipChildren(false)
        setClipToPadding(false)
        // Installed before any caller can add a listener, so a later setOnFocusChangeListener
        // finds it and chains instead of replacing it.
        editText!!.setOnFocusChangeListener(FormFocusListener(1, this))
        editText!!.addTextChangedListener(LabelledFormTextWatcher(this))
        try {
            // indices into R.styleable.LabelledInputForm
            for (i in 0 until a.getIndexCount()) {
                // getIndexCount covers only attributes that are actually set, so unset ones keep
                // the layout's defaults.
                val attr: Int = a.getIndex(i)
                when (attr) {
                    1 -> setBackground(null)
                    3 -> inputLayout!!.setHint(
                        a.getString(
                            attr
                        )
                    )
                    2 -> editText!!.setText(a.getString(attr))
                    // Index 0 sets the text colour, defaulting to white. It also tints the end
                    // icon with the same colour list, but only if the end icon is the password
                    // toggle at this point in the loop.
                    0 -> {
                        editText!!.setTextColor(
                            a.getColor(
                                attr,
                                Color.WHITE
                            )
                        )
                        if (inputLayout!!.getEndIconMode() == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                            inputLayout!!.setEndIconTintList(a.getColorStateList(attr))
                        }
                    }
                    // The label takes the whole colour state list, while the edit text hint gets a
                    // single colour, defaulting to white.
                    7 -> {
                        inputLayout!!.setHintTextColor(a.getColorStateList(attr))
                        editText!!.setHintTextColor(a.getColor(attr, Color.WHITE))
                    }
                    4 -> {
                        val enumInputType: Int = a.getInt(attr, 0)
                        editText!!.setInputType(enumInputType)
                    }
                    // A value of -1 means none was given, so the edit text keeps its own IME
                    // options.
                    5 -> {
                        val imeOptions: Int = a.getInt(attr, -1)
                        if (imeOptions != -1) {
                            editText!!.setImeOptions(imeOptions)
                        }
                    }
                    // The state is still null here, so setErrorText only stores the text, and
                    // nothing is shown until the state becomes INVALID.
                    6 -> setErrorText(a.getString(attr))
                    // True switches on the password toggle unless it is already on, and false
                    // removes the end icon. Either way the compound drawable padding of -5 and the
                    // jp_text_color tint are applied.
                    9 -> {
                        val isClickable: Boolean = a.getBoolean(attr, false)
                        if (isClickable && inputLayout!!.getEndIconMode() != TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                            inputLayout!!.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
                        } else if (!isClickable) {
                            inputLayout!!.setEndIconMode(TextInputLayout.END_ICON_NONE)
                        }
                        editText!!.setCompoundDrawablePadding(-5)
                        inputLayout!!.setEndIconTintList(
                            ContextCompat.getColorStateList(getContext(), R.color.jp_text_color)
                        )
                    }
                }
            }
            // Index 8 is read as an InputState ordinal, defaulting to 0. It runs after the loop,
            // so an INVALID start shows the error text read at index 6. An out-of-range ordinal
            // throws, but finally still recycles.
            setState(InputState.values()[a.getInteger(8, 0)])
        } finally {
            a.recycle()
        }
    }
}
