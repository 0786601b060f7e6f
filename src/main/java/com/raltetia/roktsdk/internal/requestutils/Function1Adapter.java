/*
 * Wraps one Kotlin Function1 so that a single callback object serves two roles. accept hands each
 * value and the function to DiagnosticsRequestHandler.handleDiagnosticsResult. apply hands them to
 * FontManager.mapFontResponse and returns its result.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.util.FontManager;

import kotlin.jvm.functions.Function1;

public final class Function1Adapter implements Vk.c_2, Vk.d_2 {
    public final Function1 function;

    public Function1Adapter(Function1 function) {
        this.function = function;
    }

    @Override // Vk.c_2
    public void accept(Object obj) {
        DiagnosticsRequestHandler.handleDiagnosticsResult(obj, this.function);
    }

    @Override // Vk.d_2
    public Object apply(Object obj) {
        return FontManager.mapFontResponse(obj, this.function);
    }
}
