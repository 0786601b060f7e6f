/*
 * Single-method callback that takes a Visitor; CompositeListener implements it and forwards each
 * visitor.
 */
package app.collect;

public interface Listener {
    void accept(Visitor visitor);
}
