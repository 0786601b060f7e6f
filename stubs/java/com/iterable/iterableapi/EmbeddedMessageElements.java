// Stand-in for the marketing SDK's embedded-message elements (no registry serves that SDK): only the
// members the app's code reads.
package com.iterable.iterableapi;

import java.util.List;

public class EmbeddedMessageElements {
    public String title;
    public String body;
    /** Image (media) url. */
    public String mediaURL;
    /** Action of a tap on the message itself. */
    public EmbeddedMessageElementsDefaultAction defaultAction;
    /** Buttons, in order. */
    public List<EmbeddedMessageElementsButton> buttons;
}
