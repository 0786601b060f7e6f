// Cases of the R8-merged MiscClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.listing.view.MapItem
import app.resetpass.coroutines.DispatchAction
import app.ui.binding.ContactFormBinding
import app.ui.binding.ListingDetailsBindingBase
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment
            1 -> {
                val binding = target as ListingDetailsBindingBase
                val streetView = payload as StreetviewData
                binding.viewModel?.onMediaSelected(MapItem.Streetview(streetView))
            }

            2 -> {
                val frag = target as RegisterUserFragment
                val form = payload as ContactFormBinding

                // Hide the keyboard before submitting.
                val currentFocus = frag.requireActivity().currentFocus
                // With no focused view there is no window token to hide from, so the keyboard step
                // is skipped.
                if (currentFocus != null) {
                    (currentFocus.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(currentFocus.windowToken, 2)
                }

                // The keyboard is hidden before this check, so a click without form state still
                // dismisses it.
                val formData = form.formState ?: return
                formData.formComponent.submit(
                    DispatchAction(20, formData)
                )
            }

