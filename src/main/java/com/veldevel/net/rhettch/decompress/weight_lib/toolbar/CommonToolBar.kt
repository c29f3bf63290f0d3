/*
 * A toolbar built on FrameLayout that inflates a fixed layout with left, center and right sections
 * plus a status-bar spacer row, and adds it as its only child. Construction runs initView first,
 * so every lateinit view exists before the XML attributes are read into texts, icons and the
 * spacer. The left and right sections both send clicks to onClick, which calls the matching lambda
 * only when that side shows non-empty text or a visible icon. The public setters work on those
 * same views and may be called any time after construction.
 */
package com.veldevel.net.rhettch.decompress.weight_lib.toolbar

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.veldevel.net.rhettch.decompress.weight_lib.R
import com.veldevel.net.rhettch.decompress.weight_lib.WidgetTool

class CommonToolBar @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(mContext, attrs, defStyleAttr), View.OnClickListener {
    private var mView: View? = null
    private lateinit var toolBar: LinearLayout
    private lateinit var leftPart: LinearLayout
    private lateinit var leftText: TextView
    private lateinit var leftImage: ImageView
    private lateinit var centerPart: LinearLayout
    private lateinit var centerTitle: TextView
    private lateinit var rightPart: LinearLayout
    private lateinit var rightText: TextView
    private lateinit var rightImage: ImageView
    private lateinit var mInflater: LayoutInflater
    private var statusBarHeight: LinearLayout? = null
    /**
     * The initializer stores true straight into the field without running the setter, so with no
     * XML attributes the spacer keeps the visibility and height from the layout. Later assignments
     * run the setter, which does nothing if the spacer view was not found.
     */
    var topSpace: Boolean = true
        set(value) {
            field = value
            statusBarHeight?.apply {
                if (value) {
                    visibility = VISIBLE
                    val height = WidgetTool.getStatusBarHeight(mContext)
                    // The cast requires the spacer's layout params to be
                    // LinearLayout.LayoutParams; any other parent layout makes it throw.
                    val params = layoutParams as LinearLayout.LayoutParams
                    params.height = height
                    this.layoutParams = params
                } else {
                    visibility = GONE
                }
            }
        }
    /**
     * These stay unset until the caller assigns them; onClick checks isInitialized, so clicks
     * before that are ignored.
     */
    lateinit var leftListener: (View) -> Unit
    lateinit var rightListener: (View) -> Unit

    init {
        initView()
        if (attrs != null) {
            //设置自定义属性
            val typedArray =
                mContext.obtainStyledAttributes(
                    attrs, R.styleable.CommonToolBar, defStyleAttr, 0
                )
            // The attribute defaults to false, and this assignment goes through the setter, which
            // hides the spacer or shows it at status-bar height.
            topSpace = typedArray.getBoolean(R.styleable.CommonToolBar_topSpace, false)
            if (topSpace) {
                statusBarHeight?.visibility = VISIBLE
                //获取状态栏高度
                val height = WidgetTool.getStatusBarHeight(mContext)
                //获取当前组件的布局内容,并转换成LinearLayout.LayoutParams的布局方式
                val statusParams = statusBarHeight?.layoutParams as LinearLayout.LayoutParams
                statusParams.height = height
                statusBarHeight?.layoutParams = statusParams
            }
            val leftTxt =
                typedArray.getText(R.styleable.CommonToolBar_leftButtonTxt)
            // A missing attribute gives null, which hides the left label.
            setLeftTxt(leftTxt)
            val leftIcon = typedArray.getDrawable(R.styleable.CommonToolBar_leftButtonIcon)
            // Without the attribute the icon keeps the visibility it has in the layout.
            if (leftIcon != null) {
                leftImage.visibility = VISIBLE
                leftImage.setImageDrawable(leftIcon)
            }
            val rightTxt =
                typedArray.getText(R.styleable.CommonToolBar_rightButtonTxt)
            setRightTxt(rightTxt)
            val rightIcon = typedArray.getDrawable(R.styleable.CommonToolBar_rightButtonIcon)
            if (rightIcon != null) {
                rightImage.visibility = VISIBLE
                rightImage.setImageDrawable(rightIcon)
            }
            val centerTitleTxt = typedArray.getText(R.styleable.CommonToolBar_centerTitle)
            // The title text was read above, so the array can be recycled before it is applied.
            typedArray.recycle()
            setCenterTitle(centerTitleTxt)
        }
    }

