// Stand-in for the marketing SDK's embedded message (no registry serves that SDK), under the short
// field names the app's compiled calls use; the nested types stand for the SDK's element classes.
// Only the members the app's code uses.
package com.iterable.iterableapi;

import java.util.List;

public class Q_2 {
    /** What the message shows; null when it has no elements. */
    public Elements b;

    public static class Elements {
        /** Title. */
        public String a;
        /** Body text. */
        public String b;
        /** Image (media) url. */
        public String c;
        /** Action of a tap on the message itself. */
        public DefaultAction d;
        /** Buttons, in order. */
        public List<Button> e;
    }

    public static class DefaultAction {
        /** Where the action leads (its data). */
        public String a;
    }

    public static class Button {
        /** Button label. */
        public String a;
        /** Action of a tap on the button. */
        public ButtonAction b;
    }

    public static class ButtonAction {
        /** Where the action leads (its data). */
        public String a;
    }
}
