package Tk;

/**
 * A resource released once a drain finishes or is cancelled.
 */
public interface Disposable {
    void dispose();
}
