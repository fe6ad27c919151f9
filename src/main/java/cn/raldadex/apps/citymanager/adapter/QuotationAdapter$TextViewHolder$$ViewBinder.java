/*
 * Connects the heading and notice text views of a quotation title row, at an even position, to
 * TextViewHolder, and clears them on unbind.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;

public class QuotationAdapter$TextViewHolder$$ViewBinder<T extends cn.raldadex.apps.citymanager.adapter.QuotationAdapter.TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_quotation_tv_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.activity_quotation_tv_title, "field 'tvHeadTitle'");
    // This view is required even though the first heading hides it. onBindViewHolder changes its
    // visibility for every title position, so each title row layout must contain it.
    view = finder.findRequiredView(source, R.id.activity_quotation_tv_notice_title, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.castView(view, R.id.activity_quotation_tv_notice_title, "field 'tvNoticeTitle'");
  }

  @Override public void unbind(T target) {
    target.tvHeadTitle = null;
    target.tvNoticeTitle = null;
  }
}
