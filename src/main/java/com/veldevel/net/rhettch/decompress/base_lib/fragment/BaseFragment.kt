/*
 * Base screen that inflates its data binding layout in onCreateView and keeps it in bindingView,
 * which is lateinit and throws if read before that call. Since loadData(true) runs in
 * onViewCreated, it runs again each time the view is recreated. Every dialog helper goes through
 * baseActivity, so each one needs the fragment attached to a BaseActivity.
 */
package com.veldevel.net.rhettch.decompress.base_lib.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface

/**
 * Fragment built from a binding layout: initView, then loadData(true) once the view exists.
 * onFragmentShow tells when it comes into or goes out of sight (resume/pause, show/hide). The
 * loading and custom dialogs are its activity's (a BaseActivity).
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), Presenter {
    lateinit var bindingView: VB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun loadData(isRefresh: Boolean)

    open fun onFragmentShow(show: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return bindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData(true)
    }

    override fun onResume() {
        super.onResume()
        // Skipped while hidden, since onHiddenChanged already reported that state. For example,
        // hide() on a resumed fragment gives onFragmentShow(false) once, and a later pause adds
        // nothing.
        if (!isHidden) onFragmentShow(true)
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onFragmentShow(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires on every hide or show transaction, even when the fragment is not resumed.
        onFragmentShow(!hidden)
    }

    override fun onClick(v: View?) {}

    /**
     * requireActivity throws when the fragment is detached, and the cast throws when the host is
     * not a BaseActivity. Both checks run again on every call.
     */
    private val baseActivity get() = requireActivity() as BaseActivity<*>

    fun showLoading(loadingStr: String = "") = baseActivity.showLoading(loadingStr)

    fun dismissLoading() = baseActivity.hideLoading()

    fun showCustomDialog(
        outsideCancel: Boolean, backPressCancel: Boolean, tag: String, dialogInterface: DialogInterface?,
        content: String? = "", color: String? = "", cancelText: String? = "", sureText: String? = ""
    ) = baseActivity.showCustomDialog(outsideCancel, backPressCancel, tag, dialogInterface, content, color, cancelText, sureText)

    fun dismissCustomDialog() = baseActivity.dismissCustomDialog()

    fun showCustomEditDialog(outsideCancel: Boolean, backPressCancel: Boolean, tag: String, dialogInterface: DialogInterface?, name: String? = "") =
        baseActivity.showCustomEditDialog(outsideCancel, backPressCancel, tag, dialogInterface, name)

    fun dismissCustomEditDialog() = baseActivity.dismissCustomEditDialog()
}
