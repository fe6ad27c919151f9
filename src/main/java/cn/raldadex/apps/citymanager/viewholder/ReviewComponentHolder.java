/*
 * Shows a ReviewComponent with the cell's resolved title as its content and registers the holder
 * as the component's view-click listener.
 */
package cn.raldadex.apps.citymanager.viewholder;

import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.hunter.component.ReviewComponent;

public class ReviewComponentHolder extends BaseViewHolder<ItemBean> implements ReviewComponent.ViewClickListener {

    private ReviewComponent mReviewComponent;

    public ReviewComponentHolder(ReviewComponent reviewComponentView) {
        super(reviewComponentView);
        mReviewComponent = reviewComponentView;
    }

    @Override
    public void onBind(ItemBean itemBean) {

        // The title is resolved and turned into text by string concatenation before being set as
        // content.
        mReviewComponent.setContent(protocolController.parseProtocol(itemBean.getTitle())+"").setViewClickListener(this);
    }

    @Override
    public void onViewDetailClick() {
    }
}
