/*
 * A RelativeLayout that inflates a bottom-bar layout and, once given a RoomBottomBarBean, binds
 * that bean and a RoomBottomBarViewModel built from it to the layout through data binding. Every
 * constructor inflates the layout, but only the bean constructor also binds, so views made from
 * XML or with the plain constructor stay unbound until setRoomButtomBarBean is called.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.configbean.RoomBottomBarBean;
import cn.raldadex.apps.citymanager.databinding.ViewRoombottombarBinding;
import cn.raldadex.apps.citymanager.viewmodel.RoomBottomBarViewModel;

public class RoomBottomBarView extends RelativeLayout {

    RoomBottomBarBean roomBottomBarBean;
    View              view;
    Context           context;
    RoomBottomBarViewModel roomBottomBarViewModel;
    public RoomBottomBarView(Context context) {
        super(context);
        initView(context);
    }

    public RoomBottomBarView(Context context, RoomBottomBarBean roomBottomBarBean) {
        this(context);
        setRoomButtomBarBean(roomBottomBarBean);
    }

    public RoomBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomBottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with a null parent drops the XML root's layout params, so addView applies this
        // layout's defaults.
        view = LayoutInflater.from(context).inflate(R.layout.view_roombottombar, null);
        addView(view);
    }

    /**
     * Each call binds the inflated view again and replaces the view model with a new one, so a
     * model obtained earlier no longer drives the layout.
     */
    public void setRoomButtomBarBean(RoomBottomBarBean roomBottomBarBean) {
        this.roomBottomBarBean = roomBottomBarBean;
        ViewRoombottombarBinding binding = DataBindingUtil.bind(view);
        binding.setBean(roomBottomBarBean);
        roomBottomBarViewModel = new RoomBottomBarViewModel(context, roomBottomBarBean);
        binding.setViewmodel(roomBottomBarViewModel);
    }

    /**
     * Null until a bean has been set.
     */
    public RoomBottomBarViewModel getRoomBottomBarViewModel() {
        return roomBottomBarViewModel;
    }
}
