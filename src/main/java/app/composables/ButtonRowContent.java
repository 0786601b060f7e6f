package app.composables;

import u1.ImageSource;

import V0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u8.Dimens;

public final class ButtonRowContent implements Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final ImageSource leadingIcon;
    public final ImageSource trailingIcon;
    public final Function0 onClick;

    public ButtonRowContent(androidx.compose.ui.d_2 modifier, String title, String subtitle, String caption, ImageSource leadingIcon, ImageSource trailingIcon, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Always derived from the constant 1, whatever flags the constructor got.
        int changed = Dimens.updateChangedFlags(1);
        ImageSource trailingIcon = this.trailingIcon;
        Function0 onClick = this.onClick;
        // Three adjacent Strings and two ImageSources mean a swapped order still compiles; keep
        // ItemCardWithImage's parameter order.
        ItemCardKt.ItemCardWithImage(modifier, title, subtitle, caption, leadingIcon, trailingIcon, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
