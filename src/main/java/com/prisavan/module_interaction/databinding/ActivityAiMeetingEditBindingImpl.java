/*
 * Shows the model's meeting list in a RecyclerView through bindingcollectionadapter2, and swaps it
 * for another layout when the list is empty. Calling setVm, or a notification from
 * vm.mettingItems, sets a dirty bit and requests a rebind. executeBindings reads and clears the
 * flags under the lock, moves the listener to the current list, recomputes both visibilities and
 * reapplies the adapter. All three flags lead to the same full pass.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityAiMeetingEditBindingImpl extends ActivityAiMeetingEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 hold views referenced only by id; slots 0 to 2 are the root, the placeholder
    // layout and the RecyclerView that the bindings write to.
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.delete, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView2;

  public ActivityAiMeetingEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots in all: the root, two bound views and two id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAiMeetingEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone suffices because executeBindings checks the whole 0x7 mask.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingEditModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingEditModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmMettingItems((com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.AiMeeting>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmMettingItems(com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.AiMeeting> VmMettingItems, int fieldId) {
    // Only a BR._all notification from the list sets flag 0; any other id returns false and causes
    // no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.prisavan.module_service.core.MyObservableArrayList<com.prisavan.module_service.bean.AiMeeting> vmMettingItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding vmWorldClockItemItemBinding = null;
    // Stays false when vm or its list is null, so in that case the RecyclerView is shown and the
    // placeholder layout is hidden.
    boolean vmMettingItemsIsEmpty1 = false;
    com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingEditModel vm = mVm;
    int vmMettingItemsIsEmptyViewEmptyGONELineAddGONEViewEmptyVISIBLE = 0;
    int vmMettingItemsIsEmptyViewEmptyVISIBLEViewEmptyGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.mettingItems
          vmMettingItems = vm.mettingItems;
          // read vm.worldClockItemItemBinding
          vmWorldClockItemItemBinding = vm.worldClockItemItemBinding;
        }
        // Moves the observer to the current model's list, or removes it when the list is null, so
        // a replaced list no longer triggers rebinds.
        updateRegistration(0, vmMettingItems);


        if (vmMettingItems != null) {
          // read vm.mettingItems.isEmpty()
          vmMettingItemsIsEmpty1 = vmMettingItems.isEmpty();
        }


        // read vm.mettingItems.isEmpty() ? View.GONE : View.VISIBLE
        vmMettingItemsIsEmptyViewEmptyGONELineAddGONEViewEmptyVISIBLE = ((vmMettingItemsIsEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read vm.mettingItems.isEmpty() ? View.VISIBLE : View.GONE
        vmMettingItemsIsEmptyViewEmptyVISIBLEViewEmptyGONE = ((vmMettingItemsIsEmpty1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView1.setVisibility(vmMettingItemsIsEmptyViewEmptyVISIBLEViewEmptyGONE);
      this.mboundView2.setVisibility(vmMettingItemsIsEmptyViewEmptyGONELineAddGONEViewEmptyVISIBLE);
      // Reapplied on every pass with the current item binding and list; the four trailing nulls
      // leave the adapter's remaining options unset.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmWorldClockItemItemBinding, vmMettingItems, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.mettingItems
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
