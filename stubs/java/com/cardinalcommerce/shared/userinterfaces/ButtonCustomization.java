// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// how one challenge screen button looks.
package com.cardinalcommerce.shared.userinterfaces;

public class ButtonCustomization extends Customization {
    private String backgroundColor;
    private int cornerRadius;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
