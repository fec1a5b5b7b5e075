/*
 * Collects a numeric code on a bottom sheet with its own digit keypad, showing the merchant's
 * name, phone and machine serial number above the field. The SplitEditText keeps focus with the
 * system keyboard suppressed, so input comes only from the ten digit keys and delete, all routed
 * through onClick. Each key rewrites the whole field text through insertText or deleteLastChar.
 * When SplitEditText reports completion, the string goes to listener; the safety-settings row
 * forwards its click to confirmBack, and clearInput lets the caller reset the field.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.dorlaren.kala.R
import com.dorlaren.kala.common.view.SplitEditText

class MerchantPasswordDialog(
    context: Context,
    val customerName: String,
    val phone: String,
    val machineSerialNumber: String,
    private val confirmBack: View.OnClickListener,
    val listener: (String) -> Unit
) : Dialog(context, R.style.bottom_dialog), View.OnClickListener {

    init {
        setContentView(R.layout.dialog_bottomm_merchant)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        setCanceledOnTouchOutside(false)
        initViews()
    }

    private fun initViews() {
        // Suppressing the soft keyboard while still requesting focus keeps a cursor in the field
        // but leaves the on-screen keypad as the only input source.
        findViewById<SplitEditText>(R.id.setText).setShowSoftInputOnFocus(false)
        findViewById<SplitEditText>(R.id.setText).requestFocus()
        findViewById<TextView>(R.id.tvDialogMerchantName).text = "$customerName($phone)"
        findViewById<TextView>(R.id.tvDialogMerchantCode).text = machineSerialNumber

        findViewById<ShapeTextView>(R.id.one).setOnClickListener(this);
        findViewById<ShapeTextView>(R.id.two).setOnClickListener(this);
        findViewById<ShapeTextView>(R.id.three).setOnClickListener(this);
        findViewById<ShapeTextView>(R.id.four).setOnClickListener(this);
        findViewById<ShapeTextView>(R.id.five).setOnClickListener(this);
        findViewById<ShapeTextView>(R.id.six).setOnClickListener(this);
        findViewById<ShapeTextView>(R.id.seven).setOnClickListener(this);
        findViewById<ShapeTextView>(R.id.eight).setOnClickListener(this);
        findViewById<ShapeTextView>(R.id.nine).setOnClickListener(this);
        findViewById<ShapeTextView>(R.id.zero).setOnClickListener(this);
        findViewById<ShapeLinearLayout>(R.id.delete).setOnClickListener(this)

        findViewById<ImageView>(R.id.ivDismiss).setOnClickListener {
            dismiss()
        }
        findViewById<SplitEditText>(R.id.setText).setOnTextInputListener(object :
            SplitEditText.TextInputListener {
            // A null text is ignored, and nothing here dismisses the dialog, so after a complete
            // code the caller decides whether to close it or call clearInput.
            override fun onInputComplete(text: String?) {
                text?.let {
                    listener(it)
                }
            }

            override fun onInputChanged(text: String?, length: Int) {

            }
        })

        findViewById<LinearLayout>(R.id.llSafeSet).setOnClickListener {
            confirmBack.onClick(it)
        }
    }

    /**
     * 在光标位置插入文本
     */
    private fun insertText(insertedText: String) {
        val setText = findViewById<SplitEditText>(R.id.setText)
        val stringBuilder = StringBuilder(setText.text.toString())
        // The digit is spliced into a copy at selectionStart and the whole text is replaced; e.g.
        // text 12 with the cursor at 1 and key 5 becomes 152.
        stringBuilder.insert(setText.selectionStart, insertedText)

        findViewById<SplitEditText>(R.id.setText)?.setText(
            Editable.Factory.getInstance().newEditable(
                stringBuilder.toString()
            )
        )
    }

    /**
     * 删除光标前面的一个字符
     */
    private fun deleteLastChar() {
        val setText = findViewById<SplitEditText>(R.id.setText)
        val stringBuilder = StringBuilder(setText.text.toString())
        val selectPosition = setText.selectionStart
        // Removes the character just before the cursor and does nothing when the field is empty or
        // the cursor sits at 0; e.g. 152 with the cursor at 3 becomes 15, and the cursor is put
        // back at 2 after setText.
        if (stringBuilder.isNotEmpty() && selectPosition != 0) {
            stringBuilder.deleteCharAt(selectPosition - 1)

            findViewById<SplitEditText>(R.id.setText)?.setText(
                Editable.Factory.getInstance().newEditable(
                    stringBuilder.toString()
                )
            )
            findViewById<SplitEditText>(R.id.setText).setSelection(selectPosition - 1)
        }
    }

    fun clearInput() {
        findViewById<SplitEditText>(R.id.setText).setText("")
    }

    override fun onClick(v: View?) {
        // Digit keys insert their own label text, so each key's text must be the digit it stands
        // for; ids outside the digits and delete are ignored.
        when (v!!.id) {
            R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
            R.id.six, R.id.seven, R.id.eight, R.id.nine -> {
                insertText((v as TextView).text.toString())
            }
            R.id.delete -> deleteLastChar();

        }
    }
}
