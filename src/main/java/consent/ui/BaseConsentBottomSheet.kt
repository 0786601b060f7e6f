/*
 * Provides a base bottom-sheet dialog that inflates a fixed consent layout, drives it from a view
 * model supplied by a subclass, and reports a cancel to an optional listener. onCreate builds the
 * view model, and every later callback reads it, so it must exist before the view is created.
 * onCreateView checks each required child, builds the binding and observes UI state and events.
 * onViewCreated then adds the result observer. Subclasses fill the texts through
 * bindDialogContent. On every stop, the view model's speech recognizer and text-to-speech are
 * released.
 */
package consent.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.booking.ParkingViewModelBase
import app.speech.VoiceMode
import app.booking.ui.CaseDispatchFunction1
import app.camera3.AnalyticsTracker
import app.dialogs.ClickDispatcher
import app.events.EventDispatchFunction
import app.ui.binding.WaveFormBinding
import app.ui.dispatch.DispatchLambda
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldevex.common.ui.widget.AudioWaveForm
import androidx.core.content.ContextCompat
import explanation.ConsentExplanation
import androidx.viewbinding.ViewBindings
import windows.WindowHelper
import com.soldevex.jp.R

/**
 * Subclasses supply consentTag, the view model and initViews. binding and viewModel are lateinit,
 * so reading them before onCreateView or onCreate has assigned them throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseConsentBottomSheet<T> : BottomSheetDialogFragment() {
    lateinit var binding: WaveFormBinding
    lateinit var viewModel: ParkingViewModelBase<T>

    /**
     * Optional; when it is null, a dismissal without a result notifies no one.
     */
    var resultListener: ConsentResultListener<T>? = null
    lateinit var prompt: AnalyticsTracker

    abstract val consentTag: String

    abstract fun createViewModel(): ParkingViewModelBase<T>

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is only assigned after initViews() has run
        viewModel = createViewModel().also { initViews() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_consent_bottom_sheet, viewGroup, false)

        // This builds the exception rather than throwing it, so each lookup below can throw it
        // with the missing view's resource name. For example, a layout lacking tv_title fails here
        // instead of later on a bare null.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val audioWaveForm = ViewBindings.findChildViewById(view, R.id.audio_wave_form) as AudioWaveForm?
            ?: throw missingView(R.id.audio_wave_form)
        val vSubmit = ViewBindings.findChildViewById(view, R.id.v_submit) as AppCompatButton?
            ?: throw missingView(R.id.v_submit)
        val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as AppCompatTextView?
            ?: throw missingView(R.id.tv_title)
        // The barrier is only checked for presence; it is not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.base_consent_bottom_sheet_barrier) as Barrier? == null) {
            throw missingView(R.id.base_consent_bottom_sheet_barrier)
        }
        val tvSubTitle = ViewBindings.findChildViewById(view, R.id.tv_sub_title) as AppCompatTextView?
            ?: throw missingView(R.id.tv_sub_title)
        val tvDetailText = ViewBindings.findChildViewById(view, R.id.tv_detail_text) as AppCompatTextView?
            ?: throw missingView(R.id.tv_detail_text)
        val ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon) as AppCompatImageView?
            ?: throw missingView(R.id.iv_icon)

        // The cast requires the inflated root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val binding = WaveFormBinding(
            view as ConstraintLayout,
            audioWaveForm,
            vSubmit,
            tvTitle,
            tvSubTitle,
            tvDetailText,
            ivIcon,
        )

        vSubmit.setOnClickListener(ClickDispatcher(8, this))

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The
        // waveform is marked listening only for LISTENING, and any other mode clears it.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { audioWaveForm.listening = it.mode == VoiceMode.LISTENING })

        viewModel.events.observe(viewLifecycleOwner, Observer(EventDispatchFunction(4, this)))

        // Assigned only after every lookup has succeeded, so a failed lookup leaves the lateinit
        // field unset.
        this.binding = binding
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onCancel fires only if no result was ever given; once any state exists, dismissal
        // reports nothing here.
        if (viewModel.resultLiveData.value == null) {
            resultListener?.onCancel()
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onSheetStarted()
    }

    override fun onStop() {
        // Each engine is halted before it is released: cancel and stop end any recognition or
        // speech in progress, then destroy and shutdown free them.
        viewModel.speechRecognizer.cancel()
        viewModel.speechRecognizer.destroy()

        viewModel.tts.stop()
        viewModel.tts.shutdown()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer(DispatchLambda(8, this)::invoke))
    }

    /**
     * Fills the sheet's texts, icon and voice indicator from resource IDs. The binding is passed
     * in, so this method does not depend on the field being set.
     */
    fun bindDialogContent(
        binding: WaveFormBinding,
        consentExplanation: ConsentExplanation,
        @StringRes titleText: Int,
        @DimenRes titleTextSize: Int,
        @ColorRes titleTextColor: Int,
        @StringRes subtitle: Int,
        @DimenRes subtitleTextSize: Int,
        @ColorRes subtitleTextColor: Int,
        @DrawableRes image: Int,
        @ColorRes voiceIndicatorColor: Int?,
    ) {
        binding.detailText.text = getString(titleText)
        // getDimension already returns pixels scaled for the screen density, so the size is
        // applied as PX; a scaled unit would scale it twice.
        binding.detailText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(titleTextSize),
        )
        binding.detailText.setTextColor(resources.getColor(titleTextColor, null))

        binding.subtitleText.text = getString(subtitle)
        binding.subtitleText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(subtitleTextSize),
        )
        binding.subtitleText.setTextColor(resources.getColor(subtitleTextColor, null))

        // The getColor and getDrawable calls here pass a null theme, so theme attributes inside
        // those resources are not resolved.
        binding.iconImage.setImageDrawable(resources.getDrawable(image, null))

        val waveForm = binding.waveForm
        // This local shadows the titleText string-resource parameter; from here on, titleText
        // means the view.
        val titleText = binding.titleText

        // A non-null color resource is resolved once and tints both the title text and the
        // waveform background. Null instead hides both the title view and the waveform.
        if (voiceIndicatorColor != null) {
            val resolvedColor = ContextCompat.getColor(requireContext(), voiceIndicatorColor)
            titleText.setTextColor(resolvedColor)
            titleText.isVisible = true

            waveForm.setWaveBackgroundColor(resolvedColor)
        } else {
            titleText.isGone = true
            waveForm.isGone = true
        }

        // Set whether or not the title view is visible; a null explanatoryText becomes an empty
        // string.
        binding.titleText.text = consentExplanation.explanatoryText.orEmpty()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.window?.let {
            WindowHelper.setupWindow(it)
        }

        // With both turned off, a back press or a touch outside does not cancel the sheet.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        try {
            // Requests the fully open state instead of the collapsed peek height.
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (ignored: Exception) {
            // Expanding the sheet is best-effort
        }
    }

}
