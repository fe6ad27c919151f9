/*
 * Lets the user tick the facilities of a Ctrip hotel. A grid shows one checkbox for each facility
 * in the static Ctrip info, and the ids of ticked facilities are kept in devicesId. init fetches
 * the task bean from HunterDataHolder under MyApplication.taskType and takes its
 * hotel_device_infos list before the adapter is built, because each row reads that list to decide
 * whether it is checked. save, which onSaveInstanceState also runs, writes the list back into the
 * bean and puts the bean back in the holder.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.view.HeaderGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 携程房型设备信息
 */
public class CtripHouseDeviceActivity extends BaseActivity {

    @BindView(R.id.gv_devices)
    HeaderGridView gridView;
    MyAdapter myAdapter;
    /**
     * Task bean shared through HunterDataHolder; it is loaded in init and stored again in
     * saveHouseInfo.
     */
    CtripTaskBean ctripTaskBean;
    //保存房型设施信息
    ArrayList<Integer> devicesId = new ArrayList<>();

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        // devicesId now refers to the bean's own list, so checkbox changes edit that list in place
        // even before saveHouseInfo runs, and the empty list the field started with is dropped.
        devicesId = ctripTaskBean.hotel_device_infos;
        initLocalInfo();
        initGridView();
        addListener();
    }

    @Override
    protected String getPageName() {
        return "房型信息";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initGridView() {
        // Rows come from the static Ctrip facility list, not from devicesId, which only decides
        // which rows start checked.
        myAdapter = new MyAdapter(this, staticData.getCtrip_info().getDecices());
        gridView.setAdapter(myAdapter);
    }

    private void initLocalInfo() {
        headerViewModel.setTitle(getResources().getString(R.string.hotel_facilities));
    }

    private void addListener() {
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

                // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL, so when the user starts
                // dragging the grid the focused view loses focus and the soft keyboard is hidden.
                if (1 == scrollState) {

                    View v = getCurrentFocus();

                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        v.clearFocus();
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ctriproomdevices;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current selection in the holder whenever the system saves state, so the ticks
        // survive if the activity is recreated.
        save();
    }

    /**
     * Always reports success, since saving only copies the list into the bean and the bean into
     * the holder.
     */
    @Override
    public boolean save() {
        saveHouseInfo();
        return true;
    }

    public void saveHouseInfo() {
        // Assigns the list back, normally the same reference taken in init, and puts the bean
        // again so the holder keeps it under the current task type.
        ctripTaskBean.hotel_device_infos = devicesId;
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
    }

    /**
     * Builds one checkbox row per facility and keeps devicesId in step with each row's checked
     * state.
     */
    class MyAdapter extends BaseAdapter {
        List<StaticBean.DataBean.CtripInfoBean.DecicesBean> roomdevices = new ArrayList<>();
        Context context = null;

        MyAdapter(Context context, List<StaticBean.DataBean.CtripInfoBean.DecicesBean> roomdevices) {
            this.roomdevices = roomdevices;
            this.context = context;
        }

        @Override
        public int getCount() {
            return roomdevices.size();
        }

        @Override
        public Object getItem(int i) {
            return roomdevices.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHodler = null;
            if (view == null) {
                viewHodler = new ViewHolder();
                // Inflated with no parent, so the layout_ attributes on the row's root element are
                // not applied by the grid.
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_roomdevice, null);
                viewHodler.checkbox = (CheckBox) view
                        .findViewById(R.id.item_device);
                view.setTag(viewHodler);
            } else {
                viewHodler = (ViewHolder) view.getTag();
            }

            StaticBean.DataBean.CtripInfoBean.DecicesBean roomdevice = roomdevices
                    .get(i);
            viewHodler.checkbox.setText(roomdevice.getName());
            // deviceId and the holder are copied to final locals so the listener created below can
            // use them.
            final int deviceId = roomdevice.getId();
            final ViewHolder finalViewHod = viewHodler;
            // The listener is replaced before setChecked runs below, so on a recycled row any
            // change fires a listener that holds this row's deviceId, not the id of the row the
            // view showed before.
            viewHodler.checkbox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                    @Override
                                                    public void onCheckedChanged(
                                                            CompoundButton compoundButton,
                                                            boolean b) {

                                                        if (b) {
                                                            finalViewHod.checkbox
                                                                    .setCompoundDrawablesWithIntrinsicBounds(
                                                                            R.drawable.icon_active_check_down,
                                                                            0,
                                                                            0,
                                                                            0);
                                                            // The contains check stops duplicates, for example
                                                            // when setChecked(true) below fires the listener for
                                                            // an id that is already in the list.
                                                            if (!devicesId
                                                                    .contains(deviceId)) {
                                                                devicesId
                                                                        .add(deviceId);
                                                            }
                                                        } else {
                                                            finalViewHod.checkbox
                                                                    .setCompoundDrawablesWithIntrinsicBounds(
                                                                            R.drawable.icon_active_check_up,
                                                                            0,
                                                                            0,
                                                                            0);
                                                            if (devicesId
                                                                    .contains(deviceId)) {
                                                                // Integer.valueOf selects remove(Object), which
                                                                // deletes the value; a plain int would remove by
                                                                // index, so id 5 in [3, 5] would throw because index
                                                                // 5 is out of range.
                                                                devicesId
                                                                        .remove(Integer.valueOf(deviceId));
                                                            }
                                                        }

                                                    }
                                                }
                    );
            // Restores the checked state from devicesId, and a null or empty list leaves the row
            // unchecked. setChecked fires the listener only when the state actually changes, and
            // the listener is what swaps the check icon.
            if (devicesId != null && devicesId.size() > 0) {
                if (devicesId.contains(deviceId)) {
                    viewHodler.checkbox.setChecked(true);
                } else {
                    viewHodler.checkbox.setChecked(false);
                }
            } else {
                viewHodler.checkbox.setChecked(false);
            }

            return view;
        }

        private class ViewHolder {
            CheckBox checkbox;
        }

    }


}
