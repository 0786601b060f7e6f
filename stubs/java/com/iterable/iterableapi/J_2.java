// Stand-in for the marketing SDK's config and its builder (no registry serves that SDK), under
// the short names the app's compiled calls use. The handlers (b, i) are held, never called.
package com.iterable.iterableapi;

public class J_2 {
    public final Object b;
    public final String[] d;
    public final K_2 e;
    public final boolean f;
    public final boolean g;
    public final Y_2 h;
    public final Object i;

    public J_2(a_2 builder) {
        this.b = builder.b;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
    }

    public static class a_2 {
        public Object b;
        public String[] d = new String[0];
        public K_2 e = K_2.US;
        public boolean f;
        public boolean g;
        public Y_2 h;
        public Object i;
    }
}
