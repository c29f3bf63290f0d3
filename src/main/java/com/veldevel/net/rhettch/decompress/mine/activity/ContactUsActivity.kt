/*
 * Shows a contact screen whose email text comes from a server call: initView sets the bar colours,
 * binds the activity as presenter and sets the title, and loadData requests the contact data and
 * writes its email into tvEmail.
 */
package com.veldevel.net.rhettch.decompress.mine.activity

import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.databinding.ActivityContactLayoutBinding
import com.veldevel.net.rhettch.decompress.user.interfacer.UserDataRequestCallback
import com.veldevel.net.rhettch.decompress.user.interfacer.UserRequestCallback
import com.veldevel.net.rhettch.decompress.user.international.ContactUsDataBean
import com.veldevel.net.rhettch.decompress.user.net.UserRequestUtils

class ContactUsActivity : BaseActivity<ActivityContactLayoutBinding>() {
    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        bindingView.apply {
            lifecycleOwner = this@ContactUsActivity
            presenter = this@ContactUsActivity
        }
        setTitleContent(title = getString(R.string.contact_us_text))
    }

    override fun loadData(isRefresh: Boolean) {
        getEmailAddress()
    }

    private fun getEmailAddress() {
        // Both the success and failure callbacks are empty, so tvEmail changes only when the data
        // callback delivers a ContactUsDataBean; on failure it keeps whatever text the layout gave
        // it.
        UserRequestUtils.instance.getContactUs(
            object : UserRequestCallback {
                override fun onSuccessCallBack(token: String) {
                }

                override fun onFailCallBack(code: Int, message: String) {
                }
            },
            object : UserDataRequestCallback<ContactUsDataBean> {

                override fun onDataCallBack(data: ContactUsDataBean) {
                    bindingView.tvEmail.text = data.email
                }
            }
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_contact_layout

    /**
     * True here, so the base toolbar carries the title set in initView.
     */
    override fun getShowToolBar(): Boolean = true
}
