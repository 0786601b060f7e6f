/*
 * Shows a User's name in the name_text view of the user_select layout. setUser, reached directly
 * or through setVariable with id 32, stores the user, sets bit 1 and asks for a rebind, while
 * invalidateAll sets bit 2 instead. executeBindings takes and clears the bits under the lock, then
 * writes the user's name whenever either bit was present, or null when no user is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows the user's name. Flag 1 means the user was replaced, and flag 2 comes from invalidateAll() for a full
 * rebind.
 */
public final class AddressLabelBinding extends UserSelectBinding {

   // Finds the views by id in the inflated layout user_select (the layouts here carry no binding tags).
   public AddressLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      this(bindingComponent, root,
            (LinearLayout) root,
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.name_text));
      setRootTag(root);
   }


    /**
     * Stays 0 after construction, since neither constructor calls invalidateAll, so
     * hasPendingBindings reports false until setUser or invalidateAll runs.
     */
    public long dirtyFlags;

    public AddressLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout container, AppCompatTextView nameText) {
        super(bindingComponent, view, container, nameText);
    }

    @Override
    public final void setUser(User user) {
        this.mUser = user;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        User user = mUser;
        // Masking with 3 treats a user change and a full rebind alike. Example: after
        // invalidateAll the flags are 2, so masked is 2, and a non-null user adds bit 8, so its
        // name is read.
        long masked = flags & 3L;
        boolean hasUser = false;
        if (masked != 0L) {
            hasUser = user != null;
            // Bit 8 marks that a user is set, bit 4 that none is.
            if (masked != 0) {
                if (hasUser) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }
        }
        String name = null;
        if ((flags & 8L) != 0L && user != null) {
            name = user.getName();
        }
        long maskedTwo = flags & 3L;
        if (maskedTwo != 0L) {
            // With no user, hasUser is false and the text is set to null, which clears any name
            // left from an earlier user.
            name = hasUser ? name : null;
        }
        if (maskedTwo != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object object, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
