/*
 * A dialog in the dialog style that shows the given description in its tvDesc view. The text is
 * set once at construction, so each description needs a new dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dorlaren.kala.R;

/**
 * Shows one level row's description text.
 */
public class LevelDescDialog extends Dialog {

    public LevelDescDialog(Context context, String levelDesc) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_level_desc);
        ((TextView) findViewById(R.id.tvDesc)).setText(levelDesc);
    }
}
