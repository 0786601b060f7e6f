/*
 * Passes each received value, with the stored Function1, to the static handleInitError on
 * InitRequestHandler$init$3.
 */
package com.raltetia.roktsdk.internal.requestutils;

import kotlin.jvm.functions.Function1;

public final class InitErrorConsumer implements Vk.c_2 {
    public final Function1 function;

    public InitErrorConsumer(Function1 function) {
        this.function = function;
    }

    @Override // Vk.c_2
    public final void accept(Object obj) {
        InitRequestHandler$init$3.handleInitError(obj, this.function);
    }
}
