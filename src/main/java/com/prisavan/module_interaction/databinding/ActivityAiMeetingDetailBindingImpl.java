/*
 * Drives the meeting detail screen from an AIMeetingDetailModel. A play/pause icon follows
 * vm.playing, and a media-player layout is shown or hidden according to vm.showMediaPlayer. Four
 * text views show the title, summary, formatted time and content of the AiMeeting held in
 * vm.aiMeeting. Both setVm and changes to any of these three observable fields set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under a lock
 * and redoes only the groups whose mask matches; for example, a change to playing alone touches
 * just the icon.
 */
package com.prisavan.module_interaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;

public class ActivityAiMeetingDetailBindingImpl extends ActivityAiMeetingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. sViewsWithIds puts the eight views found by id into slots
        // 7 to 14, while slots 0 to 6 hold the views that carry bound expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.ll_content_1, 8);
        sViewsWithIds.put(R.id.ll_start, 9);
        sViewsWithIds.put(R.id.ll_content_2, 10);
        sViewsWithIds.put(R.id.dialog_meeting_close, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
        sViewsWithIds.put(R.id.tvCurrentTime, 13);
        sViewsWithIds.put(R.id.tvTotalTime, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ActivityAiMeetingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fifteen slots: 0 to 6 for the bound views and 7 to 14 for the views that are
        // only looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAiMeetingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed fields, matching local ids 0, 1 and 2, which onFieldChange and
        // executeBindings use for playing, showMediaPlayer and aiMeeting.
        super(bindingComponent, root, 3
            , (com.prisavan.module_interaction.ui.widget.AppBarView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag on each view that receives bound values.
        this.ivPlayState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvNote.setTag(null);
        this.tvSummary.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks every group dirty so that the first executeBindings fills all the bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and it lies in each group's mask (0x19, 0x1a and
                // 0x1c), so this bit alone forces every group to rebind.
                mDirtyFlags = 0x10L;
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
        // Only vm is accepted, and other ids return false; a non-null value of the wrong type
        // fails the cast.
        if (BR.vm == variableId) {
            setVm((com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 also lies in all three group masks, so a new model recomputes the icon, the
            // player visibility and the texts; the change is then reported to the BR.vm listeners
            // and a rebind is scheduled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration, so each case here must
        // stay in step with the indexes used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowMediaPlayer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmAiMeeting((androidx.databinding.ObservableField<com.prisavan.module_service.bean.AiMeeting>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPlaying(androidx.databinding.ObservableField<java.lang.Boolean> VmPlaying, int fieldId) {
        // Each handler here and below reacts only to a whole-object change; returning true lets
        // the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMediaPlayer(androidx.databinding.ObservableField<java.lang.Boolean> VmShowMediaPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAiMeeting(androidx.databinding.ObservableField<com.prisavan.module_service.bean.AiMeeting> VmAiMeeting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and resets them under the lock, so changes that arrive
            // while binding runs set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmPlaying = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowMediaPlayer = null;
        // vm is read once from mVm, so a setVm call made during this pass sets its bit after the
        // snapshot and takes effect in the next pass.
        com.prisavan.module_interaction.ui.page.ai.meeting.AIMeetingDetailModel vm = mVm;
        java.lang.String vmTitle = null;
        java.lang.String vmSummary = null;
        java.lang.String vmNote = null;
        androidx.databinding.ObservableField<com.prisavan.module_service.bean.AiMeeting> vmAiMeeting = null;
        java.lang.Long vmAiMeetingGetTime = null;
        android.graphics.drawable.Drawable androidxAppCompatContentResResourcesGetDrawableIvPlayStateContextVmPlayingGetJavaLangObjectBooleanTrueIntR_drawable_meeting_ic_pauseIntR_drawable_meeting_ic_play2 = null;
        boolean vmPlayingGetJavaLangObjectBooleanFalse = false;
        boolean vmShowMediaPlayerGetJavaLangObjectBooleanFalse = false;
        int vmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNull = 0;
        java.lang.String vmFormatDate_MM_HH_mmVmAiMeetingGetTime = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers playing, vm and invalidate-all, so the icon is redone when any of these
            // has changed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.playing
                        vmPlaying = vm.playing;
                    }
                    // Moves the listener to the current vm.playing, so the field of a replaced
                    // model no longer triggers this binding.
                    updateRegistration(0, vmPlaying);


                    if((dirtyFlags & 0x19L) != 0) {
                        // read vm.playing.get() != null ? vm.playing.get() : false
                        vmPlayingGetJavaLangObjectBooleanFalse = safeUnbox(vmPlaying != null ? vmPlaying.get() : null);

                        if((dirtyFlags & 0x19L) != 0) {
                            if(vmPlayingGetJavaLangObjectBooleanFalse) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }

                        // read vm.playing.get() ? @drawable/meeting_ic_pause : @drawable/meeting_ic_play2
                        androidxAppCompatContentResResourcesGetDrawableIvPlayStateContextVmPlayingGetJavaLangObjectBooleanTrueIntR_drawable_meeting_ic_pauseIntR_drawable_meeting_ic_play2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlayState.getContext(), ((vmPlayingGetJavaLangObjectBooleanFalse) ? (R.drawable.meeting_ic_pause) : (R.drawable.meeting_ic_play2)));
                    }
            }
            // 0x1a covers showMediaPlayer, vm and invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {


                if ((dirtyFlags & 0x1aL) != 0) {
                        if (vm != null) {
                            // read vm.showMediaPlayer
                            vmShowMediaPlayer = vm.showMediaPlayer;
                        }
                        // The same listener swap as for playing, this time for vm.showMediaPlayer
                        // under local id 1.
                        updateRegistration(1, vmShowMediaPlayer);


                        if((dirtyFlags & 0x1aL) != 0) {
                            // read vm.showMediaPlayer.get() != null ? vm.showMediaPlayer.get() : false
                            vmShowMediaPlayerGetJavaLangObjectBooleanFalse = safeUnbox(vmShowMediaPlayer != null ? vmShowMediaPlayer.get() : null);

                            if((dirtyFlags & 0x1aL) != 0) {
                                if(vmShowMediaPlayerGetJavaLangObjectBooleanFalse) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                            }

                            // read vm.showMediaPlayer.get() ? View.VISIBLE : View.GONE
                            vmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNull = ((vmShowMediaPlayerGetJavaLangObjectBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                }
            }
            // 0x1c covers aiMeeting, vm and invalidate-all, and all four texts are refreshed
            // together.
            if ((dirtyFlags & 0x1cL) != 0) {


                if ((dirtyFlags & 0x1cL) != 0) {
                        if (vm != null) {
                            // read vm.aiMeeting
                            vmAiMeeting = vm.aiMeeting;
                        }
                        // Only the ObservableField itself is watched, so the values in the held
                        // AiMeeting are read again only when the field reports a change or vm is
                        // replaced.
                        updateRegistration(2, vmAiMeeting);


                        // A null field, or a field that holds no meeting, leaves the title,
                        // summary, content and time all null.
                        if (vmAiMeeting != null) {
                            // read vm.aiMeeting.get()
                            com.prisavan.module_service.bean.AiMeeting vmAiMeetingGet = vmAiMeeting.get();


                            if (vmAiMeetingGet != null) {
                                // read vm.aiMeeting.get().title
                                vmTitle = vmAiMeetingGet.title;
                                // read vm.aiMeeting.get().summary
                                vmSummary = vmAiMeetingGet.summary;
                                // read vm.aiMeeting.get().time
                                vmAiMeetingGetTime = vmAiMeetingGet.time;
                                // read vm.aiMeeting.get().content
                                vmNote = vmAiMeetingGet.content;
                            }
                        }
                        if((dirtyFlags & 0x1cL) != 0) {
                            // This runs whenever vm is non-null, so formatDate_MM_HH_mm also
                            // receives a null time when no meeting is held.
                            if(vm != null) {
                                // read vm.formatDate_MM_HH_mm(vm.aiMeeting.get().time)
                                vmFormatDate_MM_HH_mmVmAiMeetingGetTime = vm.formatDate_MM_HH_mm(vmAiMeetingGetTime);
                            }
                        }
                }
            }
        }
        // Apply phase: a view is touched only when its group's mask matched, and it uses the
        // values computed above.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlayState, androidxAppCompatContentResResourcesGetDrawableIvPlayStateContextVmPlayingGetJavaLangObjectBooleanTrueIntR_drawable_meeting_ic_pauseIntR_drawable_meeting_ic_play2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // mboundView5 is the layout whose visibility follows showMediaPlayer; it has no public
            // field.
            this.mboundView5.setVisibility(vmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNullVmShowMediaPlayerGetJavaLangObjectBooleanFalseJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, vmNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, vmSummary);
            // tvTime receives the model's formatted string rather than the raw time value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmFormatDate_MM_HH_mmVmAiMeetingGetTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitle);
        }
    }
    // dirty flags: 0x1 vm.playing, 0x2 vm.showMediaPlayer, 0x4 vm.aiMeeting, 0x8 vm, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
