/*
 * Finds a CustomMarkerView's price text, guide icon and type icon in a source view and stores them
 * in its fields. unbind clears those fields again.
 */
package cn.raldadex.apps.citymanager.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;

public class CustomMarkerView_ViewBinding<T extends CustomMarkerView> implements Unbinder {
	protected T target;

	/**
	 * findRequiredViewAsType fails if an id is missing or has the wrong type, and its message
	 * names the field.
	 */
	@UiThread
	public CustomMarkerView_ViewBinding(T target, View source) {
		this.target = target;

		target.tvMarkerPrice = Utils.findRequiredViewAsType(source, R.id.tv_marker_price, "field 'tvMarkerPrice'", CustomTextView.class);
		target.ivMarkerGuide = Utils.findRequiredViewAsType(source, R.id.iv_marker_guide, "field 'ivMarkerGuide'", ImageView.class);
		target.ivMarkerType = Utils.findRequiredViewAsType(source, R.id.iv_marker_type, "field 'ivMarkerType'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one clears target at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvMarkerPrice = null;
		target.ivMarkerGuide = null;
		target.ivMarkerType = null;

		this.target = null;
	}
}
