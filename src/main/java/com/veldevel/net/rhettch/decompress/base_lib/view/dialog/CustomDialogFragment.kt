/*
 * Builds a centered notice or confirmation dialog whose title, body, visible buttons and button
 * meanings all follow from the tag it was shown with. Callers set optional body text, button color
 * and labels through setDialogMessage, and a result callback through setDialogInterface, before
 * the view is built, because initView reads those fields only once. initView matches the tag
 * against a fixed set of names and fills the bound layout. onClick uses the same tag to decide
 * whether each button reports okClickLogic or cancelClickLogic. The tag must be non-null, since
 * both paths force-unwrap it.
 */
package com.veldevel.net.rhettch.decompress.base_lib.view.dialog

import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.View

import com.veldevel.net.rhettch.decompress.base_lib.R
import com.veldevel.net.rhettch.decompress.base_lib.databinding.CustomDialogLayoutBinding
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool

/**
 * 自定义Dialog
 */
class CustomDialogFragment : BaseDialogFragment<CustomDialogLayoutBinding>() {
    /**
     * Receiver of button results; while it is null, a click runs only the base class handling and
     * reports nothing.
     */
    private var dialogInterface: DialogInterface? = null
    /**
     * Body text, read only by the SINGLE_BUTTON_DIALOG and DOUBLE_BUTTON_DIALOG branches; every
     * other tag loads a fixed string resource instead.
     */
    private var dialogContent = ""
    /**
     * Color string for the tvCancelBtn label in those same two branches. Empty selects the fixed
     * default; any other value must be a format Color.parseColor accepts, or initView throws
     * IllegalArgumentException.
     */
    private var sureBtnColor = ""
    /**
     * Label for tvOkBtn, used only by DOUBLE_BUTTON_DIALOG; empty falls back to
     * R.string.cancel_text.
     */
    private var cancelText = ""
    /**
     * Label for tvCancelBtn, used only by DOUBLE_BUTTON_DIALOG; empty falls back to
     * R.string.again_sure_text.
     */
    private var sureText = ""

    override fun getLayoutId(): Int {
        return R.layout.custom_dialog_layout
    }

    override fun initView() {
        // Binds the layout to this fragment's lifecycle so LiveData-backed expressions in the
        // layout update only while the fragment is active.
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // The when has no else branch, so an unrecognized tag leaves the layout as inflated. A
        // null tag throws NullPointerException here.
        when (tag!!) {
            "SINGLE_BUTTON_DIALOG" -> {//单一按钮的Dialog
                // Single-button form: tvOkBtn and the divider are hidden, leaving only
                // tvCancelBtn. Because this tag is not in onClick's list, that button reports
                // cancelClickLogic.
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.tips_title_text)
                bindingView.tvContent?.text = dialogContent
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.visibility = View.GONE
                bindingView.viewDivideLine?.visibility = View.GONE
                bindingView.tvCancelBtn?.text = resources.getString(R.string.me_know_text)
                // Only a non-empty sureBtnColor replaces the default; an empty string would make
                // Color.parseColor throw, so it never reaches that call.
                if (sureBtnColor.isNotEmpty()) {
                    bindingView.tvCancelBtn?.setTextColor(Color.parseColor(sureBtnColor))
                } else {
                    bindingView.tvCancelBtn?.setTextColor(Color.parseColor("#F96262"))
                }

            }
            "DOUBLE_BUTTON_DIALOG" -> {//带有两个按钮的Dialog
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.tips_title_text)
                bindingView.tvContent?.text = dialogContent
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.viewDivideLine?.visibility = View.GONE
                // Example: setDialogMessage("X", "", null, "Go") gives tvOkBtn the cancel_text
                // resource and tvCancelBtn the label "Go". Because this tag is in onClick's list,
                // tapping "Go" reports okClickLogic.
                if (cancelText.isEmpty()) {
                    bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)
                } else {
                    bindingView.tvOkBtn?.text = cancelText
                }
                if (sureText.isEmpty()) {
                    bindingView.tvCancelBtn?.text = resources.getString(R.string.again_sure_text)
                } else {
                    bindingView.tvCancelBtn?.text = sureText
                }

