/*
 * Hosts the shared behaviour of the map screen: it picks the starting city, binds the map and NPC
 * view models to the layout, loads clues, and runs the new-hand guide steps. Subclasses supply the
 * map itself, such as drawing markers, clearing them and naming the city, through the abstract
 * methods. Clue loading always goes through loadClues, which calls the subclass's getCityClues
 * unless the map is in search mode or the new-hand guide is running. The static view models are
 * replaced in onCreate, in createView and on guide step -1, and every fragment instance shares
 * them. Filter choices pass from the dialog, or from a one-shot type set by the activity history
 * screen, into getFilterData.
 */
package cn.raldadex.apps.citymanager.ui.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.FilterData;
import cn.raldadex.apps.citymanager.bean.response.CityBean;
import cn.raldadex.apps.citymanager.bean.response.Clue;
import cn.raldadex.apps.citymanager.bean.response.NotificationResponse;
import cn.raldadex.apps.citymanager.cache.ACache;
import cn.raldadex.apps.citymanager.databinding.FragmentMapBinding;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.event.MarkerInfoChangeListener;
import cn.raldadex.apps.citymanager.http.APIClient;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.ui.clue.SearchCluesActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.NetworkUtil;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.view.FilterDialogFragment;
import cn.raldadex.apps.citymanager.view.HelpDialogFragment;
import cn.raldadex.apps.citymanager.view.POICardView;
import cn.raldadex.apps.citymanager.viewmodel.MapViewModel;
import cn.raldadex.apps.citymanager.viewmodel.NPCViewModel;
import cn.raldadex.apps.citymanager.widget.BezierEvaluator;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.List;

/**
 * Subclasses are expected to read getFilterData and citiesEntity when building their clue
 * requests, and to render through addMakers and clear.
 */
