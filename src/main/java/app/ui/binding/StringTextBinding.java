package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import Y2.d_2;

public final class StringTextBinding extends StringValueBinding {

    public long dirtyFlags;
    @NonNull
    public final AppCompatTextView textView;

    public StringTextBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        Object[] views = ViewDataBinding.q(bindingComponent, view, 2, null, null);
        super(0, view, bindingComponent);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        AppCompatTextView textView = (AppCompatTextView) views[1];
        this.textView = textView;
        textView.setTag(null);
        x(view);
        // Starts at -1, then o() sets 2, so the first i() writes the text even if setText was
        // never called.
        o();
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        f(16);
        t();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void i() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Text is read after the flags are cleared, so a later setText still flags another pass.
        String text = this.text;
        // Mask 3 covers bit 1 from setText and bit 2 from o(); either one rewrites the text view
        // with the current text, which may be null.
        if ((dirtyFlags & 3) != 0) {
            d_2.a(this.textView, text);
        }
    }
}
