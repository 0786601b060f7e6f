/*
 * A final class with no fields and only a public no-argument constructor.
 */
package app.collect;

public final class EmptyStub7 {
    public EmptyStub7() {
    }
}
