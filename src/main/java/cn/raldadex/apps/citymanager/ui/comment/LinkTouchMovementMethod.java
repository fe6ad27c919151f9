/*
 * Extends link handling so that when a finger lifts over a TouchableSpan, the span is offered the
 * touch first. If the span's onTouchDelete returns true, the event is consumed. Otherwise the
 * normal link and cursor handling runs.
 */
package cn.raldadex.apps.citymanager.ui.comment;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击输入框中的回复标签（TouchableSpan）时把它删掉
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            TouchableSpan touchableSpan = getPressedSpan(textView, spannable, event);
            if (touchableSpan != null && touchableSpan.onTouchDelete()) {
                return true;
            }
        }
        return super.onTouchEvent(textView, spannable, event);
    }

    private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {
        // Converts the touch from view coordinates to layout coordinates by removing padding and
        // adding scroll: x 120, total left padding 20 and scrollX 0 give layout x 100.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        Layout layout = textView.getLayout();
        // Before the first layout there is no Layout, so no span can be hit.
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // A zero-width range at the offset returns the spans covering that character; when spans
        // overlap, only the first one is used.
        TouchableSpan[] spans = spannable.getSpans(offset, offset, TouchableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
