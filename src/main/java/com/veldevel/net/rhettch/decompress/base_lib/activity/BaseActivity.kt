/*
 * Base screen for the app's activities, generic over a data-binding type. onCreate locks portrait,
 * runs ARouter injection, inflates the subclass layout either inside a shared toolbar frame or on
 * its own, then calls initView and, when autoRefresh holds, loadData(true). The overridden
 * setContentView is what fills bindingView, so subclasses may use it from initView onward. Back
 * presses from the dispatcher, the key event and the toolbar's left button all end in back(). The
 * loading, confirm, edit and update dialogs are each kept in one field and reused until their
 * dismiss method clears it, and pause/resume drives SentimentFunction by its openedMarketCount.
 */
package com.veldevel.net.rhettch.decompress.base_lib.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.navigation.NavigationView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.base_lib.R
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter
import com.veldevel.net.rhettch.decompress.base_lib.databinding.ActivityBaseBinding
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.view.LoadingDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.CustomDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.CustomEditDialogFragment
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.UpdateVersionDialog
import com.veldevel.net.rhettch.decompress.weight_lib.toolbar.CommonToolBar
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction

/**
 * VB should be the binding class generated for the layout from getLayoutId, because the result of
 * DataBindingUtil.inflate is stored in bindingView as VB.
 */
abstract class BaseActivity<VB : ViewDataBinding> : FragmentActivity(), Presenter {

    /**
     * Set to this in onCreate; reading it before then throws, as it is lateinit.
     */
    protected lateinit var mContext: Context

    open val customNavigationBar: Boolean = false

    /**
     * Set in onPause, then read and cleared in onResume, so the SentimentFunction checks run only
     * on a resume that follows a pause, never on the first resume after onCreate.
     */
    private var isPause = false
    /**
     * Non-null means a loading dialog was shown and not yet hidden; showLoading returns early
     * while it is set.
     */
    private var loadingView: LoadingDialogFragment? = null

    /*******toolBar 相关******/
    var toolBar: CommonToolBar? = null

    /**
     * When overridden to false, onCreate skips the first loadData(true) and loading is left to the
     * subclass.
     */
    open val autoRefresh = true//自动刷新

    /**
     * Read inside setContentView and setToolBar; returning false drops the shared toolbar frame,
     * leaves toolBar null and makes setToolBar do nothing.
     */
    open fun getShowToolBar(): Boolean = true//是否需要头部

    lateinit var bindingView: VB

    /**
     * 获取布局
     *
     * @return 布局layout的id
     */
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mContext = this
        // Injection runs before setContentView and initView, so fields that ARouter fills are
        // already set when the subclass builds its views.
        ARouter.getInstance().inject(this)
        setContentView(getLayoutId())
        initView()
        // Runs after initView, so the views loadData fills already exist.
        if (autoRefresh) loadData(true)

