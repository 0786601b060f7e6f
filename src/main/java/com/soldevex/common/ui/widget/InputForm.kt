/*
 * Builds a form field as a RelativeLayout around an inflated EditText, with optional left, right
 * and action icons, error and helper texts and a separate background view. The init block finds
 * those children, hooks a focus listener and text watcher onto the EditText, applies each styled
 * attribute to the matching child, then sets the starting InputState. setState is the central
 * switch that shows or hides the error text and the right icon, while showError and hideError set
 * the state directly. Each of these ends in refreshDrawableState, so onCreateDrawableState can
 * merge the validated, invalid or focused flags that tinted children select on. SavedState carries
 * the EditText id, the state and two flags across recreation.
 */
package com.soldevex.common.ui.widget

import com.soldevex.jp.R

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView

import app.ui.input.ChainedFocusListener
import app.ui.input.FormTextWatcher
import app.ui.layout.InputState


/**
 * Custom view containing an [EditText] along with an optional icon on the left and right.
 *
 * The tint of the icons can be set using ColorStateLists with the required states.
 */
class InputForm(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, R.attr.textfieldStyle) {

    /**
     * Starts as null, so the first setState call in init always differs from it and runs the
     * visibility switch.
     */
    private var state: InputState? = null

    /**
     * Looked up by id from the inflated layout, and most uses dereference them with !!, so that
     * layout must contain each id.
     */
    private val leftIcon: AppCompatImageView?
    private val rightIcon: AppCompatImageView?
    val editText: EditText?
    private val errorTextView: TextView?
    private val helperTextView: TextView?
    private val actionIcon: AppCompatImageView?
    private val background: View?

    private var errorVisibleOnFocus: Boolean = false
    private var labelEnabled = true
    /**
     * Inflated from form_state_animator and aimed at the background view; showError starts it.
     */
    private var stateAnimator: Animator? = null

    init {
        // Uses textfieldStyle as the default style attribute; the array is recycled in the finally
        // block below.
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.InputForm, R.attr.textfieldStyle, 0)

        labelEnabled = true

        // Inflation has to come before the findViewById calls, which search this layout's new
        // children.
        View.inflate(getContext(), R.layout.view_input, this)
        leftIcon = findViewById(R.id.left_icon)
        rightIcon = findViewById(R.id.right_icon)
        editText = findViewById(R.id.edit_text)
        errorTextView = findViewById(R.id.error_text)
        helperTextView = findViewById(R.id.help_text)
        actionIcon = findViewById(R.id.action_icon)
        background = findViewById(R.id.background)

        val transition = LayoutTransition()

