// Stand-in for the marketing SDK's embedded-message button (no registry serves that SDK): only the
// members the app's code reads.
package com.iterable.iterableapi;

public class EmbeddedMessageElementsButton {
    /** Button label. */
    public String title;
    /** Action of a tap on the button. */
    public EmbeddedMessageElementsButtonAction action;
}
