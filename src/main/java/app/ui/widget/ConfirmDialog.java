/*
 * Shows a confirm dialog from one layout. Every show variant fills the same four text views
 * through showDialog. Each call relabels the views, sets new click listeners in place of the old
 * ones and then shows the dialog, so one instance can be reused for different prompts.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorlaren.kala.R;

/**
 * Dialog with a title, a message, a cancel and a confirm button. A button with an empty label is
 * hidden, as is an empty title; either button closes the dialog, confirm then calls the callback.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmDialogCallback {
        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
    }

    public void showDialog(String title, String msg, String confirm, String cancel, ConfirmDialogCallback callback) {
        setText(R.id.tvConfirmTitle, title);
        setText(R.id.tvConfirmMessage, msg);
        setText(R.id.tvConfirmOk, confirm).setOnClickListener(v -> {
            dismiss();
            // The dialog closes first; callback must be non-null, or the confirm tap throws after
            // closing.
            callback.onConfirm();
        });
        setText(R.id.tvConfirmCancel, cancel).setOnClickListener(v -> dismiss());
        show();
    }

    public void showConfirm(String title, String msg, String ok, String cancel, ConfirmDialogCallback callback) {
        showDialog(title, msg, ok, cancel, callback);
    }

    public void show(String msg, String ok, String cancel, ConfirmDialogCallback callback) {
        showDialog(null, msg, ok, cancel, callback);
    }

    public void showMessage(String msg, String ok, ConfirmDialogCallback callback) {
        // The cancel label falls back to the platform's Cancel string.
        showDialog(null, msg, ok, getContext().getString(android.R.string.cancel), callback);
    }

    public void showMessage(String msg, ConfirmDialogCallback callback) {
        showMessage(msg, getContext().getString(android.R.string.ok), callback);
    }

    /** One button only. */
    public void showMessageWithButton(String msg, String button, ConfirmDialogCallback callback) {
        // A null cancel label hides the cancel button, leaving only confirm.
        showDialog(null, msg, button, null, callback);
    }

    private TextView setText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        // isEmpty treats null and an empty string alike, so either one hides the view.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return view;
    }
}
