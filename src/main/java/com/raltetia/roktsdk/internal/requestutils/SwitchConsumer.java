/*
 * One consumer class is shared between two callbacks, chosen by the kind fixed at construction.
 * Each passes the received value and the stored function to a static handler.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.util.FontManager;

import kotlin.jvm.functions.Function1;

public final class SwitchConsumer implements Vk.c_2 {
    public final int kind;
    public final Function1 function;

    public SwitchConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // Vk.c_2
    public final void accept(Object obj) {
        // Kind 0 goes to execute result handling; every other kind, for example 1, goes to font
        // result handling.
        switch (this.kind) {
            case 0:
                ExecuteRequestHandler.handleExecuteResult(obj, this.function);
                return;
            default:
                FontManager.handleFontResult(obj, this.function);
                return;
        }
    }
}
