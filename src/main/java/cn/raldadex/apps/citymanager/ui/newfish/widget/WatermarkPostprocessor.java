/*
 * Draws white bold text and a logo from resources into the bottom right corner of each image
 * passed through the image pipeline. The text is placed 50 px from the right and bottom edges, and
 * the logo goes 10 px to its left, vertically centred on the measured text height.
 */
package cn.raldadex.apps.citymanager.ui.newfish.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import cn.raldadex.apps.citymanager.R;

import com.facebook.imagepipeline.request.BasePostprocessor;

public class WatermarkPostprocessor extends BasePostprocessor {
    private static final int FONT_SIZE = 80;
    private static final int TEXT_COLOR = Color.WHITE;

    /**
     * One Paint is reused and reconfigured on every process call.
     */
    private final Paint mPaint = new Paint();
    protected final String mWatermarkText;
    private Context mContext;

    public WatermarkPostprocessor(Context context, String watermarkText) {
        mContext = context;
        mWatermarkText = watermarkText;
    }

    @Override
    public void process(Bitmap bitmap) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();

        Canvas canvas = new Canvas(bitmap);
        mPaint.setAntiAlias(true);
        mPaint.setColor(TEXT_COLOR);
        mPaint.setFakeBoldText(true);
        mPaint.setTextSize(FONT_SIZE);

        Rect bounds = new Rect();
        mPaint.getTextBounds(mWatermarkText, 0, mWatermarkText.length(), bounds);
        int textWidth = bounds.width();
        int textHeight = bounds.height();
        // Worked example on a 1080x1920 bitmap with text bounds 300x60: x = 1080 - 300 - 50 = 730
        // and the text baseline y = 1920 - 50 = 1870.
        int x = w - textWidth - 50;
        int y = h - 50;

        canvas.drawText(mWatermarkText, x, y, mPaint);

        // Logo sits left of the text, vertically centred on it.
        Bitmap bit = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.fish_mark);
        int bitWidth = bit.getWidth();
        // With a 40 px high logo and 60 px text: newBitH = 50 - (40 - 60) / 2 = 60 and bitY = 1920
        // - (60 + 40) = 1820, so the logo spans 1820 to 1860 inside the text's 1810 to 1870 band.
        int newBitH = 50 - (bit.getHeight() - textHeight) / 2;
        int bitY = h - (newBitH + bit.getHeight());

        canvas.drawBitmap(bit, x - bitWidth - 10, bitY, mPaint);
    }
}
