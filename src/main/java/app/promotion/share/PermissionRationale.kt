/*
 * Shows a request-reason dialog that lists the denied permissions, with fixed text and buttons.
 */
package app.promotion.share

import com.permissionx.guolindev.callback.ExplainReasonCallback

internal val PermissionRationale = ExplainReasonCallback { scope, deniedList ->
    scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才能正常使用", "确定", "取消")
}
