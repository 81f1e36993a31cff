/*
 * Binds a screen that shows vm.focus_num, vm.name and vm.release_num from a MineViewModel in three
 * TextViews. Each of those observables is registered under local id 0, 2 or 1. A change sets only
 * that field's dirty bit, and executeBindings recomputes and writes only the views whose bits are
 * set. setVm and invalidateAll set the vm and invalidate-all bits, which are in every mask, so
 * after either call all three views are refreshed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.MineViewModel;

import observable.ObservableIntField;
import observable.ObservableString;

public final class MineBinding3
        extends MineInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen ids map to slots 4 to 18. With the root at slot 0 and the three bound TextViews
        // in slots 1 to 3, the array needs 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_setinfo, 4);
        sViewsWithIds.put(R.id.img_me_head, 5);
        sViewsWithIds.put(R.id.tv_mine_browse, 6);
        sViewsWithIds.put(R.id.tv_mine_collect, 7);
        sViewsWithIds.put(R.id.tv_mine_like, 8);
        sViewsWithIds.put(R.id.tv_mine_comment, 9);
        sViewsWithIds.put(R.id.ll_myfocus, 10);
        sViewsWithIds.put(R.id.tv_me_publish, 11);
        sViewsWithIds.put(R.id.tv_me_release, 12);
        sViewsWithIds.put(R.id.tv_me_focus, 13);
        sViewsWithIds.put(R.id.tv_mine_privacy, 14);
        sViewsWithIds.put(R.id.tv_mine_we, 15);
        sViewsWithIds.put(R.id.tv_mine_feedback, 16);
        sViewsWithIds.put(R.id.tv_mine_set, 17);
        sViewsWithIds.put(R.id.mine_Banner, 18);
    }

    public long mDirtyFlags = -1L;

    public MineBinding3(DataBindingComponent bindingComponent, View root) {
        // A call to this() or super() must come first in a constructor, so the mapped array is
        // built as an argument and handed to a private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    // The bindings are mapped once, before the base class receives its views.
    private MineBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews in slots 3, 1 and 2 are passed in that order. firstText, secondText and
        // thirdText, used below, are declared in the base class.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((ScrollView) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit. It is part of every mask tested in executeBindings,
            // so all three TextViews are rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setVm(MineViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // OR keeps any bits already set. Like 0x10, bit 0x8 is in every mask, so a new or null
            // vm re-registers and refreshes all three values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmFoucsnum((ObservableIntField) object, fieldId);
            case 1:
                return onChangeVmReleasenum((ObservableIntField) object, fieldId);
            case 2:
                return onChangeVmName((ObservableString) object, fieldId);
        }
        return false;
    }

    // A field id of 0 means the whole observable changed.
    private boolean onChangeVmFoucsnum(ObservableIntField Foucsnum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmReleasenum(ObservableIntField Releasenum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmName(ObservableString Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the rest of this pass sets new bits, and its own rebind picks them up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MineViewModel vm = mVm;
        java.lang.String vmNameGet;
        java.lang.String vmFoucsnumText;
        java.lang.String vmReleasenumText;

        // 0x1f covers all five bits. When none is set, every text stays null and no view is
        // written.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is focus_num, vm and invalidate-all. Example: if only focus_num changed, the
            // flags are 0x1, which passes this test but fails 0x1a and 0x1c, so only firstText is
            // updated.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableIntField vmFoucsnum = null;
                if (vm != null) {
                    // read vm.focus_num
                    vmFoucsnum = vm.getFocus_num();
                }
                // Points registration 0 at the current field and drops the listener on any earlier
                // one. A null field leaves id 0 unregistered.
                updateRegistration(0, vmFoucsnum);

                java.lang.Integer vmFoucsnumGet = null;
                if (vmFoucsnum != null) {
                    // read vm.focus_num.get()
                    vmFoucsnumGet = vmFoucsnum.get();
                }
                // A null vm or null field is shown as "0".
                vmFoucsnumText = String.valueOf(vmFoucsnumGet == null ? 0 : vmFoucsnumGet.intValue());
            } else {
                vmFoucsnumText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableIntField vmReleasenum = null;
                if (vm != null) {
                    // read vm.release_num
                    vmReleasenum = vm.getRelease_num();
                }
                updateRegistration(1, vmReleasenum);

                java.lang.Integer vmReleasenumGet = null;
                if (vmReleasenum != null) {
                    // read vm.release_num.get()
                    vmReleasenumGet = vmReleasenum.get();
                }
                vmReleasenumText = String.valueOf(vmReleasenumGet != null ? vmReleasenumGet.intValue() : 0);
            } else {
                vmReleasenumText = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableString vmName = null;
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
                updateRegistration(2, vmName);

                // A missing name gives a null text, unlike the two numbers, which fall back to 0.
                if (vmName != null) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                } else {
                    vmNameGet = null;
                }
            } else {
                vmNameGet = null;
            }
        } else {
            vmNameGet = null;
            vmReleasenumText = null;
            vmFoucsnumText = null;
        }
        // The writes use the same masks as the computation above, so a view is set only when its
        // text was recomputed.
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.firstText, vmFoucsnumText);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.secondText, vmNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.thirdText, vmReleasenumText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.focus_num
        flag 1 (0x2L): vm.release_num
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
