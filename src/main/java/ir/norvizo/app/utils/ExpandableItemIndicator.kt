package ir.norvizo.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The arrow at the end of an expandable group row: it points down while the group is collapsed
 * and turns to point up when the group opens, animated when the state changed by a tap.
 */
class ExpandableItemIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        color = 0xFF757575.toInt()
    }
    private val arrow = Path()

    fun setExpanded(isExpanded: Boolean, animate: Boolean) {
        val angle = if (isExpanded) 180f else 0f
        animate().cancel()
        if (animate) animate().rotation(angle).setDuration(200).start() else rotation = angle
    }

    fun changeState(isExpanded: Boolean, animate: Boolean) = setExpanded(isExpanded, animate)

    fun setExpandedState(isExpanded: Boolean, animate: Boolean) = setExpanded(isExpanded, animate)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        arrow.reset()
        arrow.moveTo(w * 0.25f, h * 0.4f)
        arrow.lineTo(w * 0.5f, h * 0.65f)
        arrow.lineTo(w * 0.75f, h * 0.4f)
        canvas.drawPath(arrow, paint)
    }
}
