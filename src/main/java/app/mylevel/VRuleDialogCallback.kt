/*
 * Confirm handler for the V-level rule dialog; confirming does nothing.
 */
package app.mylevel

import app.ui.widget.ConfirmDialog

object VRuleDialogCallback : ConfirmDialog.ConfirmDialogCallback {
    override fun onConfirm() {
    }

}
