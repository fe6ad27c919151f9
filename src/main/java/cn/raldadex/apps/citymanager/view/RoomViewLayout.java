/*
 * A LinearLayout that inflates a room-list layout and binds its add-room title text and inner room
 * container with ButterKnife. Binding must follow inflation, because both views come from the
 * inflated layout.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class RoomViewLayout extends LinearLayout {

    @BindView(R.id.tv_title_addroominfo)
    TextView addroom;
    @BindView(R.id.ll_roomlayout)
    LinearLayout roomlayout;

    public RoomViewLayout(Context context) {
        super(context);
        initView(context);
        ButterKnife.bind(this);
    }

    public RoomViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        ButterKnife.bind(this);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_roomlayout, null);
        addView(view);
    }
}
