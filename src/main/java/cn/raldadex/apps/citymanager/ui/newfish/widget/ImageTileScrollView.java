/*
 * Shows one horizontally scrolling row of square upload tiles, each four fifths of the screen
 * width, followed by a '+' tile while fewer than 20 images are shown. Construction prebuilds 21
 * tile views: 20 for images and the '+' tile at the last index. setImgUri copies the list and
 * rebuilds the row, reusing the cached view at each image's position. setOnRemove and setOnRetry
 * store listeners and push them to tiles already mapped, and clicks on the '+' tile are forwarded
 * to the listener from setMoreOnClickListener.
 */
package cn.raldadex.apps.citymanager.ui.newfish.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnRemoveItemListener;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnRetryUploadItemListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 横向滚动的图片的view，采用了HorizontalScrollView，可参考ImageTileView
 *
 * 该控件使用时需调用 setImgUri()  setOnRemove(你实现的移除事件) setOnRetry(你实现的重传事件)
 * @see ImageTileScrollView#initItemViews()
 */
public class ImageTileScrollView extends HorizontalScrollView implements View.OnClickListener
{
    /**
     * Single horizontal child that holds every tile; the scroll view scrolls this row.
     */
    LinearLayout mLinearLayout;
    private int mItemWidth;
    private int mSpace;
    private int mPaddingLeftRight;
    private int mPaddingTop;
    private int mPaddingBottom;
    /**
     * Created lazily by getImageList; holds a copy of the last non-null list passed to setImgUri.
     */
    private ArrayList<UploadBean> mImgUri;
    /**
     * Maps each shown bean to its tile in insertion order, including a separate bean for the '+'
     * tile; filled by the add methods and walked by setOnRemove and setOnRetry.
     */
    private LinkedHashMap<UploadBean, ImageTileItemView> mItemViewMap;

    public static final String MORE_ADD = "more";

    /**
     * Number of prebuilt image tiles; the cache holds one more view, at index cacheSize, for the
     * '+' tile.
     */
    private final int cacheSize = 20;
    private ArrayList<ImageTileItemView> mItemViewCache = new ArrayList<>(cacheSize + 1);

    private OnRemoveItemListener mOnRemoveItemListener;
    private OnRetryUploadItemListener mOnRetryUploadItemListener;
    private View.OnClickListener mMoreClickListener;

    public ImageTileScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public ImageTileScrollView(Context context)
    {
        this(context, null);
    }

    public ImageTileScrollView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Runs once from the constructor, and the order matters: mItemWidth must be set before
     * initCacheView, because every cached tile is built with that width.
     */
    protected void initView()
    {
        initPadding();

        mSpace = getResources().getDimensionPixelSize(R.dimen.new_fish_image_tile_space);
        // Example: a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864 pixels per tile.
        mItemWidth = getResources().getDisplayMetrics().widthPixels * 4 / 5;

        mLinearLayout = new LinearLayout(getContext());
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mLinearLayout);

        //因为父类是FrameLayout
        FrameLayout.LayoutParams linearParam = (FrameLayout.LayoutParams) mLinearLayout.getLayoutParams();
        // The row is exactly one tile tall, so the square tiles fill its height.
        linearParam.height = mItemWidth;
        linearParam.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mLinearLayout.setLayoutParams(linearParam);

