/*
 * Holds one Kotlin Function1 and delegates both callbacks to static helpers. accept forwards the
 * value to FontManager.handleFontError. apply returns ExecuteRequestHandler.mapExecuteResponse's
 * result for the value and function.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.util.FontManager;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerAdapter implements Vk.d_2, Vk.c_2 {
    public final Function1 function;

    public FunctionConsumerAdapter(Function1 function) {
        this.function = function;
    }

    @Override // Vk.c_2
    public void accept(Object obj) {
        FontManager.handleFontError(obj, this.function);
    }

    @Override // Vk.d_2
    public Object apply(Object obj) {
        return ExecuteRequestHandler.mapExecuteResponse(obj, this.function);
    }
}
