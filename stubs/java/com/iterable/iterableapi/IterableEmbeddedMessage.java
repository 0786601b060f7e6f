// Stand-in for the marketing SDK's embedded message (no registry serves that SDK): only the member
// the app's code reads, its elements (null when it has none).
package com.iterable.iterableapi;

public class IterableEmbeddedMessage {
    /** What the message shows; null when it has no elements. */
    public EmbeddedMessageElements elements;
}
