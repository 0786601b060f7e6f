// Cases of the R8-merged ViewRenderLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.google.maps.android.compose.MapComposeViewRenderKt$rememberComposeUiViewRenderer$1$1;

            default:
                View it = (View) argument;
                return MapComposeViewRenderKt$rememberComposeUiViewRenderer$1$1.a(it, this.action);
