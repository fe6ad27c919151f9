/*
 * Runs the house search screen: the user types a keyword and taps the search button or presses
 * Enter, and both paths call searchHouseInfo. That method checks the network and the trimmed
 * keyword, reads the stored user id and login string, builds a signed GET request and queues it on
 * RequestManager. A reply with code "0" is kept in searchHouseBean, and refreshUI shows its count
 * and list. houseItemClick reads that same field to open RetailerHouseActivity for the tapped row.
 */
package cn.raldadex.apps.citymanager.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.SearchAdapter;
import cn.raldadex.apps.citymanager.bean.response.SearchHouseBean;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.util.CommonUtil;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.widget.LoadMoreListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

public class SearchActivity extends BaseActivity {
	/**
	 * 搜索内容区域
	 */
	@Bind(R.id.rl_searchcontent)
	LinearLayout searchlayout;
	/**
	 * 输入搜索内容
	 */
	@Bind(R.id.activity_search_et_search_content)
	EditText etSearch;
	/**
	 * 搜索结果数量
	 */
	@Bind(R.id.activity_search_tv_search_number)
	TextView tvSearchNumber;
	/**
	 * 加载更多列表
	 */
	@Bind(R.id.activity_search_load_more_view)
	LoadMoreListView loadMoreListView;
	/**
	 * 房间适配类
	 */
	private SearchAdapter searchAdapter;
	/**
	 * 房间数据实体类
	 */
	private SearchHouseBean searchHouseBean;
	
