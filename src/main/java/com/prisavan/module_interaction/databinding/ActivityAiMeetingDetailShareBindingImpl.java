/*
 * Copies a meeting's title, formatted time, summary and content into four text views. Calling
 * setVm, or a change notification from vm.aiMeeting, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears the flags under the lock, re-reads vm.aiMeeting,
 * moves the listener to that field and writes all four texts. The synchronized blocks keep flag
 * updates from interleaving with that single read-and-clear.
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

public class ActivityAiMeetingDetailShareBindingImpl extends ActivityAiMeetingDetailShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps views that carry no binding expression to slots 5 to 8 of the bindings array; slot 0 is
    // the root and slots 1 to 4 are the bound text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 5);
    sViewsWithIds.put(R.id.share_thumbnail, 6);
    sViewsWithIds.put(R.id.ll_content_1, 7);
    sViewsWithIds.put(R.id.ll_start, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAiMeetingDetailShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count: one root, four bound views and four id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAiMeetingDetailShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count, matching the one observable, vm.aiMeeting, registered at slot 0
    // in executeBindings.
    super(bindingComponent, root, 1
        , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags removes the markers the layout used to locate bound views, leaving those
    // tags free.
    this.mboundView0.setTag(null);
    this.tvNote.setTag(null);
    this.tvSummary.setTag(null);
    this.tvTime.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone is enough because executeBindings tests every bit
        // through the 0x7 mask.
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
    // Any id other than BR.vm returns false so the caller knows the variable is not part of this
    // layout; a non-matching type for BR.vm throws ClassCastException.
    if (BR.vm == variableId) {
      setVm((com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailShareModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailShareModel Vm) {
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
        return onChangeVmAiMeeting((androidx.databinding.ObservableField<com.prisavan.module_service.bean.AiMeeting>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmAiMeeting(androidx.databinding.ObservableField<com.prisavan.module_service.bean.AiMeeting> VmAiMeeting, int fieldId) {
    // ObservableField.set reports BR._all, so a new meeting sets flag 0; any other field id is
    // ignored and returns false.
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
    java.lang.String vmAiMeetingTitle = null;
    java.lang.Long vmAiMeetingTime = null;
    java.lang.String vmAiMeetingSummary = null;
    java.lang.String vmFormatDate_MM_HH_mmVmAiMeetingTime = null;
    java.lang.String vmAiMeetingContent = null;
    com.prisavan.module_service.bean.AiMeeting vmAiMeeting = null;
    androidx.databinding.ObservableField<com.prisavan.module_service.bean.AiMeeting> vmAiMeeting1 = null;
    com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailShareModel vm = mVm;

    // The 0x7 mask covers all three flags, so any of them triggers the same full pass; for
    // example, setVm leaves 0x2, 0x2 & 0x7 = 2, and the block runs.
    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.aiMeeting
          vmAiMeeting1 = vm.aiMeeting;
        }
        // Re-registering on each pass moves the listener to the current model's field, or drops it
        // when that field is null, so a replaced model's old field stops causing rebinds.
        updateRegistration(0, vmAiMeeting1);


        if (vmAiMeeting1 != null) {
          // read vm.aiMeeting.get()
          vmAiMeeting = vmAiMeeting1.get();
        }


        if (vmAiMeeting != null) {
          // read vm.aiMeeting.get().time
          vmAiMeetingTime = vmAiMeeting.time;
          // read vm.aiMeeting.get().title
          vmAiMeetingTitle = vmAiMeeting.title;
          // read vm.aiMeeting.get().summary
          vmAiMeetingSummary = vmAiMeeting.summary;
          // read vm.aiMeeting.get().content
          vmAiMeetingContent = vmAiMeeting.content;
        }
        // With a model but no meeting, formatDate_MM_HH_mm is still called and receives a null
        // time.
        if (vm != null) {
          // read vm.formatDate_MM_HH_mm(vm.aiMeeting.get().time)
          vmFormatDate_MM_HH_mmVmAiMeetingTime = vm.formatDate_MM_HH_mm(vmAiMeetingTime);
        }
    }
    // When vm or its meeting is null, the still-null locals are written, so the text views show
    // empty text.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, vmAiMeetingContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, vmAiMeetingSummary);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmFormatDate_MM_HH_mmVmAiMeetingTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmAiMeetingTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.aiMeeting
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
