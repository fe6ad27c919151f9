/*
 * Edits a house's price grid. It reads a price-info bean and a house id from the launching intent,
 * hands them to PriceOptionsLayout and requests tip text. The layout then drives the work through
 * four listeners. Close finishes the activity. Save flattens the grid into priceDataInfoBean and
 * sends it with a PUT, asking for confirmation first if any price is empty. Loading a date group
 * opens DateTemplateActivity. Deleting a template sends a DELETE and then reloads. onEvent reloads
 * the price data after a template is added or edited, and refreshPriceOptionLayout swaps in the
 * new bean and updates the matching column. Each request is queued on RequestManager, and a
 * response code of "0" counts as success.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.BaseBean;
import cn.raldadex.apps.citymanager.bean.PriceDataInfoBean;
import cn.raldadex.apps.citymanager.bean.response.DateGroupBean;
import cn.raldadex.apps.citymanager.bean.response.HousePriceInfoBean;
import cn.raldadex.apps.citymanager.bean.response.PriceOptionTipsBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.ResourceUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.view.PriceOptionsLayout;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PriceOptionsActivity extends BaseActivity {

    /**
     * Set by PriceOptionsActivity$$ViewBinder.bind from the view with this id, and set back to
     * null by its unbind.
     */
    @Bind(R.id.activity_price_options_layout)
    PriceOptionsLayout priceOptionsLayout;
    /**
     * Starts as the intent extra and is replaced by refreshPriceOptionLayout after each successful
     * reload, so it holds the latest server copy of the house's prices.
     */
    private HousePriceInfoBean housePriceInfoBean;
    /**
     * Read from the "houseId" extra, or 0 if the extra is absent because Bundle.getInt defaults to
     * 0. It is placed in the save URL and the price template URL.
     */
    private int houseId;
    /**
     * Rebuilt by fillPriceInfo on every save request from the layout; checkPriceInfoValidate and
     * savePriceInfo both read it, so fillPriceInfo has to run before either.
     */
    private PriceDataInfoBean priceDataInfoBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_price_options;
    }

    @Override
    protected void init() {
        // Without extras, housePriceInfoBean stays null and houseId stays 0, and the layout is
        // still built with those values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            housePriceInfoBean = (HousePriceInfoBean) bundle.getSerializable("housePriceInfoBean");
            houseId = bundle.getInt("houseId");
        }
        // The tips request is asynchronous, so the layout is built right away by reloadPriceOption
        // and the tips reach it later through setPriceOptionTipsBean.
        loadPriceOptionTips();
        reloadPriceOption();
    }

    private void reloadPriceOption() {
        // Id and bean are handed to the layout before the build calls that follow.
        priceOptionsLayout.setHouseId(houseId);
        priceOptionsLayout.setHousePriceInfoBean(housePriceInfoBean);
        priceOptionsLayout.initTopBar();
        priceOptionsLayout.addHouseInfo();
        // The first build passes the init flag with no bean; later refreshes pass their own flag
        // together with the freshly loaded bean (see refreshPriceOptionLayout).
        priceOptionsLayout.setPriceTemplate("init_date_template_flag", null);
        priceOptionsLayout.addPriceInfo();
        //hide the default header
        rl_header.setVisibility(View.GONE);
        priceOptionsLayout.setClosePriceOptionsListener(new PriceOptionsLayout.ClosePriceOptionsListener() {
            @Override
            public void onClosePriceOptions() {
                finish();
            }
        });
        // The grid is copied into priceDataInfoBean first so that the check and the request both
        // see what the user entered; if any price is empty the user must confirm, otherwise saving
        // goes ahead at once.
        priceOptionsLayout.setSavePriceDataListener(new PriceOptionsLayout.SavePriceDataListener() {
            @Override
            public void onSavePriceData(ArrayList<HashMap<Integer, ArrayList<HashMap<Integer, PriceOptionsLayout.CustomGridViewAdapter>>>> priceInfoList) {
                fillPriceInfo(priceInfoList);
                if (!checkPriceInfoValidate()) {
                    savePriceInfoNoticeDialog();
                } else {
                    savePriceInfo();
                }
            }
        });
        // The layout reports a date group, a popup item type and a house id; loadTimeGroups
        // fetches that group and opens DateTemplateActivity with it.
        priceOptionsLayout.setLoadTimeGroupsListener(new PriceOptionsLayout.LoadTimeGroupsListener() {
            @Override
            public void onLoadTimeGroups(int dateGroupId, int popupWindowItemType, int houseId) {
                loadTimeGroups(dateGroupId, popupWindowItemType, houseId);
            }
        });
        // The position the layout reports is kept through the DELETE and the reload, so the layout
        // can later remove that same column.
        priceOptionsLayout.setDeleteDateTemplateListener(new PriceOptionsLayout.DeleteDateTemplateListener() {
            @Override
            public void onDeleteDateTemplate(int dateGroupId, int position) {
                deleteDateTemplate(dateGroupId, position);
            }
        });
    }
