// Cases of the R8-merged MandateTextContent that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.stripe.android.ui.core.elements.MandateTextUIKt;

            default:
                {
                    // mandateText must be a String and mandateTextStyle a Map, which only the
                    // second constructor stores. The int fields pass through unchanged.
                    return MandateTextUIKt.b((String) this.mandateText, this.modifier, this.color, this.shouldAlignCenter, (Map) this.mandateTextStyle, this.showAbove, this.defaults, (Composer) composer, (Integer) changed);
                }

    /**
     * Builds variant 1. It uses the same fields as variant 0, with different types in the Object
     * ones.
     */
    public MandateTextContent(String mandateText, androidx.compose.ui.Modifier modifier, int color, int shouldAlignCenter, Map mandateTextStyle, int showAbove, int defaults) {
        this.variant = 1;
        this.mandateText = mandateText;
        this.modifier = modifier;
        this.color = color;
        this.shouldAlignCenter = shouldAlignCenter;
        this.mandateTextStyle = mandateTextStyle;
        this.showAbove = showAbove;
        this.defaults = defaults;
    }
