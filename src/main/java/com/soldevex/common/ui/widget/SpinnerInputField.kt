/*
 * Wraps an AppCompatSpinner with an optional label, inflated through data binding from
 * spinner_form. Focus requests and focus listeners are forwarded to the inner spinner, and
 * setAdapter puts a labelled array adapter on it. The label text is read once from XML attribute
 * index 0 at construction, and the label is hidden when that attribute is absent.
 */
package com.soldevex.common.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil


import core.R
import app.ui.binding.SpinnerFormBinding2
import app.ui.input.ArrayAdapterWithLabel

class SpinnerInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding: SpinnerFormBinding2

    /**
     * Reads through the binding each time, so it always returns the spinner inflated in init.
     */
    internal val spinner: AppCompatSpinner
        get() = binding.spinner

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        // Replaces any earlier spinner listener with the caller's listener wrapped in a
        // FocusListenerWrapper.
        binding.spinner.onFocusChangeListener = FocusListenerWrapper(
            2,
            listener
        )
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return binding.spinner.requestFocus(direction, previouslyFocusedRect)
    }

    fun <T> setAdapter(adapter: ArrayAdapterWithLabel<T>) {
        binding.spinner.adapter = adapter
    }

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.spinner_form, this, true, null
        )
        if (attrs != null) {
            val a: TypedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.SpinnerInputField, 0, 0
            )
            // An exception skips setting the label. Recycle sits after the try, so it runs either
            // way.
            try {
                // handle binding from XML, index into R.styleable.SpinnerInputField
                val labelText: String? = a.getString(
                    0
                )
                val labelTextView: AppCompatTextView = binding.labelText
                // A missing label is hidden with GONE, so it takes no space.
                if (labelText != null) {
                    labelTextView.text = labelText
                    labelTextView.visibility = VISIBLE
                } else {
                    labelTextView.text = null
                    labelTextView.visibility = GONE
                }
            } catch (exception: Exception) {
                // attributes that fail to load are skipped
            }
            a.recycle()
        }
    }
}
