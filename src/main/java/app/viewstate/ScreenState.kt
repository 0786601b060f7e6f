/*
 * Declares the four event streams a screen exposes for errors and dialogs. The wrappers pair an
 * error with an optional retry callback, plus a title for material errors, and compare field by
 * field rather than by instance.
 */
package app.viewstate

import androidx.annotation.StringRes
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog

public interface ScreenState {
    public val materialError: EventLiveData<MaterialErrorWrapper>

    public val builderState: EventLiveData<AlertDialogV2.Builder>

    public val sheetState: EventLiveData<InfoDialog.Builder>

    public val errorState: EventLiveData<ErrorWrapper>

    /**
     * The constructor takes the callback first, while MaterialErrorWrapper takes the error first.
     */
    public class ErrorWrapper(
        public val retryCallback: (() -> Unit)?,
        public val error: Throwable
    ) {
        override operator fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorWrapper) return false

            // Throwable does not override equals, so this is identity unless a subclass defines
            // equality.
            if (error != other.error) return false
            if (retryCallback != other.retryCallback) return false

            return true
        }

        override fun hashCode(): Int {
            // error is non-null, so its hash seeds the result; a null callback adds 0.
            var result = error.hashCode()
            result = 31 * result + (retryCallback?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ErrorWrapper(error=$error, retryCallback=$retryCallback)"
        }
    }

    public class MaterialErrorWrapper(
        public val error: Throwable,
        @StringRes public val title: Int?,
        public val retryCallback: (() -> Unit)?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MaterialErrorWrapper) return false

            if (error != other.error) return false
            if (title != other.title) return false
            if (retryCallback != other.retryCallback) return false

            return true
        }

        override fun hashCode(): Int {
            var result = error.hashCode()
            // A null title or callback adds 0 to the hash.
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (retryCallback?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MaterialErrorWrapper(error=$error, title=$title, retryCallback=$retryCallback)"
        }
    }
}
