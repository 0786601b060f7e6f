/*
 * Forwards each received value, with its stored Function1, to the static handleInitSuccess on
 * InitRequestHandler$init$3.
 */
package com.raltetia.roktsdk.internal.requestutils;

import kotlin.jvm.functions.Function1;

public final class InitSuccessConsumer implements Vk.c_2 {
    public final Function1 function;

    @Override // Vk.c_2
    public final void accept(Object obj) {
        InitRequestHandler$init$3.handleInitSuccess(obj, this.function);
    }

    public InitSuccessConsumer(Function1 function) {
        this.function = function;
    }
}
