/*
 * Selects a shipping method row on click. data holds the row's view holder, and its current
 * adapter position becomes the selected index of the ShippingMethodAdapter held as target.
 */
package app.activityresult;

import android.view.View;

import com.stripe.android.view.ShippingMethodAdapter;


public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public MultiActionClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.data;
        Object target = this.target;
        // Every kind value reaches the single default branch, so kind does not change the outcome.
        switch (kind) {
            // The position is read at click time, so it reflects moves since binding; RecyclerView
            // returns NO_POSITION (-1) for a holder that is no longer bound.
            default:
                ((ShippingMethodAdapter) target).setSelectedIndex$payments_core_release(((ShippingMethodAdapter.ShippingMethodViewHolder) data).getBindingAdapterPosition());
                return;
        }
    }
}
