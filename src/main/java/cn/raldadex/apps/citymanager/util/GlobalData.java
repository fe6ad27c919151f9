/*
 * Keeps the signed-in user in a lazily created singleton backed by the user table through
 * HunterBeanDao. The user is read from the table on first demand and cached; saving replaces all
 * stored rows with one copy, and logging out clears the cache and the table. The static helpers
 * derive login state and role from getCustomer, which never returns null, so they also work before
 * anyone signs in.
 */
package cn.raldadex.apps.citymanager.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.db.HunterBeanDao;
import cn.raldadex.apps.citymanager.event.HunterRespListener;
import cn.raldadex.apps.citymanager.http.APIClient;

import com.android.volley.VolleyError;

import java.util.List;

/**
 * 当前登录的猎人信息，保存在 tb_hunter 中
 */
public class GlobalData {

    // 猎人角色
    public static final int ROLE_HUNTER = 0;
    /**
     * Role codes compared with getRole() by the is... helpers below; ROLE_HUNTER has no helper of
     * its own.
     */
    public static final int ROLE_CTRIP_BD = 1;
    public static final int ROLE_WAKA_BD = 2;
    public static final int ROLE_WAKA_EMPLOYEE = 3;

    private static GlobalData instance;

    private HunterBean customer;

    // 是否已从数据库读取过
    private boolean isLoaded;

    private GlobalData() {
    }

    public static synchronized GlobalData getInstance() {
        if (instance == null) {
            instance = new GlobalData();
        }
        return instance;
    }

    /**
     * 当前用户，未登录时返回 id 为空的 HunterBean（不为 null）
     */
    public static HunterBean getCustomer() {
        // The placeholder is built anew on each call and never cached, so changes made to it are
        // lost.
        HunterBean hunterBean = getInstance().getCustomerInfo();
        if (hunterBean == null) {
            hunterBean = new HunterBean();
            hunterBean.setHunterId("");
            hunterBean.setLogin_string("");
        }
        return hunterBean;
    }

    /**
     * 当前用户，未登录时为 null
     */
    public HunterBean getCustomerInfo() {
        // The table is queried only while no user is cached and no earlier query has returned a
        // list; once an empty list comes back, later calls return null without touching the
        // database, while a null list or an exception leaves the next call to try again.
        if (customer == null && !isLoaded) {
            try {
                List<HunterBean> hunterBeans = new HunterBeanDao().findAllUser();
                isLoaded = hunterBeans != null;
                if (hunterBeans != null && hunterBeans.size() > 0) {
                    // With several stored rows, only the first is used.
                    customer = hunterBeans.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return customer;
    }

    /**
     * 保存登录的用户
     */
    public void setCustomerInfo(HunterBean hunterBean) {
        if (hunterBean == null) {
            return;
        }
        // Only id, login string, email and role are copied into a new bean, so other fields of the
        // argument are neither cached nor stored.
        HunterBean hunter = new HunterBean();
        hunter.setHunterId(hunterBean.getHunterId());
        hunter.setLogin_string(hunterBean.getLogin_string());
        hunter.setEmail(hunterBean.getEmail());
        hunter.setRole(hunterBean.getRole());
        customer = hunter;
        // The cache is updated before the write, so the in-memory user is current even if the
        // database write below fails.
        isLoaded = true;
        try {
            HunterBeanDao hunterBeanDao = new HunterBeanDao();
            hunterBeanDao.deleteAllUser();
            hunterBeanDao.addCustomer(hunter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getCustomer().getHunterId());
    }

    public static boolean isCtripBD() {
        return getCustomer().getRole() == ROLE_CTRIP_BD;
    }

    public static boolean isWakaBD() {
        return getCustomer().getRole() == ROLE_WAKA_BD;
    }

    public static boolean isWakaEmployee() {
        return getCustomer().getRole() == ROLE_WAKA_EMPLOYEE;
    }

    /**
     * 是否使用新版钱包接口（新版不再需要“领取赏金”按钮）；本版仍经 Payoneer 领取赏金
     */
    public static boolean isNewApi() {
        return false;
    }

    /**
     * 退出登录：解绑推送设备，清除本地用户
     */
    public static void logOut(Activity activity) {
        // The unbind request goes out only when a user id exists; its callbacks just log the
        // result, and the clearing below does not depend on them.
        if (isLogin()) {
            APIClient.sendUnBindDeviceReq(MyApplication.pushDeviceID, new HunterRespListener<ResponseBaseBean>() {
                @Override
                public void onRespSuccess(ResponseBaseBean respBean) {
                    LogUtils.debug("GlobalData", "unbind device success");
                }

                @Override
                public void onRespFail(ResponseBaseBean respBean) {
                    LogUtils.debug("GlobalData", "unbind device fail");
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    LogUtils.debug("GlobalData", "unbind device error");
                }
            });
        }
        // isLoaded is not reset, so after a load or save has happened, getCustomerInfo keeps
        // returning null without rereading the table until setCustomerInfo runs.
        getInstance().customer = null;
        try {
            new HunterBeanDao().deleteAllUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
