// Stand-in for the Umeng share SDK 6.x (UMImage): the SDK is not on Maven Central.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Context context;
    private Bitmap bitmap;
    private String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    /** An image given by its url or file path. */
    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }
}
