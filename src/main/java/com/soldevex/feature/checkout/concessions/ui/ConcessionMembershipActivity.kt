/*
 * Shows a concession membership type and lets the user type or scan a membership number, then
 * reports to the caller whether it was saved. onCreate reads the parcelable membership data from
 * the launching intent, builds the view binding by hand, wires the clicks to ConcessionViewModel,
 * and hands the data to the view model before asking it to publish content. The view model answers
 * through two LiveData streams. The state stream drives the progress dialog, the label, the input
 * and whether the save button is enabled. The events stream opens the camera scanner or finishes
 * the activity with RESULT_OK or RESULT_CANCELED.
 */
package com.soldevex.feature.checkout.concessions.ui

import com.soldevex.jp.R

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.soldevex.common.ui.widget.NewInputField
import concession.ConcessionViewModel
import com.soldevex.networkutil.exceptions.ApiException
import bindings.ContactFormBinding
import app.dialog6.buildPermissionDialog
import api.errors.ApiError
import api.errors.ErrorCodeMapper
import logging.AppLogger
import app.membership.BaseActivity
import app.membership.MembershipNumberWatcher
import app.checkout.model.ConcessionMembershipData
import app.picker.model.DateTimePickerListener

class ConcessionMembershipActivity : BaseActivity() {

