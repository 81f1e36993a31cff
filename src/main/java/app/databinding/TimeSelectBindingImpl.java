/*
 * Binds the end and start time texts to observable strings of the view model. setVm and each
 * observable change set a bit in mDirtyFlags and request a rebind; executeBindings then re-reads
 * and sets only the texts whose bits fall in their masks, registering the current observables so
 * later changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.BR;
import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.MineViewModel;
import observable.ObservableString;

public final class TimeSelectBindingImpl extends TimeSelectBinding {
  /**
   * Ids fill slots 3 to 8; the two time texts sit in slots 1 and 2 and the root in 0, for nine
   * slots in all.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll, 3);
    sViewsWithIds.put(R.id.ll_starttime, 4);
    sViewsWithIds.put(R.id.iv_starttime_icon, 5);
    sViewsWithIds.put(R.id.ll_endtime, 6);
    sViewsWithIds.put(R.id.iv_endtime_icon, 7);
    sViewsWithIds.put(R.id.tv_confirm, 8);
  }

  public TimeSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private TimeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: end icon 7, start icon 5, end row 6, start row 4,
    // confirm text 8, end text 2, start text 1.
    super(bindingComponent, root
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    final LinearLayout mboundView3 = (android.widget.LinearLayout) bindings[3];
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.endTimeText.setTag(null);
    this.startTimeText.setTag(null);
    setRootTag(root);
    // Field initialisers run right after the superclass constructor, so this call replaces the
    // all-ones initial value with the invalidate-all bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setVm(MineViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmEndTime((ObservableString) object, fieldId);
      case 1 :
        return onChangeVmStartTime((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmEndTime(ObservableString VmEndTime, int fieldId) {
    // Only a whole-object change sets the end-time bit; other field ids are reported as unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmStartTime(ObservableString VmStartTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmEndTimeGet = null;
    com.priridex.mednews.viewmodel.state.MineViewModel vm = mVm;
    java.lang.String vmStartTimeGet = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd is end time, vm and invalidate-all; an end-time change alone sets 0x1, so 0x1 &
        // 0xd = 1 refreshes the end text while 0x1 & 0xe = 0 skips the start text.
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableString vmEndTime = null;
                if (vm != null) {
                    // read vm.endTime
                    vmEndTime = vm.getEndTime();
                }
                // Rebinding the slot to the current observable moves the listener when vm changes;
                // with a null vm the text becomes null.
                updateRegistration(0, vmEndTime);
                if (vmEndTime != null) {
                    vmEndTimeGet = vmEndTime.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableString vmStartTime = null;
                if (vm != null) {
                    // read vm.startTime
                    vmStartTime = vm.getStartTime();
                }
                updateRegistration(1, vmStartTime);
                if (vmStartTime != null) {
                    vmStartTimeGet = vmStartTime.get();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, vmEndTimeGet);
    }
    // Mask 0xe is start time, vm and invalidate-all; setVm sets 0x4, which is in both masks, so
    // both texts refresh.
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, vmStartTimeGet);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): vm.endTime
        flag 1 (0x2L): vm.startTime
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
