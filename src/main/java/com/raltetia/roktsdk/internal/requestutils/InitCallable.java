/*
 * Defers InitRequestHandler.callInit until call runs, so code that accepts a Callable decides when
 * and on which thread the init work happens. call returns callInit's result unchanged.
 */
package com.raltetia.roktsdk.internal.requestutils;

import java.util.concurrent.Callable;

public final class InitCallable implements Callable {
    public final InitRequestHandler initRequestHandler;

    public InitCallable(InitRequestHandler initRequestHandler) {
        this.initRequestHandler = initRequestHandler;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return InitRequestHandler.callInit(this.initRequestHandler);
    }
}
