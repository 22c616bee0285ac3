/*
 * Container that paints a bitmap tiled along one axis behind its children and scrolls it without
 * end. onSizeChanged or setSrcBitmap scales the bitmap to fill the cross axis and counts the extra
 * tiles needed to cover the view. onDraw paints the first tile at offset and the others after it,
 * and while running it reposts scrollRunnable. Each advance step lowers offset by scrollSpeed and
 * wraps it to zero once a whole tile has passed. Orientation 0 is vertical and any other value is
 * horizontal.
 */
package com.android.baselib.widget

import com.ixtevo.playlet.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 可无限滚动的图片控件
 */
class SmartScrollImageConstraintLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private var srcDrawable: Drawable? = null
    private var srcBitmap: Bitmap? = null

    /** 图片重复绘制的次数 */
    private var repeatCount: Int = 0
    // Shift of the first tile along the scroll axis; it falls from zero to about minus one tile
    // length and then wraps.
    private var offset = 0f

    private val interval: Long = 5
    // Multiplied in init by the speed attribute; with the default of 3, the tiles move 1.5 px
    // every 5 ms.
    private var scrollSpeed = 0.5f

    private var running = false

    private var matrix: Matrix? = null
    private var paint: Paint? = null

    /**
     * 滚动方向
     */
    internal var orientation = 0

    private var bgColor = 0

    init {
        val layerFactor = 3
        //属性获取
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SmartScrollImageConstraintLayout, defStyleAttr, 0)
        val layerSpeed = ta.getInteger(R.styleable.SmartScrollImageConstraintLayout_speed, layerFactor)
        orientation = ta.getInteger(R.styleable.SmartScrollImageConstraintLayout_orientation, 0/*vertical*/)
        scrollSpeed *= layerSpeed.toFloat()

        srcDrawable = ta.getDrawable(R.styleable.SmartScrollImageConstraintLayout_src)
        running = ta.getBoolean(R.styleable.SmartScrollImageConstraintLayout_running, true)
        bgColor = ta.getColor(R.styleable.SmartScrollImageConstraintLayout_bgColor, 0)
        ta.recycle()

        // ViewGroups skip onDraw by default, so this flag is what lets the tiles be painted.
        setWillNotDraw(false)

        paint = Paint()
        matrix = Matrix()
    }

    /**
     * 布局大小变化时回调。可在此计算图片在容器中应该重复的次数。
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (srcDrawable is BitmapDrawable) {
            if (visibility == View.GONE) return

            // The bitmap is built only once, and only with a non-zero size, because scaling needs
            // measured dimensions; later size changes keep the first scaled bitmap.
            if (w != 0 && h != 0 && srcBitmap == null) {
                val srcBitmap = (srcDrawable as BitmapDrawable).bitmap
                val bitmap = srcBitmap.copy(Bitmap.Config.RGB_565, true)
                this.srcBitmap = scaleBitmap(bitmap)

                //根据设置的宽高获取需要滚动的View的个数
                val factorLength = if (isVertical()) measuredHeight else measuredWidth
                val bitmapSize = if (isVertical()) this.srcBitmap!!.height else this.srcBitmap!!.width
                // One tile more than fit wholly. For example, height 1000 with tiles of 400 gives
                // 3 extra tiles, which with the first tile cover the view while it slides by up to
                // one tile.
                repeatCount = factorLength / bitmapSize + 1

                if (!bitmap.isRecycled) {
                    bitmap.isRecycled
                    System.gc()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //当srcBitmap没有初始化完成时，直接返回不绘制
        if (srcBitmap == null) return

        val bitmapSize = if (isVertical()) this.srcBitmap!!.height else this.srcBitmap!!.width
        //绘制第一个图片。当图片完全滚出时，不需要绘制
        if (offset + bitmapSize != 0f) {
            matrix!!.reset()
            if (isVertical()) {
                matrix!!.postTranslate(0f, offset)
            } else {
                matrix!!.postTranslate(offset, 0f)
            }
            canvas.drawBitmap(srcBitmap!!, matrix!!, paint)
        }

        //绘制后面的图片
        val factorLength = if (isVertical()) measuredHeight else measuredWidth
        if (offset + bitmapSize < factorLength) {
            for (i in 0 until repeatCount) {
                matrix!!.reset()
                if (isVertical()) {
                    matrix!!.postTranslate(0f, offset + srcBitmap!!.height * (i + 1))
                } else {
                    matrix!!.postTranslate(offset + srcBitmap!!.width * (i + 1), 0f)
                }
                canvas.drawBitmap(srcBitmap!!, matrix!!, paint)
            }
        }

        // Drawn after the tiles, so a non-zero colour is painted over them.
        if (bgColor != 0) {
            canvas.drawColor(bgColor)
        }

        // Every frame schedules the next step, so scrolling continues while running stays true;
        // stopScroll removes the pending callback.
        if (running) {
            //延迟重新执行
            handler.postDelayed(scrollRunnable, interval)
        }
    }

    private val scrollRunnable: Runnable = Runnable { advance(this@SmartScrollImageConstraintLayout) }

    companion object {

        @JvmStatic
        private fun advance(lin: SmartScrollImageConstraintLayout) {
            // Nothing happens until a bitmap exists. The wrap check runs before the subtraction:
            // with a tile of 400 and speed 1.5, an offset at or below -400 becomes 0 and then
            // -1.5.
            val bitmap = lin.srcBitmap ?: return
            val length = if (lin.isVertical()) bitmap.height else bitmap.width
            //当所有图片滚出时，将offset重新置为0
            if (lin.offset + length <= 0) lin.offset = 0f
            lin.offset -= lin.scrollSpeed
            lin.invalidate()
        }
    }

    fun isVertical(): Boolean {
        return orientation == 0
    }

    fun refreshBitmap() {
        offset = 0f
        // Flips the axis between vertical and horizontal, then rebuilds the scaled bitmap and tile
        // count from the drawable's bitmap if it is not recycled, or otherwise from the current
        // scaled bitmap. Nothing is rebuilt if no bitmap has been built yet.
        orientation = if (isVertical()) 1 else 0
        if (srcBitmap != null) {
            if (srcDrawable != null && srcDrawable is BitmapDrawable && !(srcDrawable as BitmapDrawable).bitmap.isRecycled) {
                setSrcBitmap((srcDrawable as BitmapDrawable?)!!.bitmap)
            } else {//如果出现图片内存问题也不重新加，原图位图没有被销毁，Drawabale滚动的时候还能用
                setSrcBitmap(srcBitmap!!)
            }
        }
    }

    fun setSrcBitmap(bitmap: Bitmap) {
        // Scrolling pauses during the rebuild and resumes only if it was on before.
        val wasRunning = running
        if (wasRunning) {
            stopScroll()
        }
        val bitmap1 = if (bitmap.config != Bitmap.Config.RGB_565) { //低精度，节省体积
            if (!bitmap.isMutable) {
                bitmap.copy(Bitmap.Config.RGB_565, true)
            } else {
                // A mutable caller bitmap is also copied, so the caller's pixels stay untouched.
                bitmap.copy(Bitmap.Config.RGB_565, true)
            }
        } else {
            bitmap
        }
        // This needs a measured view, because scaleBitmap derives the target size from
        // measuredWidth or measuredHeight.
        srcBitmap = scaleBitmap(bitmap1)

        //根据设置的宽高获取需要滚动的View的个数
        val viewLength = if (isVertical()) measuredHeight else measuredWidth
        val bitmapLength = if (isVertical()) this.srcBitmap!!.height else this.srcBitmap!!.width
        repeatCount = viewLength / bitmapLength + 1

        if (!bitmap.isRecycled) {
            bitmap.isRecycled
            System.gc()
        }
        if (!bitmap1.isRecycled) {
            bitmap1.isRecycled
            System.gc()
        }
        if (wasRunning) {
            startScroll()
        }
    }

    fun startScroll() {
        if (running) return
        running = true
        // While the view is detached, handler is null and nothing is posted, yet running still
        // becomes true.
        handler?.postDelayed(scrollRunnable, interval)
    }

    fun stopScroll() {
        if (!running) return
        running = false
        handler?.removeCallbacks(scrollRunnable)
    }

    /**
     * 按容器尺寸等比缩放图片
     */
    fun scaleBitmap(originBitmap: Bitmap): Bitmap {
        val bitmapWidth = originBitmap.width
        val bitmapHeight = originBitmap.height
        var scalWidth = 0
        var scalHeight = 0

        if (isVertical()) {
            scalWidth = measuredWidth
            // Fills the cross axis and keeps the aspect ratio using integer division; for example,
            // vertical with width 1080 and a 540x300 image gives 1080x600.
            scalHeight = scalWidth * bitmapHeight / bitmapWidth
        } else {
            scalHeight = measuredHeight
            scalWidth = scalHeight * bitmapWidth / bitmapHeight
        }

        //按比例拉伸缩放后的真实图像
        return Bitmap.createScaledBitmap(originBitmap, scalWidth, scalHeight, true)
    }

}
