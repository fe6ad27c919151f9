/*
 * Draws one bitmap that slides vertically by one pixel per frame between offset 0 and
 * jumpdistance, making an endless bounce. onDraw advances the offset and calls invalidate again,
 * so each frame schedules the next. The overridden invalidate drops requests while the window
 * lacks focus, and onWindowFocusChanged restarts the loop when focus returns. The image and start
 * direction come from the JumpView attributes or from setJumpDirection.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.raldadex.apps.citymanager.R;

/**
 * 跳动的View
 */
public class HunterJumpView extends View {

    private int jumpdistance = 30; //跳动的距离
    private int height = 0;   // 绘制的图片在Y轴上的偏移量
    /**
     * Holds Direction.UP (0, the default) or Direction.DOWN; onDraw moves the image only for these
     * two values.
     */
    private int type = 0;

    private Paint paint;
    private Bitmap mBitmap;

    public HunterJumpView(Context context) {
        this(context, null);
    }

    public HunterJumpView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HunterJumpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JumpView, defStyleAttr, 0);

        int imgId = a.getResourceId(0 , -1);
        if(imgId != -1) {
            mBitmap = BitmapFactory.decodeResource(getResources(), imgId);
        }

        // Type 0 keeps UP and starts at the far end of the range (offset 30); any other value
        // switches to DOWN starting at offset 0.
        int jumptype = a.getInt(1 , 0);
        if(jumptype == 0){
            height = jumpdistance;
        } else {
            type = Direction.DOWN;
        }

        a.recycle();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Anything other than Direction.UP is treated as DOWN; each call decodes a new bitmap and
     * resets the offset to its direction's starting end.
     */
    public void setJumpDirection(int type) {
        if (type == Direction.UP) {
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shouzhi);
            this.type = Direction.UP;
            height = jumpdistance;
        } else {
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shouzhi_down);
            this.type = Direction.DOWN;
            height = 0;
        }
    }

    @Override
    public void invalidate() {
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getMySize(mBitmap.getWidth(), widthMeasureSpec);
        int height = getMySize(mBitmap.getHeight()+jumpdistance, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Only EXACTLY yields the spec size; UNSPECIFIED and AT_MOST both return defaultSize, even
     * above the AT_MOST limit.
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case View.MeasureSpec.UNSPECIFIED: {
                mySize = defaultSize;
                break;
            }
            case View.MeasureSpec.AT_MOST: {
                mySize = defaultSize;
                break;
            }
            case View.MeasureSpec.EXACTLY: {
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 这里应该获取当前View的宽和高，然后去适配
        if (type == Direction.UP) {
            canvas.drawBitmap(mBitmap, 0, height, paint);
            if (height > 0) {
                height--;
            } else {
                height = jumpdistance;
            }
        } else if (type == Direction.DOWN) {
            canvas.drawBitmap(mBitmap, 0, height, paint);
            if (height < jumpdistance) {
                height++;
            } else {
                height = 0;
            }
        }
        invalidate();
    }

    class Direction {
        public static final int UP = 0;
        public static final int DOWN = 1;
    }
}
