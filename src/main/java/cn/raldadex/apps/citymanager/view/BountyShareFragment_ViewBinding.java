/*
 * Finds the share dialog's WeChat, Moments and close views in a source view and stores them in a
 * BountyShareFragment's fields. unbind clears those fields again.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class BountyShareFragment_ViewBinding<T extends BountyShareFragment> implements Unbinder {
	protected T target;

	/**
	 * findRequiredViewAsType fails if an id is missing or has the wrong type, and its message
	 * names the field.
	 */
	@UiThread
	public BountyShareFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.layout_share_dialog_wechat, "field 'tvWeChat'", TextView.class);
		target.tvCircle = Utils.findRequiredViewAsType(source, R.id.layout_share_dialog_circle, "field 'tvCircle'", TextView.class);
		target.ivClose = Utils.findRequiredViewAsType(source, R.id.layout_share_close, "field 'ivClose'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one clears target at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvWeChat = null;
		target.tvCircle = null;
		target.ivClose = null;

		this.target = null;
	}
}
