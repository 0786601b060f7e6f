package il;

/**
 * Called once a drain has delivered every item and its source is done.
 */
public interface OnComplete {
    void complete();
}
