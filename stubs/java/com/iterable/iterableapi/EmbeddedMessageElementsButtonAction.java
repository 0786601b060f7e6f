// Stand-in for the marketing SDK's embedded-message button action (no registry serves that SDK):
// only the member the app's code reads.
package com.iterable.iterableapi;

public class EmbeddedMessageElementsButtonAction {
    /** Where the action leads. */
    public String data;
}
