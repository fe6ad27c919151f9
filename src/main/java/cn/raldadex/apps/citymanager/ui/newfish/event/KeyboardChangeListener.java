/*
 * Detects the soft keyboard showing and hiding by watching the height of the window's visible area
 * on each global layout pass. The first non-zero height becomes the full height, and later heights
 * are compared against it. Changes are reported through KeyBoardListener until destroy unregisters
 * the listener.
 */
package cn.raldadex.apps.citymanager.ui.newfish.event;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起（根据窗口可见区域高度的变化判断）
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View mContentView;
    /**
     * Largest visible height seen so far, taken to be the height with no keyboard; 0 means it has
     * not been measured yet.
     */
    private int mOriginHeight;
    private int mPreHeight;
    private KeyBoardListener mKeyBoardListener;

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public KeyboardChangeListener(Activity activity) {
        // With a null activity or no content view, nothing is registered, so onGlobalLayout is
        // never called on this instance.
        if (activity == null) {
            return;
        }
        mContentView = activity.findViewById(android.R.id.content);
        if (mContentView != null) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int currHeight = rect.bottom - rect.top;
        // A zero-height frame is ignored so it cannot be recorded as the baseline.
        if (currHeight == 0) {
            return;
        }
        if (mOriginHeight == 0) {
            mOriginHeight = currHeight;
            mPreHeight = currHeight;
            return;
        }
        // Layout passes that do not change the visible height are skipped, so the listener fires
        // once per change rather than on every pass.
        if (mPreHeight == currHeight) {
            return;
        }
        mPreHeight = currHeight;
        // If the window grows past the recorded full height, the baseline moves up, and the
        // keyboard height computes as 0.
        if (mOriginHeight < currHeight) {
            mOriginHeight = currHeight;
        }
        // For example, a baseline of 1800 and a visible height of 1000 give 800 with isShow true.
        // When the height returns to 1800, it reports 0 with isShow false.
        int keyboardHeight = mOriginHeight - currHeight;
        if (mKeyBoardListener != null) {
            mKeyBoardListener.onKeyboardChange(keyboardHeight > 0, keyboardHeight);
        }
    }

    /**
     * Should be called when the activity goes away, so the tree observer stops holding this
     * listener.
     */
    public void destroy() {
        if (mContentView != null) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        mKeyBoardListener = null;
    }
}
