/*
 * Shows a centred dialog asking the user to rate the app, 90% of the screen width by default. Its
 * layout routes clicks to this fragment through the presenter variable. The close control
 * dismisses the dialog. The rate row opens the app's store listing in a viewer and then dismisses.
 */
package com.veldevel.net.rhettch.decompress.score

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.databinding.GiveScoreLayoutBinding

/**
 * 给个好评的dialogFragment
 */
class GiveScoreDialogFragment: BaseDialogFragment<GiveScoreLayoutBinding>() {

    override fun getLayoutId(): Int = R.layout.give_score_layout

    private val gravity = Gravity.CENTER

    override fun getGravity(): Int {
        return this.gravity
    }

    /**
     * Computed when the fragment is created. For example, a 1080 px wide screen gives 972.
     * setDialogWidth can replace it.
     */
    private var dialogWidth = (AppTool.getScreenWidth() * 0.9).toInt()

    override fun getDialogWidth(): Int {
        return this.dialogWidth
    }

    override fun setDialogWidth(dialogWidth: Int) {
        this.dialogWidth = dialogWidth
    }

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.iv_give_score_close ->{
                dismiss()
            }

            R.id.cl_rate_app->{
                showGooglePlayStore()
                dismiss()
            }
        }
    }

    private fun showGooglePlayStore(){
        // Does nothing when the fragment is detached, because activity is then null. The package
        // name comes from the host activity.
        activity?.runOnUiThread {
            val uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity?.packageName)
            activity!!.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
