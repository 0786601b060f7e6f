/*
 * Declares a user selection row: a LinearLayout container and a name text, plus a User variable
 * filled through the abstract setUser. The static members inflate the user_select layout or bind
 * an existing view, the non-deprecated ones through DataBindingUtil's default component. The
 * superclass gets no observed field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User;

public abstract class UserSelectBinding extends androidx.databinding.ViewDataBinding {
    /**
     * container comes before nameText in the arguments, the reverse of the field order.
     */
    public UserSelectBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, AppCompatTextView nameText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.nameText = nameText;
    }
    public abstract void setUser(@Nullable User User);
    // view fields
    @NonNull
    public final AppCompatTextView nameText;
    /**
     * Variable slot for setUser; it stays null until assigned.
     */
    public User mUser;

    @NonNull
    public final LinearLayout container;

   // Static members in the form generated binding classes have, keyed to layout user_select.
   @androidx.annotation.NonNull
   public static UserSelectBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // attachToRoot true adds the inflated view to root, and false only takes layout params from
      // it.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static UserSelectBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<UserSelectBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.user_select, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static UserSelectBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static UserSelectBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With no parent, the root gets no container layout params.
      return androidx.databinding.ViewDataBinding.<UserSelectBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.user_select, null, false, component);
   }

   public static UserSelectBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static UserSelectBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Works only on the root view of an inflated user_select. The runtime picks the binding and
      // this cast narrows it.
      return (UserSelectBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.user_select);
   }
}
