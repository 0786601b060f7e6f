// Cases of the R8-merged HomeScreenLazyListBuilder that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.soldevex.jp.R
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.composables.StickyHeaderContent
import app.dialog5.SheetDialog
import app.listing.barrier.Barrier2
import app.pelnedor.MultiLambda
import app.pelnedor.SearchItemsContent
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import home.viewmodel.HomeStateHolder
import kotlinx.coroutines.channels.Channel
import weldelix.WeldeLixViewModel

            /**
             * Case 1 fills a sheet dialog builder: it sets the title, then adds one button per
             * barrier in items, in list order. Every other parameter is cast to the type
             * BarrierHandle takes, so a caller passing any other type fails with a
             * ClassCastException.
             */
            1 -> {
                p1 as SheetDialog.SheetBuilder
                p1.titleRes = R.string.interact_barriers
                items as List<Barrier2>
                items.forEach { it ->
                    p1.addButton(interact.barrier.BarrierHandle(
                        it,
                        context as HomeStateHolder,
                        booking as Booking,
                        onClick as Channel<*>,
                        2
                    ))
                }
            }
            else -> {
                // Every other case treats p1 as a lazy list and items as search results with
                // results. For each section it adds an optional sticky header, then that section's
                // rows.
                p1 as LazyListScope
                (items as WeldeLixViewModel.SearchState.HasResults).sections.forEachIndexed { index, section ->
                    section.sectionLabelRes?.let { label ->
                        val color = ThemeColors.secondaryBrandColor
                        // Only the first section's header gets the first-header spacing. For
                        // example, index 0 uses Dimens.headerSpacingFirst and index 1 uses
                        // Dimens.headerSpacing.
                        val padding = when (index == 0) {
                            true -> Dimens.headerSpacingFirst
                            else -> Dimens.headerSpacing
                        }
                        // The label resource is the header's key, and keys in one lazy list must
                        // be unique, so each label may appear on only one section.
                        p1.stickyHeader(key = label) {
                            StickyHeaderContent(padding, label, color)
                        }
                    }
                    // A section with a null label skips the header but still adds its rows.
                    val sectionItems = section.items
                    val onItemClick = booking as Function2<*, *, *>
                    val onFooterClick = onClick as Function0<*>
                    val itemContext = context as Context

                    // One row is added per section item, so an empty section adds no rows. Each
                    // row is drawn from sectionItems at its own index.
                    p1.items(
                        count = sectionItems.size,
                        contentType = MultiLambda(0, sectionItems)
                    ) { itemIndex ->
                        SearchItemsContent(sectionItems, itemContext, section, onItemClick, onFooterClick, itemIndex)
                    }
                }
            }
