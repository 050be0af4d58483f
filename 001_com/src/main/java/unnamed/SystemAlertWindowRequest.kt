/*
 * A permission-chain step for the overlay (SYSTEM_ALERT_WINDOW) permission. It finishes
 * immediately when the permission is not requested, already counts as granted, or no
 * explain-reason callback exists. Otherwise it hands the permission to the explain-reason
 * callback.
 */
package unnamed

import android.Manifest
import android.os.Build
import android.provider.Settings

internal class SystemAlertWindowRequest(permissionBuilder: PermissionBuilder) :
    BaseRequest(permissionBuilder) {

    override fun request() {
        // Every early exit calls finish(), so the chain moves on to its next step.
        if (!pb.shouldRequestSystemAlertWindowPermission()) {
            finish()
            return
        }

        // Without runtime overlay checks the permission is counted as granted
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || pb.targetSdkVersion < Build.VERSION_CODES.M) {
            pb.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
            pb.deniedPermissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW)
            finish()
            return
        }

        // An overlay permission that is already allowed needs no dialog and is left out of the
        // granted and denied sets.
        if (Settings.canDrawOverlays(pb.activity)) {
            finish()
            return
        }

        // With no callback to explain the request, this step ends without asking the user.
        if (pb.explainReasonCallback == null && pb.explainReasonCallbackWithBeforeParam == null) {
            finish()
            return
        }

        val deniedList = mutableListOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
        // The variant with the extra boolean takes precedence. Passing true marks the explanation
        // as shown before the request.
        if (pb.explainReasonCallbackWithBeforeParam != null) {
            pb.explainReasonCallbackWithBeforeParam!!.onExplainReason(explainScope, deniedList, true)
        } else {
            pb.explainReasonCallback!!.onExplainReason(explainScope, deniedList)
        }
    }

    override fun requestAgain(permissions: MutableList<String>) {
        // Reached after the user accepts the explanation; the builder then opens the overlay
        // permission request for this step.
        pb.requestSystemAlertWindowPermissionNow(this)
    }
}
