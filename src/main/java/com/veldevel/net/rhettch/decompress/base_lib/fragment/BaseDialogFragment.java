/*
 * Base for dialogs whose content is a data binding layout named by getLayoutId. onCreateView
 * inflates it into bindingView, onViewCreated calls initView, and onStart pushes the stored cancel
 * rules and window size, gravity and dim amount onto the dialog. The setters only write fields,
 * which the dialog reads in onStart. The class also acts as its own Presenter, with an empty
 * onClick for subclasses to override.
 */
package com.veldevel.net.rhettch.decompress.base_lib.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Dialog built from a binding layout. Size, gravity and dim of its window, and whether a touch
 * outside or the back key closes it, are applied each time it starts.
 */
public abstract class BaseDialogFragment<VB extends ViewDataBinding> extends DialogFragment implements Presenter {
    protected VB bindingView;
    /**
     * Dim behind the dialog, from 0 for none to 1 for fully dark.
     */
    private float dimAmount = 0.5f;
    private boolean outsideCancelAble = true;
    private boolean backPressCancelAble = true;
    private int dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned root itself.
        // bindingView stays null until this call.
        bindingView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return bindingView.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // When there is no dialog, as when the fragment is embedded as a plain view, nothing is
        // applied.
        if (dialog == null) return;
        dialog.setCanceledOnTouchOutside(outsideCancelAble);
        // Returning true consumes the key. With backPressCancelAble false, both the down and up
        // events of the back key are eaten and the dialog stays open; every other key, and back
        // when cancelable, falls through to the default handling.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !backPressCancelAble);
        Window window = dialog.getWindow();
        if (window == null) return;
        // A transparent background lets the layout's own shape show, while FLAG_DIM_BEHIND makes
        // dimAmount take effect.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getDialogWidth();
        params.height = getDialogHeight();
        params.gravity = getGravity();
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public boolean isOutsideCancelAble() {
        return outsideCancelAble;
    }

    public void setOutsideCancelAble(boolean outsideCancelAble) {
        this.outsideCancelAble = outsideCancelAble;
    }

    public boolean isBackPressCancelAble() {
        return backPressCancelAble;
    }

    public void setBackPressCancelAble(boolean backPressCancelAble) {
        this.backPressCancelAble = backPressCancelAble;
    }
}
