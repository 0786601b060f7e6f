/*
 * Wraps an AppCompatEditText with a divider, an error line and a helper line, inflated through
 * data binding from edit_form_base. The constructor copies optional XML attributes onto the edit
 * text, the helper line and the divider. Afterwards, input type, filters, text, watchers and focus
 * calls are all forwarded to the inner edit text. setError switches the end icon, the error line
 * and the divider together between an error look and a normal look, and the normal end icon comes
 * from drawableEndRes.
 */
package com.soldevex.common.ui.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import core.R
import app.ui.binding.EditFormBaseBinding

class NewInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(
        context,
        attrs
    ) {

    private val binding: EditFormBaseBinding

    @DrawableRes
    internal var drawableEndRes: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.edit_form_base, this, true, null
        )

        // Without XML attributes, nothing is read and the layout defaults stay.
        if (attrs != null) {
            val a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.NewInputField,
                0,
                0
            )
            // An exception skips all remaining attributes. Recycle sits outside the try, so it
            // still runs.
            try {
                // handle binding from XML, indices into R.styleable.NewInputField
                editTextView.inputType = a.getInt(
                    3,
                    editTextView.inputType
                )
                // A value of -1 means not set, so the edit text keeps its own IME options.
                val imeOptions = a.getInt(
                    4,
                    -1
                )
                if (imeOptions != -1) {
                    editTextView.imeOptions = imeOptions
                }
                editTextView.hint = a.getString(
                    2
                )

                // handle subtext
                setHelperText(
                    a.getString(
                        0
                    )
                )

                // custom divider
                a.getColorStateList(
                    7
                )?.let {
                    // The divider tint is replaced only when a colour is given in XML.
                    binding.divider.backgroundTintList = it
                }

                // select all on focus
                editTextView.setSelectAllOnFocus(
                    a.getBoolean(
                        6,
                        false
                    )
                )

                // autofill
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // setAutofillHints exists only from API 26, so on older devices this attribute
                    // is ignored.
                    editTextView.setAutofillHints(a.getString(5))
                }
            } catch (exception: Exception) {
                // attributes that fail to load are skipped
            }
            a.recycle()
        }
    }

    // Java callers of the library build reach it under the module-suffixed name.
    @get:JvmName("getEditTextView\$core_prodRelease")
    internal val editTextView: AppCompatEditText
        get() = binding.editText

    /** The input type of the inner edit text. */
    var inputType: Int
        get() = editTextView.inputType
        set(value) {
            editTextView.inputType = value
        }

    /** The input filters of the inner edit text. */
    var filters: Array<android.text.InputFilter>
        get() = editTextView.filters
        set(value) {
            editTextView.filters = value
        }

    var text: CharSequence?
        get() = binding.editText.text
        /**
         * The setter goes through setText. The JvmName keeps it from clashing with the setText
         * function on the JVM.
         */
        @JvmName("assignText") set(value) = setText(value)

    /** The hint line under the field; setting null hides it. */
    var helperText: CharSequence?
        get() = binding.subtitleText.text
        /**
         * Same reason as text: the property setter would otherwise clash with setHelperText.
         */
        @JvmName("assignHelperText") set(value) = setHelperText(value)

    fun addTextWatcher(listener: TextWatcher?) {
        // Same as addTextChangedListener; both add the watcher to the inner edit text.
        addTextChangedListener(listener)
    }

    /**
     * Reads back the error line that setError fills, or clears to null.
     */
    val error: CharSequence?
        get() = binding.titleText.text

    fun setHelperText(text: CharSequence?) {
        val textView = binding.subtitleText
        if (text != null) {
            textView.text = text
            // A null value hides the line with GONE, so it takes no space.
            textView.visibility = VISIBLE
        } else {
            textView.text = null
            textView.visibility = GONE
        }
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus goes to the inner edit text rather than to this frame.
        return editTextView.requestFocus(direction, previouslyFocusedRect)
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // Replaces any earlier listener on the edit text with the caller's listener wrapped in a
        // FocusListenerWrapper.
        editTextView.onFocusChangeListener = FocusListenerWrapper(
            1,
            listener
        )
    }

    fun addTextChangedListener(listener: TextWatcher?) {
        editTextView.addTextChangedListener(listener)
    }

    fun setText(text: CharSequence?) {
        binding.editText.setText(text)
    }

    fun setError(value: CharSequence?) {
        if (value != null) {
            // Error look: the error icon at the end, the error line shown, and the divider
            // selected and drawn red.
            editTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.edit_form_base_icon_error,
                0
            )
            binding.titleText.apply {
                text = value
                visibility = VISIBLE
            }
            binding.divider.apply {
                isSelected = true
                background = ContextCompat.getDrawable(
                    this@NewInputField.context,
                    R.drawable.jpc_divider_red
                )
            }
        } else {
            editTextView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                drawableEndRes,
                0
            )
            binding.titleText.apply {
                text = null
                // INVISIBLE keeps the error line's space, so the field does not shift when an
                // error appears or clears.
                visibility = INVISIBLE
            }
            binding.divider.background = ContextCompat.getDrawable(
                context,
                R.drawable.edit_form_base_divider
            )
        }
    }
}