    private fun initView() {
        // Guards against inflating and adding the layout a second time.
        if (mView == null) {
            mInflater = LayoutInflater.from(mContext)
            // With a null root the layout's own root params are dropped, so the params below
            // define its size inside this FrameLayout.
            mView = mInflater.inflate(R.layout.widget_toolbar, null)
            mView?.apply {
                toolBar = findViewById(R.id.tool_bar)
                leftPart = findViewById(R.id.left_part)
                leftText = findViewById(R.id.left_text)
                leftImage = findViewById(R.id.left_image)
                centerPart = findViewById(R.id.center_part)
                centerTitle = findViewById(R.id.center_title)
                rightPart = findViewById(R.id.right_part)
                rightText = findViewById(R.id.right_text)
                rightImage = findViewById(R.id.right_image)
                // Both sections share this toolbar as their listener, and onClick tells them apart
                // by view id.
                leftPart.setOnClickListener(this@CommonToolBar)
                rightPart.setOnClickListener(this@CommonToolBar)
                statusBarHeight = findViewById(R.id.status_bar_height)
                val params = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL
                )
                // Inside apply, this is the inflated view, while addView resolves to the toolbar
                // itself.
                addView(this, params)
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.left_part) {
            if (this::leftListener.isInitialized) {
                val textVisibility = leftText.visibility == VISIBLE
                val textContentExist = !TextUtils.isEmpty(leftText.text.toString())
                val imgVisibility = leftImage.visibility == VISIBLE
                // For example, a visible label with text "" and a gone icon fails both tests, so
                // the listener is not called.
                if ((textVisibility && textContentExist) ||
                    imgVisibility
                ) {
                    leftListener.invoke(v)
                }
            }
        } else if (v.id == R.id.right_part) {
            if (this::rightListener.isInitialized) {
                val textVisibility = rightText.visibility == VISIBLE
                val textContentExist = !TextUtils.isEmpty(rightText.text.toString())
                val imgVisibility = rightImage.visibility == VISIBLE
                if ((textVisibility && textContentExist) ||
                    imgVisibility
                ) {
                    rightListener.invoke(v)
                }
            }
        }
    }

    /**
     * Changing the whole section hides its text, its icon and its click area together.
     */
    fun setRightPartVisibility(visibility: Int) {
        rightPart.visibility = visibility
    }

    fun setLeftTxt(s: CharSequence?) {
        s?.run {
            leftText.visibility = VISIBLE
            leftText.text = s
        } ?: run {
            leftText.visibility = GONE
        }
    }

    /**
     * The value goes straight to setBackgroundColor, so it must be a packed ARGB color and not a
     * resource id.
     */
    fun setToolBarBackgroundColor(colorId: Int) {
        toolBar.setBackgroundColor(colorId)
    }

    fun getLeftTxt(): String {
        return leftText.text.toString()
    }

    /**
     * A null typeface changes nothing; a non-null one also makes the label visible.
     */
    fun setLeftTxtStyle(typeface: Typeface?) {
        typeface?.run {
            leftText.visibility = VISIBLE
            leftText.typeface = typeface
        }
    }

    /**
     * When typeface is non-null, a null style throws at the !! unwrap.
     */
    fun setLeftTxtStyle(typeface: Typeface?, style: Int?) {
        typeface?.run {
            leftText.visibility = VISIBLE
            leftText.setTypeface(typeface, style!!)
        }
    }

    fun setLeftTxtColor(color: Int?) {
        color?.run {
            leftText.visibility = VISIBLE
            leftText.setTextColor(color)
        }
    }

    /**
     * TextView.setTextSize(float) reads the value as sp.
     */
    fun setLeftTextSize(textSize: Float?) {
        textSize?.run {
            leftText.textSize = this
        }
    }

    /**
     * -1 hides the icon; any other value is loaded as a drawable resource.
     */
    fun setLeftIcon(icResId: Int) {
        if (icResId == -1) {
            leftImage.visibility = GONE
        } else {
            leftImage.visibility = VISIBLE
            leftImage.setImageResource(icResId)
        }
    }

    fun setRightTxt(s: CharSequence?) {
        s?.run {
            rightText.visibility = VISIBLE
            rightText.text = s
        } ?: run {
            rightText.visibility = GONE
        }
    }

    /**
     * Unlike setLeftIcon, this method has no value that hides the icon.
     */
    fun setRightIcon(icResId: Int) {
        rightImage.visibility = VISIBLE
        rightImage.setImageResource(icResId)
    }

    /**
     * Null clears the text but leaves the title's visibility as it was.
     */
    fun setCenterTitle(sequence: CharSequence?) {
        sequence?.run {
            centerTitle.visibility = VISIBLE
            centerTitle.text = sequence
        } ?: run {
            centerTitle.text = ""
        }
    }

    fun setTitleTextSize(titleTextSize: Float?) {
        titleTextSize?.run {
            centerTitle.textSize = titleTextSize
        }
    }

    /**
     * The resource is applied to the inflated root, while setToolBarBackgroundColor colors the
     * inner tool_bar view, which is drawn over it.
     */
    fun setToolbarColor(resId: Int) {
        mView?.setBackgroundResource(resId)
    }
}
