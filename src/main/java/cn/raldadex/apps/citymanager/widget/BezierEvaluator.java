/*
 * Interpolates a PointF along a quadratic Bézier curve through a fixed control point, truncating
 * both coordinates to whole numbers.
 */
package cn.raldadex.apps.citymanager.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * A quadratic bézier curve interpolator
 *
 */
public   class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF controllPoint;

    public BezierEvaluator(PointF controllPoint){
        this.controllPoint=controllPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // Example: start (0,0), control (100,0), end (100,100) and t 0.5 give x 50+25=75 and y 25.
        int x = (int) ((1-t)*(1-t)*startValue.x + 2*t*(1-t)*controllPoint.x+ t*t*endValue.x);
        int y = (int) ((1-t)*(1-t)*startValue.y + 2*t*(1-t)*controllPoint.y+ t*t*endValue.y);
        PointF point=new PointF(x,y);
        return point;
    }
}
