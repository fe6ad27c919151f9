/*
 * Places a view so its top-left corner lands at the given pixel coordinates. It uses left and top
 * margins when the layout params allow it, and otherwise sets the view's X and Y directly.
 */
package cn.raldadex.apps.citymanager.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 控件位置设置
 */
public class WidgetController {

    /**
     * 设置控件的位置（左上角坐标）
     */
    public static void setLayout(View view, int x, int y) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
            // Only the left and top margins change. setLayoutParams is called again so that the
            // parent lays the view out with the new margins.
            margin.setMargins(x, y, margin.rightMargin, margin.bottomMargin);
            view.setLayoutParams(margin);
        } else {
            view.setX(x);
            view.setY(y);
        }
    }
}
