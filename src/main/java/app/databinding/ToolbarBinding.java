/*
 * Wraps a Toolbar after checking that it holds four required children. bind looks each one up by
 * id and, on success, returns a binding whose getRoot hands back the Toolbar. A missing child
 * sends control out of the labeled block with its id set, and the id's resource name goes into a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.priridex.mednews.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  public ToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each required child view is looked up; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgShare);
      if (imgShare == null) {
        break missingId;
      }

      // The cast runs before the last two lookups, so a root that is not a Toolbar throws
      // ClassCastException even if those children exist.
      Toolbar toolbar = (Toolbar) rootView;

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

      return new ToolbarBinding(toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
