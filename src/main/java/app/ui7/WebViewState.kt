package app.ui7

import android.os.Parcel
import android.os.Parcelable

class WebViewState(
    var title: String? = null, var url: String? = null, var enabled: Boolean = false,
    var visible: Boolean = false, var subtitle: String? = null, var required: Boolean = false
) :
    Parcelable {
    // The names the main screen's request handler (NavigationCallbackHandler kind 3) sets, as
    // WebViewActivity reads them: a site path (used when url is null), sign-in required, and
    // pull to refresh.
    var path: String?
        get() = subtitle
        set(value) {
            subtitle = value
        }

    var requiresLogin: Boolean
        get() = visible
        set(value) {
            visible = value
        }

    var allowRefresh: Boolean
        get() = required
        set(value) {
            required = value
        }

    // The drawer's pages open standalone (the "standalone" query flag WebViewActivity adds for
    // enabled), with the app's own close button instead of the site's navigation.
    var showCloseButton: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Subtitle is written before the flags, unlike the constructor order, and the reader must
     * match exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(subtitle)
        // Booleans go in as ints, 1 for true and 0 for false; any nonzero reads back as true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (visible) 1 else 0)
        dest.writeInt(if (required) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WebViewState> {
        // Read in the order written: the three strings first, then the three flags
        override fun createFromParcel(parcel: Parcel) = WebViewState(
            title = parcel.readString(),
            url = parcel.readString(),
            subtitle = parcel.readString(),
            enabled = parcel.readInt() != 0,
            visible = parcel.readInt() != 0,
            required = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<WebViewState?> {
            return arrayOfNulls(size)
        }
    }
}
