/*
 * Wires NewFishActivity's views from the layout. The constructor looks up the image RecyclerView,
 * the text input, three label TextViews, a search label and the scroll view. It also attaches
 * debounced click handlers that call clickFirstLabel, clickSecondLabel, clickThreeLabel,
 * clickSearchLabel and toSearch on the activity. The clickable views are kept in fields so that
 * unbind can clear the activity's view fields and detach each listener. unbind is meant to run
 * once, after the constructor, because it dereferences those saved views.
 */
package cn.raldadex.apps.citymanager.ui.newfish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

/**
 * <br/><b>description</b> NewFishActivity 视图绑定
 */
public class NewFishActivity_ViewBinding<T extends NewFishActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the listeners; the activity has no field for the add-POI
     * view.
     */
    private View firstLabelView;
    private View secondLabelView;
    private View threeLabelView;
    private View searchLabelView;
    private View addPoiView;

    @UiThread
    public NewFishActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.mImageTileView = Utils.findRequiredViewAsType(source, R.id.new_fish_image_tile, "field 'mImageTileView'", RecyclerView.class);
        target.mNewFishInput = Utils.findRequiredViewAsType(source, R.id.new_fish_input, "field 'mNewFishInput'", EditText.class);
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.first_label, "field 'mFirstLabel' and method 'clickFirstLabel'");
        // castView checks the type separately, so a view of another type at this id fails with a
        // message naming mFirstLabel.
        target.mFirstLabel = Utils.castView(view, R.id.first_label, "field 'mFirstLabel'", TextView.class);
        firstLabelView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap normally calls clickFirstLabel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickFirstLabel();
            }
        });
        view = Utils.findRequiredView(source, R.id.second_label, "field 'mSecondLabel' and method 'clickSecondLabel'");
        target.mSecondLabel = Utils.castView(view, R.id.second_label, "field 'mSecondLabel'", TextView.class);
        secondLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSecondLabel();
            }
        });
        view = Utils.findRequiredView(source, R.id.three_label, "field 'mThreeLabel' and method 'clickThreeLabel'");
        target.mThreeLabel = Utils.castView(view, R.id.three_label, "field 'mThreeLabel'", TextView.class);
        threeLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickThreeLabel();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_label, "field 'mSearchLable' and method 'clickSearchLabel'");
        target.mSearchLable = Utils.castView(view, R.id.search_label, "field 'mSearchLable'", TextView.class);
        searchLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickSearchLabel();
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.new_fish_scroll_view, "field 'mScrollView'", ScrollView.class);
        // Only a method is bound here; this view is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.new_fish_add_poi, "method 'toSearch'");
        addPoiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toSearch();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind runs, so the activity's fields can still be
        // cleared afterwards.
        NewFishActivity target = this.target;
        super.unbind();
        target.mImageTileView = null;
        target.mNewFishInput = null;
        target.mFirstLabel = null;
        target.mSecondLabel = null;
        target.mThreeLabel = null;
        target.mSearchLable = null;
        target.mScrollView = null;

        // Removing the listeners means the views stop holding the anonymous classes, which keep a
        // reference to the activity.
        firstLabelView.setOnClickListener(null);
        firstLabelView = null;
        secondLabelView.setOnClickListener(null);
        secondLabelView = null;
        threeLabelView.setOnClickListener(null);
        threeLabelView = null;
        searchLabelView.setOnClickListener(null);
        searchLabelView = null;
        addPoiView.setOnClickListener(null);
        addPoiView = null;
    }
}
