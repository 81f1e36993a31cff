/*
 * Shows an update prompt built from update_layout, with yes and no text buttons and a number
 * progress bar that callers reach through getters. onCreate fills the view fields and attaches the
 * click handlers, so the getters return null until the dialog has been created.
 */
package app.update;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.priridex.mednews.R;

import androidx.appcompat.app.AppCompatActivity;

public final class ConfirmDialog extends Dialog {

    public NumberProgressBar tips_progress;
    public YesClickListener yesListener;
    public TextView yes;
    public NoClickListener noListener;
    public TextView no;

    public ConfirmDialog(AppCompatActivity hostActivity) {
        // Uses the MyDialog style resource as the dialog theme.
        super(hostActivity, R.style.MyDialog);
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        TextView title;
        TextView message;
        super.onCreate(bundle);
        setContentView(R.layout.update_layout);
        // Touches outside the window do not dismiss the dialog, so the user must close it through
        // its own controls.
        setCanceledOnTouchOutside(false);
        this.yes = (TextView) findViewById(R.id.tv_yes);
        this.no = (TextView) findViewById(R.id.tv_no);
        title = (TextView) findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);
        this.tips_progress = (NumberProgressBar) findViewById(R.id.tips_progress);
        this.yes.setOnClickListener(new DownloadClickListener(this));
        this.no.setOnClickListener(new DismissClickListener(this));
    }

    public TextView getYes() {
        return this.yes;
    }

    public NumberProgressBar getTips_progress() {
        return this.tips_progress;
    }

    public void setYesOnclickListener(YesClickListener yesClickListener) {
        this.yesListener = yesClickListener;
    }

    public void setNoOnclickListener(NoClickListener noClickListener) {
        this.noListener = noClickListener;
    }

    public TextView getNo() {
        return this.no;
    }

    public interface YesClickListener {
    }

    public interface NoClickListener {
    }
}
