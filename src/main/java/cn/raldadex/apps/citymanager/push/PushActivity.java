/*
 * Screen opened for a pushed task, with its header hidden. It reads the task id from the launch
 * intent. For a logged-in user it requests that task's edit data and hands the reply to parseJson;
 * otherwise it starts the sign-in screen.
 */
package cn.raldadex.apps.citymanager.push;

import android.content.Intent;
import android.os.Bundle;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PushActivity extends BaseActivity {

	private String mTaskID;
	private boolean mIsNeedClose = false;

	@Override
	protected int getContentView() {
		return R.layout.activity_push_layout;
	}

	@Override
	protected void init() {
		headerViewModel.isHeadViewVisible.set(false);
		setBaseLayoutBackground(0);
		getIntentData(getIntent());
		if(GlobalData.isLogin()){
			APIClient.sendTaskEditReq(mTaskID, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						parseJson(response);
					} catch (Exception e) {

					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
				}
			});
		}else {
			Intent intent = new Intent(context, SignInActivity.class);
			// Sign-in opens in a new task and stays out of the recent-apps list.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			context.startActivity(intent);
		}
	}

	private void getIntentData(Intent intent){
		Bundle bundle = intent.getExtras();
		// A missing extra yields an empty task id.
		mTaskID = bundle.getString("push_activity_task_id","");

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume only arms the flag; any later resume, such as returning from another
		// screen, closes this activity.
		if(mIsNeedClose){
			finish();
		}
		mIsNeedClose = true;
	}
}
