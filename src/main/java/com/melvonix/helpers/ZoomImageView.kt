/*
 * Keeps the zoom level in scale and applies it through the view's own scaleX and scaleY. Panning
 * and swiping move the view's translation. onTouchEvent feeds every event first to the pinch and
 * double-tap detectors, then turns raw pointer movement into translation. zoomTo is the single
 * place where scale changes: it clamps the value and recentres the view at normal size.
 */
package com.melvonix.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * An image view that zooms with a pinch or a double tap, pans while zoomed and, when
 * isSwipeToDismissEnabled, is dismissed by a vertical swipe at normal size.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var isSwipeToDismissEnabled = false
    /**
     * The setter invalidates, so the scale overlay appears or disappears on the next draw.
     */
    var isDebugInfoVisible = false
        set(value) {
            field = value
            invalidate()
        }

    private var onDismiss: (() -> Unit)? = null
    /**
     * Called only from setImageDrawable with a non-null drawable. A callback set after the image
     * arrives is not called for that image.
     */
    private var onDrawableLoaded: (() -> Unit)? = null
    private var scale = 1f
    /**
     * Raw screen coordinates are used because the view itself moves as it pans, so coordinates
     * relative to the view would shift with each move.
     */
    private var lastX = 0f
    private var lastY = 0f
    private val debugPaint = Paint().apply { color = Color.RED; textSize = 36f }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(scale * detector.scaleFactor)
            return true
        }
    })

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // A double tap at any zoom above 1 returns to 1. At 1, it jumps to 2.5.
            zoomTo(if (scale > 1f) 1f else DOUBLE_TAP_SCALE)
            return true
        }
    })

    fun setOnDismiss(action: () -> Unit) {
        onDismiss = action
    }

    fun setOnDrawableLoaded(action: () -> Unit) {
        onDrawableLoaded = action
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (drawable != null) onDrawableLoaded?.invoke()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        when (event.actionMasked) {
            // The last position is reset whenever a finger lands or lifts, so the next move
            // measures from the current pointer and the view does not jump.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            // Moves during a pinch are ignored so that a pinch does not also pan.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress) {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
                if (scale > 1f) {
                    translationX += dx
                    translationY += dy
                } else if (isSwipeToDismissEnabled) {
                    // At normal size only vertical drag is followed, and only when
                    // swipe-to-dismiss is on.
                    translationY += dy
                }
            }
            MotionEvent.ACTION_UP -> if (scale == 1f) {
                // If the height is 800, the threshold is 200: a release 250 away dismisses and
                // leaves the translation as it is, while a release 150 away snaps back to 0.
                if (isSwipeToDismissEnabled && abs(translationY) > height / 4f) onDismiss?.invoke()
                else translationY = 0f
            }
        }
        // It always consumes the event so that the view keeps receiving the rest of the gesture.
        return true
    }

    private fun zoomTo(newScale: Float) {
        // With scale 3 and a pinch factor of 1.5, the result is 4.5, clamped to 4. Any result
        // below 1 becomes 1, which also clears the pan.
        scale = newScale.coerceIn(1f, MAX_SCALE)
        scaleX = scale
        scaleY = scale
        if (scale == 1f) {
            translationX = 0f
            translationY = 0f
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isDebugInfoVisible) canvas.drawText("scale %.2f".format(scale), 16f, 48f, debugPaint)
    }

    companion object {
        private const val MAX_SCALE = 4f
        private const val DOUBLE_TAP_SCALE = 2.5f
    }
}
