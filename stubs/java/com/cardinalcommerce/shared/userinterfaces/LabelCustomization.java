// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// how the challenge screen's labels look.
package com.cardinalcommerce.shared.userinterfaces;

public class LabelCustomization extends Customization {
}
