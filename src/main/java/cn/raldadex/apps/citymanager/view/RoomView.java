/*
 * A focusable room entry that inflates a layout with a title text and a completion icon; a
 * caller-supplied ValidateListener decides whether the icon shows. Click and long-click listeners
 * go to the inflated child, not to this layout. ButterKnife binding runs after inflation in both
 * constructors, because the bound views live in the inflated layout.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.event.ValidateListener;

public class RoomView extends RelativeLayout {

    /**
     * A plain number that callers store and read back; nothing here uses it.
     */
    int               roomIndex;
    View              view;
    ValidateListener  validateListener;
    @BindView(R.id.tv_content_roominfo)
    TextView          roomTitle;
    @BindView(R.id.view_room_iv_message_complete_icon)
    ImageView         ivViewRoomCompleteIcon;

    public RoomView(Context context) {
        super(context);
        initView(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        ButterKnife.bind(this);
    }

    public RoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        ButterKnife.bind(this);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_room, null);
        addView(view);
    }

    public int getRoomIndex() {
        return roomIndex;
    }

    public void setRoomIndex(int roomIndex) {
        this.roomIndex = roomIndex;
    }

    /**
     * Attaches the listener to the inflated child instead of this layout, so this layout's own
     * listener is never set here.
     */
    public void setOnLongClickListener(OnLongClickListener l) {
        view.setOnLongClickListener(l);
    }

    public void setOnClickListener(OnClickListener l) {
        view.setOnClickListener(l);
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when
     * completion changes.
     */
    public void setIsComplete(boolean isComplete) {
        if (isComplete) {
            ivViewRoomCompleteIcon.setVisibility(VISIBLE);
        } else {
            ivViewRoomCompleteIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds one listener; a second call replaces the first rather than adding to it.
     */
    public void addValidateListener(ValidateListener l) {
        this.validateListener = l;
    }

    /**
     * Requires a listener to have been added; the icon reflects isValid at the moment of the call.
     */
    public void validate() {
        if (validateListener.isValid()) {
            setIsComplete(true);
        } else {
            setIsComplete(false);
        }
    }

    public void setRoomTitle(String title) {
        roomTitle.setText(title);
    }
}
