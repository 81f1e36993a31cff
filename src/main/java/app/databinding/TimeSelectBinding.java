/*
 * Abstract binding for a start and end time selector that exposes its icons, row layouts and
 * texts, and stores the vm variable for the subclass to bind. setVariable accepts only the vm id
 * and passes it to the abstract setVm; inflate builds a detached instance from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.MineViewModel;

public abstract class TimeSelectBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public MineViewModel mVm;

  public final ImageView endTimeIcon;

  public final ImageView startTimeIcon;

  public final LinearLayout endTimeLayout;

  public final LinearLayout startTimeLayout;

  public final TextView confirmText;

  public final TextView endTimeText;

  public final TextView startTimeText;

  public TimeSelectBinding(Object _bindingComponent, View _root,
      ImageView endTimeIcon, ImageView startTimeIcon, LinearLayout endTimeLayout,
      LinearLayout startTimeLayout, TextView confirmText, TextView endTimeText,
      TextView startTimeText) {
    // Two observable local fields are reserved; TimeSelectBindingImpl registers the end time in 0
    // and the start time in 1.
    super(_bindingComponent, _root, 2);
    this.endTimeIcon = endTimeIcon;
    this.startTimeIcon = startTimeIcon;
    this.endTimeLayout = endTimeLayout;
    this.startTimeLayout = startTimeLayout;
    this.confirmText = confirmText;
    this.endTimeText = endTimeText;
    this.startTimeText = startTimeText;
  }

  public abstract void setVm(MineViewModel vm);

  public MineViewModel getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      setVm((MineViewModel) variable);
      return true;
    }
    return false;
  }

  public static TimeSelectBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToParent false, the caller must add the returned root to a
    // container itself.
    return DataBindingUtil.inflate(inflater, R.layout.top_pop_date, null, false);
  }
}
