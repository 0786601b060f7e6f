/*
 * One consumer class serves two callbacks, picked by the kind given at construction. Each forwards
 * the received value plus the stored function to a static handler.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.raltetia.roktsdk.internal.util.ImageLoaderKt;

import kotlin.jvm.functions.Function1;

public final class ImageSwitchConsumer implements Vk.c_2 {
    public final int kind;
    public final Function1 function;

    public ImageSwitchConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // Vk.c_2
    public final void accept(Object obj) {
        // Kind 0 routes to execute error handling; any other value, such as 1 or -1, goes to the
        // image result handler.
        switch (this.kind) {
            case 0:
                ExecuteRequestHandler.handleExecuteError(obj, this.function);
                return;
            default:
                ImageLoaderKt.handleImageResult(obj, this.function);
                return;
        }
    }
}
