/*
 * Shows two date pickers in a full-width dialog pinned to the bottom and reports the chosen range
 * through the callback.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TextView
import com.dorlaren.kala.R

/**
 * Bottom sheet with a start and an end date. Confirm hands both to callback as yyyy-MM-dd;
 * reset hands two empty strings (no range).
 */
class DateRangePickerDialog(
    context: Context,
    private val callback: (String, String) -> Unit
) : Dialog(context, R.style.bottom_dialog) {

    init {
        setContentView(R.layout.dialog_date_range_picker)
        window?.setGravity(Gravity.BOTTOM)
        // Sized after setContentView so the sheet spans the screen width and wraps its height.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val dpStart = findViewById<DatePicker>(R.id.dpStart)
        val dpEnd = findViewById<DatePicker>(R.id.dpEnd)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // The dialog closes before the callback runs, for reset as well.
            dismiss()
            callback(format(dpStart), format(dpEnd))
        }
        findViewById<TextView>(R.id.tvReset).setOnClickListener {
            dismiss()
            callback("", "")
        }
    }

    /**
     * DatePicker months are zero-based, so month 0, day 5 formats with -01-05 after the year.
     */
    private fun format(picker: DatePicker): String =
        String.format("%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth)
}
