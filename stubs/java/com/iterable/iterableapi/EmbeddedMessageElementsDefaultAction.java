// Stand-in for the marketing SDK's embedded-message default action (no registry serves that SDK):
// only the member the app's code reads.
package com.iterable.iterableapi;

public class EmbeddedMessageElementsDefaultAction {
    /** Where the action leads. */
    public String data;
}
