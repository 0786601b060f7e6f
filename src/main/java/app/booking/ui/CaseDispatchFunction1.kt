package app.booking.ui

import attachments.AttachmentSender
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import conversation.MessageContent
import conversation.isImage
import media.ContentCategory
import payments.BottomSheetFragment
import upload.FileType

/**
 * One class stands in for many small lambdas. caseIndex picks the body, and arg0/arg1 are values
 * captured at creation whose types depend on that case. A mismatched argument fails with
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class CaseDispatchFunction1(
    @JvmField val caseIndex: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?
) : (Any?) -> Any? {
    /**
     * p1 is the single lambda argument. Each case casts it to the type that case expects. Any
     * caseIndex without its own branch runs the final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            1 -> {
                (arg0 as BottomSheetFragment).googlePayManager().onPaymentMethodData(arg1 as GooglePayPaymentMethodData)
                return Unit
            }
            else -> {
                val uri = p1 as String
                val fileType = FileType.FILE
                val content = arg1 as MessageContent.Attachment
                // Attachments report whether they are images. Text messages in the next case
                // always pass false.
                val image = isImage(content)
                val mimeType = content.mimeType.value
                val category = ContentCategory.fromMimeType(mimeType)
                (arg0 as AttachmentSender).send(uri, fileType, image, category)
                return Unit
            }
        }
    }
}
