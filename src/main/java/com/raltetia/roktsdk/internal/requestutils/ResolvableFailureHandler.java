/*
 * One Kotlin Function1 backs three callbacks. accept forwards to
 * EventRequestHandler.handleEventError, test returns FontManager.filterFont's verdict, and the
 * Play services failure listener method invokes the function directly.
 */
package com.raltetia.roktsdk.internal.requestutils;

import com.google.android.gms.common.api.ResolvableApiException;
import com.raltetia.roktsdk.internal.util.FontManager;

import kotlin.jvm.functions.Function1;

public final class ResolvableFailureHandler implements Vk.c_2, Vk.e_2, com.google.android.gms.tasks.OnFailureListener {
    public final Function1 function;

    public ResolvableFailureHandler(Function1 function) {
        this.function = function;
    }

    @Override // Vk.c_2
    public void accept(Object obj) {
        EventRequestHandler.handleEventError(obj, this.function);
    }

    // Only failures that can be resolved are passed on.
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void e(Exception exc) {
        // Any other exception, including null, fails the instanceof check and is dropped with no
        // call, so this path only ever passes the function a ResolvableApiException.
        if (exc instanceof ResolvableApiException) {
            this.function.invoke(exc);
        }
    }

    @Override // Vk.e_2
    public boolean test(Object obj) {
        return FontManager.filterFont(obj, this.function);
    }
}
