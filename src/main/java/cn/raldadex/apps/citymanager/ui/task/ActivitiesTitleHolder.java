/*
 * Binds an ActivityBean response to the header views of an activity detail screen. onInitView
 * looks up the views once, and onBind fills them, sets the progress bar from elapsed time and
 * attaches back, share and rule click handlers. onInitView must run before onBind, because onBind
 * writes through the fields it assigns. Nearly every value in onBind is read from
 * ActivityBean.getData() without a null check.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.share.ShareManager;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.util.Utils;

import java.text.MessageFormat;

public class ActivitiesTitleHolder extends BaseHolder<Object> {

    private TextView mTxtTitle;
    private TextView mTxtTime;
    private TextView mTxtBounty;
    private TextView mTxtRule;
    private TextView mTxtFiiishCount;
    private TextView mTxtDesc;
    private TextView mTxtArea;
    private ImageView mImgBack;
    private ImageView mImgShare;
    private ProgressBar mProgressBar;


    public ActivitiesTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        mTxtTitle = (TextView) findViewById(R.id.tv_fiiishes_title);
        mImgBack = (ImageView) findViewById(R.id.iv_fiiishes_back);
        mImgShare = (ImageView) findViewById(R.id.iv_fiiishes_share);
        mTxtDesc = (TextView) findViewById(R.id.tv_fiiishes_desc);
        mTxtBounty = (TextView) findViewById(R.id.tv_fiiishes_bounty);
        mTxtArea = (TextView) findViewById(R.id.tv_fiiishes_area);
        mTxtTime = (TextView) findViewById(R.id.tv_fiiishes_time);
        mTxtRule = (TextView) findViewById(R.id.tv_fiiishes_rule);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mTxtFiiishCount = (TextView) findViewById(R.id.tv_fiiishes_count);
    }

    @Override
    public void onBind(Object object) {

        // The cast throws ClassCastException for any other item type, and a null item or null data
        // fails on the next line. The listeners below capture this local, so each bind attaches
        // handlers for its own data.
        final ActivityBean data = (ActivityBean) object;
        mTxtTitle.setText(data.getData().getActivity_name());
        mTxtDesc.setText(data.getData().getActivity_desc());
        // The count is concatenated directly, so a count of 12 gives "Fiiish: 12" followed by the
        // translated suffix, with no separator added here.
        mTxtFiiishCount.setText("Fiiish: " + data.getData().getFiiish_count()
                + getActivity().getResources().getString(R.string.translate_3_5_fiiish));
        // With no rule the bounty view is not written, so it keeps whatever text it already had.
        if (data.getData().getRule() != null) {
            // MessageFormat fills the pattern with rank_range as a Number, so locale grouping
            // applies (1000 becomes "1,000" in English). A full-width colon and the bounty double
            // follow, so a bounty of 5 prints as "$5.0".
            mTxtBounty.setText(
                    MessageFormat.format(getActivity().getResources().getString(R.string.translate_3_5_reward_for_the),
                            data.getData().getRule().getRank_range()) + "：" + "$" + data.getData().getRule()
                            .getBounty());
        }
        // getTime_left never returns a negative, so a past or unset time shows as ended. A time
        // left equal to or above the total counts as not started, and only values strictly between
        // 0 and the total show a countdown.
        if (data.getData().getTime_left() == 0) {
            mTxtTime.setText(getActivity().getResources().getText(R.string.translate_3_5_event_ended));
        } else if (data.getData().getTime_left() < data.getData().getTime_total()) {
            mTxtTime.setText(getActivity().getResources().getText(R.string.translate_3_5_remaining_time) + "："
                    + Utils.showLeftTime(data.getData().getTime_left()));
        } else {
            mTxtTime.setText(getActivity().getResources().getText(R.string.translate_3_5_unstarted));
        }

        if (data.getData().getTime_total() != 0) {
            // The arithmetic is done in long and integer division truncates, so total 3600 and
            // left 900 give 100 * 2700 / 3600 = 75, and total 3 with left 1 gives 66. The zero
            // check avoids an ArithmeticException when the total is 0.
            setProgress((int) (100 * (data.getData().getTime_total() - data.getData().getTime_left()) / data
                    .getData().getTime_total()));
        } else {
            setProgress(0);
        }

        mImgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager.getInstance().initPopup(getActivity())
                        .setText(getActivity().getString(R.string.translate_3_5_post_cancel),
                                getActivity().getString(R.string.translate_3_5_share_to),
                                getActivity().getString(R.string.translate_3_5_we_chat_contact),
                                getActivity().getString(R.string.translate_3_5_share_moment),
                                getActivity().getString(R.string.translate_3_5_share_weibo),
                                "Facebook")
                        .setSharePath("activity")
                        .setActivityId(data != null && data.getData() != null ? data.getData().getActivity_id() : 0)
                        .openShareDisplay();
            }
        });

        mTxtRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an article link the tap does nothing.
                if (data.getData().getArticle() != null) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title_name", getActivity().getResources().getText(R.string.translate_3_5_detail_regulation));
                    intent.putExtra("tutorial_link", data.getData().getArticle());
                    getActivity().startActivity(intent);
                }
            }
        });

        Drawable drawable1 = getActivity().getResources().getDrawable(R.drawable.taskdetails_icon_money);
        // setCompoundDrawables draws with the drawable's current bounds, so each icon gets an
        // explicit square size before it is attached: 12 by 12 through Utils.dip2px here, and 18
        // by 18 for the count icon.
        drawable1.setBounds(0, 0, Utils.dip2px(12), Utils.dip2px(12));
        mTxtBounty.setCompoundDrawables(drawable1, null, null, null);

        Drawable drawable2 = getActivity().getResources().getDrawable(R.drawable.tasklist_icon_location);
        drawable2.setBounds(0, 0, Utils.dip2px(12), Utils.dip2px(12));
        mTxtArea.setCompoundDrawables(drawable2, null, null, null);

        Drawable drawable3 = getActivity().getResources().getDrawable(R.drawable.tasklist_icon_time);
        drawable3.setBounds(0, 0, Utils.dip2px(12), Utils.dip2px(12));
        mTxtTime.setCompoundDrawables(drawable3, null, null, null);

        Drawable drawable4 = getActivity().getResources().getDrawable(R.drawable.tasklist_icon_fiiish);
        drawable4.setBounds(0, 0, Utils.dip2px(18), Utils.dip2px(18));
        mTxtFiiishCount.setCompoundDrawables(drawable4, null, null, null);

    }


    private void setProgress(int count) {
        mProgressBar.setProgress(count);
    }

}
