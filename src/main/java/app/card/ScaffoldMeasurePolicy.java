/*
 * Acts as a two-argument callback with three behaviours, picked by the constructor used: mode 2
 * measures and lays out a scaffold, mode 1 calls TimePickerKt.TimePicker and mode 0 calls
 * ConfirmDialog.showConfirmDialog. The seven Object fields are untyped slots whose meaning depends
 * on the mode, and invoke casts them back. In mode 2 the slots are subcomposed in the order top
 * bar, snackbar, FAB, bottom bar, main content, and the computed padding is stored before the main
 * content is measured.
 */
package app.card;

import androidx.compose.ui.layout.Placeable;

import app.compose.lambdas.FormRowContent;
import app.compose.lambdas.Placement;
import app.compose.lambdas.ScaffoldContent;
import app.compose.lambdas.ScaffoldSlot;
import app.compose.lambdas.ViewBindingBase;
import app.datepicker.TimePickerKt;

import foundation.ConversationStatus;
import foundation.FormTextState;
import foundation.TabState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ColumnBox;
import layout.NavigatorProvider;

import org.joda.time.DateTime;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.unit.Constraints;
import unit.ConstraintsHelper;
import androidx.compose.ui.unit.LayoutDirection;

public final class ScaffoldMeasurePolicy implements Function2 {

    /**
     * Set only by the constructors, which assign 0, 1 or 2; it selects the branch of invoke.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final Object senary;
    public final Object callback;
    /**
     * Mode 2 reads this as the FAB position: 0 puts it at the start side, 2 or 3 at the end side,
     * any other value centres it, and 3 also measures the FAB offset from the bottom inset instead
     * of the bottom bar.
     */
    public final int flags;

    // mode 1
    public ScaffoldMeasurePolicy(androidx.compose.ui.Modifier.Companion modifier, DateTime selectedTime, DateTime firstTime, DateTime lastTime, Integer yearRange,
                          Function1 onValueChange, Function0 onModeToggle, int i) {
        // The time picker arguments are spread across the generic slots, and invoke in mode 1
        // reads them back from the same slots, so both sides must change together.
        this.mode = 1;
        this.primary = modifier;
        this.secondary = selectedTime;
        this.tertiary = firstTime;
        this.quaternary = lastTime;
        this.quinary = yearRange;
        this.senary = onValueChange;
        this.callback = onModeToggle;
        this.flags = i;
    }
    // mode 0
    public ScaffoldMeasurePolicy(String hint, String title2, AnnotatedString title, String a11y, String hint2,
                          Function0 onConfirm, Function0 onDismiss, int i, int secureFlag) {
        // onConfirm lands in callback and onDismiss in senary, with the AnnotatedString title in
        // quinary; only secureFlag is kept in flags.
        this.mode = 0;
        this.primary = hint;
        this.secondary = title2;
        this.quinary = title;
        this.tertiary = a11y;
        this.quaternary = hint2;
        this.callback = onConfirm;
        this.senary = onDismiss;
        this.flags = secureFlag;
    }

    public ScaffoldMeasurePolicy(FormTextState textStyle, Function2 snackbarHost,
                          Function2 contentSlot, Function2 auxSlot, int fabPosition, Function2 topBar,
                          ViewBindingBase contentBox, Function2 chromeSlot) {
        // The slot holding each composable decides which ScaffoldSlot invoke subcomposes it under:
        // secondary becomes the top bar, tertiary the snackbar, quaternary the FAB, quinary the
        // bottom bar and senary the main content.
        this.mode = 2;
        this.primary = textStyle;
        this.secondary = snackbarHost;
        this.tertiary = contentSlot;
        this.quaternary = auxSlot;
        this.flags = fabPosition;
        this.quinary = topBar;
        this.callback = contentBox;
        this.senary = chromeSlot;
    }

