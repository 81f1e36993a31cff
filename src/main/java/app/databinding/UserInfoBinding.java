/*
 * Binds a layout to a MineViewModel, showing its name, phone and sex ObservableStrings in the
 * three TextViews held by MineBaseBinding. setVm records the model and marks bit 8, each
 * observable's change marks its own bit (1 phone, 2 name, 4 sex) through onFieldChange, and
 * invalidateAll marks bit 16. executeBindings then re-reads, re-registers and writes only the
 * values whose own bit or the shared bits 8 and 16 are set. The other mapped views, including the
 * optional title in slot 4, are only looked up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.MineViewModel;
import com.priridex.mednews.weight.img.RoundImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import observable.ObservableString;

public final class UserInfoBinding extends MineBaseBinding{

    public static final SparseIntArray viewIdMap;

    static {
        // Slots 1 to 3 hold the name, sex and phone views and slot 4 the title. Those slots are
        // not in this map, so only ids 5 to 14 are listed, and the array has 15 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lyInfo,5);
        viewIdMap.put(R.id.cirImgHead,6);
        viewIdMap.put(R.id.et_hospital,7);
        viewIdMap.put(R.id.ll_tag,8);
        viewIdMap.put(R.id.tv_tag,9);
        viewIdMap.put(R.id.ll_department,10);
        viewIdMap.put(R.id.tv_department,11);
        viewIdMap.put(R.id.tv_professional,12);
        viewIdMap.put(R.id.tvCancellation,13);
        viewIdMap.put(R.id.btnOut,14);
    }
    public long dirtyFlags = -1L;

    public UserInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view,15, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, (TextView) os[1],(TextView) os[3],
                (TextView) os[2]);
        Button btnOut = (Button) os[14];
        RoundImageView cirImgHead = (RoundImageView)os[6];
        EditText et_hospital = (EditText)os[7];
        LinearLayout ll_department = (LinearLayout)os[10];
        LinearLayout ll_tag = (LinearLayout)os[8];
        LinearLayout lyInfo = (LinearLayout)os[5];
        TextView tvCancellation = (TextView) os[13];
        TextView tv_department = (TextView)os[11];
        TextView tv_professional = (TextView)os[12];
        TextView tv_tag = (TextView)os[9];
        Object include_title = os[4];
        if (include_title != null) {
            ToolbarBinding.bind((View)include_title);
        }
        ((LinearLayout)os[0]).setTag((Object)null);
        // Clears the tags the bound TextViews carried from the layout, as is done for the root.
        this.name.setTag((Object)null);
        this.phone.setTag((Object)null);
        this.sex.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 0 phone, 1 name, 2
        // sex. A true result tells the library that a rebind is needed.
        switch(localFieldId) {
            case 0:
                return this.onChangeVm$phone((ObservableString)object, fieldId);
            case 1:
                return this.onChangeVm$name((ObservableString)object, fieldId);
            case 2:
                return this.onChangeVm$sex((ObservableString)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm$phone(ObservableString observable, int fieldId) {
        // Only field id 0 marks the phone bit; any other id is reported as not handled.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm$name(ObservableString observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVm$sex(ObservableString observable, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MineViewModel viewModel = this.vm;
        ObservableString observable = null;
        String phone = null;
        String name = null;
        String sex = null;

        // Mask 31 covers every bit, and 25, 26 and 28 each combine one field bit with 8 (new
        // model) and 16 (invalidateAll). For example, flags 2 from a name change match only 26, so
        // phone and sex are neither re-read nor re-set, while flags 8 from setVm match all three.
        if((31L & flags) != 0L) {
            if((flags & 25L) != 0L) {
                // With no model, observable stays null, updateRegistration(0, null) drops any
                // earlier listener, and phone stays null, so setText receives null.
                if(viewModel != null){
                    observable = viewModel.getPhone();
                }

                // Registering in the same pass that reads the value keeps the listener on
                // whichever ObservableString the current model returns.
                this.updateRegistration(0, observable);
                if(observable != null) {
                    phone = observable.get();
                }
            }

            if((flags & 26L) != 0L) {
                if(viewModel != null) {
                    observable = viewModel.getName();
                }

                this.updateRegistration(1, observable);
                if(observable != null) {
                    name = observable.get();
                }
            }

            if((flags & 28L) != 0L) {
                if(viewModel != null) {
                    observable = viewModel.getSex();
                }

                this.updateRegistration(2, observable);
                if(observable != null) {
                    sex = observable.get();
                }
            }

        }

        if((26L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.name, name);
        }

        if((25L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.phone, phone);
        }

        if((flags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.sex, sex);
        }

    }

    @Override
    public void setVm(MineViewModel viewModel) {
        this.vm = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        // Announces field id 3 to property listeners of this binding, then schedules a pass.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 16 sets only the invalidate bit and replaces any pending field bits. Because 16
            // falls in every mask in executeBindings, the next pass re-reads all three values.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }
}
