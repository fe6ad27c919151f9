/*
 * Shows the cooperation-agreement screen and lets the user go on to sign it. init reads a task
 * data set and a common task from the HunterDataHolder singleton, and the key info and integrated
 * flag from the intent. It then requests the contract text in the decision contact's language and
 * fills in the key terms. Which term sections show depends on MyApplication.taskType and on the
 * resource policy's price_mode. Each onResume reloads a saved signature image from shared
 * preferences. The sign button opens SignPaintActivity, and a RESULT_OK reply to that request
 * closes this screen.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.SignKeyInfo;
import cn.raldadex.apps.citymanager.bean.response.SignContractBean;
import cn.raldadex.apps.citymanager.bean.taskcell.CommonTask;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 签署合作协议页面------"同意并签署"
 */

public class SignAgreementActivity extends BaseActivity {

    private CommonTask mData;

    private TaskDataSet taskDataSet;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;


    @BindView(R.id.tv_sign_house_name)
    TextView tvSignHouseName;

    @BindView(R.id.tv_sign_price_model)
    TextView tvSignPriceModel;

    @BindView(R.id.tv_sign_selling_commission)
    TextView tvSignCommission;

    @BindView(R.id.tv_sign_refund_policy)
    TextView tvSignRefundPolicy;

    @BindView(R.id.tv_sign_payment_method)
    TextView tvSignPaymentMethod;

    @BindView(R.id.layout_key_info)
    LinearLayout llyKeyInfo;

    @BindView(R.id.lly_price_container)
    LinearLayout llyPriceContainer;

    @BindView(R.id.lly_drawback_container)
    LinearLayout llyDrawbackContainer;

    @BindView(R.id.lly_payment_container)
    LinearLayout llyPaymentContainer;

    @BindView(R.id.lly_commission_container)
    LinearLayout llyCommission;

    @BindView(R.id.tv_agreement_content)
    TextView tvAgreementContent;

    @BindView(R.id.rly_sign_agreement_bottom)
    RelativeLayout rlyBottom;

    @BindView(R.id.iv_sign)
    ImageView ivSign;

    @BindView(R.id.iv_error_tips)
    ImageView ivError;

    /**
     * Sent with the SignPaintActivity launch and checked again in onActivityResult, so only that
     * reply can finish this screen.
     */
    private static final int SIGN_REQUEST_CODE = 1;

