/*
 * A click action with three steps in order. It puts the copied text into the shape's text slot,
 * records a click event through the home view model's analytics tracker, and then shows a long
 * toast with the message.
 */
package app.booking.ui3;

import home.viewmodel.HomeViewModel;

import platform.CornerShape;

import androidx.compose.ui.text.AnnotatedString;

import app.analytics4.Ampli;
import app.analytics4.ClickEvent;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastAction implements Function0 {
    public final CornerShape cornerShape;
    public final String copiedText;
    public final HomeViewModel homeViewModel;
    public final Context context;
    public final String message;

    public ToastAction(CornerShape cornerShape, String copiedText, HomeViewModel homeViewModel, Context context, String message) {
        this.cornerShape = cornerShape;
        this.copiedText = copiedText;
        this.homeViewModel = homeViewModel;
        this.context = context;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CornerShape cornerShape = this.cornerShape;
        String copiedText = this.copiedText;
        HomeViewModel homeViewModel = this.homeViewModel;
        Context context = this.context;
        String message = this.message;
        // The text is set first, so the copy takes effect even if tracking or the toast later
        // throws.
        cornerShape.setText(new AnnotatedString(copiedText));
        Ampli ampli = homeViewModel.ampli;
        // Throws NullPointerException here if the view model holds no tracker, before track is
        // reached.
        ampli.getClass();
        Ampli.track(ampli, new ClickEvent(0));
        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, message, 1).show();
        return Unit.INSTANCE;
    }
}
