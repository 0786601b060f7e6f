/*
 * Shows a listing from a ListingDetailsHost in two text views: the first gets the address's first
 * line and the second the listing title. setListing, invalidateAll and changes to the observed
 * listing LiveData set bits in dirtyFlags and request a rebind. executeBindings then takes the
 * bits, re-reads the whole chain from host to address, and writes both texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.checkout3.ListingDetailsHost;
import androidx.databinding.adapters.TextViewBindingAdapter;
import payment.Address;
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;

public final class TextPairBindingImpl extends TextPairBinding3 {

   // Finds the views by id in the inflated layout text_pair3 (the layouts here carry no binding tags).
   public TextPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      this(bindingComponent, root,
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.first_text),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.second_text));
      // Stores this binding on the root so it can be found from the view later; the chained
      // constructor does not do this.
      setRootTag(root);
   }

    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Bit 1 means the listing LiveData changed, bit 2 that the host was replaced, and bit 4 a full
     * rebind. It starts at 0, so nothing is pending until invalidateAll() or setListing runs.
     */
    public long dirtyFlags;

    // Maps view ids to their index in the bindings array
    static {
        idToIndex.put(com.soldevex.jp.R.id.checkout_summary_view_11, 3);
        idToIndex.put(com.soldevex.jp.R.id.checkout_summary_view_12, 4);
    }

    public TextPairBindingImpl(DataBindingComponent component, View root, AppCompatTextView text, AppCompatTextView view) {
        // Only passes the views up; it neither tags the root nor calls invalidateAll.
        super(component, root, text, view);
    }

    @Override
    public final void setListing(ListingDetailsHost host) {
        listing = host;
        synchronized (this) {
            // Bit 2 is enough for executeBindings, whose 7 mask treats every bit alike.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String title;
        JpListing currentListing;
        LiveData<JpListing> listingData;
        Address address;
        String addressLine;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means a change during this pass gets
            // its own pass.
            this.dirtyFlags = 0L;
        }
        ListingDetailsHost host = listing;
        if ((flags & 7L) != 0L) {
            listingData = null;
            if (host != null)
                listingData = host.getListing();
            // Field 0 now follows the current host's LiveData, and registering null drops the old
            // one. Updates arrive only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, listingData);
            if (listingData != null)
                currentListing = listingData.getValue();
            else
                currentListing = null;
            // A null host, LiveData, value or address yields null text instead of an exception.
            // Example: a listing with a title but no address sets firstText to null and secondText
            // to the title.
            if (currentListing != null) {
                title = currentListing.getTitle();
                address = currentListing.getAddress();
            } else {
                address = null;
                title = null;
            }
            if (address != null)
                addressLine = address.getAddress1();
            else
                addressLine = null;
        } else {
            title = null;
            addressLine = null;
        }
        if ((flags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, addressLine);
            TextViewBindingAdapter.setText(this.secondText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int status) {
        if (localFieldId == 0) {
            // Only field 0 with 0 as the third argument marks bit 1 and returns true, which makes
            // the base class request a rebind.
            if (status == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setListing((ListingDetailsHost) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