//根据价格数组重新填充价格实体类，以保存

    private void fillPriceInfo(ArrayList<HashMap<Integer, ArrayList<HashMap<Integer, PriceOptionsLayout.CustomGridViewAdapter>>>> priceInfoList) {
        // Rebuilds the bean from the grid the layout hands over by walking four levels: the outer
        // list, each map's entries, each entry's list of adapter maps, and each adapter's price
        // list. Map entries come out in HashMap iteration order, which Java does not tie to
        // insertion order.
        priceDataInfoBean = new PriceDataInfoBean();
        List<List<PriceDataInfoBean.PricesEntity>> savePriceInfoList = new ArrayList<>();
        for (int i = 0; i < priceInfoList.size(); i++) {
            HashMap<Integer, ArrayList<HashMap<Integer, PriceOptionsLayout.CustomGridViewAdapter>>> priceHashMap = priceInfoList.get(i);
            for (Map.Entry<Integer, ArrayList<HashMap<Integer, PriceOptionsLayout.CustomGridViewAdapter>>> priceEntity : priceHashMap.entrySet()) {
                int size = priceEntity.getValue().size();
                for (int j = 0; j < size; j++) {
                    ArrayList<PriceDataInfoBean.PricesEntity> tempList = new ArrayList<>();
                    HashMap<Integer, PriceOptionsLayout.CustomGridViewAdapter> tempCustomGridViewAdapterMap = priceEntity.getValue().get(j);
                    for (Map.Entry<Integer, PriceOptionsLayout.CustomGridViewAdapter> entry : tempCustomGridViewAdapterMap.entrySet()) {
                        List<HousePriceInfoBean.DataEntity.TimeGroupPricesEntity.RoomRatePlansEntity.PricesEntity> tempPricesEntityBeanList = entry.getValue().getPriceList();
                        for (int k = 0; k < tempPricesEntityBeanList.size(); k++) {
                            // One fresh PricesEntity is made per price, copying time group id and
                            // name, target id, number, price, and min and max price, so the saved
                            // bean shares no objects with the layout's adapters.
                            PriceDataInfoBean.PricesEntity pricesEntityBean = new PriceDataInfoBean.PricesEntity();
                            pricesEntityBean.setTime_group_id(tempPricesEntityBeanList.get(k).getTime_group_id());
                            pricesEntityBean.setTime_group_name(tempPricesEntityBeanList.get(k).getTime_group_name());
                            pricesEntityBean.setTarget_id(tempPricesEntityBeanList.get(k).getTarget_id());
                            pricesEntityBean.setNumber(tempPricesEntityBeanList.get(k).getNumber());
                            pricesEntityBean.setPrice(tempPricesEntityBeanList.get(k).getPrice());
                            pricesEntityBean.setMin_price(tempPricesEntityBeanList.get(k).getMin_price());
                            pricesEntityBean.setMax_price(tempPricesEntityBeanList.get(k).getMax_price());
                            tempList.add(pricesEntityBean);
                        }
                        savePriceInfoList.add(tempList);
                    }
                }
            }
        }
        // Set once the walk is done, so the bean holds every collected list.
        priceDataInfoBean.setTime_prices(savePriceInfoList);
    }

    private void savePriceInfo() {
        // A second tap that comes too fast is dropped without any message; once past that guard, a
        // missing network stops the save with a toast.
        if (!CommonUtil.isFastDoubleClick()) {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
                return;
            }
            showProgress();
            // houseId + "" passes a string to MessageFormat, so an id such as 12345 fills {0} as
            // "12345" and not as the grouped number "12,345".
            String url = MessageFormat.format(APIContext.getSavePriceInfoUrl(), houseId + "");
            CustomRequest<ResponseBaseBean> savePriceInfoRequest = new CustomRequest<ResponseBaseBean>(Request.Method.PUT, 1, url, ResponseBaseBean.class,
                    priceDataInfoBean, new Response.Listener<ResponseBaseBean>() {
                @Override
                public void onResponse(ResponseBaseBean response) {

                    hideProgress();
                    // On code "0" the activity finishes and the server message is shown as a
                    // toast; any other code shows the message and keeps the screen open for
                    // another try.
                    if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                        finish();
                        CommonUtil.showShortToast(PriceOptionsActivity.this, response.getMsg());
                    } else {
                        CommonUtil.showShortToast(PriceOptionsActivity.this, response.getMsg());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                }
            });
            RequestManager.getInstance().addRequest(savePriceInfoRequest);
        }
    }

    /**
     * Returns true when priceDataInfoBean is null or every price is non-empty. It returns false at
     * the first null or "" price: for lists [["100"], ["", "80"]] the check stops at the second
     * list's first item.
     */
    private boolean checkPriceInfoValidate() {
        if (priceDataInfoBean != null) {
            final int tempSize = priceDataInfoBean.getTime_prices().size();
            for (int i = 0; i < tempSize; i++) {
                List<PriceDataInfoBean.PricesEntity> tempPricesEntityList = priceDataInfoBean.getTime_prices().get(i);
                final int priceSize = tempPricesEntityList.size();
                for (int j = 0; j < priceSize; j++) {
                    String price = tempPricesEntityList.get(j).getPrice();
                    if (TextUtils.isEmpty(price)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void savePriceInfoNoticeDialog() {
        // The dialog comes from a shared instance, so each button callback dismisses that same
        // object.
        final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
        secondaryConfirmDialog.showDialog(context, true, getResources().getString(R.string.price_info_notice_dialog_title_name), null, getResources().getString(R.string.app_cancel_title_name),
                getResources().getString(R.string.price_info_notice_dialog_continue_save), new SecondaryConfirmDialog.ButtonClickListener() {
                    @Override
                    public void onLeftButtonClick() {
                        // Cancel only dismisses, leaving the grid as entered.
                        secondaryConfirmDialog.dissDialog();
                    }

                    @Override
                    public void onRightButtonClick() {
                        secondaryConfirmDialog.dissDialog();
                        // Continue saves priceDataInfoBean exactly as fillPriceInfo built it,
                        // including the empty prices.
                        savePriceInfo();
                    }
                });
    }

    public void loadPriceOptionTips() {

        // The TreeMap keeps its keys sorted, so getSign and makeURL see the parameters in a fixed
        // order.
        TreeMap<String, String> params = new TreeMap<>();
        String userId = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getUserId();
        String loginString = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getLoginString();
        params.put("user_id", userId);
        params.put("login_string", loginString);
        params.put("locale", ResourceUtil.getLocale());
        params.put("app_id", "YOUR_APP_ID");
        params.put("timestamp", CommonUtil.getTimestamp());
        // sign is added last, so getSign is computed over the five other parameters and not over
        // itself.
        params.put("sign", CommonUtil.getSign(params));

        String url = null;
        try {
            // makeURL declares UnsupportedEncodingException, which has to be caught here.
            url = APIContext.makeURL(APIContext.getPriceTemplateTipsUrl(), params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        CustomRequest<PriceOptionTipsBean> getPriceOptionTipsRequest = new CustomRequest<PriceOptionTipsBean>(Request.Method.GET, 1, url, PriceOptionTipsBean.class,
                null, new Response.Listener<PriceOptionTipsBean>() {
            @Override
            public void onResponse(PriceOptionTipsBean response) {

                hideProgress();
                if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                    // The tips are applied only on code "0" with data present; any other code
                    // shows the server message as a long toast.
                    if (response.getData() != null) {
                        priceOptionsLayout.setPriceOptionTipsBean(response);
                    }
                } else {
                    CommonUtil.showLongToast(PriceOptionsActivity.this, response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideProgress();
            }
        });
        RequestManager.getInstance().addRequest(getPriceOptionTipsRequest);

    }

    /**
     * 加载时间组信息
     */
    public void loadTimeGroups(final int dateGroupId, final int popupWindowItemType, final int houseId) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
            return;
        } else {
            showProgress();
            String userId = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getUserId();
            String loginString = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getLoginString();
            TreeMap<String, String> params = new TreeMap<>();
            params.put("user_id", userId);
            params.put("login_string", loginString);
            params.put("app_id", "YOUR_APP_ID");
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("sign", CommonUtil.getSign(params));

            String url = null;
            try {
                url = MessageFormat.format(APIContext.makeURL(APIContext.getTimeGroupsUrl(), params), dateGroupId + "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            CustomRequest<DateGroupBean> priceTemplateRequest = new CustomRequest<DateGroupBean>(Request.Method.GET, 1, url, DateGroupBean.class,
                    null, new Response.Listener<DateGroupBean>() {
                @Override
                public void onResponse(DateGroupBean response) {

                    hideProgress();

                    // On success with data, the four extras carry everything DateTemplateActivity
                    // is given; when data is null nothing happens and no message is shown.
                    if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {

                        if (response.getData() != null) {
                            Intent intent = new Intent(PriceOptionsActivity.this, DateTemplateActivity.class);
                            intent.putExtra("popupWindowItemType", popupWindowItemType);
                            intent.putExtra("houseId", houseId);
                            intent.putExtra("dateItemBean", response.getData());
                            intent.putExtra("dateGroupId", dateGroupId);
                            turnToActivity(intent);
                        }
                    } else {
                        CommonUtil.showLongToast(PriceOptionsActivity.this, response.getMsg());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    hideProgress();
                }
            });
            RequestManager.getInstance().addRequest(priceTemplateRequest);
        }
    }

    /**
     * The query comes from BaseBean.getParams() and not from a hand-built TreeMap, and no progress
     * indicator is shown for this request. dateGroupId goes into {0} as a string.
     */
    public void deleteDateTemplate(int dateGroupId, final int position) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
        } else {
            String url = null;
            try {
                url = MessageFormat.format(APIContext.makeURL(APIContext.getDeletePriceTemplateUrl(), new BaseBean().getParams()), dateGroupId + "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            CustomRequest<ResponseBaseBean> deletePriceTemplateRequest = new CustomRequest<ResponseBaseBean>(Request.Method.DELETE, 1, url, ResponseBaseBean.class,
                    null, new Response.Listener<ResponseBaseBean>() {
                @Override
                public void onResponse(ResponseBaseBean response) {

                    if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                        // After a successful delete, the house's price data is reloaded with the
                        // delete flag, and the same position is passed on so
                        // refreshPriceOptionLayout removes that column.
                        loadPriceOptionInfo("delete_price_template_refresh_flag", position);
                    } else {
                        CommonUtil.showShortToast(PriceOptionsActivity.this, response.getMsg());
                        return;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            RequestManager.getInstance().addRequest(deletePriceTemplateRequest);
        }
    }

    /**
     * Requests the house's full price data with the same signed parameters as the tips request,
     * putting houseId into {0}. refreshFlag and position are not sent; they are carried through to
     * refreshPriceOptionLayout. position is a column position from deleteDateTemplate, and
     * event.id when called from onEvent.
     */
    public void loadPriceOptionInfo(final String refreshFlag, final int position) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtil.showShortToast(this, getResources().getString(R.string.app_network_available));
            return;
        } else {
            showProgress();
            String userId = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getUserId();
            String loginString = SharedPreferencesUtils.getInstance(this, "login_info_preferences").getLoginString();
            TreeMap<String, String> params = new TreeMap<>();
            params.put("user_id", userId);
            params.put("login_string", loginString);
            params.put("locale", ResourceUtil.getLocale());
            params.put("app_id", "YOUR_APP_ID");
            params.put("timestamp", CommonUtil.getTimestamp());
            params.put("sign", CommonUtil.getSign(params));
            String url = null;
            try {
                url = MessageFormat.format(APIContext.makeURL(APIContext.getPriceTemplateUrl(), params), "" + houseId);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            final CustomRequest<HousePriceInfoBean> priceOptionsInfoRequest = new CustomRequest<HousePriceInfoBean>(Request.Method.GET, 1, url, HousePriceInfoBean.class,
                    null, new Response.Listener<HousePriceInfoBean>() {
                @Override
                public void onResponse(HousePriceInfoBean response) {

                    hideProgress();

                    if (!TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode())) {
                        // The layout is refreshed only on code "0" with data present, so a failed
                        // reload leaves housePriceInfoBean unchanged.
                        if (response.getData() != null) {
                            refreshPriceOptionLayout(response, refreshFlag, position);
                        }
                    } else {
                        CommonUtil.showLongToast(PriceOptionsActivity.this, response.getMsg());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                }
            });
            RequestManager.getInstance().addRequest(priceOptionsInfoRequest);
        }
    }

    /**
     * The new bean is stored first so that later saves and refreshes use it. The flag picks both
     * the template update and the column operation: the delete flag with position 2 calls
     * setPriceTemplate(delete flag, bean) and then deleteColumnPriceInfo(2). A flag that matches
     * none of the three only replaces the stored bean.
     */
    private void refreshPriceOptionLayout(HousePriceInfoBean tempHousePriceInfoBean, String refreshFlag, int position) {
        housePriceInfoBean = tempHousePriceInfoBean;
        if ("delete_price_template_refresh_flag".equals(refreshFlag)) {
            priceOptionsLayout.setPriceTemplate("delete_price_template_refresh_flag", tempHousePriceInfoBean);
            priceOptionsLayout.deleteColumnPriceInfo(position);
        } else if ("add_date_template_refresh_flag".equals(refreshFlag)) {
            priceOptionsLayout.setPriceTemplate("add_date_template_refresh_flag", tempHousePriceInfoBean);
            priceOptionsLayout.addNewColumnPrice(tempHousePriceInfoBean);
        } else if ("edit_date_template_refresh_flag".equals(refreshFlag)) {
            priceOptionsLayout.setPriceTemplate("edit_date_template_refresh_flag", tempHousePriceInfoBean);
            priceOptionsLayout.editColumnPriceInfo(tempHousePriceInfoBean, position);
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        // The base handling runs first. Here event.position carries the popup item type and
        // event.id the date group id. Any type other than 1 or 2 triggers no reload.
        super.onEvent(event);
        int popupWindowItemType = event.position;
        int dateGroupId = event.id;
        // 1 = add date template, 2 = edit date template
        if (1 == popupWindowItemType) {
            loadPriceOptionInfo("add_date_template_refresh_flag", dateGroupId);
        } else if (2 == popupWindowItemType) {
            loadPriceOptionInfo("edit_date_template_refresh_flag", dateGroupId);
        }
    }
}
