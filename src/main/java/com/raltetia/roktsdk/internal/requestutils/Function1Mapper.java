/*
 * Carries one Kotlin Function1 into two static helpers. accept passes each value and the function
 * to EventRequestHandler.handleEventResult. apply passes them to FontManager.mapFontDownload and
 * returns whatever that produces.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.util.FontManager;

import kotlin.jvm.functions.Function1;

public final class Function1Mapper implements Vk.c_2, Vk.d_2 {
    public final Function1 function;

    public Function1Mapper(Function1 function) {
        this.function = function;
    }

    @Override // Vk.c_2
    public void accept(Object obj) {
        EventRequestHandler.handleEventResult(obj, this.function);
    }

    @Override // Vk.d_2
    public Object apply(Object obj) {
        return FontManager.mapFontDownload(obj, this.function);
    }
}