        initCacheView();
    }

    /**
     * Indices 0 to cacheSize - 1 become image tiles and index cacheSize becomes the '+' tile, so
     * with cacheSize 20 the cache holds 21 views. The constructor runs this before any setter, so
     * listeners are normally still null here and are attached later by the add methods.
     */
    private void initCacheView()
    {
        //预初始化的数量多一个，用于增加'+'
        for (int i = 0; i <= cacheSize; i++)
        {
            if (i == cacheSize)
            {
                mItemViewCache.add(i, createMoreItemView());
            }
            else
            {
                ImageTileItemView itemView = createItemView();
                mItemViewCache.add(itemView);
            }
        }
    }

    /**
     * Clears the row, then adds image i using cached view i, so a given position always reuses the
     * same view. The '+' tile is appended only while fewer than cacheSize images are shown: 3
     * images give 4 children, 20 images give 20 children and no '+', and an empty list leaves just
     * the '+'.
     */
    private void initItemViews()
    {
        if (mLinearLayout.getChildCount() > 0)
        {
            mLinearLayout.removeAllViews();
        }

        int imgSize = getImageList().size();
        if (imgSize >= 0)
        {
            for (int i = 0; i < imgSize; i++)
            {
                UploadBean upLoadBean = getImageList().get(i);
                addImageTileItemView(upLoadBean, i);
            }

            if (imgSize < cacheSize)
            {
                addImageTileMoreView(MORE_ADD);
            }
        }
    }

    /**
     * Create the ItemView
     *
     * @param uri position
     *            data of current position should bind to ItemView
     */
    private void addImageTileItemView(UploadBean uri, int position)
    {
        // The position picks the cached view, so the order of the caller's list decides which view
        // shows which image.
        ImageTileItemView item = mItemViewCache.get(position);
        item.setImageUri(uri);

        mLinearLayout.addView(item);
        LinearLayout.LayoutParams imgParam = (LinearLayout.LayoutParams) item.getLayoutParams();
        imgParam.width = mItemWidth;
        imgParam.height = mItemWidth;
        // Every tile gets a left gap of mSpace; only the '+' tile also gets a right gap, which
        // closes the end of the row.
        imgParam.leftMargin = mSpace;
        item.setLayoutParams(imgParam);

        // Listeners are set on each add, so tiles shown after setOnRemove or setOnRetry carry the
        // current listeners even though they were built before those calls.
        item.setRetryListener(mOnRetryUploadItemListener);
        item.setOnRemoveListener(mOnRemoveItemListener);

        getItemView().put(uri, item);
    }

    private void addImageTileMoreView(String moreString)
    {
        ImageTileItemView imageTileItemView = mItemViewCache.get(cacheSize);
        mLinearLayout.addView(imageTileItemView);
        LinearLayout.LayoutParams moreParam = (LinearLayout.LayoutParams) imageTileItemView.getLayoutParams();
        moreParam.width = mItemWidth;
        moreParam.height = mItemWidth;
        moreParam.leftMargin = mSpace;
        moreParam.rightMargin = mSpace;
        imageTileItemView.setLayoutParams(moreParam);

        //为了方便判断是否是'+'，本身没啥意义
        UploadBean moreBean = new UploadBean(moreString);
        // The '+' tile is stored under a fresh bean built from MORE_ADD, so it is among the map
        // values that setOnRemove and setOnRetry update.
        getItemView().put(moreBean, imageTileItemView);
    }


    @NonNull
    private ImageTileItemView createItemView()
    {
        ImageTileItemView item = new ImageTileItemView(getContext(), mItemWidth);
        if (mOnRetryUploadItemListener != null)
        {
            item.setRetryListener(mOnRetryUploadItemListener);
        }

        if (mOnRemoveItemListener != null)
        {
            item.setOnRemoveListener(mOnRemoveItemListener);
        }
        return item;
    }

    /**
     * Differs from createItemView in three ways: it hides the cancel control, shows the add-image
     * drawable, and registers this class as its click listener, which routes its clicks to
     * moreClick.
     */
    private ImageTileItemView createMoreItemView()
    {
        ImageTileItemView item = new ImageTileItemView(getContext(), mItemWidth);
        item.setCancelVisible(View.GONE);
        item.setMoreBackground(R.drawable.uploadfiiish_icon_addimg);

        item.setOnClickListener(this);
        if (mOnRetryUploadItemListener != null)
        {
            item.setRetryListener(mOnRetryUploadItemListener);
        }

        if (mOnRemoveItemListener != null)
        {
            item.setOnRemoveListener(mOnRemoveItemListener);
        }

        return item;
    }

    /**
     * remove the Item by key image path.
     *
     * @return true success,false failure
     */
    private boolean removeImageTileItemView(String key)
    {
        //TODO : 待优化
        if (getItemView().containsKey(key))
        {
            getItemView().remove(key);
            return true;
        }

        return false;
    }

    /**
     * A null argument is ignored and the current tiles stay. Otherwise the list is copied and the
     * row rebuilt, and this is returned so the setters can be chained.
     */
    public ImageTileScrollView setImgUri(ArrayList<UploadBean> imgs)
    {
        if (imgs != null)
        {
            getImageList().clear();
            getImageList().addAll(imgs);

            initItemViews();
        }

        return this;
    }

    /**
     * Creates the map on first use. The setters check the field directly, so until the first tile
     * is added they only store their listener.
     */
    private HashMap<UploadBean, ImageTileItemView> getItemView()
    {
        if (mItemViewMap == null)
        {
            mItemViewMap = new LinkedHashMap<>();
        }

        return mItemViewMap;
    }

    private ArrayList<UploadBean> getImageList()
    {
        if (mImgUri == null)
        {
            mImgUri = new ArrayList<>();
        }

        return mImgUri;
    }

    /**
     * Called first in initView. Because getLeftRight returns 0, only the top and bottom padding
     * come from the dimension resource.
     */
    protected void initPadding()
    {
        setPadding(getLeftRight(), getTop1(), getLeftRight(), getBottom1());
    }

    /**
     * 左右padding，（默认为0）
     */
    public int getLeftRight()
    {
        // Returns the field's default of 0, since nothing in this class assigns it.
        return mPaddingLeftRight;
    }

    /**
     * top
     */
    public int getTop1()
    {
        // Reads the dimension again on each call and keeps the value in the field.
        mPaddingTop = getResources().getDimensionPixelSize(R.dimen.new_fish_image_tile_padding_top_bottom);
        return mPaddingTop;
    }

    /**
     * bottom
     */
    public int getBottom1()
    {
        mPaddingBottom = getResources().getDimensionPixelSize(R.dimen.new_fish_image_tile_padding_top_bottom);
        return mPaddingBottom;
    }

    /**
     * 移除子view
     */
    public ImageTileScrollView setOnRemove(OnRemoveItemListener onRemoveItemListener)
    {
        // Stored for tiles added later; the loop updates the tiles already mapped, the '+' tile
        // included.
        mOnRemoveItemListener = onRemoveItemListener;

        if (mItemViewMap != null)
        {
            for (ImageTileItemView itemView : mItemViewMap.values())
            {
                itemView.setOnRemoveListener(onRemoveItemListener);
            }
        }

        return this;
    }

    /**
     * 重试重传子view
     */
    public ImageTileScrollView setOnRetry(OnRetryUploadItemListener onRetryUploadItemListener)
    {
        // The stored value reaches tiles added later through addImageTileItemView.
        this.mOnRetryUploadItemListener = onRetryUploadItemListener;

        //更新mItemViewMap中的即将显示的对象值
        if (mItemViewMap != null)
        {
            for (ImageTileItemView itemView : mItemViewMap.values())
            {
                itemView.setRetryListener(onRetryUploadItemListener);
            }
        }

        return this;
    }

    @Override
    public void onClick(View v)
    {
        // Only the '+' tile registers this class as its click listener, so every click arriving
        // here comes from it.
        moreClick(v);
    }

    /**
     * 如果点击的是最后一个'+'
     */
    public ImageTileScrollView setMoreOnClickListener(View.OnClickListener listener)
    {
        this.mMoreClickListener = listener;
        return this;
    }

    private void moreClick(View v)
    {
        // With no listener set, a click on '+' does nothing.
        if (mMoreClickListener != null)
        {
            mMoreClickListener.onClick(v);
        }
    }
}
