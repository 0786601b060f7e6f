/*
 * Abstract base joining ConversationEvent and TextRecognizer, with a flags constant set to 0 when
 * the class loads.
 */
package app.collect;

public abstract class TextRecognizerBase extends ConversationEvent implements TextRecognizer {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
