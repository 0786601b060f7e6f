/*
 * Handles a tap on the personal-details area. When the LoginFlowView state is missing, or is
 * neither disabled nor editable, it scrolls the given NestedScrollView so the anchor's top is in
 * view. Otherwise it runs the onEditBlocked callback.
 */
package app.checkout.ui2;

import app.checkout3.LoginFlowView;

import binding.ActionsBinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import checkout.state.PersonalDetailsFieldState;

import kotlin.jvm.functions.Function0;

public final class ScrollToAnchorClickListener implements View.OnClickListener {

    public final LoginFlowView viewModel;
    public final Function0 onEditBlocked;
    public final NestedScrollView scrollView;
    public final ActionsBinding anchor;

    public ScrollToAnchorClickListener(LoginFlowView viewModel, Function0 onEditBlocked,
                                       NestedScrollView scrollView, ActionsBinding anchor) {
        this.viewModel = viewModel;
        this.onEditBlocked = onEditBlocked;
        this.scrollView = scrollView;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        PersonalDetailsFieldState personalDetailsFieldState = viewModel
                .getUiState().getValue();
        // A null state also scrolls. The callback runs only when the state reports disabled or
        // editable. The scroll target y is the anchor root's top, relative to its parent.
        if (personalDetailsFieldState == null
                || !(personalDetailsFieldState.isDisabled() || personalDetailsFieldState
                .isEditableState())) {
            scrollView.smoothScrollTo(0, anchor.root.getTop());
            return;
        }
        onEditBlocked.invoke();
    }
}