	@Override
	protected int getContentView() {
		return R.layout.activity_search;
	}
	@Override
	protected void init() {
		// The header is hidden because this layout has its own back button.
		rl_header.setVisibility(View.GONE);
		initData();
	}
	/**
	 * 输入搜索内容文字变化时监听
	 */
	private void initData()
	{
		etSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// The text watcher only shows or hides the result count label: it is hidden while
				// the field is empty and shown otherwise. Typing does not start a search.
				String content =  s.toString();
				if(TextUtils.isEmpty(content))
				{
					tvSearchNumber.setVisibility(View.GONE);
				}
				else
				{
					tvSearchNumber.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	@Override
	@OnClick(R.id.activity_search_iv_back)
	public void back() {
		finish();
	}
	/**
	 * 聚焦输入搜索内容输入框内
	 */
	@OnClick(R.id.rl_searchcontent)
	public void focusEdit()
	{
		// A tap anywhere in the search area is passed on as a click on the input field.
		etSearch.performClick();
	}
	/**
	 * 搜索房间信息
	 */
	@OnClick(R.id.activity_search_tv_search_action)
	public void searchAction()
	{
		searchHouseInfo();
	}
	/**
	 * 搜索房间信息
	 */
	public void searchHouseInfo()
	{
		
		// Trimming means a query of only spaces is treated as empty.
		String searchContent = etSearch.getText()
				.toString().trim();
		// The network and empty-keyword checks both return before showProgress, so no progress
		// indicator is left showing on these paths.
		if (!NetworkUtil.isNetworkAvailable(this))
		{
			CommonUtil.showShortToast(this, getResources()
					.getString(R.string.app_network_available));
			return;
		}
		else if(TextUtils.isEmpty(searchContent))
		{
			CommonUtil
			.showShortToast(
					SearchActivity.this,
					getResources()
							.getString(
									R.string.search_content_is_empty_notice_title_name));
			return;
		}
		else
		{
			showProgress();
			cn.raldadex.apps.citymanager.util.ScreenUtils.hideSoftKeyboard(this);
		}
		
		// If either the user id or the login string is missing from the login preferences, the
		// progress is hidden and no request is sent.
		String userId = SharedPreferencesUtils.getInstance(this,
				"login_info_preferences").getUserId();
		String loginString = SharedPreferencesUtils.getInstance(this,
				"login_info_preferences").getLoginString();
		if(userId != null && !TextUtils.isEmpty(userId) && loginString !=null && !TextUtils.isEmpty(loginString))
		{
			RequestManager requestManager = RequestManager.getInstance();
			//生产设置参数
			TreeMap<String, String> params = new TreeMap<String, String>();
			params.put("app_id", "YOUR_APP_ID");
			params.put("key", searchContent);
			params.put("login_string", loginString);
			params.put("timestamp", CommonUtil.getTimestamp());
			params.put("user_id", userId);
			params.put("sign", CommonUtil.getSign(params));
			String url = "";
			try
			{
				url = APIContext.makeURL(APIContext.getSearchHouseUrl(), params);
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			CustomRequest<SearchHouseBean> searchRequest = new CustomRequest<SearchHouseBean>(Request.Method.GET, 1, url,
					SearchHouseBean.class, null, new Response.Listener<SearchHouseBean>()
					{
						@Override
						public void onResponse( SearchHouseBean response)
						{
							
							// Success is only a non-null reply whose code is the string "0"; any
							// other code goes to the error branch.
							if(response != null && !TextUtils.isEmpty(response.getCode()) && "0".equals(response.getCode()))
							{
								hideProgress();
								searchHouseBean = response;
								// There are three cases. With 3 items, the list refreshes. With an
								// empty list, the list still refreshes to show 0 and the "nothing
								// found" toast appears. With null data, only the toast appears and
								// earlier results stay on screen.
								if(searchHouseBean.getData() !=null && searchHouseBean.getData() .size() > 0)
								{
									refreshUI();
								}
								else
								{
									if(searchHouseBean.getData() != null)
									{
										refreshUI();
									}
									CommonUtil
									.showShortToast(
											SearchActivity.this,
											getResources()
													.getString(
															R.string.search_data_nothing_title_name));
								}
							}
							else
							{
								// On a failed reply its message is shown as a toast, but a null
								// reply only hides the progress.
								hideProgress();
								//显示错误信息
								if(response != null)
								{
									CommonUtil.showShortToast(SearchActivity.this, response.getMsg());
								}
								
							}
							
						}
					}, new Response.ErrorListener()
					{
						@Override
						public void onErrorResponse(
								VolleyError error)
						{
							// A network or parse error only hides the progress; nothing is shown
							// to the user.
							hideProgress();
							
						}
					});
			requestManager.addRequest(searchRequest);

		}
		else
		{
			hideProgress();
		}
		
	
		
	}
	/**
	 * 刷新房间信息UI
	 */
	private void refreshUI()
	{
		// The first result creates the adapter and later results reuse it with the new bean.
		// Either way the label reads the item count followed by the suffix string, for example "3"
		// plus the suffix.
		if(searchAdapter == null)
		{
			String number = searchHouseBean.getData().size()+getResources().getString(R.string.search_result_number_title_name);
			tvSearchNumber.setText(number);
			searchAdapter = new SearchAdapter(this, searchHouseBean);
			loadMoreListView.setAdapter(searchAdapter);
		}
		else
		{
			String number = searchHouseBean.getData().size()+getResources().getString(R.string.search_result_number_title_name);
			tvSearchNumber.setText(number);
			searchAdapter.setSearchHouseBean(searchHouseBean);
			// notifyDataSetInvalidated makes the list rebuild its rows from the replaced bean.
			searchAdapter.notifyDataSetInvalidated();
		}
		
		
	}
	@OnItemClick(R.id.activity_search_load_more_view)
	public void houseItemClick(int position)
	{
		// The guard skips clicks when no results are held. The position is used directly as the
		// index into the data list.
		if(searchHouseBean != null && searchHouseBean.getData() != null && searchHouseBean.getData().size() > 0)
		{
			Intent intent = new Intent(this,RetailerHouseActivity.class);
			// The chosen item is cast to Serializable so it can travel in the intent under the key
			// "dataEntity".
			intent.putExtra("dataEntity", (Serializable)searchHouseBean.getData().get(position));
			turnToActivity(intent);
		}
		
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Enter is caught at activity level, so it starts a search from any focused view.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) //判断回车键
		{
			// 按下和抬起都会分发，只在按下时搜索一次
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				cn.raldadex.apps.citymanager.util.ScreenUtils.hideSoftKeyboard(this);
				searchHouseInfo();
			}
			// Both the down and up Enter events are consumed here, so neither reaches the focused
			// view.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
