/*
 * Fills the inherited mRectF with the inherited mPaint as a rounded rectangle.
 */
package unnamed

import android.graphics.Canvas

/**
 * Description: 圆角型的指示器
 */
internal class RoundRectIndicator(indicatorOptions: IndicatorOptions) :BaseIndicator(indicatorOptions){
    /**
     * rx and ry are the corner radii.
     */
    override fun drawIndicator(canvas: Canvas, rx: Float, ry: Float) {
        canvas.drawRoundRect(mRectF,rx,ry,mPaint)
    }
}
