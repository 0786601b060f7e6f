package app.streetview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldevex.core.databinding.RowListingMediaBinding

object MapRowInflater {
    fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): RowListingMediaBinding {
        // MapMediaBinder passes this to dataBindingViewHolder as a function reference.
        return RowListingMediaBinding.inflate(inflater, root, attachToRoot)
    }
}
