// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// the text settings every challenge screen customisation shares.
package com.cardinalcommerce.shared.userinterfaces;

import java.util.regex.Pattern;

public class Customization {
    private static final Pattern HEX_COLOR = Pattern.compile("^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$");

    private String textFontName;
    private String textColor;
    private int textFontSize;

    /** True when the value is a colour written as #RRGGBB or #AARRGGBB. */
    public static boolean isValidColor(String color) {
        return color != null && HEX_COLOR.matcher(color).matches();
    }

    public String getTextFontName() {
        return textFontName;
    }

    public void setTextFontName(String textFontName) {
        this.textFontName = textFontName;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }
}
