/*
 * Lets the user resubmit a photo clue for checking. init reads the clue id, house name and failure
 * message from the intent extras, shows the name as the title and, when a message exists, a
 * formatted failure-reason title. Tapping the result view sends a PUT with the user's id and login
 * string through the shared request queue. Code "0" shows a success toast and closes the screen,
 * other codes show the server's message, and network errors only hide the progress indicator.
 */
package cn.raldadex.apps.citymanager.ui.photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.MessageFormat;
import java.util.HashMap;

public class CheckPhotoClueActivity extends BaseActivity {

    /**
     * Stays 0 when the intent has no extras; Bundle.getInt also returns 0 when the key is missing.
     */
    private int id = 0;
    @Bind(R.id.tv_checkphotoclue_result)
    TextView tvCheckphotoclueResult;
    @Bind(R.id.release_channel_tv_waka_audit_failed_title)
    TextView tvFailedTitle;
    private String houseName, failedMessage;
    @Override
    protected void init() {
        saveTV.setVisibility(View.GONE);
        backTV.setVisibility(View.GONE);
        backimage.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("clue_id");
            houseName = bundle.getString("houseName");
            failedMessage = bundle.getString("failedMessage");
        }
        title.setText(houseName);
        if (!TextUtils.isEmpty(failedMessage)) {
            // The resource string is used as a MessageFormat pattern with the server's failure
            // message as its argument.
            tvFailedTitle.setText(MessageFormat.format(getResources().getString(R.string.cluefailresontitle), failedMessage));
        }

    }

    @OnClick(R.id.tv_checkphotoclue_result)
    public void submitClue() {
        showProgress();
        // Concatenating with "" makes the id a string, so MessageFormat applies no number
        // grouping: 12345 stays "12345" rather than "12,345".
        String url = MessageFormat.format(APIContext.getCheckPhotoClueUrl(), "" + id);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("user_id", GlobalData.getCustomer().getHunterId());
        maps.put("login_string", GlobalData.getCustomer().getLogin_string());
        CustomRequest<ResponseBaseBean> customRequest = new CustomRequest<ResponseBaseBean>(Request.Method.PUT,
                1, url, ResponseBaseBean.class, maps, new Response.Listener<ResponseBaseBean>() {
            @Override
            public void onResponse(ResponseBaseBean response) {
                hideProgress();
                // Only code "0" counts as success and closes the screen; any other code keeps the
                // user here to retry.
                if (response.getCode().equals("0")) {
                    CommonUtil.showShortToast(CheckPhotoClueActivity.this, getResources().getString(R.string.submitsuccess));
                    finish();
                } else {
                    CommonUtil.showShortToast(CheckPhotoClueActivity.this, response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Progress is hidden but no message is shown on a network failure.
                hideProgress();
            }
        });
        RequestManager.getInstance().addRequest(customRequest);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_photoclue;
    }

}
