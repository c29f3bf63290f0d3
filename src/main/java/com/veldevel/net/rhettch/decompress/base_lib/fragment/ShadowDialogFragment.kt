/*
 * Overriding gravity or dialogWidth changes the window at the next onStart. The dim stays at 0.5,
 * and the height is left as the window already has it.
 */
package com.veldevel.net.rhettch.decompress.base_lib.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Dialog built from a binding layout over a dimmed shadow; the layout draws its own card on a
 * transparent window.
 */
abstract class ShadowDialogFragment<VB : ViewDataBinding> : DialogFragment() {
    lateinit var bindingView: VB
    open val gravity: Int = Gravity.CENTER
    open var dialogWidth: Int = WindowManager.LayoutParams.WRAP_CONTENT

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun getBackPressCancelAble(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return bindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Nothing is set when the dialog or its window is null.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The attributes are edited in place and then reassigned, since the window only
            // applies them through setAttributes.
            attributes = attributes.also {
                it.width = dialogWidth
                it.gravity = gravity
                it.dimAmount = 0.5f
            }
        }
    }
}
