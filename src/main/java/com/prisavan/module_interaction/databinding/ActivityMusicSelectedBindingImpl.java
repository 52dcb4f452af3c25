/*
 * Concrete binding for the music selection screen. The constructor maps the inflated views into a
 * nine-slot array, hands seven of them to the parent and marks a full refresh. setVm and the
 * observable-field callbacks set bits in mDirtyFlags. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose inputs changed: vm.selectedStr goes to
 * tvMusicNum, vm.showSpace sets the visibility of memorySpaceDesc, and on a full refresh fixed
 * corner and shadow values go to the card in slot 3.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AutoCardView;

public class ActivityMusicSelectedBindingImpl extends ActivityMusicSelectedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view that is reached only by its id to its slot in the bindings array; slots 0 to
    // 3 hold the views that carry expressions, and the constructor clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.iv_select_status, 5);
    sViewsWithIds.put(R.id.rv_local_music, 6);
    sViewsWithIds.put(R.id.ll_no_data, 7);
    sViewsWithIds.put(R.id.select_all, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final AutoCardView mboundView3;

  /**
   * Pending-work mask: 0x1 means selectedStr changed, 0x2 means showSpace changed, 0x4 means vm
   * was replaced and 0x8 means a full refresh. Its starting value of all ones is replaced by
   * invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ActivityMusicSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine is the slot count, one per mapped view, indexes 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityMusicSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The 2 reserves observable slot 0 for vm.selectedStr and slot 1 for vm.showSpace, the same
    // ids used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.prisavan.module_interaction.ui.widget.AutoCardView) bindings[3];
    this.mboundView3.setTag(null);
    this.memorySpaceDesc.setTag(null);
    this.tvMusicNum.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings apply every expression, including the one-time card
    // settings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing; 0x8 alone is enough because every mask tested in
        // executeBindings (0xd, 0xe, 0x8) contains that bit.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true while any bit is set, for example after setVm until the scheduled
      // executeBindings clears the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the vm variable is recognised; any other id returns false, so the caller can tell the
    // value was not applied.
    if (BR.vm == variableId) {
      setVm((com.prisavan.module_interaction.ui.page.music.MusicSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.module_interaction.ui.page.music.MusicSelectViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x4 falls in both 0xd and 0xe, so both branches of executeBindings read the new view
      // model's fields again and re-register their listeners.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true tells the base class
    // that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeVmSelectedStr((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 1 :
        return onChangeVmShowSpace((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmSelectedStr(androidx.databinding.ObservableField<java.lang.CharSequence> VmSelectedStr, int fieldId) {
    // Only a whole-object notice (BR._all) counts as a change, and that is the notice set() on
    // these observables sends; e.g. selectedStr.set(...) sets 0x1, which only the 0xd branch
    // tests.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmShowSpace(androidx.databinding.ObservableBoolean VmShowSpace, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared inside the lock, so a change that arrives while the views
      // are being updated sets fresh bits for another pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmShowSpaceVmGoneVmVisible = 0;
    com.prisavan.module_interaction.ui.page.music.MusicSelectViewModel vm = mVm;
    androidx.databinding.ObservableField<java.lang.CharSequence> vmSelectedStr1 = null;
    androidx.databinding.ObservableBoolean vmShowSpace = null;
    boolean vmShowSpaceJavaLangObjectNull = false;
    java.lang.CharSequence vmSelectedStrJavaLangObjectNull = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd covers a full refresh, a replaced vm or a changed selectedStr; a lone showSpace
        // change (0x2) skips this block and leaves the text alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.selectedStr
                    vmSelectedStr1 = vm.selectedStr;
                }
                // Points slot 0 at the current field, or at null when there is no vm, so a later
                // set() on selectedStr arrives in onChangeVmSelectedStr.
                updateRegistration(0, vmSelectedStr1);


                if (vmSelectedStr1 != null) {
                    // read vm.selectedStr.get()
                    vmSelectedStrJavaLangObjectNull = vmSelectedStr1.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.showSpace
                    vmShowSpace = vm.showSpace;
                }
                // Same registration for slot 1, so changes to showSpace arrive in
                // onChangeVmShowSpace.
                updateRegistration(1, vmShowSpace);


                if (vmShowSpace != null) {
                    // read vm.showSpace.get()
                    vmShowSpaceJavaLangObjectNull = vmShowSpace.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmShowSpaceJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read vm.showSpace ? View.VISIBLE : View.GONE
                vmShowSpaceVmGoneVmVisible = (vmShowSpaceJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    // Corner radius 16 and shadow limit 3 are applied only on a full refresh, that is after
    // construction or after invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {

        this.mboundView3.setAutoCornerRadius(16);
        this.mboundView3.setAutoShadowLimit(3);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.memorySpaceDesc.setVisibility(vmShowSpaceVmGoneVmVisible);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // With no vm or no selectedStr the text is set to null, which clears the count label.
        this.tvMusicNum.setText(vmSelectedStrJavaLangObjectNull);
    }
  }
}
