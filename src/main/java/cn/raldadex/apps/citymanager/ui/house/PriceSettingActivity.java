/*
 * Shows the task's rooms in a RecyclerView through PriceSettingAdapter for price editing. Before
 * the adapter is built, any day-price error that matches a room id is copied onto that room. The
 * header also shows a currency label, with "KRW" as the default. save hands the room list back to
 * the task.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.PriceSettingAdapter;
import cn.raldadex.apps.citymanager.bean.errormsg.RoomErrorMsg;
import cn.raldadex.apps.citymanager.bean.taskcell.RoomInfo;
import cn.raldadex.apps.citymanager.bean.valid.bd.BDPriceSetValidBean;
import cn.raldadex.apps.citymanager.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceSettingActivity extends BDBaseActivity {


    @BindView(R.id.ctrip_price_setting_listview)
    RecyclerView listView;
    @BindView(R.id.ctrip_price_setting_tv_currency)
    TextView tvCurrency;
    @BindView(R.id.price_setting_weekday_container)
    RelativeLayout rlyWeekdayContainer;
    /**
     * Replaced in init by the task's own list; the adapter gets this same reference, and save
     * stores it back.
     */
    private List<RoomInfo> roomBeanList = new ArrayList<>();

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        bdValidBean = new BDPriceSetValidBean(taskDataSet);
        roomBeanList = taskDataSet.getRoomInfo();
        // Runs before the adapter is created, so rows see the copied error text when first bound.
        setPriceErrorMsg(roomBeanList, taskDataSet.getRoomErrorMsgs());

        // NumberFormatException if price_range is not an integer string.
        int priceRange = Integer.parseInt(taskDataSet.getHotelInfo().price_range);
        // A null or empty currency falls back to "KRW", giving a label of the room_ratecurrency
        // text, a colon and the code.
        String currency = TextUtils.isEmpty(taskDataSet.getHotelInfo().currency) ? "KRW"
                : taskDataSet.getHotelInfo().currency;
        headerViewModel.setTitle(ResourceUtils.getString(R.string.price_setting));
        tvCurrency.setText(ResourceUtils.getString(R.string.room_ratecurrency)+":"+currency);
        rlyWeekdayContainer.setVisibility(View.GONE);

        listView.setLayoutManager(new LinearLayoutManager(this));
        PriceSettingAdapter adapter = new PriceSettingAdapter(this, roomBeanList, priceRange);
        listView.setAdapter(adapter);
        handleErrorMsg();
    }

    @Override
    public boolean save() {
        // Returns true with no checks; it only stores the list reference.
        taskDataSet.setRoomInfo(roomBeanList);
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ctrip_price_setting;
    }

    @Override
    protected String getPageName() {
        return "价格设置";
    }

    /**
     * Returns early on a null or empty error list. Each room is compared with every message by id,
     * so when several match, the last one's day_price error wins. Rooms with no match keep their
     * errorMsg.
     */
    private void setPriceErrorMsg(List<RoomInfo> roomBeanList, List<RoomErrorMsg> errorMsgList) {
        if(errorMsgList == null || errorMsgList.isEmpty()) return;
        for (RoomInfo roomBean : roomBeanList) {
            for (RoomErrorMsg errorMsg : errorMsgList) {
                if(roomBean.id.equals(errorMsg.getId())) {
                    roomBean.errorMsg = errorMsg.getDay_price().error;
                }
            }
        }
    }
}
