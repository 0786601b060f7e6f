/*
 * Tab strip binding. Each setter stores its string, ORs in one dirty bit and requests a rebind.
 * executeBindings then sends the flagged strings to the included tab bindings before running their
 * own passes. Neither constructor calls invalidateAll, so dirtyFlags starts at 0 and nothing is
 * pending until a setter or an explicit invalidateAll runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Pushes the three strings into the included tab bindings and forwards invalidateAll(), hasPendingBindings(), v() and the binding pass to
 * all three tabs.
 */
public final class SearchTabsBindingImpl extends SearchTabsBindingBase {

   // Finds the views by id in the inflated layout layout_listing_tabs (the layouts here carry no binding tags).
   public SearchTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // Each tab is found by id and bound with MessageTextBaseBinding.bind. All three are then
      // linked with setContainedBinding, so their rebind requests go through this binding.
      this(bindingComponent, root,
            MessageTextBaseBinding.bind(root.findViewById(com.soldevex.jp.R.id.first_tab)),
            MessageTextBaseBinding.bind(root.findViewById(com.soldevex.jp.R.id.second_tab)),
            MessageTextBaseBinding.bind(root.findViewById(com.soldevex.jp.R.id.third_tab)));
      setContainedBinding(this.firstTab);
      setContainedBinding(this.secondTab);
      setContainedBinding(this.thirdTab);
      // Tags the root with this binding so the binding can be found from the view.
      setRootTag(root);
   }

   /**
    * Six slots. Slot 0, the root, holds the three includes at slots 1 to 3.
    */
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags;

   static {
      INCLUDES.setIncludes(0, new String[]{"layout_search_result_list_tab", "layout_search_result_list_tab", "layout_search_result_list_tab"}, new int[]{1, 2, 3}, new int[]{com.soldevex.jp.R.layout.layout_search_result_list_tab, com.soldevex.jp.R.layout.layout_search_result_list_tab, com.soldevex.jp.R.layout.layout_search_result_list_tab});
      viewIdMap = new SparseIntArray();
      // These two views carry no binding tag and are stored at slots 4 and 5.
      viewIdMap.put(com.soldevex.jp.R.id.search_tabs_view_4, 4);
      viewIdMap.put(com.soldevex.jp.R.id.search_tabs_view_5, 5);
   }

   public SearchTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, MessageTextBaseBinding firstTab, MessageTextBaseBinding secondTab, MessageTextBaseBinding thirdTab) {
      super(bindingComponent, root, firstTab, secondTab, thirdTab);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing under the lock lets a setter called during the pass schedule
         // another pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String firstText = this.firstText;
      String secondText = this.secondText;
      String thirdText = this.thirdText;
      // 0x08 marks the first text, 0x10 the second, 0x20 the third and 0x40 a full rebind
      if((dirtyFlags & 0x60L) != 0L) {
         this.firstTab.setMessage(thirdText);
      }

      if((dirtyFlags & 0x50L) != 0L) {
         this.secondTab.setMessage(secondText);
      }

      if((dirtyFlags & 0x48L) != 0L) {
         this.thirdTab.setMessage(firstText);
      }

      // Child passes run every time, whatever bits were set, so the tabs' own pending changes are
      // flushed too.
      executeBindingsOn(this.thirdTab);
      executeBindingsOn(this.firstTab);
      executeBindingsOn(this.secondTab);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Own bits are checked first under the lock, then each tab in turn; the first pending one
         // returns true.
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.thirdTab.hasPendingBindings()) {
         return true;
      }

      if(this.firstTab.hasPendingBindings()) {
         return true;
      }

      if(this.secondTab.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigned rather than OR-ed; 0x40 is in all three masks, so every tab message is
         // rewritten.
         this.dirtyFlags = 64L;
      }

      // The tabs are invalidated before requestRebind so the pass that follows reruns them.
      this.thirdTab.invalidateAll();
      this.firstTab.invalidateAll();
      this.secondTab.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each slot id maps to 1 shifted left by the id, and only fieldId 0 is accepted.
      switch(localFieldId) {
      case 0:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         }
         break;
      case 1:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }

            return true;
         }
         break;
      case 2:
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public final void setFirstText(String text) {
      this.firstText = text;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      // 21, 5 and 3 are the ids setVariable routes to the first, second and third setter.
      this.notifyPropertyChanged(21);
      this.requestRebind();
   }

   @Override
   public final void setSecondText(String text) {
      this.secondText = text;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(5);
      this.requestRebind();
   }

   @Override
   public final void setThirdText(String text) {
      this.thirdText = text;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // Forwarded so the LiveData inside each tab binding observes the same owner.
      super.setLifecycleOwner(owner);
      this.thirdTab.setLifecycleOwner(owner);
      this.firstTab.setLifecycleOwner(owner);
      this.secondTab.setLifecycleOwner(owner);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id other than 21, 5 or 3 returns false, so the caller can offer the variable to
        // another binding.
        if (21 == variableId) {
            setFirstText((String) variable);
        } else if (5 == variableId) {
            setSecondText((String) variable);
        } else if (3 == variableId) {
            setThirdText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
