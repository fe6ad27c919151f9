/*
 * Vertical bar of letters, one per equal-height slot, that reports the letter under the finger.
 * dispatchTouchEvent maps the touch's y to a slot, stores it in choose, calls the listener and
 * shows the letter on the optional overlay TextView. onDraw then highlights that slot and tints
 * the background while the touch lasts. Lifting or cancelling clears the choice and hides the
 * overlay. With no letters set, nothing is drawn and touches get the default handling.
 */
package cn.raldadex.apps.citymanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表右侧的字母索引条，手指按到的字母通过OnLetterChangedListener回调，并显示在overlay上
 */
public class SideLetterBar extends View {

    private List<String> letters = new ArrayList<>();
    /**
     * Index of the highlighted letter, or -1 when no touch is active.
     */
    private int choose = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set during a touch so onDraw tints the whole bar.
     */
    private boolean showBg = false;
    private OnLetterChangedListener onLetterChangedListener;
    private TextView overlay;

    public SideLetterBar(Context context) {
        super(context);
        initView();
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * 设置要显示的字母
     */
    public void setLettter(List<String> letters) {
        // Null becomes an empty list. The given list itself is kept rather than copied, so later
        // changes to it show on the next redraw.
        this.letters = letters == null ? new ArrayList<String>() : letters;
        invalidate();
    }

    /**
     * 设置显示当前字母的浮层
     */
    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBg) {
            canvas.drawColor(0x22000000);
        }
        int size = letters.size();
        if (size == 0) {
            return;
        }
        int width = getWidth();
        // Each letter gets an equal slot: 27 letters on a 540px-tall bar get 20px each.
        float singleHeight = (float) getHeight() / size;
        for (int i = 0; i < size; i++) {
            paint.setColor(i == choose ? Color.BLACK : Color.GRAY);
            paint.setFakeBoldText(i == choose);
            // Centres the text vertically in slot i. Ascent is negative, so subtracting half of
            // descent plus ascent moves the baseline down.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int size = letters.size();
        if (size == 0) {
            return super.dispatchTouchEvent(event);
        }
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Maps y to a slot: on a 540px bar with 27 letters, y = 105 gives (int)(105 / 540 * 27) =
        // (int)5.25 = 5. Results outside 0..size-1 are ignored below; a y just above the top
        // truncates to 0.
        final int c = (int) (y / getHeight() * size);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                showBg = true;
                // The listener and overlay are updated only when the slot changes, so moving
                // within one letter does not repeat the callback.
                if (oldChoose != c && c >= 0 && c < size) {
                    choose = c;
                    String letter = letters.get(c);
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(letter);
                    }
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                        overlay.setText(letter);
                    }
                }
                // Redrawn on every down and move so the background tint appears.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBg = false;
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // While letters exist, every event is consumed, so the bar keeps getting the move and up
        // events of the gesture.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
