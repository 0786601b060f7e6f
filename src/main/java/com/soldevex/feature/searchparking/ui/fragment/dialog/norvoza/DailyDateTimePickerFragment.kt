/*
 * Runs a date-and-time picker dialog that returns either the chosen time or a cancel result to its
 * caller. The work follows the fragment lifecycle. onCreate loads the navigation arguments into
 * the view model. onCreateView builds the wheels, duration chips and monthly option selector, and
 * wires the confirm and cancel paths. onViewCreated then observes view-model events to refresh the
 * end label and the confirm button. The date wheel listener and the chip setup share the checked
 * chip through the chip field.
 */
package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.checkout.ui2.CallbackDispatcher
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.norvoza.NorvoZaFragmentBase
import app.extensions.autoCleared
import app.help.show
import app.location.LocationProvider
import app.searchparking.ui.setupDurationChips
import app.ui.layout.setupTimePicker
import advertising.formatDateTimeDefault
import com.google.android.material.chip.Chip
import com.soldevex.core.databinding.FragmentDailyDateTimePickerBinding
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOptionsSelector
import org.joda.time.DateTime

class DailyDateTimePickerFragment : NorvoZaFragmentBase() {
    /**
     * Routes back presses through the title's click handler, so back sends the same cancel result
     * and navigates up; returning true consumes the press.
     */
    override fun onBackPressed(): Boolean {
        binding.titleView.performClick()
        return true
    }

    /**
     * A disabled button only stops taking clicks and turns grey; isEnabled itself is left
     * unchanged.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        binding.confirmButton.isClickable = enabled
        binding.confirmButton.backgroundTintList = if (enabled) {
            requireContext().getColorStateList(app.ui.R.color.jp_orange)
        } else {
            requireContext().getColorStateList(app.ui.R.color.gray_f1_jp)
        }
        binding.confirmButton.setTextColor(
            requireContext().getColorStateList(
                if (enabled) {
                    app.ui.R.color.white
                } else {
                    app.ui.R.color.gray_CE_jp
                },
            ),
        )
    }

    fun updateEndLabel() {
        // Until a time is set, the label shows date and year only. Once set, the time is shown as
        // well.
        val dateFormat = if (!viewModel.isTimeSet) {
            viewModel.selectedTime.formatDateTimeDefault(
                requireContext(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_ALL,
            )
        } else {
            viewModel.selectedTime.formatDateTimeDefault(
                requireContext(),
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
                    DateUtils.FORMAT_ABBREV_ALL,
            )
        }

        binding.endLabel.apply {
            show()
            // The formatted selected time fills the placeholder in the duration_parking_end
            // string.
            text = getString(app.ui.R.string.duration_parking_end, dateFormat)
        }
    }

    /**
     * Assigned in onCreate; onCreateView and every listener read it, so they depend on onCreate
     * having run first.
     */
    lateinit var args: DailyDateTimePickerFragmentArgs

    /**
     * These lateinit fields are not assigned here, but onCreateView and its compose content read
     * analytics and featureFlagManager, so they must be set before the view is built or access
     * throws.
     */
    lateinit var analytics: AnalyticsTracker

    lateinit var ampli: Ampli

    lateinit var featureFlagManager: FeatureFlagSource

    lateinit var locationProvider: LocationProvider

    /**
     * Holds the duration chip last reported by setupDurationChips, or null once the date wheel
     * moves away from that chip's value.
     */
    @JvmField var chip: Chip? = null
    private val viewModel by viewModels<DailyDateTimePickerViewModel>()
    /**
     * autoCleared releases the binding with the view, so it may only be used while a view exists.
     */
    private var binding by autoCleared<FragmentDailyDateTimePickerBinding>()

    /** The view binding, for the picker's listeners (CallbackDispatcher). */
    internal fun binding(): FragmentDailyDateTimePickerBinding = binding

