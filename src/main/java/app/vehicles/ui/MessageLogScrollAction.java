/*
 * Performs a deferred action on a position. Kind 0 passes the boxed position to a Function1. Any
 * other kind treats the view slot as a MessageLogView and builds a MessageLogScroller from the
 * context of that view's a field.
 */
package app.vehicles.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class MessageLogScrollAction implements Function0 {

    public final int kind;
    public final Object view;
    public final int position;

    public MessageLogScrollAction(int position, int kind, Object view) {
        this.kind = kind;
        this.view = view;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Integer integer = position;
                ((Function1) view).invoke(integer);
                return Unit.INSTANCE;
            default:
                // smooth-scrolls the message log to the captured position
                MessageLogView view = (MessageLogView) this.view;
                RecyclerView.o_2 layoutManager = view.r;
                if (layoutManager == null) {
                    layoutManager = null;
                }
                Context context = view.a.getContext();
                androidx.recyclerview.widget.RecyclerView.SmoothScroller state = new app.messaging3.MessageLogScroller(context);
                // The captured position is written onto the scroller before the scroller is passed
                // on.
                state.a = position;
                // With no layout manager, the scroller is dropped and no scroll happens, yet w is
                // still set to true below.
                if (layoutManager != null) {
                    layoutManager.C0(state);
                }
                view.w = true;
                return Unit.INSTANCE;
        }
    }
}
