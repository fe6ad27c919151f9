/*
 * Shows the signing terms of a house task (price mode, commission, refund policy and settlement
 * method) and lets the user open the agreement screen or the verification-photo screen. init takes
 * the TaskDataSet from the shared HunterDataHolder and the lookup lists from staticData. initView
 * then turns the policy codes into display text and shows the term rows only for sign task types.
 * The resolved texts stay in fields so getSignKeyInfo can send them to SignAgreementActivity on a
 * click. Each onResume re-runs validate, which marks the two module views as in error when the
 * task carries error images and attaches their validity checks.
 */
package cn.raldadex.apps.citymanager.ui.house;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.PhotoBean;
import cn.raldadex.apps.citymanager.bean.SignKeyInfo;
import cn.raldadex.apps.citymanager.bean.errormsg.SignErrorMsg;
import cn.raldadex.apps.citymanager.bean.response.StaticBean;
import cn.raldadex.apps.citymanager.bean.taskcell.TaskDataSet;
import cn.raldadex.apps.citymanager.event.ValidateListener;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.HunterModuleTitleView;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ElectronicSignActivity extends BaseActivity {
    /**
     * Boolean extra on the SignAgreementActivity intent: false when opened from the check-and-sign
     * row, true when opened from the agreement link.
     */
    public static final String IS_FROM_INTEGRATED_AGREEMENT = "is_from_integrated_agreement";
    /**
     * Extra key under which the SignKeyInfo built by getSignKeyInfo is sent.
     */
    public static final String SIGN_KEY_INFO = "sign_key_info";

    @BindView(R.id.tv_sign_price_model)
    TextView tvSignPriceModel;

    @BindView(R.id.tv_check_agreement)
    TextView tvCheckAgreement;

    @BindView(R.id.tv_sign_selling_commission)
    TextView tvSignCommission;

    @BindView(R.id.tv_sign_refund_policy)
    TextView tvSignRefundPolicy;

    @BindView(R.id.tv_sign_payment_method)
    TextView tvSignPaymentMethod;

    @BindView(R.id.hmtv_check_and_sign)
    HunterModuleTitleView hmtvCheckAndSign;

    @BindView(R.id.hmtv_verification_pic)
    HunterModuleTitleView hmtvVerificationPic;

    @BindView(R.id.tv_sign_house_name)
    TextView tvSignHouseName;

    @BindView(R.id.lly_commission_container)
    LinearLayout llyCommission;

    @BindView(R.id.lly_price_container)
    LinearLayout llyPriceContainer;

    @BindView(R.id.lly_drawback_container)
    LinearLayout llyDrawbackContainer;

    @BindView(R.id.lly_payment_container)
    LinearLayout llyPaymentContainer;

    /**
     * Lookup list that Utils.getCommonBeanStrFromList uses to turn the price mode code into
     * display text.
     */
    private List<CommonBean> priceModes;

    private List<StaticBean.DataBean.CommonInfoBean.SettlementMode> settlementModes;

    private TaskDataSet taskDataSet;

    /**
     * These display texts are computed once in initView and then reused both on screen and in the
     * SignKeyInfo sent to the agreement screen.
     */
    private String houseName;
    private String priceModelText;
    private String commissionText;
    private String drawbackModeText;
    private String settleMethodText;
    /**
     * True for HouseSignTask and DoubleHouseSignTask; it decides whether the term rows are shown
     * and is forwarded to SignValidationActivity.
     */
    private boolean isSignTask;

    @Override
    protected void init() {
        headerViewModel.isTextRightVisible.set(false);
        headerViewModel.setTitle(ResourceUtils.getString(R.string.electronic_signing));
        // The task arrives through the holder under "task_data_set", not through the intent, so it
        // must be stored there before this activity starts; otherwise initView dereferences null.
        taskDataSet = (TaskDataSet) HunterDataHolder.getInstance().get("task_data_set");

        priceModes = staticData.getWaka_info().getPriceModes();
        settlementModes = staticData.getWaka_info().getSettlementModes();
        // Runs last because it reads priceModes and settlementModes, which are assigned just
        // above.
        initView();
    }

    private void initView() {
        isSignTask = "HouseSignTask".equals(MyApplication.taskType) || "DoubleHouseSignTask".equals(MyApplication.taskType);

        String priceModel = taskDataSet.getResourcePolicy().price_mode;
        String drawbackMode = taskDataSet.getResourcePolicy().drawback_mode;
        String settlementMode = taskDataSet.getResourcePolicy().settlement_mode;
        String ratio = taskDataSet.getResourcePolicy().brokerage_ratio;
        houseName = taskDataSet.getLocationInfo().getEnName();

        priceModelText = Utils.getCommonBeanStrFromList(priceModes, priceModel);
        drawbackModeText = Common.agreementMaps.get(drawbackMode);
        settleMethodText = Utils.getSettleMethod(settlementMode, settlementModes);

        // The ratio is held as a fraction; movePointRight(2) turns it into a percentage without
        // floating-point rounding, e.g. "0.125" gives "12.5" and "0.1" gives "10". With an empty
        // ratio commissionText stays null, and a non-numeric one throws NumberFormatException.
        if (!TextUtils.isEmpty(ratio))
            commissionText =new BigDecimal(ratio).movePointRight(2).toString();

        tvSignHouseName.setText(houseName);
        // For other task types all four term containers are hidden and only the house name is
        // shown.
        llyPriceContainer.setVisibility(isSignTask?View.VISIBLE:View.GONE);
        llyDrawbackContainer.setVisibility(isSignTask?View.VISIBLE:View.GONE);
        llyPaymentContainer.setVisibility(isSignTask?View.VISIBLE:View.GONE);
        llyCommission.setVisibility(isSignTask?View.VISIBLE:View.GONE);

        if (isSignTask) {
            tvSignPriceModel.setText(priceModelText);
            tvSignRefundPolicy.setText(drawbackModeText);
            tvSignPaymentMethod.setText(settleMethodText);

            // Only SELL shows the commission, e.g. "12.5%". COST hides the row, and any other
            // price mode leaves it visible as set above.
            if ("SELL".equals(priceModel)) {
                tvSignCommission.setText(MessageFormat.format("{0}%", commissionText));
                llyCommission.setVisibility(View.VISIBLE);
            } else if ("COST".equals(priceModel)) {
                llyCommission.setVisibility(View.GONE);
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the error marks and checks reflect the task data again after
        // the user returns from the signing or validation screen.
        validate();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_electronic_sign;
    }

    @OnClick({R.id.hmtv_check_and_sign, R.id.hmtv_verification_pic, R.id.tv_check_agreement})
    public void onViewClicked(View view) {

        Intent intent;
        // The verification-photo row opens its own screen and returns early. The other two ids
        // both open SignAgreementActivity with the same SignKeyInfo and differ only in the
        // IS_FROM_INTEGRATED_AGREEMENT flag.
        if (view.getId() == R.id.hmtv_verification_pic) {
            intent = new Intent(this, SignValidationActivity.class);
            intent.putExtra("is_sign_task", isSignTask);
            turnToActivity(intent);
            return;
        }

        intent = new Intent(this, SignAgreementActivity.class);
        SignKeyInfo signKeyInfo = getSignKeyInfo();
        intent.putExtra(SIGN_KEY_INFO, signKeyInfo);
        switch (view.getId()) {
            case R.id.hmtv_check_and_sign:
                intent.putExtra(IS_FROM_INTEGRATED_AGREEMENT, false);
                turnToActivity(intent);
                break;
            case R.id.tv_check_agreement:
                intent.putExtra(IS_FROM_INTEGRATED_AGREEMENT, true);
                turnToActivity(intent);
                break;
        }
    }

    @NonNull
    private SignKeyInfo getSignKeyInfo() {
        SignKeyInfo signKeyInfo = new SignKeyInfo();
        signKeyInfo.setHouseName(houseName);
        signKeyInfo.setPriceModelText(priceModelText);
        signKeyInfo.setCommissionText(commissionText);
        signKeyInfo.setDrawbackModeText(drawbackModeText);
        signKeyInfo.setSettleMethodText(settleMethodText);
        return signKeyInfo;
    }

    /**
     * A non-empty signature_images list in the task's SignErrorMsg marks the check-and-sign row as
     * in error, and a non-empty validate_images list marks the verification row. With no
     * SignErrorMsg neither row is marked.
     */
    private void validate() {
        boolean isSignError = false;
        boolean isVerifyError = false;

        SignErrorMsg signErrorMsg = taskDataSet.getSignErrorMsg();
        if (signErrorMsg != null) {
            isSignError = signErrorMsg.getSignature_images() != null && !signErrorMsg.getSignature_images().isEmpty();
            isVerifyError = signErrorMsg.getValidate_images() != null && !signErrorMsg.getValidate_images().isEmpty();
        }

        hmtvCheckAndSign.setErrorVisible(isSignError);
        // isSignError is reassigned above, so it is not effectively final; this copy is what the
        // anonymous listener can capture.
        boolean signErrorCopy = isSignError;
        hmtvCheckAndSign.addValidateListener(new ValidateListener() {
            @Override
            public boolean isValid() {
                ArrayList<PhotoBean> signatureImages = taskDataSet.getSignInfo().signature_images;
                // Valid only when at least one signature image exists and no sign error was
                // reported when validate last ran, so a reported error keeps the row invalid until
                // the next validate.
                return signatureImages != null && signatureImages.size() > 0 && !signErrorCopy;
            }

            @Override
            public String getNoticeMessage() {
                return "";
            }
        });

        // Same scheme for the verification photos, using validate_images and the captured
        // verify-error flag.
        hmtvVerificationPic.setErrorVisible(isVerifyError);
        boolean isVerifyErrorCopy = isVerifyError;
        hmtvVerificationPic.addValidateListener(new ValidateListener() {
            @Override
            public boolean isValid() {
                ArrayList<PhotoBean> validateImages = taskDataSet.getSignInfo().validate_images;
                return validateImages != null && validateImages.size() > 0 && !isVerifyErrorCopy;
            }

            @Override
            public String getNoticeMessage() {
                return "";
            }
        });

    }
}
