// Cases of the R8-merged DeferredAction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;
import androidx.compose.runtime.Composer;
import app.listing2.ListingsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import nav.NavController2;
import render.RenderState;
import render.Renderer;
            /**
             * Case 1 passes the stored target, action, extra and flags, then the composer and the
             * unboxed second argument, straight to AddressElementActivity.L, and returns its
             * result.
             */
            case 1:
                return AddressElementActivity.L((AddressElementActivity) this.target, (StripeBottomSheetState) this.action, (NavController2) this.extra, this.flags, (Composer) first, ((Integer) second).intValue());
            case 2:
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                /**
                 * Bit 1 is ORed into the stored flags before updateChangedFlags. renderListings
                 * receives that value, not the second argument, which is only cast here.
                 */
                int listingFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ListingsKt.renderListings((androidx.compose.ui.Modifier) this.target, (List) this.extra, (Function1) this.action, composer, listingFlags);
                return Unit.INSTANCE;
            /**
             * Any other case works as case 2 does, but calls Renderer.render with the target as
             * its LifecycleOwner and the action as its RenderState.
             */
            default:
                Composer renderComposer = (Composer) first;
                ((Integer) second).intValue();
                int renderFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Renderer.render((LifecycleOwner) this.target, (RenderState) this.action, (Function1) this.extra, renderComposer, renderFlags);
                return Unit.INSTANCE;
