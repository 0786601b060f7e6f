package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User;

/**
 * Abstract holder for one user row: a container and a name text.
 */
public abstract class UserSelectBinding extends androidx.databinding.ViewDataBinding {
    public UserSelectBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, AppCompatTextView nameText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.nameText = nameText;
    }
    /**
     * Implemented by subclasses. This class itself never reads or writes mUser.
     */
    public abstract void setUser(@Nullable User User);
    // view fields
    @NonNull
    public final AppCompatTextView nameText;
    public User mUser;

    @NonNull
    public final LinearLayout container;
}