                if (sureBtnColor.isNotEmpty()) {
                    bindingView.tvCancelBtn?.setTextColor(Color.parseColor(sureBtnColor))
                } else {
                    bindingView.tvCancelBtn?.setTextColor(Color.parseColor("#F96262"))
                }


            }
            "SIGN_OUT_DIALOG" -> {//退出登录的Dialog
                // No title here. Html.fromHtml turns markup in the string resource into styled
                // text. This tag is not in onClick's list, so tvOkBtn, with the confirm label,
                // reports okClickLogic.
                bindingView.tvTitle?.visibility = View.GONE
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContent?.text = Html.fromHtml(getString(R.string.login_out_description))
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.text = resources.getString(R.string.confirm_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.cancel_text)
            }
            "CANCEL_ACCOUNT_DIALOG" -> {//注销账号的Dialog
                // Same button routing as SIGN_OUT_DIALOG: tvOkBtn, with the logout label, reports
                // okClickLogic and tvCancelBtn reports cancelClickLogic. Content gravity is left
                // as inflated.
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.tips_title_text)
                bindingView.tvContent?.text =
                    Html.fromHtml(getString(R.string.cancel_account_description))
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.text = resources.getString(R.string.logout_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.cancel_text)
            }
            "CANCEL_ACCOUNT_FAIL_DIALOG" -> {//注销失败的Dialog
                // Single-button form like SINGLE_BUTTON_DIALOG, but with a title and body from
                // resources; its one button reports cancelClickLogic.
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.logout_fail_text)
                bindingView.tvContent?.text = Html.fromHtml(getString(R.string.logout_fail_des_text))
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.visibility = View.GONE
                bindingView.viewDivideLine?.visibility = View.GONE
                bindingView.tvCancelBtn?.text = resources.getString(R.string.me_know_text)
            }
            "USER_REGISTER_PROTOCOL" -> {//用户登录协议
                // This tag is not in onClick's list, so tvOkBtn, with the disagree label, reports
                // okClickLogic and tvCancelBtn, with the agree label, reports cancelClickLogic.
                // The divider is hidden even though both buttons stay visible.
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.user_login_protocol_text)
                bindingView.tvContent?.text =
                    Html.fromHtml(getString(R.string.user_register_protocol_tips))
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.viewDivideLine?.visibility = View.GONE
                bindingView.tvOkBtn?.text = resources.getString(R.string.disagree_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.agree_register_text)


            }
            "PERMISSION_TIP_DIALOG" -> {//读写权限
                // The four permission branches share one layout and differ only in the body
                // resource. In each, tvCancelBtn carries the request label and, being listed in
                // onClick, reports okClickLogic.
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.permission_required_text)
                bindingView.tvContent?.text = Html.fromHtml(getString(R.string.per_storage_tip))
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.required_permission_text)
            }
            "PHOTOS_PERMISSION_TIP_DIALOG" -> {//媒体权限
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.permission_required_text)
                bindingView.tvContent?.text = Html.fromHtml(getString(R.string.photos_per_text))
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.required_permission_text)
            }
            "LOCATION_PERMISSION_TIP_DIALOG" -> {//定位权限
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.permission_required_text)
                bindingView.tvContent?.text = Html.fromHtml(getString(R.string.per_location_tip))
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.required_permission_text)
            }
            "AUDIO_PERMISSION_TIP_DIALOG" -> {//音频权限
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.permission_required_text)
                bindingView.tvContent?.text = Html.fromHtml(getString(R.string.per_audio_tip))
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)
                bindingView.tvCancelBtn?.text = resources.getString(R.string.required_permission_text)
            }
            "DELETE_FILE_DIALOG" -> {//删除文件
                // The delete branches put the action label on tvCancelBtn, which reports
                // okClickLogic, and the cancel label on tvOkBtn, which reports cancelClickLogic.
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.tips_title_text)
                bindingView.tvContent?.text =
                    Html.fromHtml(getString(R.string.delete_selected_file_tips))
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvCancelBtn?.text = resources.getString(R.string.delete_text)
                bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)

            }
            "DELETE_FOLDER_DIALOG" -> {//删除文件夹
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.tips_title_text)
                bindingView.tvContent?.text =
                    Html.fromHtml(getString(R.string.delete_folder_file_tips))
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvCancelBtn?.text = resources.getString(R.string.delete_text)
                bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)

            }
            "DECOMPRESS_FILE_DIALOG" -> {//解压文件
                // Untitled two-button form; the decompress action sits on tvCancelBtn and so
                // reports okClickLogic.
                bindingView.tvTitle?.visibility = View.GONE
                bindingView.tvContent?.text =
                    Html.fromHtml(getString(R.string.decompress_file_tips_text))
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvCancelBtn?.text = resources.getString(R.string.decompress_text)
                bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)

            }
            "LARGE_FILE_DIALOG" -> {//大文件的解压
                // Single-button notice; its button is not in onClick's list, so it reports
                // cancelClickLogic.
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.import_fail_text)
                bindingView.tvContent?.text =
                    Html.fromHtml(getString(R.string.import_fail_tips_text))
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.visibility = View.GONE
                bindingView.viewDivideLine?.visibility = View.GONE
                bindingView.tvCancelBtn?.text = resources.getString(R.string.me_know_text)

            }
            "NO_PREVIEW_TIP_DIALOG" -> {//文件不支持浏览
                // Untitled single-button notice, routed like LARGE_FILE_DIALOG.
                bindingView.tvTitle?.visibility = View.GONE
                bindingView.tvContent?.text =
                    Html.fromHtml(getString(R.string.no_preview_current_file_text))
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvOkBtn?.visibility = View.GONE
                bindingView.viewDivideLine?.visibility = View.GONE
                bindingView.tvCancelBtn?.text = resources.getString(R.string.me_know_text)

            }
            "VIP_USER_UNLOCK_DIALOG" -> {//VIP用户解锁
                // Two-button form; the to-see label on tvCancelBtn reports okClickLogic.
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.tips_title_text)
                bindingView.tvContent?.text =
                    Html.fromHtml(getString(R.string.vip_user_unlock_tips))
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvCancelBtn?.text = resources.getString(R.string.to_see_text)
                bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)
            }
            "FREE_TRIAL_DIALOG" -> {//免费试用期
                // Two-button form; the trial label on tvCancelBtn reports okClickLogic.
                bindingView.tvTitle?.visibility = View.VISIBLE
                bindingView.tvTitle?.text = getString(R.string.tips_title_text)
                bindingView.tvContent?.text =
                    Html.fromHtml(getString(R.string.non_member_trial_tip_text))
                bindingView.tvContent?.gravity = Gravity.CENTER
                bindingView.tvContentPermission?.visibility = View.GONE
                bindingView.tvCancelBtn?.text = resources.getString(R.string.to_trial_text)
                bindingView.tvOkBtn?.text = resources.getString(R.string.cancel_text)
            }
        }
    }

    /**
     * Runs at construction, so the width is fixed before any view exists. Example: a 1080 px wide
     * screen gives 1080 × 0.75 = 810 px, with any fraction dropped by toInt.
     */
    init {
        dialogWidth = (AppTool.getScreenWidth() * 0.75).toInt()
    }

    /**
     * Places the dialog window at the center of the screen.
     */
    override fun getGravity(): Int = Gravity.CENTER

    /**
     * 设置
     */
    fun setDialogMessage(
        content: String? = "",
        color: String = "",
        cancelStr: String? = "",
        sureStr: String? = ""
    ) {
        // Must run before initView reads these fields. A null string becomes empty so initView's
        // fallbacks apply. Each omitted argument resets its field to empty, which replaces any
        // earlier value.
        dialogContent = content ?: ""
        sureBtnColor = color
        cancelText = cancelStr ?: ""
        sureText = sureStr ?: ""
    }

    /**
     * Passing null turns off all button callbacks.
     */
    fun setDialogInterface(dialogInterface: DialogInterface?) {
        this.dialogInterface = dialogInterface
    }

    /**
     * The base handling runs first. The tag then decides routing: the label on each button is set
     * per tag in initView, so the same view id can mean confirm for one tag and cancel for
     * another.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_cancel_btn -> {
                if (dialogInterface != null) {
                    // For the ten listed tags, tvCancelBtn reports okClickLogic. For any other
                    // tag, including SINGLE_BUTTON_DIALOG, SIGN_OUT_DIALOG and
                    // USER_REGISTER_PROTOCOL, it reports cancelClickLogic.
                    if (tag!! == "DELETE_FILE_DIALOG" ||
                        tag!! == "DELETE_FOLDER_DIALOG" ||
                        tag!! == "PERMISSION_TIP_DIALOG" ||
                        tag!! == "LOCATION_PERMISSION_TIP_DIALOG" ||
                        tag!! == "DECOMPRESS_FILE_DIALOG" ||
                        tag!! == "VIP_USER_UNLOCK_DIALOG" ||
                        tag!! == "AUDIO_PERMISSION_TIP_DIALOG" ||
                        tag!! == "PHOTOS_PERMISSION_TIP_DIALOG" ||
                        tag!! == "DOUBLE_BUTTON_DIALOG" ||
                        tag!! == "FREE_TRIAL_DIALOG"
                    ) {
                        dialogInterface?.okClickLogic()
                    } else {
                        dialogInterface?.cancelClickLogic()
                    }
                }
            }
            R.id.tv_ok_btn -> {
                if (dialogInterface != null) {
                    // Mirror of the list above with the callbacks swapped. A new tag must be added
                    // to or left out of both lists together, to match the labels initView gives
                    // it.
                    if (tag!! == "DELETE_FILE_DIALOG" ||
                        tag!! == "DELETE_FOLDER_DIALOG" ||
                        tag!! == "PERMISSION_TIP_DIALOG" ||
                        tag!! == "LOCATION_PERMISSION_TIP_DIALOG" ||
                        tag!! == "DECOMPRESS_FILE_DIALOG" ||
                        tag!! == "VIP_USER_UNLOCK_DIALOG" ||
                        tag!! == "AUDIO_PERMISSION_TIP_DIALOG" ||
                        tag!! == "PHOTOS_PERMISSION_TIP_DIALOG" ||
                        tag!! == "DOUBLE_BUTTON_DIALOG" ||
                        tag!! == "FREE_TRIAL_DIALOG"
                    ) {
                        dialogInterface?.cancelClickLogic()
                    } else {
                        dialogInterface?.okClickLogic()
                    }
                }
            }
        }
    }


}
