/*
 * List holder for a title row showing an activity's name, with back and share buttons. Binding
 * expects an ActivityBean. Back finishes the host activity, and share opens the shared share popup
 * for that activity's id.
 */
package cn.raldadex.apps.citymanager.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.listbase.BaseHolder;
import cn.raldadex.apps.citymanager.share.ShareManager;

public class ActivitiesFinishTitleHolder extends BaseHolder<Object> {

    private TextView mTxtTitle;
    private ImageView mImgBack;
    private ImageView mImgShare;

    public ActivitiesFinishTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onInitView() {
        // The three views are looked up once when the holder is created and then reused by every
        // bind.
        mTxtTitle=findViewById(R.id.tv_fiiishes_title);
        mImgBack= findViewById(R.id.iv_fiiishes_back);
        mImgShare=findViewById(R.id.iv_fiiishes_share);
    }

    @Override
    public void onBind(final Object data) {
        // The cast and the title line need data to be an ActivityBean with non-null getData().
        ActivityBean dataBean = (ActivityBean) data;

        mTxtTitle.setText(dataBean.getData().getActivity_name());
        // Listeners are set again on every bind so they capture the data currently shown.
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets its button labels, path "activity" and the activity id. The id
                // falls back to 0 when data or its getData() is null.
                ShareManager.getInstance().initPopup(getActivity())
                        .setText(getActivity().getString(R.string.translate_3_5_post_cancel),
                                getActivity().getString(R.string.translate_3_5_share_to),
                                getActivity().getString(R.string.translate_3_5_we_chat_contact),
                                getActivity().getString(R.string.translate_3_5_share_moment),
                                getActivity().getString(R.string.translate_3_5_share_weibo), "Facebook")
                        .setSharePath("activity")
                        .setActivityId(data==null||((ActivityBean) data).getData()==null?0:((ActivityBean) data).getData().getActivity_id())
                        .openShareDisplay();
            }
        });

    }
}
