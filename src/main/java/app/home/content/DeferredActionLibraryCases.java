// Cases of the R8-merged DeferredAction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.booking.ui.MultiCaseCallback;
import app.compose.lambdas.HideSheetCoroutine;
import app.compose.lambdas.LazyListState;
import app.compose.lambdas.SheetValue;
import app.places.search.SearchParkingViewModel;
import app.searchparking.ui3.SearchParkingFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import com.soldevex.domain.place.PlaceItem;
import com.soldevex.feature.searchparking.data.model.SearchTimes;
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption;
import rows.ComposeRowSpec;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import textstyle.TextStyleResolver;
import androidx.compose.runtime.MutableState;

            case 0:
                /**
                 * Kind 0 uses the target row when the Boolean state in extra is true and the
                 * argument row otherwise, then returns that row's current content.
                 */
                return ((ComposeRowSpec) (((Boolean) ((MutableState) this.extra).getValue()).booleanValue() ? this.target : arg)).content.get();

            case 2: {
                LazyListState sheetState = (LazyListState) this.target;
                // Kind 2 acts only when the anchors confirm a move to Hidden. It launches the
                // hiding coroutine in the scope passed as argument, and once that coroutine
                // completes it runs a callback holding the sheet and the function in extra.
                if (sheetState.anchored.confirm.invoke(SheetValue.Hidden).booleanValue()) {
                    HideSheetCoroutine hideSheet = new HideSheetCoroutine(sheetState, null);
                    MultiCaseCallback callback = new MultiCaseCallback(8, sheetState, (Function0) this.extra);
                    BuildersKt.launch((CoroutineScope) this.arg, null, null, hideSheet, 3).invokeOnCompletion(callback);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                SearchParkingViewModel searchViewModel = ((SearchParkingFragment) this.target).getViewModel();
                SearchTimes.HourlyDaily searchTimes = (SearchTimes.HourlyDaily) this.arg;
                PlaceItem place = (PlaceItem) this.extra;
                // Kind 3 reruns the search as monthly for the place in extra, keeping the
                // hourly/daily times from the argument, with a weekdays option built from these
                // fixed arguments.
                MonthlyOption.Weekdays monthlyOption = new MonthlyOption.Weekdays(0, 0, null, 0, 15, null);
                searchViewModel.searchMonthly(searchTimes, monthlyOption, place, false);
                return Unit.INSTANCE;
            }

            default: {
                // Any other kind measures the string argument in a copy of the style from extra,
                // resolved before measuring.
                TextMeasurer measurer = (TextMeasurer) this.target;
                String text = (String) this.arg;

                TextStyle mergedStyle = TextStyle.copy((TextStyle) this.extra, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447);
                TextStyle resolveTextStyle = TextStyleResolver.resolve(mergedStyle);

                // The low 32 bits of the packed size hold the measured value.
                long textLayoutResult = TextMeasurer.measure(measurer, text, resolveTextStyle).size;
                // Masking before the cast keeps only the low word. For example, a packed
                // 0x0000006400000032 gives 0x32, which is 50.
                return (int) (textLayoutResult & 0xFFFFFFFFL);
            }