    private SignKeyInfo signKeyInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_sign_agreement;
    }

    /**
     * When true, the key-info block shows, the bottom sign bar is hidden and the contract scrolls
     * to its end once loaded.
     */
    private boolean isFromIntegrated;

    @Override
    protected void init() {
        headerViewModel.setTitle(ResourceUtils.getString(R.string.coordination_content));
        headerViewModel.isTextRightVisible.set(false);

        // These fields must be set before sendGetContract and initView run, because both
        // dereference taskDataSet, mData and signKeyInfo.
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");
        mData = (CommonTask) HunterDataHolder.getInstance().get("_common_task");
        isFromIntegrated = getIntent().getBooleanExtra("is_from_integrated_agreement", false);

        signKeyInfo = (SignKeyInfo) getIntent().getSerializableExtra("sign_key_info");
        sendGetContract();
        initView();
    }

    private void initView() {

        // isSign is true only for the two sign task types, and it drives the price, refund,
        // payment and commission containers together.
        boolean isSign = ("HouseSignTask".equals(MyApplication.taskType) || "DoubleHouseSignTask".equals(MyApplication.taskType));
        llyKeyInfo.setVisibility(isFromIntegrated ? View.VISIBLE : View.GONE);
        llyPriceContainer.setVisibility(isSign ? View.VISIBLE : View.GONE);
        llyDrawbackContainer.setVisibility(isSign ? View.VISIBLE : View.GONE);
        llyPaymentContainer.setVisibility(isSign ? View.VISIBLE : View.GONE);
        llyCommission.setVisibility(isSign ? View.VISIBLE : View.GONE);
        tvSignHouseName.setText(signKeyInfo.getHouseName());
        if (isSign) {
            tvSignPriceModel.setText(signKeyInfo.getPriceModelText());
            tvSignRefundPolicy.setText(signKeyInfo.getDrawbackModeText());
            tvSignPaymentMethod.setText(signKeyInfo.getSettleMethodText());

            // With price_mode "SELL" and commission text "5" the label reads "5%". A price_mode
            // other than SELL or COST leaves the commission row visible, as set just above.
            if ("SELL".equals(taskDataSet.getResourcePolicy().price_mode)) {
                tvSignCommission.setText(MessageFormat.format("{0}%", signKeyInfo.getCommissionText()));
                llyCommission.setVisibility(View.VISIBLE);
            } else if ("COST".equals(taskDataSet.getResourcePolicy().price_mode)) {
                /**
                 * cost,佣金模式  无佣金
                 */
                llyCommission.setVisibility(View.GONE);
            }
        }
        // Integrated mode only reviews the agreement, so the sign bar is hidden there.
        rlyBottom.setVisibility(isFromIntegrated ? View.GONE : View.VISIBLE);

        // errorMaps maps a photo file key to a rejection message. The error icon shows only when
        // the map is present and non-empty.
        HashMap<String, String> errorMaps = null;
        if (null != taskDataSet.getSignErrorMsg()) {
            errorMaps = taskDataSet.getSignErrorMsg().getSignature_images();
        }
        if (null != errorMaps && errorMaps.size() > 0) {
            ivError.setVisibility(View.VISIBLE);
            // The message is computed once here, so the click handler shows the same text until
            // initView runs again.
            final String errorMsg = getPhotoErrorMsg(taskDataSet.getSignInfo().signature_images, errorMaps);
            ivError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertUtils.showTip(context, ResourceUtils.getString(R.string.verification_failed_reason), errorMsg);
                }
            });
        } else {
            ivError.setVisibility(View.GONE);
        }

    }

    /**
     * Walks photoList in order and returns the message of the first photo whose file_key is a key
     * in errorMaps. It returns "" when the list is empty or no key matches.
     */
    private String getPhotoErrorMsg(ArrayList<PhotoBean> photoList, HashMap<String, String> errorMaps) {
        String errorMsg = "";

        for (PhotoBean photo : photoList) {
            if (errorMaps.containsKey(photo.file_key)) {
                errorMsg = errorMaps.get(photo.file_key);
                break;
            }
        }

        return errorMsg;
    }

    private void sendGetContract() {
        // Uses the contact's first listed language. It falls back to "en" when the list is null or
        // empty, or when its first entry is null or empty.
        String lan = "en";
        if (taskDataSet.getDecisionContact().languages != null && taskDataSet.getDecisionContact().languages.size() > 0) {
            lan = taskDataSet.getDecisionContact().languages.get(0);
        }
        if (TextUtils.isEmpty(lan)) {
            lan = "en";
        }
        // The task id is turned into a string by concatenation. The response callbacks fill the
        // contract text or hide the sign bar.
        APIClient.sendGetContract(lan, mData.getId() + "", MyApplication.taskType, new HunterRespListener<SignContractBean>() {
            @Override
            public void onRespSuccess(SignContractBean resp) {
                tvAgreementContent.setText(resp.getData().getContent());
                if (isFromIntegrated) {
                    // post defers the scroll until the new text has been laid out; otherwise
                    // fullScroll would stop at the old, shorter content height.
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // 滚动到底部
                            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }


            }

            @Override
            public void onRespFail(SignContractBean resp) {
                // Without contract text the sign bar is hidden, so signing cannot start. The
                // Volley error path below does the same.
                rlyBottom.setVisibility(View.GONE);
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                rlyBottom.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a signature saved while SignPaintActivity was open appears when
        // the user returns.
        initSignImage();
    }

    private void initSignImage() {
        // An empty or missing stored path hides the image view instead of loading nothing.
        String signPath = (String) SharedPreferencesUtils.get("_sign_image_path", "");
        if (!TextUtils.isEmpty(signPath)) {
            ivSign.setVisibility(View.VISIBLE);
            Glide.with(context).load(signPath).centerCrop().dontAnimate().crossFade().thumbnail(0.1f).into(ivSign);

        } else {
            ivSign.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.btn_sure_and_sign)
    public void onViewClicked() {
        // Passes SIGN_REQUEST_CODE so the result can be matched in onActivityResult.
        turnToActivity(new Intent(this, SignPaintActivity.class), SIGN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match; a cancelled signing leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == SIGN_REQUEST_CODE) {
            finish();
        }
    }
}
