/*
 * Shows the user's houses and clues that are waiting to go online, reloads them from the server on
 * each resume, and sends taps on to the edit, publish or cancel screens. getWaitonlineHouses sends
 * a signed GET, and refreshUI copies its reply into waitonlineList, the list that every click
 * handler indexes by adapter position. A row tap calls editPhoto or editHouse, which fetch the
 * details and then open an editor. The adapter's publish and give-up callbacks open the channel
 * screens or a confirm dialog. The type and deletePosition fields carry state from a click to a
 * later screen launch or dialog confirmation.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.HouseListAdapter;
import cn.raldadex.apps.citymanager.bean.response.CancelClueResponseBean;
import cn.raldadex.apps.citymanager.bean.response.HouseResponseBean;
import cn.raldadex.apps.citymanager.bean.response.PhotoClueResBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.WaitonlineResponseBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.house.AddHouseActivity;
import cn.raldadex.apps.citymanager.ui.photo.AddPhotoClueActivity;
import cn.raldadex.apps.citymanager.ui.photo.CheckPhotoClueActivity;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.HunterUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class HouseListActivity extends BaseActivity implements HouseListAdapter.PublishClickListener,HouseListAdapter.GiveUpClickListener {

    @Bind(R.id.activity_my_house_list_container)
    ListView listView;

    /**
     * Count of entries in the last successful reply; it is shown in the title.
     */
    private int houseSize;
    /**
     * Type of the most recently tapped row; startAddHouseActivity forwards it, so it holds a value
     * only after a row click.
     */
    private String type;

    /**
     * Row chosen by the last give-up click; it is read when the confirm dialog's right button is
     * pressed, so it must be set before the dialog opens.
     */
    private int deletePosition;
    private HouseListAdapter houseListAdapter;
    /**
     * One list instance that is cleared and refilled on each refresh; positions from the list view
     * and the adapter callbacks index into it, so it must stay in the order the adapter shows.
     */
    private ArrayList<WaitonlineResponseBean.DataEntity> waitonlineList = new ArrayList<>();

    @Override
    protected void init() {
        saveTV.setVisibility(View.GONE);
        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in init refreshes the rows when the user comes back from an
        // edit, publish or cancel screen.
        getWaitonlineHouses();
    }

    public void getWaitonlineHouses() {

        // Without a connection only a toast is shown, and the current rows stay as they are.
        if(!NetworkUtil.isNetworkAvailable(this)){
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
        }else {
            // TreeMap keeps its keys sorted, so getSign and the URL builder see the parameters in
            // alphabetical order whatever order they are put in.
            TreeMap<String, String> params = new TreeMap<>();

            params.put("app_id", "YOUR_APP_ID");
            params.put("login_string", GlobalData.getCustomer().getLogin_string());
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("user_id", GlobalData.getCustomer().getHunterId());
            // The signature is computed over the other four parameters and only then added, so
            // sign is not part of its own input.
            String sign = CommonUtil.getSign(params);
            params.put("sign", sign);
            String url = "";
            try {
                url = APIContext.makeURL(APIContext.getWaitonlineHousesUrl(), params);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            CustomRequest<WaitonlineResponseBean> waitRequest = new CustomRequest<>(Request.Method.GET, 1, url, WaitonlineResponseBean.class, null,
                    new Response.Listener<WaitonlineResponseBean>() {
                        @Override
                        public void onResponse(WaitonlineResponseBean waitonlineResponseBean) {
                            refreshUI(waitonlineResponseBean);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });

            // The request is queued asynchronously; refreshUI runs later from the listener, not
            // before this method returns.
            RequestManager.getInstance().addRequest(waitRequest);
        }

    }

    private void refreshUI(WaitonlineResponseBean waitonlineResponseBean) {
        // Only a non-null reply with code "0" and a data list updates the screen; any other reply
        // leaves the rows and the title unchanged.
        if(waitonlineResponseBean != null && "0".equals(waitonlineResponseBean.getCode()) &&
                waitonlineResponseBean.getData() != null){

            // Taken before sorting, which does not change the count.
            houseSize = waitonlineResponseBean.getData().size();

            // Clearing before addAll replaces the rows instead of appending to them, so repeated
            // resumes do not duplicate entries.
            waitonlineList.clear();
            waitonlineList.addAll(waitonlineResponseBean.getData());

            // 数据排序
            CommonUtil.sort(waitonlineList);

            // The count is passed as a string so MessageFormat inserts it unchanged; an int such
            // as 1200 would be formatted with grouping as 1,200.
            title.setText(MessageFormat.format(getResources().getString(R.string.home_page_house_title_name), ""+houseSize));

            // The first successful reply creates the adapter and registers this activity for
            // publish and give-up clicks; later replies pass in the refilled list and notify the
            // adapter to redraw.
            if(houseListAdapter == null) {

                houseListAdapter = new HouseListAdapter(this, waitonlineList);
                houseListAdapter.setPublishClickListener(this);
                houseListAdapter.setGiveUpClickListener(this);
                listView.setAdapter(houseListAdapter);
            }else {
                houseListAdapter.setWaitonlineResponseBean(waitonlineList);
                houseListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getContentView() {

        return R.layout.activity_my_house_list;
    }

    /**
     * 点击发布渠道
     * @param position  //点击第几项
     */
    @Override
    public void onClickListener(int position) {
        // position must be a valid index into waitonlineList, which matches the adapter's order
        // after refreshUI.
        int houseId = waitonlineList.get(position).getHouse_id();
        int clueId = waitonlineList.get(position).getClue_id();
        String houseType = waitonlineList.get(position).getType();

        // Plain clues get only a toast; photo clues open the check screen keyed by clue id; every
        // other type opens the channel screen keyed by house id, with status and audit details.
        if ("clue".equals(houseType)){

            // 不能发布渠道的提示
            CommonUtil.showShortToast(HouseListActivity.this, getResources().getString(R.string.house_list_do_not_release_title_name));

        }else if("photo_clue".equals(houseType)){

            // 图片帖线索发布渠道页跳转
            Intent intent = new Intent(context, CheckPhotoClueActivity.class);
            intent.putExtra("clue_id",clueId);
            intent.putExtra("houseName", waitonlineList.get(position).getHouse_name());
            intent.putExtra("failedMessage",waitonlineList.get(position).getAudit_rejected_reason());
            turnToActivity(intent);
        }else {

            // 房源发布渠道页跳转
            Intent intent = new Intent(context, ReleaseChannelActivity.class);
            intent.putExtra("HOUSEID",houseId);
            intent.putExtra("state",waitonlineList.get(position).getStatus_name());
            intent.putExtra("houseName", waitonlineList.get(position).getHouse_name());
            intent.putExtra("failedMessage",waitonlineList.get(position).getAudit_rejected_reason());
            intent.putExtra("auditResult",waitonlineList.get(position).getAudit_result());
            turnToActivity(intent);
        }
    }

    /**
     * 如果house_id为0，本地生成house, 否则从服务器获取房源信息
     * @param dataEntity
     */
    public void editHouse(final WaitonlineResponseBean.DataEntity dataEntity) {
        if (dataEntity.getHouse_id() == 0) {
            HouseBean localHouse = HunterUtil.initHouse(dataEntity);
            startAddHouseActivity(localHouse, "" + dataEntity.getCity_id());
        }else{
            // The house id fills the URL path as a string, so an id such as 12345 is not written
            // as 12,345.
            String url = MessageFormat.format(APIContext.getHouseInfoUrl(), "" + dataEntity.getHouse_id());
            // Same signed parameter set as the list request; the insertion order differs, but
            // TreeMap sorts the keys, so the signing input is the same.
            TreeMap<String, String> params = new TreeMap<>();
            params.put("user_id", GlobalData.getCustomer().getHunterId());
            params.put("login_string", GlobalData.getCustomer().getLogin_string());
            params.put("app_id", "YOUR_APP_ID");
            params.put("timestamp", CommonUtil.getTimestamp());
            String sign = CommonUtil.getSign(params);
            params.put("sign", sign);
            try {
                url = APIContext.makeURL(url, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Progress is shown before queuing and hidden in both the success and error listeners,
            // so every outcome clears it.
            showProgress();
            CustomRequest<HouseResponseBean> request = new CustomRequest<>(Request.Method.GET, 1, url,
                    HouseResponseBean.class, null, new Response.Listener<HouseResponseBean>() {
                @Override
                public void onResponse(HouseResponseBean houseResponseBean) {
                    hideProgress();
                    // 初始化一个房源
                    HouseBean benchHouse = HunterUtil.initHouse(houseResponseBean,dataEntity);
                    // The city id comes from the row, not from the server reply.
                    startAddHouseActivity(benchHouse,""+dataEntity.getCity_id());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideProgress();
                }
            });
            RequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * 获取图片帖线索详细接口信息
     * @param dataEntity
     */
    public void editPhoto(WaitonlineResponseBean.DataEntity dataEntity){
        // Without a connection only a toast is shown and no progress indicator appears.
        if(!NetworkUtil.isNetworkAvailable(this)){
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
        }else{
            TreeMap<String, String> params = new TreeMap<>();
            params.put("app_id", "YOUR_APP_ID");
            params.put("user_id", GlobalData.getCustomer().getHunterId());
            params.put("login_string", GlobalData.getCustomer().getLogin_string());
            params.put("timestamp", CommonUtil.getTimestamp());
            String sign = CommonUtil.getSign(params);
            params.put("sign", sign);
            String url = null;
            try {
                // The clue id goes into the URL path, and the signed parameters are appended as
                // the query.
                url = APIContext.makeURL(MessageFormat.format(APIContext.getPhotoClueUrl(),
                        ""+dataEntity.getClue_id()),params);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            showProgress();
            CustomRequest<PhotoClueResBean> request = new CustomRequest<>(Request.Method.GET, 1, url,
                    PhotoClueResBean.class, null,
                    new Response.Listener<PhotoClueResBean>() {
                        @Override
                        public void onResponse(PhotoClueResBean photoclueres) {
                            hideProgress();
                            // The whole reply is handed on; on a request error only the progress
                            // is hidden and no screen opens.
                            startAddPhotoActivity(photoclueres);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideProgress();
                }
            });
            CustomRequest<PhotoClueResBean> mStringRequest = request;
            RequestManager.getInstance().addRequest(mStringRequest);
        }
    }

    public void startAddPhotoActivity(PhotoClueResBean photoclueres){
        Intent intent =new Intent(this,AddPhotoClueActivity.class);
        // The bean travels as an Intent extra, so PhotoClueResBean must be Serializable or
        // Parcelable for this putExtra call to compile.
        intent.putExtra("photocluebean",photoclueres);
        turnToActivity(intent);
    }

    public void startAddHouseActivity(HouseBean localHouse, String cityid){
        Intent intent=new Intent(this, AddHouseActivity.class);
        intent.putExtra("HOUSEID", localHouse.getHouseid());
        intent.putExtra("user_id", localHouse.getUser_id());
        intent.putExtra("cityId", cityid);
        // type is the value the row tap in initListView stores just before it calls editHouse.
        intent.putExtra("type",type);
        // The request code 1 is sent both as an extra and as the launch argument.
        intent.putExtra("requestcode", 1);
        turnToActivity(intent,1);
    }

    private void initListView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The type is stored in the field before branching, so startAddHouseActivity can
                // forward it after editHouse's asynchronous request returns.
                WaitonlineResponseBean.DataEntity dataEntity = waitonlineList.get(position);
                type = dataEntity.getType();

                boolean isEdit = waitonlineList.get(position).isEditable();
                String statusName = waitonlineList.get(position).getStatus_name();

                // Editable rows go to the photo or house editor; non-editable rows show a toast
                // only for the two audit statuses and do nothing for any other status.
                if (isEdit){
                    if (type.equals("photo_clue")){
                        editPhoto(dataEntity);
                        return;
                    }else{
                        editHouse(dataEntity);
                    }
                }else{
                    if ("retailer_audit".equals(statusName)){

                        CommonUtil.showShortToast(HouseListActivity.this, getResources().getString(R.string.house_list_is_editable_title_name));
                    }else if ("waka_audit".equals(statusName)){

                        CommonUtil.showShortToast(HouseListActivity.this, getResources().getString(R.string.house_list_is_editable_waka_audit_title_name));
                    }
                }
            }
        });
    }

    /*************************************************** 删除线索 ***************************************************/

    /**
     * 取消线索
     * @param clueId   //线索ID
     */
    public void cancelHouseClue(String clueId){
        // Only user_id and login_string are sent, with no signature step, so key order does not
        // matter here and a HashMap is enough; the clue id is placed in the URL path.
        HashMap<String,String> params =new HashMap<>();

        params.put("user_id",GlobalData.getCustomer().getHunterId());
        params.put("login_string",GlobalData.getCustomer().getLogin_string());

        String url = "";
        try {
            // MessageFormat fills the path with clueId, which is already a string such as "4567",
            // so no number formatting applies.
            url = APIContext.makeURL(MessageFormat.format(APIContext.getHouseCluesCancelUrl(),clueId), params);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        showProgress();

        // Sent as POST with the parameters already in the URL; progress is hidden in both
        // listeners.
        CustomRequest<CancelClueResponseBean> cancelRequest = new CustomRequest<>(Request.Method.POST, 1, url, CancelClueResponseBean.class, null,
                new Response.Listener<CancelClueResponseBean>() {
                    @Override
                    public void onResponse(CancelClueResponseBean cancelClueResponseBean) {
                        hideProgress();
                        cancelHouseClueResponse(cancelClueResponseBean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgress();
            }
        });
        RequestManager.getInstance().addRequest(cancelRequest);
    }

    private void cancelHouseClueResponse(ResponseBaseBean cancelClueResponseBean){
        // A null reply is ignored and gives no message.
        if(cancelClueResponseBean != null){

            // An empty or non-"0" code shows the server message and keeps the list; a "0" code
            // shows the message and then reloads the list from the server.
            if(TextUtils.isEmpty(cancelClueResponseBean.getCode()) || !"0".equals(cancelClueResponseBean.getCode())){
                CommonUtil.showLongToast(this, cancelClueResponseBean.getMsg());
            }else {
                CommonUtil.showLongToast(this, cancelClueResponseBean.getMsg());
                getWaitonlineHouses();
            }
        }
    }

    /**
     * 删除线索提醒弹框
     */
    private void cancelClueNoticeDialog() {
        final SecondaryConfirmDialog confirmDialog = SecondaryConfirmDialog.getInstance();
        // The left button carries the "no" text and only closes the dialog; the right button
        // carries the confirm text and goes on to cancel the clue.
        confirmDialog.showDialog(HouseListActivity.this,true,getResources().getString(R.string.house_list_cancel_clue_notice_dialog_title_name),null,getResources().getString(R.string.app_no_title_name),getResources().getString(R.string.app_confirm_title_name),new SecondaryConfirmDialog.ButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                confirmDialog.dissDialog();
            }

            @Override
            public void onRightButtonClick() {
                confirmDialog.dissDialog();

                // The row is looked up at confirm time through deletePosition, so the id comes
                // from whatever waitonlineList holds at that moment.
                String clueId = "" + waitonlineList.get(deletePosition).getClue_id();
                cancelHouseClue(clueId);
            }
        });
    }

    @Override
    public void onGiveUpClick(int position) {

        // Stored before the dialog opens because the dialog's callback has no position of its own.
        deletePosition = position;

        String waitonlineType = waitonlineList.get(position).getType();
        int clueId = waitonlineList.get(position).getClue_id();

        if ("clue".equals(waitonlineType)){

            cancelClueNoticeDialog();

        }else {
            // For non-clue rows, a clue id of 0 stops here with a toast; any other id reaches the
            // same confirm dialog as plain clues.
            if (clueId == 0){

                // 本地生成的线索 提示信息
                CommonUtil.showShortToast(HouseListActivity.this, getResources().getString(R.string.house_list_can_not_give_up_title_name));
            }else {

                // 正常房源、图片帖线索 同样弹出删除提醒
                cancelClueNoticeDialog();
            }
        }
    }
}
