/*
 * Models three result-dialog states: loading shown, completed with a message, and hidden. The
 * holder posts each one wrapped in an Event, so observers act once per post.
 */
package app.viewstate

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.soldevex.jp.R

public sealed class ResultState {
    public class ShowResult constructor(
        @LayoutRes
        public val layout: Int = R.layout.dialog_result_state,
        public val cancelable: Boolean = false,
        // todo add support
        public val cancelCallback: (() -> Unit)? = null,
    ) : ResultState() {
        /**
         * Only cancelable and layout are compared; cancelCallback is ignored, so results that
         * differ only in callback are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowResult) return false

            if (cancelable != other.cancelable) return false
            if (layout != other.layout) return false

            return true
        }

        override fun hashCode(): Int {
            // Consistent with equals: the hash of cancelable, then 31 times that plus the layout
            // id.
            var result = cancelable.hashCode()
            result = 31 * result + layout
            return result
        }

        override fun toString(): String {
            return "Show(cancelable=$cancelable, layout=$layout, cancelCallback=null)"
        }
    }

    public class CompleteResult(
        public val message: String?,
        @StringRes public val messageRes: Int?,
        public val callback: (() -> Unit)?,
    ) : ResultState() {
        /**
         * All three fields must match; a null message or messageRes equals only another null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompleteResult) return false

            if (message != other.message) return false
            if (messageRes != other.messageRes) return false
            if (callback != other.callback) return false

            return true
        }

        override fun hashCode(): Int {
            // Null fields add 0, so (null, null, null) hashes to 0.
            var result = message?.hashCode() ?: 0
            result = 31 * result + (messageRes?.hashCode() ?: 0)
            result = 31 * result + (callback?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Complete(message=$message, messageRes=$messageRes, callback=$callback)"
        }
    }

    /**
     * A single shared instance, so every hidden state is the same object.
     */
    public object HiddenResult : ResultState()
}
