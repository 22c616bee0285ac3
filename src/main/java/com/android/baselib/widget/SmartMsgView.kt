package com.android.baselib.widget

import android.annotation.SuppressLint
import com.ixtevo.playlet.R
import util.DensityUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/**
 * 小红点
 */
class SmartMsgView : AppCompatTextView {

    /**
     * Every property setter rebuilds the background, so the constructor rebuilds it once per
     * attribute it reads.
     */
    private var bgColor = 0
        set(value) {
            field = value
            updateBackground()
        }
    private var cornerRadius = 0
        set(value) {
            field = value
            updateBackground()
        }
    private var strokeWidth = 0
        set(value) {
            field = value
            updateBackground()
        }
    private var strokeColor = 0
        set(value) {
            field = value
            updateBackground()
        }
    private var radiusHalfHeight = false
        set(value) {
            field = value
            updateBackground()
        }
    private var widthHeightEqual = false
        set(value) {
            field = value
            updateBackground()
        }

    val shape = GradientDrawable()


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SmartMsgView)
        bgColor = a.getColor(R.styleable.SmartMsgView_bgColor, Color.parseColor("#FF365C"))
        cornerRadius = a.getDimensionPixelSize(R.styleable.SmartMsgView_cornerRadius, DensityUtils.dp2px(5f))
        strokeWidth = a.getDimensionPixelSize(R.styleable.SmartMsgView_strokeWidth, DensityUtils.dp2px(1f))
        strokeColor = a.getColor(R.styleable.SmartMsgView_strokeColor, 0)
        radiusHalfHeight = a.getBoolean(R.styleable.SmartMsgView_radiusHalfHeight, true)
        widthHeightEqual = a.getBoolean(R.styleable.SmartMsgView_widthHeightEqual, false)
        a.recycle()
        // These run after the XML attributes are applied, so they override any textSize or
        // textColor set there.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        setTextColor(Color.WHITE)
    }

    fun updateBackground() {
        var sl: StateListDrawable = StateListDrawable()
        // The same shape instance is changed and reused on every rebuild.
        applyShape(shape, bgColor, strokeColor)
        // Only the not-pressed state is listed, so the shape is drawn only while the view is not
        // pressed.
        sl.addState(intArrayOf(-android.R.attr.state_pressed), shape)
        background = sl
    }

    fun setColors(bgColor: Int, strokeColor: Int) {
        this.bgColor = bgColor
        this.strokeColor = strokeColor
        invalidate()
    }

    fun setBgSelector(bgColor: Int) {
        this.bgColor = bgColor
        invalidate()
    }

    fun applyShape(gd: GradientDrawable, color: Int, strokeColor: Int) {
        gd.setColor(color)
        gd.cornerRadius = cornerRadius.toFloat()
        gd.setStroke(strokeWidth, strokeColor)
    }

    @SuppressLint("SetTextI18n")
    fun setCount(num: Int, isStroke: Boolean = true) {
        gravity = Gravity.CENTER
        val lp = layoutParams as ViewGroup.LayoutParams
        val dm = resources.displayMetrics
        visibility = if (num == 0) View.GONE else View.VISIBLE
        setSingleLine()
        if (num <= 0) {
            text = ""
            if (isStroke) {
                lp.width = (dm.density * 10).toInt()
                lp.height = (dm.density * 10).toInt()
            } else {
                lp.width = (dm.density * 8).toInt()
                lp.height = (dm.density * 8).toInt()
            }
            layoutParams = lp
        } else {
            lp.height = (dm.density * 17).toInt()
            if (1 <= num && num < 10) { //圆形
                lp.width = (dm.density * 17).toInt()
                text = num.toString()
            } else if (10 <= num && num < 100) { //胶囊
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                setPadding((dm.density * 5).toInt(), 0, (dm.density * 5).toInt(), 0)
                text = num.toString()
            } else { //大于99，胶囊,显示99+
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                setPadding((dm.density * 5).toInt(), 0, (dm.density * 5).toInt(), 0)
                text = "99+"
            }
            layoutParams = lp
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (radiusHalfHeight) {
            // Half the height gives pill ends. For example, a height of 34px gives a 17px radius.
            // The cornerRadius setter rebuilds the background.
            cornerRadius = height / 2
        } else {
            updateBackground()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // width and height come from the previous layout, so squaring applies only once the view
        // has been laid out. The larger side (maxOf) becomes an EXACTLY spec for both axes.
        if (widthHeightEqual && width > 0 && height > 0) {
            val maxSize = maxOf(width, height)
            val widthMeasureSpec: Int =
                MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