        // Zero delay lets the remaining children move at once when the error text becomes GONE,
        // instead of waiting for the default start delay.
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0)

        layoutTransition = transition

        // Turned off so children and the state animation can draw past this layout's bounds.
        clipChildren = false
        clipToPadding = false

        // A generated id keeps several InputForms in one hierarchy from sharing the layout's fixed
        // EditText id; this id is also saved and restored.
        editText!!.id = View.generateViewId()
        // Installed first, so a later setOnFocusChangeListener chains onto this listener rather
        // than replacing it.
        editText!!.onFocusChangeListener = FormFocusListener(3, this)

        editText!!.addTextChangedListener(FormTextWatcher(this))

        try {
            // Walks only the attributes present in XML or style, so the defaults passed to the
            // getters act as sentinels for unreadable values.
            for (i in 0 until a.indexCount) {
                val attr = a.getIndex(i)

                if (attr == R.styleable.InputForm_android_background) {
                    // The local shadows the field, hence this.background below; the drawable moves
                    // to the inner view and the layout's own background is cleared.
                    val background = a.getDrawable(attr)
                    setBackground(null)
                    this.background!!.background = background
                } else if (attr == R.styleable.InputForm_android_hint) {
                    editText!!.hint = a.getString(attr)
                } else if (attr == R.styleable.InputForm_android_text) {
                    editText!!.setText(a.getString(attr))
                } else if (attr == R.styleable.InputForm_android_textColor) {
                    editText!!.setTextColor(a.getColor(attr, -0x1))
                } else if (attr == R.styleable.InputForm_android_textColorHint) {
                    editText!!.setHintTextColor(a.getColor(attr, -0x1))
                } else if (attr == R.styleable.InputForm_android_textSize) {
                    // Read in pixels and set with COMPLEX_UNIT_PX so it is not scaled a second
                    // time; a zero or negative size keeps the EditText's default.
                    val textSize = a.getDimensionPixelSize(attr, 0)
                    if (textSize > 0) {
                        editText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                    }
                } else if (attr == R.styleable.InputForm_android_inputType) {
                    val inputType = a.getInt(attr, 0)
                    editText!!.inputType = inputType
                } else if (attr == R.styleable.InputForm_android_maxLength) {
                    // -1 means unset; for example maxLength 20 prepends LengthFilter(20) to the
                    // filters the EditText already has.
                    val maxLength = a.getInt(attr, -1)
                    if (maxLength >= 0) {
                        addFilters(InputFilter.LengthFilter(maxLength))
                    }
                } else if (attr == R.styleable.InputForm_android_maxLines) {
                    val maxLines = a.getInt(attr, -1)
                    if (maxLines >= 0) {
                        editText!!.maxLines = maxLines
                    }
                } else if (attr == R.styleable.InputForm_android_imeOptions) {
                    // -1 means unset, so the EditText keeps its own IME options.
                    val imeOptions = a.getInt(attr, -1)
                    if (imeOptions != -1) {
                        editText!!.imeOptions = imeOptions
                    }
                } else if (attr == R.styleable.InputForm_form_icon_left) {
                    // setIconLeft also makes the icon visible, so a set attribute is enough to
                    // show it.
                    val iconId = a.getResourceId(attr, -1)
                    if (iconId != -1) {
                        setIconLeft(iconId)
                    }
                } else if (attr == R.styleable.InputForm_form_icon_right) {
                    val iconId = a.getResourceId(attr, -1)
                    if (iconId != -1) {
                        setIconRight(iconId)
                    }
                } else if (attr == R.styleable.InputForm_form_icon_left_tint) {
                    val tint = a.getColorStateList(attr)
                    leftIcon!!.imageTintList = tint
                } else if (attr == R.styleable.InputForm_form_icon_right_tint) {
                    val tint = a.getColorStateList(attr)
                    rightIcon!!.imageTintList = tint
                } else if (attr == R.styleable.InputForm_form_help_text) {
                    val helpText = a.getString(attr)
                    this.helperTextView!!.text = helpText
                } else if (attr == R.styleable.InputForm_form_action_icon) {
                    val iconId = a.getResourceId(attr, -1)
                    if (iconId != -1) {
                        setActionIcon(iconId)
                    }
                } else if (attr == R.styleable.InputForm_form_action_icon_tint) {
                    val tint = a.getColorStateList(attr)
                    actionIcon!!.imageTintList = tint
                } else if (attr == R.styleable.InputForm_form_error_text) {
                    val errorText = a.getString(attr)
                    errorTextView!!.text = errorText
                } else if (attr == R.styleable.InputForm_form_error_visible_on_focus) {
                    errorVisibleOnFocus = a.getBoolean(attr, false)
                } else if (attr == R.styleable.InputForm_form_label_enabled) {
                    labelEnabled = a.getBoolean(attr, true)
                } else if (attr == R.styleable.InputForm_form_state_animator) {
                    // Zero is never a valid resource id, so it marks the attribute as unset.
                    val animatorId = a.getResourceId(attr, 0)
                    if (animatorId != 0) {
                        stateAnimator = AnimatorInflater.loadAnimator(getContext(), animatorId)
                        stateAnimator?.setTarget(background)
                    }
                }
            }

            // The integer is used as an ordinal into InputState.values(), with 0 picking the first
            // constant; a value outside the enum throws. Choosing INVALID here goes through
            // showError and can start the animator during construction.
            setState(InputState.values()[a.getInteger(R.styleable.InputForm_form_state, 0)])
        } finally {
            // Runs even if setState throws, so the TypedArray is always returned.
            a.recycle()
        }

    }

    /** Prepends the given filters to the filters already set on the edit text. */
    fun addFilters(vararg inputFilters: InputFilter) {
        // The new filters go first: with existing [A], addFilters(B, C) leaves [B, C, A].
        val filters = ArrayList<InputFilter>()
        filters.addAll(listOf(*inputFilters))
        filters.addAll(editText!!.filters.toList())
        editText!!.filters = filters.toTypedArray()
    }

    fun showError() {
        // The animator starts only when it is not already running, so repeated calls do not
        // restart it mid-way.
        if (stateAnimator != null && !stateAnimator!!.isRunning) {
            stateAnimator!!.start()
        }
        // Sets the state directly, bypassing setState, so the right icon's visibility is left as
        // it was.
        state = InputState.INVALID
        errorTextView!!.visibility = View.VISIBLE
        refreshDrawableState()
    }

    /** Undoes showError: the plain state, with the error text hidden. */
    fun hideError() {
        // Also bypasses setState: the error text becomes GONE even when errorVisibleOnFocus would
        // keep it INVISIBLE, and the right icon is untouched.
        state = InputState.NORMAL
        errorTextView!!.visibility = View.GONE
        refreshDrawableState()
    }

    override fun clearFocus() {
        // After focus is dropped, the soft keyboard is hidden through the EditText's window token;
        // HIDE_NOT_ALWAYS leaves it open if it was shown with SHOW_FORCED.
        super.clearFocus()
        editText?.run {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun getInputType(): Int {
        return editText!!.inputType
    }

    /**
     * Returns the EditText's listener, which after init is the form listener or a chain built on
     * it.
     */
    override fun getOnFocusChangeListener(): OnFocusChangeListener {
        return editText!!.onFocusChangeListener
    }

    fun getState(): InputState? {
        return state
    }

    fun getText(): CharSequence? {
        return getTextString()
    }

    fun getView(): View {
        return this
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for two extra slots: one for validated or invalid, and one for focused, which are
        // the most this method merges.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (state === InputState.INVALID) {
            mergeDrawableStates(drawableState, invalidStateAttrs)
        } else if (state === InputState.VALID) {
            mergeDrawableStates(drawableState, validStateAttrs)
        }
        // Focus is read from the inner EditText, since that child, not this layout, takes the
        // focus.
        if (editText?.isFocused == true) {
            mergeDrawableStates(drawableState, focusedStateAttrs)
        }
        return drawableState
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // A Parcelable that is not SavedState goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            val savedState = state
            super.onRestoreInstanceState(savedState.superState)
            editText!!.id = savedState.editTextId
            errorVisibleOnFocus = savedState.errorVisible
            labelEnabled = savedState.labelEnabled
            // setState does nothing when the restored state equals the one init already applied,
            // so the visibility switch then keeps init's result.
            setState(savedState.state!!)
        }
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        // The fields written here are what writeToParcel serialises in a fixed order.
        savedState.editTextId = editText!!.id
        savedState.state = state
        savedState.errorVisible = errorVisibleOnFocus
        savedState.labelEnabled = labelEnabled
        return savedState
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // The keyboard is requested and the focused flag refreshed only when focus was actually
        // taken.
        val result = super.requestFocus(direction, previouslyFocusedRect)
        if (result) {
            editText?.run {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
            refreshDrawableState()
        }
        return result
    }

    fun setActionIcon(@DrawableRes actionIconResId: Int) {
        actionIcon!!.setImageResource(actionIconResId)
        actionIcon!!.visibility = View.VISIBLE
    }

    fun setText(text: CharSequence?) {
        editText!!.setText(text)
    }

    fun setHint(hint: CharSequence?) {
        editText!!.hint = hint
    }

    fun setIconLeft(@DrawableRes leftIconResId: Int) {
        leftIcon!!.setImageResource(leftIconResId)
        leftIcon!!.visibility = View.VISIBLE
    }

    fun setIconRight(@DrawableRes rightIconResId: Int) {
        rightIcon!!.setImageResource(rightIconResId)
        rightIcon!!.visibility = View.VISIBLE
    }

    fun setInputType(inputType: Int) {
        editText!!.inputType = inputType
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener?) {
        editText!!.setOnEditorActionListener(onEditorActionListener)
    }

    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        // Each call wraps the current listener again, so the form's own listener stays first and
        // earlier outside listeners remain in the chain.
        val existingListener = editText!!.onFocusChangeListener

        val listenerToSet = if (existingListener != null) {
            ChainedFocusListener(existingListener, onFocusChangeListener)
        } else {
            onFocusChangeListener
        }

        editText!!.onFocusChangeListener = listenerToSet
    }

    /**
     * Suppressed because the touch listener is passed to the EditText without a performClick call
     * here.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnInputTouchListener(onTouchListener: OnTouchListener?) {
        editText!!.setOnTouchListener(onTouchListener)
    }

    fun setState(state: InputState) {
        // An unchanged state returns early, skipping both the visibility changes and the drawable
        // refresh.
        if (this.state != state) {
            this.state = state
            when (state) {
                InputState.NORMAL -> {
                    // With errorVisibleOnFocus, INVISIBLE keeps the error line's space reserved so
                    // the layout does not shift; otherwise GONE collapses it.
                    errorTextView!!.visibility = if (errorVisibleOnFocus) View.INVISIBLE else View.GONE
                    rightIcon!!.visibility = View.GONE
                }
                InputState.FOCUSED -> {
                    errorTextView!!.visibility = if (errorVisibleOnFocus) View.INVISIBLE else View.GONE
                    rightIcon!!.visibility = View.GONE
                }
                InputState.VALID -> {
                    errorTextView!!.visibility = if (errorVisibleOnFocus) View.INVISIBLE else View.GONE
                    // VALID is the only state that shows the right icon.
                    rightIcon!!.visibility = View.VISIBLE
                }
                InputState.INVALID -> {
                    // showError sets the same state again, shows the error text, starts the
                    // animator and refreshes the drawable state.
                    showError()
                    rightIcon!!.visibility = View.GONE
                }
            }
            refreshDrawableState()
        }
    }

    /**
     * Holds the values onSaveInstanceState copies out, for onRestoreInstanceState to apply.
     */
    class SavedState : BaseSavedState {
        var editTextId = 0
        var state: InputState? = null
        var errorVisible = false
        var labelEnabled = false

        constructor(superState: Parcelable?): super(superState)

        /**
         * Reads in the exact order writeToParcel wrote: id, state ordinal, then the two booleans
         * as bytes; any change must be made in both places.
         */
        constructor(source: Parcel): super(source) {
            val savedState = this
            savedState.editTextId = source.readInt()
            savedState.state = InputState.values()[source.readInt()]
            savedState.errorVisible = source.readByte() != 0.toByte()
            savedState.labelEnabled = source.readByte() != 0.toByte()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            val savedState = this
            out.writeInt(savedState.editTextId)
            // The state is stored as its ordinal, so reordering InputState constants changes what
            // a saved parcel restores to; a null state throws here.
            out.writeInt(savedState.state!!.ordinal)
            out.writeByte((if (savedState.errorVisible) 1 else 0).toByte())
            out.writeByte((if (savedState.labelEnabled) 1 else 0).toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls<SavedState>(size)
                }
            }
        }
    }

    fun getTextString(): String? {
        return editText!!.text.toString()
    }

    fun setErrorText(text: String?){
        errorTextView!!.text = text
    }

    companion object {
        /**
         * These one-element arrays are merged in onCreateDrawableState, so state-list drawables
         * and tints can react to the field's validity.
         */
        private val validStateAttrs = intArrayOf(R.attr.fm_state_validated)
        private val invalidStateAttrs = intArrayOf(R.attr.fm_state_invalid)
        private val focusedStateAttrs = intArrayOf(android.R.attr.state_focused)
    }

    /**
     * Overload taking a string resource, set via TextView.setText(int).
     */
    fun setErrorText(@StringRes resId: Int) {
        errorTextView!!.setText(resId)
    }
}
