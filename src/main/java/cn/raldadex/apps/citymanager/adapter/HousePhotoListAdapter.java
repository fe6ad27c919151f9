/*
 * Feeds a ListView of photo tasks where each row shows an optional title, an optional subtitle, a
 * help icon and a nested grid of that task's photos, run by its own AddPhotoAdapter. getView
 * recycles rows through a tagged ViewHolder, resets every conditional view, fills the row from the
 * task at that position, and routes the grid's clicks to the two listeners set here. updateItem
 * later refreshes one visible row's grid in place from the same task list.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.PhotoTaskBean;
import cn.raldadex.apps.citymanager.util.AlertUtils;
import cn.raldadex.apps.citymanager.view.AllShowGridView;
import cn.raldadex.apps.citymanager.view.FlickerFrameLayout;

import java.util.ArrayList;

public class HousePhotoListAdapter extends BaseAdapter {

    /**
     * Held by reference, so getCount, getView and updateItem all read whatever the caller has
     * since changed in this list.
     */
    private ArrayList<PhotoTaskBean> photoRecordBeans;
    private LayoutInflater layoutInflater;
    /**
     * Both listeners must be set before any grid cell is clicked, since the click callbacks built
     * in getView call them directly.
     */
    private ChoiceHousePhotoListener choiceHousePhotoListener;
    private ClickHousePhotoItemListener clickHousePhotoItemListener;

    public void setClickHousePhotoItemListener(ClickHousePhotoItemListener clickHousePhotoItemListener) {
        this.clickHousePhotoItemListener = clickHousePhotoItemListener;
    }

    public void setChoiceHousePhotoListener(ChoiceHousePhotoListener choiceHousePhotoListener) {
        this.choiceHousePhotoListener = choiceHousePhotoListener;
    }

    private Context context;

    public HousePhotoListAdapter(Context context, ArrayList<PhotoTaskBean> photoRecordBeans) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.photoRecordBeans = photoRecordBeans;
    }

    @Override
    public int getCount() {
        return photoRecordBeans.size();
    }

    @Override
    public PhotoTaskBean getItem(int position) {
        return photoRecordBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_ctrip_housephoto, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PhotoTaskBean photoTaskBean = photoRecordBeans.get(position);

        // Visibility is reset before each check because a recycled row may still show the title,
        // subtitle or help icon of the task it displayed before.
        viewHolder.rlyTitleContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(photoTaskBean.getTitle())) {
            viewHolder.rlyTitleContainer.setVisibility(View.VISIBLE);
            viewHolder.title.setText(photoTaskBean.getTitle());
        }

        viewHolder.rlySubContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(photoTaskBean.getSubtitle())) {
            viewHolder.rlySubContainer.setVisibility(View.VISIBLE);
            viewHolder.subTitle.setText(photoTaskBean.getSubtitle());
        }

        viewHolder.ivTitleHelp.setVisibility(View.GONE);
        viewHolder.ivSubTitleHelp.setVisibility(View.GONE);

        // The help icon sits next to the subtitle if there is one, otherwise next to the title
        if (!TextUtils.isEmpty(photoTaskBean.getTipText())) {
            if (!TextUtils.isEmpty(photoTaskBean.getSubtitle())) {
                viewHolder.ivSubTitleHelp.setVisibility(View.VISIBLE);
                // The handler captures this position's task and is replaced on each bind, so a
                // recycled icon opens the tip of the task it now shows; the dialog gets an empty
                // title.
                viewHolder.ivSubTitleHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtils.showTip(context, "", photoTaskBean.getTipText(), photoTaskBean.getTipImageUrls());
                    }
                });
            } else {
                viewHolder.ivTitleHelp.setVisibility(View.VISIBLE);
                viewHolder.ivTitleHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtils.showTip(context, "", photoTaskBean.getTipText(), photoTaskBean.getTipImageUrls());
                    }
                });
            }
        }

        // A new grid adapter is made on every bind. Its list is handed over after setAdapter and
        // followed by notifyDataSetChanged so that the grid draws this task's photos.
        AddPhotoAdapter addPhotoAdapter = new AddPhotoAdapter(context, new ArrayList<>());
        viewHolder.gridView.setAdapter(addPhotoAdapter);
        addPhotoAdapter.setPhotosEntityList(photoTaskBean.getPhotosEntityArrayList());
        addPhotoAdapter.notifyDataSetChanged();
        // The row position is given with each listener, and both callbacks pass their two indices
        // on unchanged to this adapter's listeners.
        addPhotoAdapter.setAddPhotoClickListener(new AddPhotoAdapter.AddPhotoClickListener() {
            @Override
            public void onAddPhotoClick(View view, int outPosition, int position) {
                choiceHousePhotoListener.onChoiceHousePhoto(view, outPosition, position);
            }
        }, position);
        addPhotoAdapter.setPhotoItemClickListener(new AddPhotoAdapter.PhotoItemClickListener() {
            @Override
            public void onPhotoItemClick(View view, int outPosition, int position) {
                clickHousePhotoItemListener.onClickHousePhotoItem(view, outPosition, position);
            }
        }, position);
        return convertView;
    }


    /**
     * ButterKnife.bind fills these fields from the row view the holder was created with.
     */
    class ViewHolder {

        @BindView(R.id.rly_title_container)
        RelativeLayout rlyTitleContainer;
        @BindView(R.id.tv_ctripphoto_title)
        TextView title;
        @BindView(R.id.tv_ctripphoto_subtitle)
        TextView subTitle;
        @BindView(R.id.iv_titlehelp)
        ImageView ivTitleHelp;
        @BindView(R.id.iv_subtitlehelp)
        ImageView ivSubTitleHelp;
        @BindView(R.id.rly_subTitleContainer)
        RelativeLayout rlySubContainer;
        @BindView(R.id.gv_ctrip_photos)
        public AllShowGridView gridView;
        @BindView(R.id.flicker_photo_layout)
        FlickerFrameLayout photoLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void updateItem(int position, ListView listView) {
        // A grid index of -1 asks for the whole grid to be reloaded rather than one cell.
        updateItem(position, -1, listView);
    }

    // Refreshes a visible row only; gridviewPostion -1 reloads the whole grid, otherwise just that cell
    public void updateItem(int position, int gridviewPostion, ListView listView) {
        // Rows off screen have no child view and are skipped; they get the new data when getView
        // next binds them. Child indices count from the first visible row, so with rows 5 to 9 on
        // screen, position 7 maps to child 2.
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();

        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View convertView = listView.getChildAt(position - firstVisiblePosition);
            if (convertView != null) {
                AllShowGridView gridView = (AllShowGridView) convertView.findViewById(R.id.gv_ctrip_photos);
                AddPhotoAdapter addPhotoAdapter = (AddPhotoAdapter) gridView.getAdapter();
                if (addPhotoAdapter != null) {
                    // The photo list is set again from the task so that a replaced list object
                    // reaches the grid, and not only changes made inside the old one.
                    addPhotoAdapter.setPhotosEntityList(photoRecordBeans.get(position).getPhotosEntityArrayList());
                    if (gridviewPostion == -1) {
                        addPhotoAdapter.notifyDataSetChanged();
                    } else {
                        // Passing the cell's existing child as convertView lets the grid adapter
                        // rebind that one cell in place. The grid index is used directly as the
                        // child index, and no parent is given.
                        addPhotoAdapter.getView(gridviewPostion, gridView.getChildAt(gridviewPostion), null);
                    }
                }
            }
        }
    }

    /**
     * Called with the view and both indices when a grid's add-photo cell is clicked.
     */
    public interface ChoiceHousePhotoListener {
        void onChoiceHousePhoto(View view, int outPosition, int position);
    }

    /**
     * Called the same way when an existing photo cell in a grid is clicked.
     */
    public interface ClickHousePhotoItemListener {
        void onClickHousePhotoItem(View view, int outPosition, int position);
    }


}
