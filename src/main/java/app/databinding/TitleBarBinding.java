/*
 * Checks that a title bar view holds its seven required children. bind looks each child up by id
 * with ViewBindings.findChildViewById and keeps the current id in a local. A failed lookup breaks
 * out of the labeled block, and that id is then reported in a NullPointerException. If every child
 * is found, bind returns without creating an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priridex.mednews.R;

import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {
  @Override
  public Toolbar getRoot() {
    return null;
  }

  public static void bind(@NonNull View rootView) {
    // Each required child view is looked up; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_titleShare;
      ImageView imgTitleShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_titleShare);
      if (imgTitleShare == null) {
        break missingId;
      }

      id = R.id.ll_imgBack;
      LinearLayout llImgBack = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_imgBack);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.mconstraint_layout;
      ConstraintLayout mconstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.mconstraint_layout);
      if (mconstraintLayout == null) {
        break missingId;
      }

      // The root must itself be a Toolbar, or this cast throws ClassCastException. It runs after
      // the first four lookups, so a child missing among those is reported first.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLeftTitle);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return;
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
