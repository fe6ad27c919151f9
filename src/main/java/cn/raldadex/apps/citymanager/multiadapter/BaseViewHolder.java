/*
 * Base RecyclerView holder for form rows. Each instance gets the page's ProtocolController from
 * its item view's context, which must be a PageController. Bind takes an ItemBean and a weak
 * activity reference, keeps the activity, and passes the item to the subclass's onBind. The
 * helpers for picker titles, validation alerts and option parsing all rely on the protocol
 * controller and the stored item.
 */
package cn.raldadex.apps.citymanager.multiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.raldadex.apps.citymanager.configbean.InputBean;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.controller.PageController;
import cn.raldadex.apps.citymanager.controller.ProtocolController;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.util.Common;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.BaseGroupComponent;
import cn.raldadex.hunter.component.BaseViewComponent;
import cn.raldadex.hunter.component.SingleChoiceComponent;
import cn.raldadex.hunter.model.Option;
import cn.raldadex.hunter.model.Options;
import cn.raldadex.hunter.util.JsonUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected ItemBean mItemBean;
    protected ProtocolController protocolController;

    protected View rootView;

    protected final String OPTION_YES = "1";

    protected final String OPTION_NO = "0";

    protected String singleBedWidth = "1.2";

    protected String doubleBedWidth = "1.5";

    protected String upDownBedWidth = "1.2";

    protected WeakReference<Activity> activity;//用于一些方法调用 和跳转

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // The cast throws ClassCastException if the view was inflated with any context that is not
        // a PageController.
        protocolController = ProtocolController.getInstance((PageController) itemView.getContext());
    }

    /**
     * 可由子容器 重写
     */
    protected void setPickerTitle(SingleChoiceComponent baseViewComponent) {
        // Does nothing when the item has no input config. It needs mItemBean, which subclasses are
        // expected to set, or it throws. Appending "" turns each parsed value into a string, so a
        // null result becomes the text "null".
        InputBean inputBean = mItemBean.getInput();
        if (inputBean != null) {
            baseViewComponent
                    .setPickerTitle(protocolController.parseProtocol(inputBean.getTitle()) + "")
                    .setPickerLeftTitle(protocolController.parseProtocol(inputBean.getLeftText()) + "")
                    .setPickerRightTitle(protocolController.parseProtocol(inputBean.getRightText()) + "");
        }
    }

    protected void setValidateListener(final BaseGroupComponent baseGroupComponent, final String message) {
        // Both overloads wire the same validator, and on an error tap show a fixed "verification
        // failed" title with the given message. The alert uses rootView's context, not the stored
        // application context.
        baseGroupComponent.setValidateMetaListener(protocolController.getValidateMetaUtils());
        baseGroupComponent.setBackErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showCtripTip(rootView.getContext(), Utils.getString(Common.application, "verification_failed_reason"), message);
            }
        });
    }

    protected void setValidateListener(final BaseViewComponent baseViewComponent, final String message) {
        baseViewComponent.setValidateMetaListener(protocolController.getValidateMetaUtils());
        baseViewComponent.setBackErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtils.showCtripTip(rootView.getContext(), Utils.getString(Common.application, "verification_failed_reason"), message);
            }
        });
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * 绑定视图中的方法
     */
    public void Bind(ItemBean info, WeakReference<Activity> activity) {
        // context is set only when the reference still holds an activity, and then to its
        // application context. Otherwise a previous value stays in place. The cast to T is
        // unchecked, so a wrong item type fails inside onBind. onBind is skipped for null info.
        if (activity != null) {
            Activity ac = activity.get();
            if (ac != null) {
                this.context = ac.getApplicationContext();
            }
        }
        this.activity = activity;
        if (info != null) {
            this.onBind((T) info);
        }
    }

    /**
     * 绑定数据
     */
    public abstract void onBind(T info);

    public Activity getActivity() {
        // Returns null both when no reference was bound and when the activity has been collected.
        if (activity != null) {
            Activity ac = activity.get();
            if (ac != null) {
                return ac;
            }
        }
        return null;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean isFinishing() {
        // Reports true when the activity is missing or collected, so callers treat a lost activity
        // as finishing.
        if (activity != null) {
            Activity ac = activity.get();
            if (ac != null) {
                return ac.isFinishing();
            }
        }
        return true;
    }

    protected HashMap<String, String> getOptions(String op) {
        // Maps each option's value to its desc. An empty or null string, or no parsed options,
        // gives an empty map. If two options share a value, the later one wins.
        HashMap<String, String> resultOption = new HashMap<>();
        if (!TextUtils.isEmpty(op)) {
            Options options = JsonUtil.resolveOption(op);
            if (options != null && options.options != null && options.options.size() > 0) {
                for (Option option : options.options) {
                    resultOption.put(option.value, option.desc);
                }
            }
        }
        return resultOption;
    }
}
