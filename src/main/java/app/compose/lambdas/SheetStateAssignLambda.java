/*
 * Copies three captured animation specs onto a SheetState's showSpec, hideSpec and partialSpec
 * fields each time it runs, and returns Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.animation.AnimationSpec;

public final class SheetStateAssignLambda implements Function0 {
    public final SheetState sheetState;
    public final AnimationSpec showSpec;
    public final AnimationSpec hideSpec;
    public final AnimationSpec partialSpec;

    public SheetStateAssignLambda(SheetState sheetState, AnimationSpec showSpec, AnimationSpec hideSpec, AnimationSpec partialSpec) {
        this.sheetState = sheetState;
        this.showSpec = showSpec;
        this.hideSpec = hideSpec;
        this.partialSpec = partialSpec;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are overwritten on every call, so running it twice leaves the same values. A
        // null sheetState throws NullPointerException at the first assignment.
        SheetState sheetState = this.sheetState;
        sheetState.showSpec = this.showSpec;
        sheetState.hideSpec = this.hideSpec;
        sheetState.partialSpec = this.partialSpec;
        return Unit.INSTANCE;
    }
}
