/*
 * Concrete binding that ties a LivePublishActivity's observable title, content and comment fields
 * to two TextViews and a Switch, with changes to the switch written back. setLivePublishVM and
 * field-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, re-registers observers for the affected fields, reads
 * their values and pushes them into the views. Bits are 0x1 title, 0x2 content, 0x4 comment, 0x8
 * variable and 0x10 full invalidation.
 */
package com.lanlelin.wtch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanlelin.wtch.BR;
import com.lanlelin.wtch.R;
import com.lanlelin.wtch.ui.publish.live.LivePublishActivity;

public class ActivityLivePublishBindingImpl extends ActivityLivePublishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 9 hold views reached by id and not fed by expressions; slots 0 to 3 hold the root
    // and the three expression-bound views.
    sViewsWithIds.put(R.id.m_title, 4);
    sViewsWithIds.put(R.id.m_content, 5);
    sViewsWithIds.put(R.id.m_comment, 6);
    sViewsWithIds.put(R.id.m_cover, 7);
    sViewsWithIds.put(R.id.m_cover_img, 8);
    sViewsWithIds.put(R.id.m_next, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final Switch mboundView3;

  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of LivePublishVM.mComment.get()
      //         is LivePublishVM.mComment.set((boolean) ((mboundView3.isChecked()) ? true : false))
      boolean mboundView3androidCheckedAttrChanged = mboundView3.isChecked();
      // LivePublishVM
      LivePublishActivity livePublishVM = mLivePublishVM;
      // LivePublishVM != null
      boolean livePublishVMJavaLangObjectNull = false;
      // LivePublishVM.mComment
      ObservableField<Boolean> livePublishVMMComment = null;
      // LivePublishVM.mComment != null
      boolean livePublishVMMCommentJavaLangObjectNull = false;

      livePublishVMJavaLangObjectNull = (livePublishVM) != (null);
      if (livePublishVMJavaLangObjectNull) {


        livePublishVMMComment = livePublishVM.mComment;

        livePublishVMMCommentJavaLangObjectNull = (livePublishVMMComment) != (null);
        if (livePublishVMMCommentJavaLangObjectNull) {




          livePublishVMMComment.set(((boolean) (mboundView3androidCheckedAttrChanged ? true : false)));
        }
      }
    }
  };

  // state
  private long mDirtyFlags = -1L;

  public ActivityLivePublishBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots, from 0 to 9, matching the highest index in sViewsWithIds plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityLivePublishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 local fields are the observer slots 0 (mTitle), 1 (mContent) and 2 (mComment), the same
    // ids used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.FrameLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.Switch) bindings[3];
    this.mboundView3.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x10 is set, but each mask in executeBindings includes 0x10, so a full pass refreshes
      // every view and also installs the switch listener.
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
    if (BR.livePublishVM == variableId) {
      // The cast throws ClassCastException if an object of another type is passed for this id.
      setLivePublishVM((com.lanlelin.wtch.ui.publish.live.LivePublishActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLivePublishVM(@Nullable LivePublishActivity LivePublishVM) {
    this.mLivePublishVM = LivePublishVM;
    synchronized(this) {
      // 0x8 lies in all three read masks (0x19, 0x1a, 0x1c), so a new variable refreshes all three
      // views and leaves the listener block, which needs 0x10, alone.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.livePublishVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, so each case casts to that slot's
    // field type; returning true asks the base class to rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLivePublishVMMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeLivePublishVMMContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeLivePublishVMMComment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLivePublishVMMTitle(androidx.databinding.ObservableField<java.lang.String> LivePublishVMMTitle, int fieldId) {
    // ObservableField.set reports its change with BR._all, so that id marks the title dirty; any
    // other id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLivePublishVMMContent(androidx.databinding.ObservableField<java.lang.String> LivePublishVMMContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLivePublishVMMComment(androidx.databinding.ObservableField<java.lang.Boolean> LivePublishVMMComment, int fieldId) {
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
    // The flags are copied and zeroed together under the lock, so a change that arrives during
    // this pass sets new bits and gets its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String livePublishVMMTitleGet = null;
    boolean livePublishVMMCommentGet = false;
    java.lang.String livePublishVMMContentGet = null;
    com.lanlelin.wtch.ui.publish.live.LivePublishActivity livePublishVM = mLivePublishVM;
    androidx.databinding.ObservableField<java.lang.String> livePublishVMMTitle = null;
    androidx.databinding.ObservableField<java.lang.Boolean> livePublishVMMComment = null;
    androidx.databinding.ObservableField<java.lang.String> livePublishVMMContent = null;

    if ((dirtyFlags & 0x1fL) != 0) {



        if ((dirtyFlags & 0x19L) != 0) {

                if (livePublishVM != null) {
                    // read LivePublishVM.mTitle
                    livePublishVMMTitle = livePublishVM.mTitle;
                }
                // Moves observer slot 0 to the current mTitle field, or drops it when that field
                // or the variable is null, so later set calls on the old field stop triggering
                // rebinds.
                updateRegistration(0, livePublishVMMTitle);


                if (livePublishVMMTitle != null) {
                    // read LivePublishVM.mTitle.get()
                    livePublishVMMTitleGet = livePublishVMMTitle.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (livePublishVM != null) {
                    // read LivePublishVM.mComment
                    livePublishVMMComment = livePublishVM.mComment;
                }
                updateRegistration(2, livePublishVMMComment);


                if (livePublishVMMComment != null) {
                    // read LivePublishVM.mComment.get()
                    livePublishVMMCommentGet = ViewDataBinding.safeUnbox(livePublishVMMComment.get());
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (livePublishVM != null) {
                    // read LivePublishVM.mContent
                    livePublishVMMContent = livePublishVM.mContent;
                }
                updateRegistration(1, livePublishVMMContent);


                if (livePublishVMMContent != null) {
                    // read LivePublishVM.mContent.get()
                    livePublishVMMContentGet = livePublishVMMContent.get();
                }
        }
    }
    // Example: a content-only change leaves 0x2 dirty; 0x2 & 0x19 is 0 and 0x2 & 0x1a is 0x2, so
    // only mboundView2 is rewritten.
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, livePublishVMMTitleGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, livePublishVMMContentGet);
    }
    // Writing the switch from mComment can fire the inverse listener, which writes the same value
    // back.
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, livePublishVMMCommentGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // The null OnCheckedChangeListener means only the inverse listener is attached; this runs
        // only on full invalidation, as happens in the constructor.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
    }
  }
}
