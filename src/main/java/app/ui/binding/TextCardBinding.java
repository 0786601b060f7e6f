/*
 * Plain view-binding holder for a card with one text view, whose getRoot returns the root layout;
 * EvBookingBinding builds it passing the same ConstraintLayout as both root and content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ConstraintLayout content;
	@NonNull
	public final MaterialTextView textView;

	public TextCardBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content, @NonNull MaterialTextView textView) {
		this.root = root;
		this.content = content;
		this.textView = textView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return this.root;
	}
}
