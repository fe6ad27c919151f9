// Stand-in for the SensorsData AspectJ runtime's click aspect: the served SensorsAnalyticsSDK 4.3.6 no longer
// contains com.sensorsdata.analytics.android.runtime. Like the aspect, it tracks $AppClick for the clicked view.
package com.sensorsdata.analytics.android.runtime;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;

public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    /** After View.OnClickListener.onClick(View): the view is the join point's first argument. */
    public void onViewClickAOP(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0 && args[0] instanceof View) {
            SensorsDataAutoTrackHelper.trackViewOnClick((View) args[0]);
        }
    }
}
