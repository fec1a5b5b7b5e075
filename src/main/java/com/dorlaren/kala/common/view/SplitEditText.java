/*
 * Edit text for fixed-length codes: the constructor reads the target length from the layout
 * attributes and attaches a watcher that reports to one listener, and onSelectionChanged moves a
 * collapsed cursor to the end so text is typed or deleted only at the tail.
 */
package com.dorlaren.kala.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code input field of android:maxLength characters (6 when not set). The cursor stays at the end;
 * every change is reported, and the full text once that length is reached.
 */
public class SplitEditText extends AppCompatEditText {
    private final int textLength;
    private TextInputListener listener;

    public SplitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the length used for the completion callback is read here; the input cap itself
        // still comes from the attribute on the view.
        textLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before a listener is set are not reported.
                if (listener == null) return;
                listener.onInputChanged(s.toString(), s.length());
                // Exact comparison: completion fires each time the text becomes textLength long,
                // e.g. with length 6, deleting a character and typing it again fires it a second
                // time.
                if (s.length() == textLength) listener.onInputComplete(s.toString());
            }
        });
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A selection range is left alone; only a bare cursor away from the end is moved, and the
        // setSelection call re-enters this method with the cursor at the end, so it stops there.
        if (selStart == selEnd && getText() != null && selStart != getText().length()) {
            setSelection(getText().length());
        }
    }

    public void setOnTextInputListener(TextInputListener listener) {
        this.listener = listener;
    }

    public interface TextInputListener {
        void onInputComplete(String text);

        void onInputChanged(String text, int length);
    }
}