    /** The view model, for the picker's listeners (CallbackDispatcher). */
    internal fun viewModel(): DailyDateTimePickerViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = DailyDateTimePickerFragmentArgs.fromBundle(requireArguments())
        // endsNextDay is set before setInitialOption and init, because the startDate branch below
        // reads it after init.
        viewModel.endsNextDay = args.endsNextDay
        viewModel.setInitialOption(args.option)
        viewModel.init(requireContext())
        // When the period ends the next day, the start date from init moves forward one day and
        // args.startDate is ignored; otherwise a non-null args.startDate replaces it.
        if (viewModel.endsNextDay) {
            viewModel.startDate = viewModel.startDate.plusDays(1)
        } else {
            args.startDate?.let { viewModel.startDate = it }
        }
        // The end date is taken only when the value under that key is a DateTime; a missing key or
        // any other type leaves endDate as init left it.
        arguments?.getSerializable("key_end_date")?.let {
            if (it is DateTime) {
                viewModel.endDate = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDailyDateTimePickerBinding.inflate(inflater, container, false)
        binding.also { binding ->
            binding.startLabel.text = args.place?.description
            binding.motionLayout.transitionToState(app.ui.R.id.start)

            binding.confirmButton.setOnClickListener {
                // Returns the selected time under args.viewStateKey with the request code; with no
                // result manager, no result is sent but the dialog still closes.
                activityResultManager?.handle(
                    AppActivityResult.Result(
                        args.requestCode,
                        Bundle().apply { putSerializable(args.viewStateKey, viewModel.selectedTime) },
                    ),
                )
                findNavController().navigateUp()
            }

            binding.titleView.setOnClickListener {
                activityResultManager?.handle(AppActivityResult.CancelResult(args.requestCode))
                findNavController().navigateUp()
            }

            binding.datePicker.setOnValueChangedListener(
                NumberPicker.OnValueChangeListener { _, _, newVal ->
                    chip?.let { chip ->
                        val chipNumber = chip.text.toString().replace(DurationFragment.regex, "")
                        // If stripping the regex matches from a chip's text leaves "3", moving the
                        // wheel to 4 unchecks and forgets the chip, while moving it to 3 keeps it.
                        if (chipNumber != "$newVal") {
                            chip.isChecked = false
                            this.chip = null
                        }
                    }
                },
            )

            // Each time pick refreshes the end label, so it switches to the date-and-time format
            // once the view model reports a time as set.
            binding.timePicker.setupTimePicker(viewModel) {
                updateEndLabel()
            }
            setupDurationChips(
                binding = binding.layoutChips,
                viewModel = viewModel,
                numberPicker = binding.datePicker,
                timePicker = binding.timePicker,
                analyticsTracker = analytics,
            ) {
                this.chip = it
            }

            binding.composeView.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // The flag decides whether the third option, SelectedDays, is offered
                    // alongside Everyday and Weekdays.
                    val options = if (featureFlagManager.getFlag(FeatureFlagKey(false, "monthly_three_day_flex_enabled"))) {
                        listOf(
                            MonthlyOption.Everyday(),
                            MonthlyOption.Weekdays(),
                            MonthlyOption.SelectedDays(),
                        )
                    } else {
                        listOf(
                            MonthlyOption.Everyday(),
                            MonthlyOption.Weekdays(),
                        )
                    }

                    // Choosing an option hides the time wheel and hands the choice to the view
                    // model as an UpdateFlow event.
                    MonthlyOptionsSelector(
                        options = options,
                        onClick = {
                            binding.timePicker.visibility = View.GONE
                            viewModel.onEvent(DailyDateTimePickerEvent.UpdateFlow(it))
                        },
                    )
                }
            }
        }
        // A dismiss from the view model closes the dialog the same way the title does, with a
        // cancel result.
        viewModel.dismissEvents.observe(viewLifecycleOwner) {
            activityResultManager?.handle(AppActivityResult.CancelResult(args.requestCode))
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On each update, the end label is refreshed only once a time is set, and the confirm
        // button follows the same isTimeSet state.
        viewModel.updateEvents.observe(viewLifecycleOwner) {
            // Update end label with date
            if (viewModel.isTimeSet) {
                updateEndLabel()
            }
            setConfirmEnabled(viewModel.isTimeSet)
        }
        // The date wheel offers the view model's date labels.
        viewModel.labels.observe(viewLifecycleOwner) { CallbackDispatcher(12, this)(it) }
    }
}
