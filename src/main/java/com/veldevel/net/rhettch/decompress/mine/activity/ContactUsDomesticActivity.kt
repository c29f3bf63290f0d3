/*
 * Shows a customer service card with a name, message, service hours, round portrait and QR code,
 * filled from the same contact request as the email screen, and lets the user save the QR image.
 * loadData fetches the data, and its callback fills the views and stores the QR address in
 * contactQRUrl, which the save button reads later. onClick handles the custom back button and the
 * save button. saveQRImage fetches the QR image again as a bitmap and hands it to saveBitmap.
 */
package com.veldevel.net.rhettch.decompress.mine.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.DeviceTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.image.saveBitmap
import com.veldevel.net.rhettch.decompress.databinding.ActivityContactDomesticLayoutBinding
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.international.ContactUsDataBean
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class ContactUsDomesticActivity : BaseActivity<ActivityContactDomesticLayoutBinding>() {

    /**
     * Holds the QR image address from the last data callback. Until that callback arrives, the
     * save button does nothing because of the isEmpty check in onClick.
     */
    var contactQRUrl: String? = ""

    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_nav_gray)
            .statusBarColor(R.color.color_nav_gray)
            .fullScreen(true)
            .init()
        bindingView.apply {
            lifecycleOwner = this@ContactUsDomesticActivity
            presenter = this@ContactUsDomesticActivity
        }
    }

    override fun loadData(isRefresh: Boolean) {
        getEmailAddress()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            // Only the back and save ids are acted on; any other view that reaches here falls
            // through the when with no effect.
            AppTool.singleClick(it) {
                when(it.id){
                    R.id.iv_back_btn -> {
                        finish()
                    }
                    R.id.tv_save -> {
                        if (!TextUtils.isEmpty(contactQRUrl)){
                            // The non-null assertion relies on the isEmpty check just above, which
                            // also returns true for null.
                            saveQRImage(contactQRUrl!!)
                        }
                    }
                }
            }
        }
    }

    private fun getEmailAddress() {
        UserRequestUtils.instance.getContactUs(
            object : UserRequestCallback {
                override fun onSuccessCallBack(token: String) {
                }

                override fun onFailCallBack(code: Int, message: String) {
                }
            },
            object : UserDataRequestCallback<ContactUsDataBean> {
                override fun onDataCallBack(data: ContactUsDataBean) {
                    bindingView.tvName.text = data.wx_name
                    bindingView.tvQrTips.text = data.wx_msg
                    bindingView.tvServiceTime.text = getString(R.string.service_work_time_text,data.service_time)
                    contactQRUrl = data.wx_qrcode_url
                    // Sizes are converted from dp to pixels and passed to override so each image
                    // is loaded at its display size. The portrait's corner radius is half its
                    // side, which makes it a circle: a 210 px side gives a 105 px radius.
                    val dp70 = DeviceTool.dipToPX(ActivityMgr.getContext(),70f)
                    val dp150 = DeviceTool.dipToPX(ActivityMgr.getContext(),150f)
                    Glide.with(ActivityMgr.getContext())
                        .load(data.wx_portrait_url)
                        .transform(RoundedCorners(dp70/2))
                        .override(dp70,dp70)
                        .into(bindingView.ivHeader)
                    Glide.with(ActivityMgr.getContext())
                        .load(data.wx_qrcode_url)
                        .override(dp150,dp150)
                        .into(bindingView.ivServiceQr)
                }
            }
        )
    }

    fun saveQRImage(qrUrl:String){
        Glide.with(this)
            .asBitmap()
            .load(qrUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap(bitmap, ActivityMgr.getContext())
                }

                // Nothing here keeps the bitmap after it is passed to saveBitmap, so there is
                // nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.activity_contact_domestic_layout
    /**
     * False because this layout has its own back button, iv_back_btn, which onClick handles.
     */
    override fun getShowToolBar(): Boolean = false
}
