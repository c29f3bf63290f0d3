/*
 * Data Binding adapters that push layout attribute values onto views: an image resource or
 * drawable, a shape background colour, a formatted scan duration and a visibility state. A null
 * value leaves the view unchanged, except for requisiteForVisible, which hides the view.
 */
package com.veldevel.net.rhettch.decompress.base_lib.tool

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import java.util.concurrent.TimeUnit

@BindingAdapter("imgRes")
fun setImgResValue(v: ImageView, imgRes: Int?) {
    imgRes?.let { v.setImageResource(imgRes) }
}

@BindingAdapter("imgDrawable")
fun setImgDrawable(v: ImageView, imgDrawable: Drawable?) {
    imgDrawable?.let { v.setImageDrawable(imgDrawable) }
}

@BindingAdapter("bgColor")
fun setViewBgColorValue(v: View, color: Int?) {

    color?.let {
        // Only tint backgrounds that are shape drawables
        val bg = v.background as? GradientDrawable
        // The value is resolved as a colour resource id through ActivityMgr.getContext(), not used
        // as a raw ARGB int.
        bg?.setColor(ContextCompat.getColor(ActivityMgr.getContext(), color));
    }


}

/**
 * 格式化扫码花费时间
 */
@BindingAdapter(value = ["formatScanTime"], requireAll = true)

fun setFormatScanTime(v: TextView, millis: String?) {
    millis?.let {
        // A non-numeric string throws NumberFormatException, and any duration under one second
        // still shows 00:00:01.
        if (it.toInt() < 1000) {
            v.text = "00:00:01"
        } else
        v.text =  String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(it.toLong()),
                TimeUnit.MILLISECONDS.toMinutes(it.toLong()) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(it.toLong())
                        ),
                TimeUnit.MILLISECONDS.toSeconds(it.toLong())
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(it.toLong()))
            )
    }
}

@BindingAdapter("requisiteForVisible")
fun setVisibleByRequisiteValue(v: View, requisiteVisible: Any?) {
    if (requisiteVisible==null){
        v.visibility = View.GONE
        return
    }
    // Booleans are used as they are, strings and lists show only when non-empty, and any other
    // non-null value shows.
    val visible: Boolean = when (requisiteVisible) {
        is Boolean -> {
            requisiteVisible
        }
        is String -> {
            !(requisiteVisible as String).isEmpty()
        }
        is List<*> -> {
            !(requisiteVisible as List<*>).isEmpty()
        }
        else -> true
    }
    v.visibility = if (visible) View.VISIBLE else View.GONE
}
