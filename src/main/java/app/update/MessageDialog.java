/*
 * Shows a confirmation dialog built from exam_dialog_layout, with a message, yes and no buttons,
 * and a progress bar. Callers store the message and the yes listener before showing it. onCreate
 * copies the stored message into its text view. YesButtonListener calls onConfirm on the stored
 * listener and then dismisses, while NoButtonListener only dismisses.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.priridex.mednews.R;

public final class MessageDialog extends Dialog {

    public NumberProgressBar tips_progress;
    public TextView yes;
    public YesClickListener yesListener;
    public TextView no;
    public TextView messageView;
    /**
     * Kept until onCreate runs. If it is still null, the layout's own text is left in place.
     */
    public String message;

    public MessageDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.exam_dialog_layout);
        setCanceledOnTouchOutside(false);
        this.yes = (TextView) findViewById(R.id.tv_yes);
        this.no = (TextView) findViewById(R.id.tv_no);
        this.messageView = (TextView) findViewById(R.id.tv_mes);
        this.tips_progress = (NumberProgressBar) findViewById(R.id.tips_progress);
        // Calling setMessageStr after onCreate only changes this field, not the visible text, so
        // the message must be set before the dialog is first created.
        if (this.message != null) {
            this.messageView.setText(this.message);
        }
        this.yes.setOnClickListener(new YesButtonListener(this));
        this.no.setOnClickListener(new NoButtonListener(this));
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
    }

    public TextView getNo() {
        return this.no;
    }

    public void setMessageStr(String str) {
        this.message = str;
    }

    public interface YesClickListener {
        void onConfirm();
    }

    public interface NoClickListener {
    }
}