  val viewModel: ConcessionViewModel by viewModels()
  lateinit var dateTimePickerListener: DateTimePickerListener
  /**
   * The scanned contents go straight to the view model. Activity result callbacks must be
   * registered before the activity starts, so this is done in a property initializer.
   */
  private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
    viewModel().onMembershipCardScanned(result.contents)
  }
  private lateinit var binding: ContactFormBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // API 33 and above use the typed overload, and older versions use the deprecated untyped one.
    // Both give null when the extra is absent.
    val membershipData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra(EXTRA_MEMBERSHIP_DATA, ConcessionMembershipData::class.java)
    } else {
      @Suppress("deprecation")
      intent.getParcelableExtra<ConcessionMembershipData>(EXTRA_MEMBERSHIP_DATA)
    }
    // With no data there is nothing to show, so the activity finishes without setting a result.
    // The caller then gets RESULT_CANCELED, which ConcessionMembershipContract turns into false.
    if (membershipData == null) {
      AppLogger.error("ConcessionMembershipActivity started without membership data")
      finish()
      return
    }

    // Inflates the membership form by raw resource ids; every listed view is required
    val view = layoutInflater.inflate(R.layout.activity_concession_membership, null, false)
    // A missing view id throws at once with its resource name, so a layout mismatch fails on
    // startup rather than later.
    fun <T : View> requireChildView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
      ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    val iconView = requireChildView<AppCompatImageView>(R.id.icon_view_4)
    // This text view is only checked for presence and is not kept in the binding.
    requireChildView<AppCompatTextView>(R.id.concession_membership_activity_text)
    val primaryButton = requireChildView<AppCompatButton>(R.id.primary_button_2)
    val phoneInput = requireChildView<NewInputField>(R.id.phone_input)
    val labelText = requireChildView<AppCompatTextView>(R.id.label_text_2)
    val secondaryButton = requireChildView<AppCompatButton>(R.id.secondary_button_3)
    val layout = view as LinearLayout
    binding = ContactFormBinding(layout, iconView, primaryButton, phoneInput, labelText, secondaryButton)
    setContentView(layout)

    with(binding) {
      iconView.setOnClickListener {
        viewModel().onActionInfoClicked()
      }

      primaryButton.setOnClickListener {
        // Empty input is ignored here, on top of the button being disabled when the state holds no
        // number.
        if (phoneInput.editTextView.text.toString().isNotEmpty()) {
          viewModel().onActionSaveClicked(data = phoneInput.editTextView.text.toString())
        }
      }

      secondaryButton.setOnClickListener {
        viewModel().onActionCloseClicked()
      }

      phoneInput.editTextView.addTextChangedListener(MembershipNumberWatcher(this@ConcessionMembershipActivity))
    }

    viewModel.state.observe(this, ::manageViewState)
    viewModel.events.observe(this, ::manageViewAction)

    // Order matters here: membershipData is assigned before publishMembershipContent runs, and the
    // observers above are already attached when it publishes.
    val concessionViewModel = viewModel()
    concessionViewModel.membershipData = membershipData
    concessionViewModel.publishMembershipContent()
  }

  private fun manageViewState(viewState: ConcessionViewModel.ConcessionState) = when (viewState) {
    is ConcessionViewModel.ConcessionState.LoadingState -> dialogController().showProgressDialog()
    is ConcessionViewModel.ConcessionState.ContentState -> with(binding) {
      dialogController().dismissDialogs()
      labelText.text = getString(R.string.paging_concession_membership_type_label, viewState.membershipName)
      val editText = phoneInput.editTextView
      // The text is only rewritten when it differs. Calling setText with the same value would move
      // the cursor and fire the text watcher again.
      if (viewState.membershipNumber != editText.text.toString()) {
        editText.setText(viewState.membershipNumber)
      }
      // Save is enabled only when the state holds a non-empty membership number.
      primaryButton.isEnabled = viewState.membershipNumber.isNotEmpty()
    }

    is ConcessionViewModel.ConcessionState.ErrorState -> {
      dialogController().dismissDialogs()
      when (viewState) {
        is ConcessionViewModel.ConcessionState.ErrorState.GenericErrorState -> {
          // Generic errors become an ApiException that carries a code mapped from the cause and
          // the generic error text. Other error states pass their cause through unchanged.
          dialogController().handleError(
            null,
            ApiException(
              ApiError(
                ErrorCodeMapper.errorCodeOf(viewState.cause),
                null,
                getString(R.string.error_something_went_wrong_generic),
                null,
                null,
                null
              )
            )
          )
        }

        else -> dialogController().handleError(null, viewState.cause)
      }
    }
  }

  private fun manageViewAction(viewAction: ConcessionViewModel.ConcessionEvent) = when (viewAction) {
    is ConcessionViewModel.ConcessionEvent.ScanMembershipCardEvent -> launchScanner()
    is ConcessionViewModel.ConcessionEvent.CloseEvent -> with(this) {
      // Closing reports RESULT_CANCELED, which the contract parses as false. The transition
      // override after finish applies the slide-down exit animation.
      setResult(Activity.RESULT_CANCELED)
      finish()
      overridePendingTransition(R.anim.lingering_slide_in_up, R.anim.lingering_slide_out_down)
    }

    is ConcessionViewModel.ConcessionEvent.MembershipInfoSavedEvent -> {
      // Saving reports RESULT_OK, which the contract parses as true.
      setResult(Activity.RESULT_OK)
      finish()
      overridePendingTransition(R.anim.lingering_slide_in_up, R.anim.lingering_slide_out_down)
    }
  }

  private fun viewModel() = viewModel

  private fun launchScanner() {
    // Without camera permission, the permission is requested and scanning resumes from
    // onRequestPermissionsResult. With it, the scanner opens with orientation locked.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CAMERA)
    } else {
      scanLauncher.launch(
        ScanOptions().apply {
          setOrientationLocked(true)
        }
      )
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == REQUEST_PERMISSION_CAMERA) {
      // Only the camera permission is requested, so only the first result is checked. An empty
      // array, as when the request is interrupted, counts as a denial and shows the permission
      // dialog.
      if (grantResults.isNotEmpty() &&
        grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED
      ) {
        launchScanner()
      } else {
        val permissionDialog = buildPermissionDialog(this, permissions)
        dialogController().showErrorDialog(permissionDialog)
      }
    }
  }

  companion object {
    const val EXTRA_MEMBERSHIP_DATA = "membership_data"
    /**
     * Lets onRequestPermissionsResult tell this camera request apart from other permission
     * requests.
     */
    private const val REQUEST_PERMISSION_CAMERA = 9877
    private const val DEFAULT_VALUE = 0
  }
}
