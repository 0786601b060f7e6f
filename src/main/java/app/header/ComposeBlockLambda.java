/*
 * Holds two Compose restart bodies behind one Function2 of (Composer, Integer), chosen by which
 * constructor ran. The String constructor sets kind 0, which re-invokes TitleTopBar with the
 * title, click handler and content lambda. The View constructor sets kind 1, which re-invokes
 * ViewBlock with the view, Density and click handler. The shared Object fields hold different
 * types for each kind.
 */
package app.header;

import android.view.View;

import app.compose.lambdas.ViewBlockKt;

import androidx.compose.runtime.internal.ComposableLambda;

import units.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposeBlockLambda implements Function2 {
    public final int kind;
    public final Object view;
    public final Object state;
    public final Function0 onClick;
    public final int changed;

    public ComposeBlockLambda(View view, Density state, Function0 onClick, int changed) {
        this.kind = 1;
        this.view = view;
        this.state = state;
        this.onClick = onClick;
        this.changed = changed;
    }

    public ComposeBlockLambda(String title, Function0 onClick, ComposableLambda state, int changed) {
        this.kind = 0;
        this.view = title;
        this.onClick = onClick;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // Dereferences the Integer so a null argument throws; its value is not used.
                num.getClass();
                // Bit 0 is ORed in before the mask is normalized; for example, a stored changed of
                // 6 becomes 7.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onClick = this.onClick;
                ComposableLambda state = (ComposableLambda) this.state;
                TopBarsKt.TitleTopBar((String) this.view, onClick, state, composer, $changed);
                return Unit.INSTANCE;

            default:
                num.intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // view and state are cast back to View and Density, the types the kind-1
                // constructor stored.
                ViewBlockKt.ViewBlock((View) this.view, (Density) this.state, this.onClick, composer, $changed2);
                return Unit.INSTANCE;

        }
    }
}
