// Stand-in for a marketing SDK config value (no registry serves that SDK), under the short name
// the app's compiled calls use; it holds the int it is built with.
package com.iterable.iterableapi;

public class Y_2 {
    public final int a;

    public Y_2(int a) {
        this.a = a;
    }
}