    @Override
    public Object invoke(Object left, Object right) {
        int mode=this.mode;
        if (mode==2)
        {
            NavigatorProvider grid = (NavigatorProvider) left;
            Constraints size = (Constraints) right;
            long constraints = size.value;
            int chromeCell = Constraints.getMaxWidth(constraints);
            int contentWidth = Constraints.getMaxHeight(constraints);
            long l1 = ((Constraints)size).value;
            long childConstraints = Constraints.copy(0,0,0,0, 10, l1);
            FormTextState style = (FormTextState) this.primary;
            // topPad holds the left inset for the current layout direction, rightPad the right and
            // bottomPad the bottom; the snackbar and FAB are measured with width reduced by left
            // plus right and height by bottom.
            int topPad = style.getLeft(grid, grid.getLayoutDirection());
            int rightPad = style.getRight(grid, grid.getLayoutDirection());
            int bottomPad = style.getBottom(grid);
            ScaffoldSlot slot2 = ScaffoldSlot.TopBar;
            List phases1 = grid.subcompose((Function2) this.secondary, slot2);
            ColumnBox sBar = (ColumnBox) CollectionsKt.Q(phases1);
            Placeable topBar = sBar.measure(childConstraints);

            ScaffoldSlot slot3 = ScaffoldSlot.Snackbar;
            List phases3 = grid.subcompose((Function2) this.tertiary, slot3);
            ColumnBox hostBox = (ColumnBox) CollectionsKt.Q(phases3);
            Placeable snackbar = hostBox.measure(ConstraintsHelper.offset(-topPad - rightPad, -bottomPad, childConstraints));
            ScaffoldSlot slot4 = ScaffoldSlot.Fab;
            List phases4 = grid.subcompose((Function2) this.quaternary, slot4);
            ColumnBox px = (ColumnBox) CollectionsKt.Q(phases4);
            Placeable fab = px.measure(ConstraintsHelper.offset(-topPad - rightPad, -bottomPad, childConstraints));
            int fabWidth=fab.getWidth();
            float ESTIMATED_SHEET_HEIGHT = FormRowContent.spacing;
            int flags=this.flags;
            Placement fabPlacement;
            Integer tempBottom;
            // A FAB measured at zero by zero counts as absent: fabPlacement stays null and no FAB
            // offset is computed.
            if (fabWidth!=0||fab.getHeight()!=0)
            {
                int maxFabY = fab.getHeight();
                // Start placement: in left-to-right layouts x is the spacing plus the left inset,
                // in right-to-left it mirrors to the right edge. Example: width 400, spacing 16
                // px, FAB 56, insets 0 gives x 16 in LTR and 400-16-56-0 = 328 in RTL.
                if (flags==0)
                {
                    LayoutDirection dir = grid.getLayoutDirection();
                    LayoutDirection dir1 = LayoutDirection.Ltr;
                    int sink0;
                    if (dir==dir1)
                    {
                        int yStart = grid.roundToPx(ESTIMATED_SHEET_HEIGHT);
                        sink0 = yStart;
                        sink0+=topPad;
                    }
                    else
                    {
                        int yStart = grid.roundToPx(ESTIMATED_SHEET_HEIGHT);
                        sink0 = yStart;
                        sink0=chromeCell-sink0-fabWidth-rightPad;
                    }
                    fabPlacement=new Placement(sink0,maxFabY);
                }
                else
                {
                    int fabStartY;
                    // Flags 2 and 3 mirror the start case to the end edge; any other value centres
                    // the FAB between the insets, e.g. (400 - 56 + 0 - 0) / 2 = 172.
                    if (!(flags!=2&&flags!=3))
                    {
                        LayoutDirection flowDirection = grid.getLayoutDirection();
                        LayoutDirection dir1 = LayoutDirection.Ltr;
                        if (flowDirection!=dir1)
                        {
                            int yPadding = grid.roundToPx(ESTIMATED_SHEET_HEIGHT);
                            fabStartY = yPadding;
                            fabStartY+=topPad;
                        }
                        else
                        {
                            int yPadding = grid.roundToPx(ESTIMATED_SHEET_HEIGHT);
                            fabStartY = yPadding;
                            fabStartY=chromeCell-fabStartY-fabWidth-rightPad;
                        }
                    }
                    else
                        fabStartY=((chromeCell - fab.getWidth() + topPad - rightPad) / 2);
                    fabPlacement=new Placement(fabStartY,maxFabY);
                }
            }
            else
            {
                fabPlacement=null;
            }

            ScaffoldSlot slot5 = ScaffoldSlot.BottomBar;
            List phases5 = grid.subcompose((Function2) this.quinary, slot5);
            ColumnBox nav = (ColumnBox) CollectionsKt.Q(phases5);
            Placeable bottomBar = nav.measure(childConstraints);
            Integer lastY;
            Integer lastX,localCall;
            Integer fabOffset;
            lastX=0;
            localCall=0;
            boolean hasNoBottomBar = bottomBar.getWidth()==localCall&&bottomBar.getHeight()==localCall;
            if (fabPlacement!=null)
            {
                localCall=fabPlacement.height;
                // tempBottom is FAB height plus spacing plus the bottom bar height, or plus the
                // bottom inset when the bar measured zero by zero or flags is 3. Example: FAB 56,
                // spacing 16 px, bar 80 gives 152.
                if (!hasNoBottomBar&&flags!=3)
                {
                    fabOffset = localCall+bottomBar.getHeight();
                    lastY = grid.roundToPx(ESTIMATED_SHEET_HEIGHT);
                }
                else
                {
                    lastY=grid.roundToPx(ESTIMATED_SHEET_HEIGHT);
                    fabOffset=localCall+lastY;
                    lastY=style.getBottom(grid);
                }
                tempBottom=fabOffset+lastY;
            }
            else tempBottom=null;
            localCall = snackbar.getHeight();
            int snackHeight;
            // snackHeight is the snackbar height plus tempBottom when a FAB is placed, otherwise
            // plus the bottom bar height or, with no bar, the bottom inset; it is 0 when the
            // snackbar has no height.
            if (localCall!=0)
            {
                Integer topRef = tempBottom!=null?tempBottom:(hasNoBottomBar?style.getBottom(grid):bottomBar.getHeight());
                snackHeight = localCall+topRef;
            }
            else snackHeight=0;
            ConversationStatus hasFab = new ConversationStatus(style, grid);
            // Top padding is the top bar height in dp, or the insets' top padding when the top bar
            // measured zero by zero; the bottom padding follows the same rule with the bottom bar.
            float reducedHeight = topBar.getWidth()==lastX&&topBar.getHeight()==lastX?((ConversationStatus) (hasFab)).calculateTopPadding():grid.toDp(topBar.getHeight());
            float bottom = hasNoBottomBar?((ConversationStatus) (hasFab)).calculateBottomPadding():grid.toDp(bottomBar.getHeight());
            TabState activePainter = new TabState(androidx.compose.foundation.layout.PaddingKt.d((ConversationStatus) hasFab, grid.getLayoutDirection()),
                    reducedHeight,androidx.compose.foundation.layout.PaddingKt.c((ConversationStatus) hasFab, grid.getLayoutDirection()),bottom);
            ViewBindingBase scaffHolder = (ViewBindingBase) this.callback;
            // The padding is written before the MainContent slot is subcomposed, so anything that
            // slot reads from paddingState during this pass sees the new value rather than the
            // previous one.
            scaffHolder.paddingState.setValue(activePainter);
            ScaffoldSlot slot7 = ScaffoldSlot.MainContent;
            List phases6 = grid.subcompose((Function2) this.senary, slot7);
            ColumnBox main = (ColumnBox) CollectionsKt.Q(phases6);
            Placeable mainContent = main.measure(childConstraints);
            // ScaffoldContent receives every measured piece and the computed offsets, and the
            // layout is given the full incoming maximum width and height.
            ScaffoldContent content = new ScaffoldContent(mainContent, topBar, snackbar, chromeCell, style, grid, contentWidth, snackHeight, bottomBar, fabPlacement, fab, tempBottom);
            return androidx.compose.ui.layout.MeasureScope.q1(grid, chromeCell, contentWidth, content);
        }
        if (mode==1)
        {
            androidx.compose.runtime.Composer timePicker = (androidx.compose.runtime.Composer) left;
            int flags=this.flags;
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            DateTime bottomBar = (DateTime) quaternary;
            Function1 topBar = (Function1) this.senary;
            Function0 fab = (Function0) this.callback;
            androidx.compose.ui.Modifier.Companion snackbar = (androidx.compose.ui.Modifier.Companion) this.primary;
            DateTime bound = (DateTime) this.tertiary;
            DateTime initial1 = (DateTime) this.secondary;
            Integer initial = (Integer) this.quinary;
            TimePickerKt.TimePicker(changed, timePicker, snackbar, initial, fab, topBar, initial1, bound, bottomBar);
            return Unit.INSTANCE;

        }
        else if (mode==0)
        {
            androidx.compose.runtime.Composer dialog = (androidx.compose.runtime.Composer) left;
            // Unlike mode 1, the changed value here comes from a constant 1 alone, and flags goes
            // separately as the last argument to showConfirmDialog.
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            Function0 main = (Function0) this.senary;
            int secureFlag = this.flags;
            ConfirmDialog.showConfirmDialog((String) this.primary, (String) this.secondary, (AnnotatedString) this.quinary, (String) this.tertiary, (String) this.quaternary, (Function0) this.callback, main, dialog, changed, secureFlag);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
