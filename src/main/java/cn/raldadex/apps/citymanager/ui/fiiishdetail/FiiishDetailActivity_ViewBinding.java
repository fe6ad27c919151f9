/*
 * Binds the detail screen's views into the activity's fields and routes clicks on ten of them to
 * its handler methods, using ButterKnife's helpers. The constructor looks up each view by id in
 * the source view and casts it to the field's type. Where a handler is wanted, it also attaches a
 * debouncing listener that calls the activity. The ten clickable views are also kept here so
 * unbind() can detach their listeners. unbind() clears every bound field of the activity and
 * expects the constructor to have run first.
 */
package cn.raldadex.apps.citymanager.ui.fiiishdetail;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity_ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T, bounded by the activity, so the same bindings serve any subclass of it.
 */
public class FiiishDetailActivity_ViewBinding<T extends FiiishDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each view that carries a click listener is held in one of these fields only so unbind() can
     * remove that listener. Each listener captures the activity, so leaving it attached would keep
     * the activity reachable from its view.
     */
    private View hunterAvatarView;
    private View commentCountView;
    private View supportCountView;
    private View loadingView;
    private View errorView;
    private View retryView;
    private View goCommentView;
    private View commentBackView;
    private View shareView;
    private View backView;

    @UiThread
    public FiiishDetailActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, before any field of this screen is assigned.
        super(target, source);
        // findRequiredViewAsType throws if the id is absent from the source view or the view is
        // not of the given class. The quoted text names the field in that error.
        target.mVpPhoto = Utils.findRequiredViewAsType(source, R.id.vp_fiiish_detail_banner, "field 'mVpPhoto'", ViewPager.class);
        View view;
        // A view with both a field and a handler is fetched untyped once, cast for the field, and
        // reused for the listener, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.fresco_fiiish_detail_hunter_avatar, "field 'mFrescoHunterAvatar' and method 'onAvatarClick'");
        target.mFrescoHunterAvatar = Utils.castView(view, R.id.fresco_fiiish_detail_hunter_avatar, "field 'mFrescoHunterAvatar'", SimpleDraweeView.class);
        hunterAvatarView = view;
        // DebouncingOnClickListener ignores further clicks, on any debounced view, until the main
        // thread has moved past the click it let through. So a rapid double tap reaches
        // onAvatarClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The avatar, share and back handlers receive the clicked view; the other handlers
                // take no argument.
                target.onAvatarClick(p0);
            }
        });
        target.mTxtHunterName = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_detail_hunter_name, "field 'mTxtHunterName'", TextView.class);
        target.mTxtCreateAt = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_detail_time, "field 'mTxtCreateAt'", TextView.class);
        target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_detail_desc, "field 'mTxtDesc'", TextView.class);
        target.mTxtBounty = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_detail_bounty, "field 'mTxtBounty'", TextView.class);
        // The comment and support counts are text fields that also take clicks, so they follow the
        // same fetch, cast and listen steps as the avatar.
        view = Utils.findRequiredView(source, R.id.tv_fiiish_detail_comment_count, "field 'mTxtCommentCount' and method 'OnClickShowComment'");
        target.mTxtCommentCount = Utils.castView(view, R.id.tv_fiiish_detail_comment_count, "field 'mTxtCommentCount'", TextView.class);
        commentCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickShowComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fiiish_detail_support_count, "field 'mTxtSupportCount' and method 'OnClickLike'");
        target.mTxtSupportCount = Utils.castView(view, R.id.tv_fiiish_detail_support_count, "field 'mTxtSupportCount'", TextView.class);
        supportCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLike();
            }
        });
        target.mTxtTaskName = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_detail_task_name, "field 'mTxtTaskName'", TextView.class);
        target.mTxtCity = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_detail_city, "field 'mTxtCity'", TextView.class);
        // Giving the loading and error layouts click listeners makes them clickable. Taps on them
        // are then consumed there and reach the activity's handlers rather than views underneath.
        view = Utils.findRequiredView(source, R.id.loading, "field 'mLayoutLoading' and method 'ClickLoading'");
        target.mLayoutLoading = Utils.castView(view, R.id.loading, "field 'mLayoutLoading'", RelativeLayout.class);
        loadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickLoading();
            }
        });
        target.mImgLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mImgLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.error, "field 'mLayoutError' and method 'ClickError'");
        target.mLayoutError = Utils.castView(view, R.id.error, "field 'mLayoutError'", LinearLayout.class);
        errorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickError();
            }
        });
        // The retry text has a handler of its own, separate from the error layout's handler.
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mTxtRetry' and method 'retry'");
        target.mTxtRetry = Utils.castView(view, R.id.tv_retry, "field 'mTxtRetry'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retry();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fiiish_detail_go_comment, "field 'mImgGoComment' and method 'OnClickGoComment'");
        target.mImgGoComment = Utils.castView(view, R.id.iv_fiiish_detail_go_comment, "field 'mImgGoComment'", ImageView.class);
        goCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickGoComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fiiish_detail_comment_back, "field 'mImgCommentBack' and method 'OnClickBackComment'");
        target.mImgCommentBack = Utils.castView(view, R.id.iv_fiiish_detail_comment_back, "field 'mImgCommentBack'", ImageView.class);
        commentBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickBackComment();
            }
        });
        target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_fiiish_detail_share, "field 'mImgShare' and method 'onViewClickedShare'");
        target.mImgShare = Utils.castView(view, R.id.iv_fiiish_detail_share, "field 'mImgShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedShare(p0);
            }
        });
        // The remaining lookups bind the position labels, the top task name and the zoomed
        // banner's layout and pager, none of which has a handler.
        target.mTxtPosition = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_detail_photo_position, "field 'mTxtPosition'", TextView.class);
        target.mTxtTaskNameTop = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_detail_task_name_top, "field 'mTxtTaskNameTop'", TextView.class);
        target.mLayoutZoom = Utils.findRequiredViewAsType(source, R.id.layout_fiiish_detail_banner_zoom, "field 'mLayoutZoom'", RelativeLayout.class);
        target.mVpZoom = Utils.findRequiredViewAsType(source, R.id.vp_fiiish_detail_banner_zoom, "field 'mVpZoom'", ViewPager.class);
        target.mTxtPositionZoom = Utils.findRequiredViewAsType(source, R.id.tv_fiiish_detail_banner_zoom_position, "field 'mTxtPositionZoom'", TextView.class);
        target.mPosition = Utils.findRequiredViewAsType(source, R.id.layout_fiiish_detail_banner_position, "field 'mPosition'", LinearLayout.class);
        // The back button has a handler but no field, so the view is kept only in backView and the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_fiiish_detail_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below does not
        // rely on this.target once the base binding has finished.
        T target = this.target;
        super.unbind();

        // Nulling each field stops the activity from reaching views of the unbound layout; code
        // that reads these fields afterwards gets null.
        target.mVpPhoto = null;
        target.mFrescoHunterAvatar = null;
        target.mTxtHunterName = null;
        target.mTxtCreateAt = null;
        target.mTxtDesc = null;
        target.mTxtBounty = null;
        target.mTxtCommentCount = null;
        target.mTxtSupportCount = null;
        target.mTxtTaskName = null;
        target.mTxtCity = null;
        target.mLayoutLoading = null;
        target.mImgLoading = null;
        target.mLayoutError = null;
        target.mTxtRetry = null;
        target.mImgGoComment = null;
        target.mImgCommentBack = null;
        target.mLayoutComment = null;
        target.mImgShare = null;
        target.mTxtPosition = null;
        target.mTxtTaskNameTop = null;
        target.mLayoutZoom = null;
        target.mVpZoom = null;
        target.mTxtPositionZoom = null;
        target.mPosition = null;

        // Each listener is removed before its reference is dropped. This assumes the constructor
        // set all ten references and unbind() has not already run.
        hunterAvatarView.setOnClickListener(null);
        hunterAvatarView = null;
        commentCountView.setOnClickListener(null);
        commentCountView = null;
        supportCountView.setOnClickListener(null);
        supportCountView = null;
        loadingView.setOnClickListener(null);
        loadingView = null;
        errorView.setOnClickListener(null);
        errorView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        goCommentView.setOnClickListener(null);
        goCommentView = null;
        commentBackView.setOnClickListener(null);
        commentBackView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
