/*
 * Binds and releases the image view field of a PhotoViewHolder. The constructor looks up the
 * required view by id and stores it in the holder's ivIcon. unbind clears that field and the
 * stored target. Calling unbind a second time throws IllegalStateException.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.widget.ProgressImageView;

public class PhotoGirdAdapter$PhotoViewHolder_ViewBinding<T extends PhotoGirdAdapter.PhotoViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PhotoGirdAdapter$PhotoViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source, naming the field in its
        // message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.layout_add_photo_item_view, "field 'ivIcon'", ProgressImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivIcon = null;

        this.target = null;
    }
}
