/*
 * A title-less dialog from dialog_loading. Its message view is found once at construction, and
 * setMessage can change the text while the dialog is shown.
 */
package baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dorlaren.kala.R;

/**
 * Progress spinner with an optional message line.
 */
public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        // The title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        message = findViewById(R.id.tvLoadingMessage);
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }
}