        // Bound to this activity's lifecycle and enabled from the start, so the system back
        // gesture reaches back() instead of the default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })
    }

    override fun setContentView(layoutResID: Int) {
        if (getShowToolBar()) {
            // activity_base is inflated with no parent; its container then takes the subclass
            // root, and the whole frame becomes the window content.
            mBaseBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(this),
                    R.layout.activity_base,
                    null,
                    false
                )
            // Lets the root be padded for the system bars, which the ImmersionBar setup below
            // keeps shown.
            mBaseBinding!!.llRoot.fitsSystemWindows = true
            bindingView = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Params are set by hand because inflating with a null parent leaves the root without
            // RelativeLayout params; MATCH_PARENT makes it fill the container.
            bindingView.root.layoutParams = layoutParams
            (mBaseBinding!!.root.findViewById<View>(R.id.container) as RelativeLayout).addView(
                bindingView.root
            )
            window.setContentView(mBaseBinding!!.root)

            // Every layout pass of the frame root hands its current height to AppTool, so the
            // stored value follows each resize.
            mBaseBinding!!.root.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                AppTool.setShowContentHeight(mBaseBinding!!.root.height)
            }

            // The only place toolBar is assigned; in the branch without a toolbar it stays null.
            toolBar = mBaseBinding!!.toolBar
            // The same setup runs in both branches: dark status-bar text and dark navigation
            // icons, with the bars left showing.
            ImmersionBar.with(this)
                .navigationBarEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init()
        } else {
            // Without the toolbar, the subclass root is the window content itself, and its height
            // is what AppTool receives.
            bindingView =
                DataBindingUtil.inflate(LayoutInflater.from(this), layoutResID, null, false)
            window.setContentView(bindingView.root)

            bindingView.root.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                AppTool.setShowContentHeight(bindingView.root.height)
            }

            ImmersionBar.with(this)
                .navigationBarEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init()
        }

    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        if (isPause ) {
            isPause = false
            // Example: a count of 1 calls showSecondaryConfirm, 2 posts the status "1", and any
            // other value does nothing.
            if (SentimentFunction.openedMarketCount == 1) {
                SentimentFunction.showSecondaryConfirm()
            } else if (SentimentFunction.openedMarketCount == 2) {
                SentimentFunction.postEvaluationStatus("1")
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Destroying any BaseActivity resets the shared counter to 0, whichever activity raised
        // it.
        SentimentFunction.openedMarketCount = 0
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            // Returning true consumes the key, so the default back handling in super does not also
            // run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Subclasses override this to intercept every back path; the default only closes the screen.
     */
    open fun back() {
        finish()
    }

    /**
     * toobar 左侧点击回调
     */
    open fun onLeftClick(view: View) {
        back()
    }

    /**
     * toobar 右侧点击回调
     */
    open fun onRightClick(view: View) {

    }

    override fun onClick(v: View?) {

    }

    fun setToolBar(
        leftImage: Int = 0,
        leftText: String? = null,
        title: String? = null,
        rightImage: Int = 0,
        rightText: String? = null
    ) {
        if (getShowToolBar()) {
            // Image ids apply only when above 0, so the -1 passed by setTitleContent and
            // setTitleNames, and setTitleImg's default, leave the right icon as it was. Text
            // applies whenever it is non-null, even if empty.
            if (leftImage > 0) toolBar?.setLeftIcon(leftImage)
            if (leftText != null) toolBar?.setLeftTxt(leftText)
            if (title != null) toolBar?.setCenterTitle(title)
            if (rightImage > 0) toolBar?.setRightIcon(rightImage)
            if (rightText != null) toolBar?.setRightTxt(rightText)

            // The listeners are reassigned on each call and go through the open hooks, so subclass
            // overrides of onLeftClick and onRightClick get the clicks.
            toolBar?.leftListener = { v -> onLeftClick(v) }
            toolBar?.rightListener = { v -> onRightClick(v) }
        }
    }

    /**
     * 透明的头部导航
     *
     * @param leftImg   左侧图片
     * @param rightName 右侧标题
     */
    protected fun setTitleContent(
        leftImg: Int = R.mipmap.app_back_icon,
        title: String? = null,
        rightName: String? = null
    ) {
        // Example: setTitleContent(title = "X") sets the back icon and the title "X", and changes
        // no right icon because -1 fails the > 0 check.
        setToolBar(leftImg, null, title, -1, rightName)
    }

    /**
     * 透明的头部导航
     *
     * @param leftImg  左侧图片
     * @param rightImg 右侧图片
     */
    protected fun setTitleImg(
        leftImg: Int = R.mipmap.app_back_icon,
        titleName: String? = null,
        rightImg: Int = -1
    ) {
        setToolBar(leftImg, null, titleName, rightImg, null)
    }

    /**
     * 透明的头部导航
     *
     * @param leftImg   左侧图片
     * @param leftName  左侧标题
     * @param rightName 右侧标题
     */
    protected fun setTitleNames(
        leftImg: Int = R.mipmap.app_back_icon,
        leftName: String? = null,
        titleName: String? = null,
        rightName: String? = null
    ) {
        setToolBar(leftImg, leftName, titleName, -1, rightName)
    }

    /**
     * 设置导航背景
     *
     *  @param color     背景色
     */
    protected fun setToolBarBackground(color: Int) {
        // Does nothing when toolBar is null, as it is when getShowToolBar returns false.
        toolBar?.setToolBarBackgroundColor(color)

    }


    /*******toolBar 相关结束******/
    /**
     * 初始化view
     */
    abstract fun initView()

    abstract fun loadData(isRefresh: Boolean)

    /**
     * 显示加载框
     *
     * @param loadingStr
     */
    open fun showLoading(loadingStr: String = "") {
        // A second call while one is showing returns at once, so its text is not applied; the text
        // is set after show.
        if (loadingView != null) return
        if (loadingView == null) loadingView = LoadingDialogFragment()
        loadingView!!.show(supportFragmentManager, "loading")
        loadingView!!.setLoadingText(loadingStr)
    }

    /**
     * 隐藏加载框
     */
    open fun hideLoading() {
        // Clearing the field lets the next showLoading build a fresh fragment.
        if (loadingView != null) {
            loadingView!!.dismiss()
            loadingView!!.onDestroy()
            loadingView = null
        }
    }

    /**
     * One instance is reused across shows until dismissCustomDialog clears it.
     */
    private var customDiloagView: CustomDialogFragment? = null
    open fun showCustomDialog(
        outsideCancel: Boolean,
        backPressCancel: Boolean,
        tag: String,
        dialogInterface: DialogInterface?,
        content: String? = "",
        color: String? = "",
        cancelText: String? = "",
        sureText: String? = ""
    ) {
        try {
            // If the dialog is visible, the call is dropped; an instance that exists but is not
            // visible is set up again and shown again.
            if (customDiloagView != null && customDiloagView!!.isVisible) return
            if (customDiloagView == null) customDiloagView = CustomDialogFragment()
            // color!! throws on a null color; the catch below prints it and no dialog is shown.
            customDiloagView?.setDialogMessage(content, color!!, cancelText, sureText)
            supportFragmentManager?.let {
                customDiloagView!!.setDimAmount(0.5f)
                customDiloagView!!.setOutsideCancelAble(outsideCancel)//点击外部关闭
                customDiloagView!!.setBackPressCancelAble(backPressCancel)//按返回键关闭
                customDiloagView!!.show(it, tag)
                // Looper.myLooper()!! needs a thread with a looper. The interface is handed over
                // 500 ms after show, and the ?. skips it if the field was cleared meanwhile.
                Handler(Looper.myLooper()!!).postDelayed(
                    kotlinx.coroutines.Runnable {
                        customDiloagView?.setDialogInterface(dialogInterface)
                    }, 500
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissCustomDialog() {
        if (customDiloagView != null) {
            customDiloagView?.dismiss()
            customDiloagView?.onDestroy()
            customDiloagView = null
        }
    }

    protected var customEditDiloagView: CustomEditDialogFragment? = null
    open fun showCustomEditDialog(
        outsideCancel: Boolean,
        backPressCancel: Boolean,
        tag: String,
        dialogInterface: DialogInterface?,
        name: String? = ""
    ) {
        try {

            // Same reuse and visibility rule as showCustomDialog, except no message content is set
            // before show.
            if (customEditDiloagView != null && customEditDiloagView!!.isVisible) return
            if (customEditDiloagView == null) customEditDiloagView = CustomEditDialogFragment()
            supportFragmentManager?.let {
                customEditDiloagView!!.setDimAmount(0.5f)
                customEditDiloagView!!.setOutsideCancelAble(outsideCancel)//点击外部关闭
                customEditDiloagView!!.setBackPressCancelAble(backPressCancel)//按返回键关闭
                customEditDiloagView!!.show(it, tag)
                // The delay is 500 ms when name is null or empty and 0 otherwise; e.g. name "a" is
                // posted to run on the next pass of the looper.
                Handler(Looper.myLooper()!!).postDelayed(
                    kotlinx.coroutines.Runnable { customEditDiloagView?.setDialogInterface(name, dialogInterface) },
                    if (name.isNullOrEmpty()) 500 else 0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissCustomEditDialog() {
        if (customEditDiloagView != null) {
            customEditDiloagView?.dismiss()
            customEditDiloagView?.onDestroy()
            customEditDiloagView = null
        }
    }

    protected var updateVersionDialog: UpdateVersionDialog? = null
    open fun showUpdateVersionDialog(
        outsideCancel: Boolean,
        backPressCancel: Boolean,
        tag: String,
        version: String,
        update_text: String,
        updateUrl: String,
        dialogInterface: DialogInterface?
    ) {
        try {
            if (updateVersionDialog != null && updateVersionDialog!!.isVisible) return
            if (updateVersionDialog == null) updateVersionDialog = UpdateVersionDialog()
            // Version, text and link are set on the fragment before it is shown.
            updateVersionDialog!!.setUpdateContent(version, update_text, updateUrl)
            supportFragmentManager?.let {
                updateVersionDialog!!.setDimAmount(0.5f)
                updateVersionDialog!!.setOutsideCancelAble(outsideCancel)//点击外部关闭
                updateVersionDialog!!.setBackPressCancelAble(backPressCancel)//按返回键关闭
                updateVersionDialog!!.show(it, tag)
                // Here the interface is handed over 50 ms after show.
                Handler(Looper.myLooper()!!).postDelayed(
                    kotlinx.coroutines.Runnable { updateVersionDialog?.setDialogInterface(dialogInterface) },
                    50
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /***取消升级弹窗***/
    open fun dismissUpdateVersionDialog() {
        // Clearing the field means the next showUpdateVersionDialog creates a new dialog rather
        // than reusing this one.
        if (updateVersionDialog != null) {
            updateVersionDialog?.dismiss()
            updateVersionDialog?.onDestroy()
            updateVersionDialog = null
        }
    }

    var llToolsClick: RelativeLayout? = null
    var mainMenuToolbar: Toolbar? = null
    var navigationMenu: NavigationView? = null
    var viewNavBg: View? = null
    private var mBaseBinding: ActivityBaseBinding? = null
}
