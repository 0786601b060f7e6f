// Cases of the R8-merged RecomposeLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.ui.Modifier;
import app.booking2.Duration2;
import app.booking2.DurationSelectorKt;
import app.callbacks.Callback;
import app.driveup2.IconTextRow;
import app.nearby.ui.NearbyRoute;
import driveup.search.viewmodel.SearchDriveUpViewModel;
import handlers.Handler;
import icons.IconSpec;
import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

    /**
     * kind picks which composable the lambda calls again, and the four captured values are that
     * composable's arguments, each cast per kind when the lambda is invoked.
     */
    public RecomposeLambda(Object first, Object second, Object third, Handler fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

            /**
             * Kind 1 redraws the nearby route for search results. p1 must be the Composer and p2
             * an Integer; the getClass call throws NullPointerException when p2 is null.
             */
            case 1:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                /**
                 * The fixed value given to updateChangedFlags yields the flags passed on as the
                 * call's last argument.
                 */
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                SearchDriveUpViewModel viewModel = (SearchDriveUpViewModel) this.second;
                Function1 function1 = (Function1) this.third;
                Function2 function2 = (Function2) this.fourth;
                NearbyRoute.showRoute((SearchDriveUpViewModel.UiState.SearchResults) this.first, viewModel, function1, function2, composer, changedFlags);
                return Unit.INSTANCE;
            /**
             * Kind 2 redraws the duration selector from the captured modifier, option list, chosen
             * duration and selection callback.
             */
            case 2:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier = (Modifier) this.first;
                List list = (List) this.second;
                Duration2 duration = (Duration2) this.third;
                Function1 onSelected = (Function1) this.fourth;
                DurationSelectorKt.DurationSelector(modifier, list, duration, onSelected, composer2, changedFlags2);
                return Unit.INSTANCE;
            /**
             * Any other kind redraws the icon-and-text row. The second value is cast to String, so
             * anything else in that slot throws ClassCastException.
             */
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                IconSpec icon = (IconSpec) this.third;
                Callback callback = (Callback) this.fourth;
                IconTextRow.IconText((Modifier) this.first, (String) this.second, icon, callback, composer3, changedFlags3);
                /**
                 * Each branch returns Unit.
                 */
                return Unit.INSTANCE;
