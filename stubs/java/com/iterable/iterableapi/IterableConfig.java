// Stand-in for the marketing SDK's config and its builder (no registry serves that SDK). The handlers
// (b, i) are held, never called. b, f, g, h and i keep the short names the app's compiled calls use:
// which builder setting each one is cannot be told from the app's code.
package com.iterable.iterableapi;

public class IterableConfig {
    public final Object b;
    public final String[] allowedProtocols;
    public final IterableDataRegion dataRegion;
    public final boolean f;
    public final boolean g;
    public final Y_2 h;
    public final Object i;

    public IterableConfig(Builder builder) {
        this.b = builder.b;
        this.allowedProtocols = builder.allowedProtocols;
        this.dataRegion = builder.dataRegion;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
    }

    public static class Builder {
        public Object b;
        public String[] allowedProtocols = new String[0];
        public IterableDataRegion dataRegion = IterableDataRegion.US;
        public boolean f;
        public boolean g;
        public Y_2 h;
        public Object i;
    }
}
