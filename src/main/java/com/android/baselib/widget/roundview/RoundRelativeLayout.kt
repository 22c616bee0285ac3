/*
 * A RelativeLayout that keeps its background colours, per-state colours, corner radii and stroke
 * in a RoundViewDelegate. Each RoundViewApi setter below forwards straight to that delegate, and
 * the single-colour overloads are wrapped with ColorStateList.valueOf first. The delegate is built
 * from the same attrs and defStyleAttr as the layout, and RoundViewHelper.attach links it to this
 * view during construction.
 */
package com.android.baselib.widget.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.RelativeLayout
import roundshape.RoundViewApi
import roundshape.RoundViewHelper

open class RoundRelativeLayout @JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), RoundViewApi {

	/**
	 * Declared before the init block, so Kotlin's top-to-bottom initialisation order guarantees it
	 * is already built when attach runs.
	 */
	var delegate: RoundViewDelegate = RoundViewDelegate.create(context, attrs, defStyleAttr)

	init {
		RoundViewHelper.attach(this, this.delegate)
	}

	override fun setStateBackgroundColor(state: Int, color: Int) {
		delegate.setStateBackgroundColors(state, ColorStateList.valueOf(color))
	}

	override fun setStateBackgroundColors(state: Int, colors: ColorStateList?) {
		delegate.setStateBackgroundColors(state, colors)
	}

	/**
	 * This overrides View's own setBackgroundColor, so a plain colour goes through the delegate
	 * and the superclass version is never called.
	 */
	override fun setBackgroundColor(color: Int) {
		delegate.setBackgroundColors(ColorStateList.valueOf(color))
	}

	override fun setBackgroundColors(colors: ColorStateList?) {
		delegate.setBackgroundColors(colors)
	}

	/**
	 * Passes the array unchanged, so its length and corner order are whatever the delegate
	 * expects.
	 */
	override fun setRoundArraySize(arraySize: FloatArray) {
		delegate.setRoundArraySize(arraySize)
	}

	override fun setRoundBottomLeft(radius: Float) {
		delegate.setRoundBottomLeft(radius)
	}

	override fun setRoundBottomRight(radius: Float) {
		delegate.setRoundBottomRight(radius)
	}

	override fun setRoundEasyArraySize(arraySize: FloatArray) {
		delegate.setRoundEasyArraySize(arraySize)
	}

	override fun setRoundSize(size: Float) {
		delegate.setRoundSize(size)
	}

	override fun setRoundTopLeft(radius: Float) {
		delegate.setRoundTopLeft(radius)
	}

	override fun setRoundTopRight(radius: Float) {
		delegate.setRoundTopRight(radius)
	}

	override fun setStrokeColor(color: Int) {
		delegate.setStrokeColors(ColorStateList.valueOf(color))
	}

	override fun setStrokeColors(colors: ColorStateList?) {
		delegate.setStrokeColors(colors)
	}

	override fun setStrokeWidth(width: Int) {
		delegate.setStrokeWidth(width)
	}
}