public abstract class BaseMapFragment extends BaseFragment {
    private static final String CITY_BEAN = "cityBean";
    /**
     * Preferences key holding the id of the last announcement the user opened, so that the same
     * banner is not shown again.
     */
    private static final String ARTICLE_ID = "articleID";
    protected String queryId;
    protected Clue clue;
    protected POICardView markerInfoView;
    protected int currentZoomLevel = 12;
    /**
     * Static, so a new instance replaces the model that every other instance sees; code reading
     * these fields gets whichever model was created last.
     */
    static MapViewModel mapViewModel;
    static NPCViewModel npcViewModel;
    /**
     * The value "search" makes loadClues skip the request.
     */
    protected String mapType = "home";
    /**
     * While true, onResume sends no map page view event.
     */
    protected boolean isChangeCity = true;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_mapmessage)
    TextView mapMessage;
    protected CityBean.DataEntity.CountryCitiesEntity citiesEntity;//已选择城市
    FilterDialogFragment filterDialogFragment;
    /**
     * 1 selects restaurant types, 2 selects house types, 0 clears the types so all are shown, and
     * -1 (set after each read) leaves the dialog's filter as it is.
     */
    private int mPoiTypeFromActivities = 0;//标记有无活动选择

    protected MarkerInfoChangeListener markerInfoChangeListener;
    /**
     * Set by setPoiTypeFromActivities so that the next onResume reloads clues with the new type.
     */
    private boolean mNeedRefresh = false;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The city comes from the first of these sources that holds a value: the city the user
        // picked, then the cached current city, then the built-in default.
        if (((ACache) ACache.get(context)).getAsObject("select_city_bean") != null) {
            citiesEntity = (CityBean.DataEntity.CountryCitiesEntity) ((ACache) ACache.get(context)).getAsObject("select_city_bean");
        } else {
            if (((ACache) ACache.get(context)).getAsObject("current_city_bean") != null) {//加载缓存
                citiesEntity = (CityBean.DataEntity.CountryCitiesEntity) ((ACache) ACache.get(context)).getAsObject("current_city_bean");
            } else {
                citiesEntity = CityBean.DataEntity.CountryCitiesEntity.getHunterDefaultCity();
            }
        }
        // This model is only a placeholder; createView builds a new one before binding the layout.
        mapViewModel = new MapViewModel(context);
        // Runs on every creation, so the announcement banner check repeats whenever the fragment
        // is recreated.
        checkNewestArticle();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement MarkerInfoChangeListener; any other host makes this cast throw a
        // ClassCastException.
        this.markerInfoChangeListener = (MarkerInfoChangeListener) context;
    }

    FragmentMapBinding fragmentMapBinding;

    @Override
    protected void createView(Bundle savedInstanceState) {
        mapViewModel = new MapViewModel(context);
        npcViewModel = new NPCViewModel(context);
        // Binds to the already inflated rootView, so it must run after BaseFragment has inflated
        // getContentView.
        fragmentMapBinding = DataBindingUtil.bind(rootView);
        fragmentMapBinding.setMap(mapViewModel);
        fragmentMapBinding.setNpc(npcViewModel);
        // Radar tap: markers are cleared and the radar shows at once, then after 2000 ms clues are
        // reloaded and the radar hides, so the sweep is on screen before new markers arrive.
        fragmentMapBinding.ivRadar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapViewModel.isRadarVisible.set(true);
                clear();
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadClues();
                        mapViewModel.isRadarVisible.set(false);
                    }
                }, 2000);
            }
        });
        // Built here so getFilterData can read filter choices before the user has opened the
        // dialog.
        filterDialogFragment = new FilterDialogFragment(context);

    }

    /**
     * Both views are made visible first, so each call resets the previous state before the role
     * checks apply; one role hides the whole button column, the other hides only the filter icon.
     */
    protected void initFilterView() {
        llyMapButtons.setVisibility(View.VISIBLE);
        ivFilter.setVisibility(View.VISIBLE);
        if (GlobalData.isWakaEmployee()) {
            llyMapButtons.setVisibility(View.GONE);
        } else if (GlobalData.isCtripBD()) {
            ivFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Visible by default; hidden only for the same role that loses the filter icon.
     */
    protected void initHelpView() {
        ivHelp.setVisibility(View.VISIBLE);
        if (GlobalData.isCtripBD()) {
            ivHelp.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the fade-in without starting it, so the caller can start it or put it in a set; the
     * column becomes visible when the fade begins, otherwise it would fade in while still GONE.
     */
    public ValueAnimator showFilter() {
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(llyMapButtons, "alpha", 0f, 1f);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (llyMapButtons != null) {
                    llyMapButtons.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return valueAnimator;
    }

    /**
     * Returns an unstarted fade-out; the column is set to GONE only when the fade ends, so the
     * fade stays visible and the hidden buttons stop taking taps afterwards.
     */
    public ValueAnimator hideFilter() {
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(llyMapButtons, "alpha", 1f, 0f);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                llyMapButtons.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return valueAnimator;
    }

    /**
     * The step is first given to the current model; for step -1 that model is then thrown away,
     * and the new one does not receive the step.
     */
    @Override
    public void setCurrentStep(int step) {
        mapViewModel.setCurrentStep(step);
        switch (step) {
            case -1:
                // Guide finished or reset: a fresh model is bound, so guide flags such as radar
                // enabled or finger visible start again from their defaults.
                mapViewModel = new MapViewModel(context);
                fragmentMapBinding.setMap(mapViewModel);
                npcViewModel.isNPCVisible.set(true);
                // Puts back the normal radar handler, which steps 2 and later replaced.
                fragmentMapBinding.ivRadar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mapViewModel.isRadarVisible.set(true);
                        clear();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadClues();
                                mapViewModel.isRadarVisible.set(false);
                            }
                        }, 2000);
                    }
                });
                loadClues();
                break;
            // Pausing the guide removes the markers and hides the NPC; no handler is changed.
            case 0://暂停引导
                clear();
                npcViewModel.isNPCVisible.set(false);
                break;
            case 2://指导1
                // During this guide step the radar is disabled after one tap, and the guide moves
                // on 2000 ms later instead of loading clues.
                fragmentMapBinding.ivRadar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mapViewModel.isRadarEnable.set(false);
                        mapViewModel.isRadarFingerVisible.set(false);
                        mapViewModel.isRadarVisible.set(true);
                        ((HomePageActivity) context).npcViewModel.isNPCVisible.set(false);
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((HomePageActivity) context).turnToNextNewHandStep();
                            }
                        }, 2000);
                    }
                });
                break;
            case 3://指导3
                // Only the hand icon moves the guide on; the clue area loses its click handler.
                fragmentMapBinding.rlyNewhandclue.setOnClickListener(null);
                fragmentMapBinding.ivNewhand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler removes itself first, so a second quick tap cannot advance
                        // the guide twice.
                        fragmentMapBinding.ivNewhand.setOnClickListener(null);
                        ((BaseActivity) context).turnToNextNewHandStep();
                    }
                });
                break;
            case 21://设置奖励金牌
                // Also a one-shot handler; the reward icon and its pointing finger are hidden at
                // the first tap.
                fragmentMapBinding.ivReward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragmentMapBinding.ivReward.setOnClickListener(null);
                        mapViewModel.isRewardClueFingerVisible.set(false);
                        mapViewModel.isRewardClueVisible.set(false);
                        // The toast and the gold animation exclude each other, and the guide
                        // advances after either branch.
                        if (SharedPreferencesUtils.isNewHandComplete()) {
                            AlertUtils.showShortToast(context, getString(R.string.training_reward));//培训中无法领取奖励
                        } else {
                            startRewardAnimation();
                        }
                        ((BaseActivity) context).turnToNextNewHandStep();
                    }
                });
                break;
        }
    }

    /**
     * Fades the gold icon in, then moves it over 800 ms along a Bezier curve from its current spot
     * to the bounty location that HomePageActivity reports, and hides it once the set ends. The
     * control point lies 100 px right of and 400 px above the start: for an icon at (200, 900) it
     * is (300, 500), so the coin arcs up before landing.
     */
    private void startRewardAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fragmentMapBinding.ivGold, "alpha", 0, 1);
        fragmentMapBinding.ivGold.setVisibility(View.VISIBLE);
        float x = fragmentMapBinding.ivGold.getX();
        float y = fragmentMapBinding.ivGold.getY();
        AnimatorSet animatorSet = new AnimatorSet();
        PointF point0 = new PointF(x, y);
        PointF point2 = ((HomePageActivity) context).getBountyLocation();
        // HomePageActivity is assumed to be the host here; any other host makes the cast throw.
        TypeEvaluator typeEvaluator = new BezierEvaluator(new PointF(100 + x, y - 400));
        ValueAnimator valueAnimator = ValueAnimator.ofObject(typeEvaluator, point0, point2);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF p = (PointF) animation.getAnimatedValue();
                fragmentMapBinding.ivGold.setX(p.x);
                fragmentMapBinding.ivGold.setY(p.y);
            }
        });
        animatorSet.play(valueAnimator);
        // The duration applies only to the path animation; the fade that runs before it keeps its
        // default duration.
        animatorSet.setDuration(800);

        AnimatorSet set = new AnimatorSet();
        // "before" runs the fade to its end and only then starts the flight.
        set.play(objectAnimator).before(animatorSet);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fragmentMapBinding.ivGold.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    public void loadClues() {
        // In search mode the map shows search results, and during the new-hand guide the guide
        // draws its own clues, so neither case fetches city clues.
        if (!"search".equals(mapType) && !MyApplication.isInNewHandGuide) {
            getCityClues();
        }
    }

    public abstract void getCityClues();

    public abstract void initCurrentCity(CityBean.DataEntity.CountryCitiesEntity countryCitiesEntity);

    public abstract void setMapType(String type);

    public abstract void addMakers(List<Clue> clueList);

    public abstract void clear();

    @Override
    protected int getContentView() {
        return R.layout.fragment_map;
    }

    public abstract void setCityName(String cityName);

    @OnClick(R.id.iv_help)
    public void openHelpDialog() {
        // getInstance appears to return the same dialog each time, so tapping the help icon while
        // it is added closes it instead of opening a second one.
        HelpDialogFragment helpDialogFragment = HelpDialogFragment.getInstance();
        if (helpDialogFragment.isAdded()) {
            helpDialogFragment.dismiss();
        } else {
            helpDialogFragment.show(getFragmentManager(), "help_dialog");
        }
    }

    @OnClick(R.id.iv_search)
    public void turnToSearch() {
        Intent intent = new Intent(context, SearchCluesActivity.class);
        // Tells the search screen that it was opened from the map's search icon.
        intent.putExtra("claimType", "search_claim_type");
        turnToActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page view event is sent only when the fragment is visible and no city change is
        // pending, with the city id passed as a string.
        if (!isChangeCity && !isHidden()) {
            SensorAnalyticUtils.viewMapIndexPage(citiesEntity.getCity_id() + "");
        }
        if (MyApplication.isGainClue) {
            MyApplication.isGainClue = false;
        }
        // A clue type chosen in the activity history screen takes effect here, through
        // getFilterData, when the map is shown again.
        if (mNeedRefresh) {
            getCityClues();
            mNeedRefresh = false;
        }
    }

    public void refreshNpcStatus() {

    }

    public void setPoiTypeFromActivities(int poiType) {//从活动历史界面过来的数据
        this.mPoiTypeFromActivities = poiType;
        mNeedRefresh = true;
    }

    /**
     * Starts from the dialog's own FilterData when the dialog exists, otherwise from an empty one.
     * A pending type from the activity history screen then replaces the types: mode 1 puts in
     * every restaurant key from the static info, mode 2 every house key, and mode 0 clears them.
     * Because the mode is reset to -1 on the way out, the override applies to one read only, and
     * later reads keep whatever the user picks in the dialog.
     */
    public FilterData getFilterData() {
        FilterData filterData = new FilterData();

        if (filterDialogFragment != null)
            filterData = filterDialogFragment.filterData;

        if (mPoiTypeFromActivities == 1) {
            filterData.getTypes().clear();
            if (filterDialogFragment != null)
                filterDialogFragment.filterData.getTypes().clear();

            for (int i = 0; i < Utils.getStaticInfo().getData().getVisible_clues_types_keys().get("restaurant").size(); i++) {
                filterData.getTypes().add(Utils.getStaticInfo().getData().getVisible_clues_types_keys().get("restaurant").get(i));
                if (filterDialogFragment != null)
                    filterDialogFragment.filterData.getTypes().add(Utils.getStaticInfo().getData().getVisible_clues_types_keys().get("restaurant").get(i));
            }
        }

        if (mPoiTypeFromActivities == 2) {
            filterData.getTypes().clear();
            if (filterDialogFragment != null)
                filterDialogFragment.filterData.getTypes().clear();

            for (int i = 0; i < Utils.getStaticInfo().getData().getVisible_clues_types_keys().get("house").size(); i++) {
                filterData.getTypes().add(Utils.getStaticInfo().getData().getVisible_clues_types_keys().get("house").get(i));
                if (filterDialogFragment != null)
                    filterDialogFragment.filterData.getTypes().add(Utils.getStaticInfo().getData().getVisible_clues_types_keys().get("house").get(i));
            }
        }

        if (mPoiTypeFromActivities == 0) {//任务全选
            filterData.getTypes().clear();
            if (filterDialogFragment != null)
                filterDialogFragment.filterData.getTypes().clear();
        }

        // The dialog's task type views are redrawn only once it has been opened, since
        // isFilterShowed is set there.
        if (filterDialogFragment != null && isFilterShowed) {
            filterDialogFragment.initTaskTypeFilterView();
        }

        // Makes the override one-shot, as described above.
        mPoiTypeFromActivities = -1;
        return filterData;
    }

    /**
     * Set on the first open of the filter and not cleared anywhere in this class.
     */
    private boolean isFilterShowed = false;

    @OnClick(R.id.iv_filter)
    public void openFilterDialog() {
        if (filterDialogFragment == null)
            filterDialogFragment = new FilterDialogFragment(context);
        // The listener is attached again on each open. A filter change cancels every queued
        // request, since the filter accepts all of them, so stale clue responses cannot overwrite
        // the new result before the reload.
        filterDialogFragment.setOnFilterListener(new FilterDialogFragment.OnFilterListener() {
            @Override
            public void onFilter(FilterData filterData) {
                RequestManager.getInstance().cancelAll(new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> request) {
                        return true;
                    }
                });
                showProgress();
                loadClues();
            }
        });
        Activity activity = Utils.scanForActivity(filterDialogFragment.getContext());
        // The dialog is shown or dismissed only while its activity is alive, and each tap toggles
        // it.
        if (activity != null && !activity.isFinishing()) {
            if (filterDialogFragment.isShowing())
                filterDialogFragment.dismiss();
            else
                filterDialogFragment.show();
        }
        isFilterShowed = true;
    }

    public abstract void hideMarkerInfo();

    public abstract void editCurrentMakerAfterGain();

    @BindView(R.id.lly_mapbuttons)
    LinearLayout llyMapButtons;
    @BindView(R.id.lly_maphelp)
    LinearLayout llyMapHelp;

    public void setMessage(NotificationResponse.DataEntity.ArticleEntity item) {
        // The saved id defaults to 0. If it was 15 and the new article is 15, the banner stays
        // hidden; for article 16 it shows until tapped, and the tap saves 16.
        int articleId = (Integer) SharedPreferencesUtils.get(ARTICLE_ID, 0);
        mapMessage.setVisibility(View.GONE);
        if (articleId != item.getId()) {
            SensorAnalyticUtils.circularEvent("ViewCircularOverview", item.getId(), "");
            mapViewModel.isMessageVisible.set(true);
            mapMessage.setVisibility(View.VISIBLE);
            mapMessage.setText(item.getTitle());
            mapMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorAnalyticUtils.circularEvent("ViewCircularDetail", item.getId(), item.getTitle());
                    SharedPreferencesUtils.save(ARTICLE_ID, item.getId());
                    turnToNotification(item.getUrl());
                    mapMessage.setVisibility(View.GONE);
                }
            });
        }
    }

    public void turnToNotification(String messageUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title_name", getResources().getString(R.string.official_annoucement_new));
        intent.putExtra("tutorial_link", messageUrl);
        turnToActivity(intent);
    }

    /**
     * Shows any text with a caller-supplied action; unlike the article overload, it does not check
     * the saved article id.
     */
    public void setMessage(String text, View.OnClickListener onClickListener) {
        mapMessage.setText(text);
        mapMessage.setVisibility(View.VISIBLE);
        mapMessage.setOnClickListener(onClickListener);
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its natural size, lays it out at the
     * origin, and renders it through the drawing cache, so views that have never been attached can
     * be turned into marker images.
     */
    protected Bitmap getBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // Build the drawing cache
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        // The result is built from the cache bitmap instead of returning the cache itself.
        return Bitmap.createBitmap(cacheBitmap);
    }

    public CityBean.DataEntity.CountryCitiesEntity getCitiesEntity() {
        return citiesEntity;
    }

    public void setCitiesEntity(CityBean.DataEntity.CountryCitiesEntity citiesEntity) {
        this.citiesEntity = citiesEntity;
    }

    public void setMarkerInfoView(POICardView view) {
        // Links both ways so the card can call back into this fragment, for example to hide the
        // marker info.
        view.setMapFragment(this);
        markerInfoView = view;
    }

    public void setClue(Clue clue) {
        this.clue = clue;
    }

    /**
     * Builds a drawable name from two parts. The first part is "_collect" when the clue is
     * collected; otherwise it depends on the type, "_house" or "_food", and other types add
     * nothing. The second part is "_me" when the user is processing the clue, otherwise "_other"
     * when it is unavailable. A collected clue being processed gives "marker_collect_me", an
     * unavailable house gives "marker_house_other", and an available clue of another type gives
     * "marker".
     */
    protected String getMakerViewDrawable(Clue clue) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("marker");
        //收藏类型》》》
        if (clue.getIsCollection()) {
            stringBuilder.append("_collect");
        } else if (clue.getPoiType().equals("HousePoiResource")) {
            stringBuilder.append("_house");
        } else if (clue.getPoiType().equals("RestaurantPoiResource")) {
            stringBuilder.append("_food");
        }
        //二级状态》》》
        if (clue.getIsProcessing()) {
            stringBuilder.append("_me");
        } else if (!clue.getIsAvailable()) {
            stringBuilder.append("_other");
        }
        return stringBuilder.toString();
    }

    /**
     * Without a network it shows a toast and sends no request. On a successful response with a
     * non-empty articles URL, the URL is saved to the login preferences, and the article banner is
     * shown only for a logged-in user. Failure and error responses leave the banner as it is.
     */
    private void checkNewestArticle() {

        if (!GlobalData.isLogin()) {
        }

        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            AlertUtils.showShortToast(getActivity(), getResources().getString(R.string.current_network_unavailable));
        } else {
            APIClient.sendCheckNewArticleReq(new HunterRespListener<NotificationResponse>() {
                @Override
                public void onRespSuccess(NotificationResponse notificationResponse) {
                    if (notificationResponse.getData() != null && !TextUtils.isEmpty(notificationResponse.getData().getAritlces_url())) {
                        SharedPreferencesUtils.getInstance(getActivity(), "login_info_preferences")
                                .setNotificationUrl(notificationResponse.getData().getAritlces_url());
                        NotificationResponse.DataEntity.ArticleEntity item = notificationResponse.getData().getArticle();
                        if (item != null && GlobalData.isLogin()) {
                            setMessage(item);
                        }
                    }
                }

                @Override
                public void onRespFail(NotificationResponse response) {

                }

                @Override
                public void onVolleyError(VolleyError error) {

                }
            });
        }
    }
}
