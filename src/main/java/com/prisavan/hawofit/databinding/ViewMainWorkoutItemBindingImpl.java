/*
 * Maps seven views from an inflated workout item and copies an item's image and four strings into
 * them. Setters OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then updates only the views whose inputs changed. A click on the root
 * card goes through one OnClickListener, which calls back into _internalCallbackOnClick, and that
 * hands the current item to the view model. No observable fields are tracked, so a change inside
 * an item shows only after setItem is called again.
 */
package com.prisavan.hawofit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.generated.callback.OnClickListener;

public class ViewMainWorkoutItemBindingImpl extends ViewMainWorkoutItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // layout_icon takes slot 6, after the tagged views 0–5. That is why mapBindings is asked for
    // seven slots and bindings[6] goes to the superclass.
    sViewsWithIds.put(R.id.layout_icon, 6);
  }
  // views
  @NonNull
  private final com.prisavan.module_interaction.ui.widget.DefaultCardView mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback17;

  public ViewMainWorkoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array indexed by each view's binding tag (0–5) and by the id table (6).
    // The private constructor then picks views out of it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewMainWorkoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
    this.mboundView0 = (com.prisavan.module_interaction.ui.widget.DefaultCardView) bindings[0];
    // Clears the binding tag each view carried for mapping, once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new OnClickListener(this, 1);
    // Sets the flag so the first executeBindings installs the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, but executeBindings also tests 0x6: 0x4 & 0x6 = 0x4. So the image and
        // texts are rebound too, from a null item if none was set yet.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still waiting.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 33: vm
    if (33 == variableId) {
      setVm((com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel) variable);
    }
    // 14: item
    else if (14 == variableId) {
      setItem((com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // executeBindings never tests 0x1 on its own, so a new vm updates no views. The click
      // handler reads mVm at the moment of the click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  public void setItem(@Nullable com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x2 falls inside the 0x6 mask, so the image and all four texts are rewritten on the next
      // pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared under the lock before the work starts. A setter that runs during the
      // rest of this method sets fresh bits and schedules another pass, so its change is not lost.
      mDirtyFlags = 0;
    }
    com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel vm = mVm;
    com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem item = mItem;

    java.lang.String itemName = null;
    java.lang.String itemTime = null;
    java.lang.String itemDuration = null;
    java.lang.String itemCalories = null;
    java.lang.Integer itemImageInt0 = null;
    int itemImageInt0Value = 0;

      if ((dirtyFlags & 0x6L) != 0) {
          // With a null item all four strings stay null and the image stays a null Integer.
          if (item != null) {
              // read itemImage
              itemImageInt0 = item.image;
              // read itemName
              itemName = item.name;
              // read itemTime
              itemTime = item.time;
              // read itemDuration
              itemDuration = item.duration;
              // read itemCalories
              itemCalories = item.calories;
          }
        // read ViewDataBinding.safeUnbox(itemImage)
        itemImageInt0Value = ViewDataBinding.safeUnbox(itemImageInt0);
      }
      if ((dirtyFlags & 0x4L) != 0) {

          // Runs only when 0x4 is set, which happens after construction or invalidateAll, so the
          // listener is not reattached on each item change.
          this.mboundView0.setThrottleClickListener(mCallback17);
      }
      // batch finished
      if ((dirtyFlags & 0x6L) != 0) {

          this.mboundView1.setImageResource(itemImageInt0Value);
          TextViewBindingAdapter.setText(this.mboundView2, itemName);
          // View indices follow the layout tags, not field order: view 3 shows calories, view 4
          // time and view 5 duration.
          TextViewBindingAdapter.setText(this.mboundView3, itemCalories);
          TextViewBindingAdapter.setText(this.mboundView4, itemTime);
          TextViewBindingAdapter.setText(this.mboundView5, itemDuration);
      }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vm
    com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel vm = mVm;
    // item
    com.prisavan.hawofit.ui.page.main.workouts.MainWorkoutsViewModel.WorkoutItem item = mItem;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    vmJavaLangObjectNull = (vm) != (null);
    // With no vm the click does nothing. A null item is still passed through when a vm is present.
    if (vmJavaLangObjectNull) {



      vm.readWorkoutItem(item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): vm
    flag 1 (0x2L): item
    flag 2 (0x4L): null
  flag mapping end*/
}
