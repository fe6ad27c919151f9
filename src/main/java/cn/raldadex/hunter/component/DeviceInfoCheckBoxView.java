/*
 * A CheckboxComponent row that reports hasDriver as true and uses zero side and top spacing, used
 * as one device row inside DeviceInfosComponent.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.util.AttributeSet;

public class DeviceInfoCheckBoxView extends CheckboxComponent {
    public DeviceInfoCheckBoxView(Context context) {
        this(context, null);
    }

    public DeviceInfoCheckBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceInfoCheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean hasDriver() {
        return true;
    }

    @Override
    public int getLeftRight() {
        return 0;
    }

    @Override
    public int getTop1() {
        return 0;
    }
}
