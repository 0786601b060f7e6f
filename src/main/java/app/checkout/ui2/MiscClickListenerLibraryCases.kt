// Cases of the R8-merged MiscClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.listing.view.MapItem
import app.ui.binding.ListingDetailsBindingBase
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
            1 -> {
                val binding = target as ListingDetailsBindingBase
                val streetView = payload as StreetviewData
                binding.viewModel?.onMediaSelected(MapItem.Streetview(streetView))
            }

