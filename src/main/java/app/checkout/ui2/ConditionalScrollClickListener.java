/*
 * Handles a tap on a payment row. When the payment field state is disabled, the tap scrolls the
 * surrounding NestedScrollView to the top of the anchor view. Otherwise it goes to the view
 * model's payment method handler. The view model is read at click time, so the latest emitted
 * state decides the branch.
 */
package app.checkout.ui2;

import app.ui.binding.ProfileItemBinding;
import binding.ActionsBinding;

import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import app.checkout3.CheckoutViewModel;

import checkout.state.PaymentFieldState;

public final class ConditionalScrollClickListener implements View.OnClickListener {

    public final ProfileItemBinding headerHolder;
    public final ActionsBinding anchorHolder;
    public final CheckoutViewModel viewModel;

    public ConditionalScrollClickListener(ProfileItemBinding headerHolder,
                                          ActionsBinding anchorHolder, CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        this.headerHolder = headerHolder;
        this.anchorHolder = anchorHolder;
    }

    @Override
    public void onClick(View v) {
        CheckoutViewModel viewModel = this.viewModel;
        // getValue is null before the LiveData has emitted. A null state is treated like an
        // enabled field, so the tap goes to onPaymentMethodClicked.
        PaymentFieldState paymentFieldState = viewModel.getPaymentFieldViewModel().getPaymentState().getValue();
        if (paymentFieldState != null
                && paymentFieldState.isDisabled()) {
            // Scroll the enclosing NestedScrollView to the anchor instead of changing the payment method
            NestedScrollView scrollView = null;
            // The scroll view is looked for in the grandparent of the header's root. If the root
            // is detached or the tree is shaped differently, scrollView stays null and the tap
            // does nothing.
            ViewParent parent = headerHolder.getRoot().getParent();
            if (parent != null) {
                parent = parent.getParent();
            }
            if (parent instanceof NestedScrollView) {
                scrollView = (NestedScrollView) parent;
            }
            if (scrollView != null) {
                // x stays 0. y is the anchor root's top, which getTop measures from that view's
                // own parent.
                scrollView.smoothScrollTo(0, anchorHolder.root.getTop());
            }
        } else {
            viewModel.onPaymentMethodClicked();
        }
    }
}
