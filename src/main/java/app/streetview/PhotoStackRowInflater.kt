package app.streetview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldevex.core.databinding.RowListingMediaBinding

object PhotoStackRowInflater {
    fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): RowListingMediaBinding {
        // PhotoStackMediaBinder passes this to dataBindingViewHolder as a function reference.
        return RowListingMediaBinding.inflate(inflater, root, attachToRoot)
    }
}
