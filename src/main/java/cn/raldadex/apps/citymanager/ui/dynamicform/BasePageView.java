/*
 * Provides the base container for configuration-driven pages as a RelativeLayout that also serves
 * as a PageController. Every PageController action is a no-op or returns an empty value (false,
 * "", or null), so subclasses override only the actions their page supports. initView builds the
 * shared top navigation bar from the page bean, and subclasses call it before adding their own
 * views. inerrability is the only default with behaviour: it forwards to next().
 */
package cn.raldadex.apps.citymanager.ui.dynamicform;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.configbean.BasePageBean;
import cn.raldadex.apps.citymanager.configbean.NavBean;
import cn.raldadex.apps.citymanager.controller.PageController;
import cn.raldadex.apps.citymanager.multiadapter.MultiAdapter;
import cn.raldadex.apps.citymanager.util.IdUtils;
import cn.raldadex.apps.citymanager.view.NavView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;


public class BasePageView extends RelativeLayout implements Serializable, PageController {

    protected Context mContext;

    /**
     * Written by setPosition; nothing in this class reads it.
     */
    protected int viewPosition;

    /**
     * Subclasses register their list adapter here; EditPageView does so at the end of its
     * initView.
     */
    protected MultiAdapter currentAdapter;

    /**
     * Only the bean constructor sets this, so initView works only on views built through that
     * constructor.
     */
    private BasePageBean basePageBean;

    /**
     * Stays null when the page bean has no NavBean, so subclasses must null-check it before use.
     */
    protected NavView navView;

    public BasePageView(Context context) {
        super(context);
        mContext = context;
    }

    public BasePageView(Context context,BasePageBean basePageBean) {
        super(context);
        mContext = context;
        this.basePageBean = basePageBean;
    }

    public BasePageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setPosition(int position) {
        viewPosition = position;
    }

    public BasePageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public MultiAdapter getCurrentAdapter() {
        return currentAdapter;
    }

    public void setCurrentAdapter(MultiAdapter currentAdapter) {
        this.currentAdapter = currentAdapter;
    }

    /**
     * Subclasses call this through super first, so the nav bar exists and has an id before their
     * own views are laid out relative to it.
     */
    protected void initView()
    {
        NavBean navBean = basePageBean.getNavBean();
        if (navBean != null)
        {
            navView = new NavView(mContext,navBean);
            // A generated id is needed because sibling views anchor to it with
            // RelativeLayout.BELOW.
            navView.setId(IdUtils.generateViewId());
            RelativeLayout.LayoutParams layoutParams = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            addView(navView,layoutParams);
        }

        // Lets the page take focus on touch, so focus can move away from child input views.
        setFocusableInTouchMode(true);
    }


    /**
     * Default no-op; the button and protocol actions below follow the same pattern.
     */
    @Override
    public void next() {
    }

    @Override
    public void pre() {
    }

    /**
     * The base page has nothing to save and reports false.
     */
    @Override
    public boolean save() {
        return false;
    }

    @Override
    public void back() {
    }

    @Override
    public void edit() {
    }

    @Override
    public void delete() {
    }

    @Override
    public void add() {
    }

    @Override
    public void done() {
    }

    @Override
    public void confirmSign(HashMap<String, Object> params) {

    }

    @Override
    public void paperContract(HashMap<String, Object> params) {
    }

    @Override
    public void submit() {

    }

    @Override
    public String floatToPercent(HashMap<String, Object> hashMap)
    {
        return "";

    }

    /**
     * Forwards to next(), so a subclass that overrides next() also changes this action.
     */
    @Override
    public void inerrability() {
        next();
    }

    @Override
    public void jumpTo(final String pageID,int position) {
        return;

    }

    @Override
    public Object validateRoomsData(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public String sexOfbedHouse(HashMap<String, Object> params) {
        return "";
    }

    @Override
    public String numberOfbedHouse(HashMap<String, Object> params) {
        return "";
    }

    @Override
    public String housefullName(HashMap<String, Object> params) {
        return "";
    }

    @Override
    public String roomNameUniq(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public List getCityCodeOpts(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public List getAccountCityOpts(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public String getAccountCityName(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public void setPropertyValue(HashMap<String, Object> params) {

    }

    @Override
    public void saveAndClose() {
    }

    @Override
    public String validateDeviceInfo(HashMap<String, Object> params) {
         return null;
    }

    @Override
    public void refreshHouseName() {
    }

    @Override
    public String faildImagesCount(HashMap<String, Object> params) {
        return "";
    }

    @Override
    public void changeData(HashMap<String, Object> data) {
    }


    /**
     * Empty hook; EditPageView calls it through super before rebuilding its rows.
     */
    public void refreshView()
    {
    }

}
