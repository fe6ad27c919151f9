// Stand-in for the Mapbox Android SDK 4.x IconFactory: 4.x draws with native GL (not under Robolectric).
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class IconFactory {
    private static final String ICON_ID_PREFIX = "com.mapbox.icons.icon_";
    private static IconFactory instance;

    private final Context context;
    private int nextId = 0;

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory(context.getApplicationContext());
        }
        return instance;
    }

    private IconFactory(Context context) {
        this.context = context;
    }

    public Icon fromDrawable(Drawable drawable) {
        // A drawable without an intrinsic size (-1) is drawn into a 1 by 1 bitmap here. The Mapbox
        // SDK's fromDrawable returns null for a negative width or height.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new Icon(ICON_ID_PREFIX + ++nextId, bitmap);
    }
}
