/*
 * Exposes the generated RowListingMediaBinding.inflate as a plain object function, so it can be
 * passed as a function reference when building rows.
 */
package app.streetview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldevex.core.databinding.RowListingMediaBinding

object ImageRowInflater {
    fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): RowListingMediaBinding {
        return RowListingMediaBinding.inflate(inflater, root, attachToRoot)
    }
}
