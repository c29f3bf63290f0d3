/*
 * Shows a centered camera permission tip at 80% of the screen width and reports the user's answer
 * through callBack. It passes true when the confirm text is tapped, and false when the close icon
 * or an allowed Back press ends it. A tap outside does not close it.
 */
package com.veldevel.net.rhettch.decompress.main.dialog

import android.view.Gravity
import android.view.KeyEvent
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.fragment.ShadowDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.databinding.CameraPermissionsTipDialogBinding

class CameraPermissionsDialog(private val callBack: (Boolean) -> Unit) :
    ShadowDialogFragment<CameraPermissionsTipDialogBinding>() {

    override val gravity: Int = Gravity.CENTER
    override var dialogWidth: Int = (AppTool.getScreenWidth() * 0.8).toInt()
    override fun getLayoutId() = R.layout.camera_permissions_tip_dialog
    override fun initView() {
        bindingView.lifecycleOwner = this
        dialog?.setCanceledOnTouchOutside(false)
        // Consumes the first Back press (repeatCount 0) in every case. It reports false and closes
        // only if getBackPressCancelAble() allows it.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                if (getBackPressCancelAble()) {
                    callBack(false)
                    dismiss()
                }
                true
            } else
                false
        }
        bindingView.gotItTv.setOnClickListener {
            callBack(true)
            dismiss()
        }
        bindingView.ivClose.setOnClickListener {
            callBack(false)
            dismiss()
        }
    }

    /**
     * A no-argument constructor whose callback does nothing, so answers from an instance built
     * this way are dropped.
     */
    constructor() : this({})

}
