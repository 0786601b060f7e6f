/*
 * Shows a booking's barcode full-width in a dialog with scrollable instructions beneath it, and
 * raises the window's brightness while the dialog is started. newInstance puts the raw code,
 * format and instructions into the arguments, and each later step reads them back from there.
 * onCreateView sets the instruction text and makes both the icon and the button dismiss the
 * dialog. onViewCreated waits for layout so the image view's width is known before the bitmap is
 * generated. onStart and onStop pair up to apply and then remove the brightness change.
 */
package booking.dialogs

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import com.soldevex.common.ui.activity.scanner.BarcodeScannerUtil
import app.dialog3.BaseDialogFragment
import databinding.DialogBookingQrCodeBinding
import app.extensions.autoCleared
import app.extensions.setScreenBrightness
import payment.BarcodeFormat

class BookingQrCodeDialog : BaseDialogFragment() {

    var binding: DialogBookingQrCodeBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBookingQrCodeBinding.inflate(inflater, container, false).apply {
            actionIcon.setOnClickListener { dismiss() }
            button.setOnClickListener { dismiss() }
            // Null instructions, which newInstance accepts, leave the label empty.
            this.label.text = requireArguments().getString(EXTRA_INSTRUCTIONS)
            this.label.movementMethod = ScrollingMovementMethod()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Full brightness is applied each time the dialog is started; onStop passes -1 in its
            // place when the dialog stops.
            it.setScreenBrightness(1f)
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.let {
            it.setScreenBrightness(-1.0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The barcode is sized to the image view, so it is drawn once the view has been laid out.
        view.doOnLayout {
            val rawBarCode = requireArguments().getString(EXTRA_RAW_BAR_CODE) ?: ""
            // A missing or null format, which newInstance accepts, falls back to QR.
            val barCodeFormat = requireArguments().getParcelable<BarcodeFormat>(EXTRA_BAR_CODE_TYPE) ?: BarcodeFormat.QR
            // The icon's laid-out pixel width is the size passed for the generated bitmap; before
            // layout that width would still be zero.
            binding.icon.setImageBitmap(BarcodeScannerUtil.generateBarcode(rawBarCode, barCodeFormat, binding.icon.width))
            binding.label.movementMethod = ScrollingMovementMethod()
        }
    }

    companion object {

        private const val EXTRA_RAW_BAR_CODE = "extra_raw_bar_code"
        private const val EXTRA_BAR_CODE_TYPE = "extra_bar_code_type"
        private const val EXTRA_INSTRUCTIONS = "extra_instructions"

        fun newInstance(barcode: String, barCodeType: BarcodeFormat?, instructions: String?): BookingQrCodeDialog {
            val fragment = BookingQrCodeDialog()
            fragment.arguments = bundleOf(
                EXTRA_RAW_BAR_CODE to barcode,
                EXTRA_BAR_CODE_TYPE to barCodeType,
                EXTRA_INSTRUCTIONS to instructions
            )
            return fragment
        }

    }

}
