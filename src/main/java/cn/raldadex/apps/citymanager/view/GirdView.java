/*
 * A plain View that draws a yellow circle and white text from the text given to its constructor,
 * at fixed pixel positions.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class GirdView extends View {

    Paint pCircle;
    Paint pText;
    private String text;
    public GirdView(Context context, String text) {
        super(context);
        this.text = text;
        pCircle = new Paint();
        pText = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        pCircle.setColor(Color.YELLOW);
        pText.setColor(Color.WHITE);
        // Draws a circle of radius 10 centered at (60, 20). The text below starts at x = 60 with
        // its baseline at y = 20.
        canvas.drawCircle(60,20,10,pCircle);
        canvas.drawText(text,60,20,pText);

    }

}
