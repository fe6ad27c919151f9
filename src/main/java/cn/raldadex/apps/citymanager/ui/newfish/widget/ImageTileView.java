/*
 * Lays out upload tiles in a grid of four square tiles per row, followed by a '+' tile while fewer
 * than 20 images are shown. The tile width is worked out once from the screen width, so that four
 * tiles and three gaps fill the space inside the side padding. As in the scrolling variant, 21
 * tile views are prebuilt and setImgUri rebuilds the children, reusing the cached view at each
 * image's position. onMeasure sizes the height from the number of rows and onLayout places each
 * child by its row and column, both using the same tile and gap sizes.
 */
package cn.raldadex.apps.citymanager.ui.newfish.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseFishViewGroup;
import cn.raldadex.apps.citymanager.ui.newfish.bean.UploadBean;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnRemoveItemListener;
import cn.raldadex.apps.citymanager.ui.newfish.event.OnRetryUploadItemListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ImageTileView extends BaseFishViewGroup implements View.OnClickListener
{
    private int mItemWidth;
    private int mSpace;
    private int mPaddingLeftRight;
    private int mPaddingTop;
    private int mPaddingBottom;
    private ArrayList<UploadBean> mImgUri;
    /**
     * Maps each shown bean to its tile in insertion order, including a separate bean for the '+'
     * tile; the listener setters walk its values.
     */
    private LinkedHashMap<UploadBean, ImageTileItemView> mItemViewMap;

    public static final String MORE_ADD = "more";

    /**
     * Number of prebuilt image tiles; the '+' tile sits in the extra slot at index cacheSize.
     */
    private final int cacheSize = 20;
    private ArrayList<ImageTileItemView> mItemViewCache = new ArrayList<>(cacheSize + 1);

    private OnRemoveItemListener mOnRemoveItemListener;
    private OnRetryUploadItemListener mOnRetryUploadItemListener;
    private View.OnClickListener mMoreClickListener;

    /**
     * Columns per row, used by onMeasure and onLayout. The width formula in initView assumes four
     * columns on its own, so both must change together.
     */
    private int lineNem = 4;
    private int size = 0;

    public ImageTileView(Context context, AttributeSet attrs, int defStyleAttr)
    {

        super(context, attrs, defStyleAttr);
        initView();
    }

    public ImageTileView(Context context)
    {
        this(context, null);
    }

    public ImageTileView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Overrides the base class hook and runs from the constructor. Padding is set first because
     * the side padding enters the width formula, and mItemWidth must exist before initCacheView
     * builds tiles with it.
     */
    @Override
    protected void initView()
    {
        initPadding();

        mSpace = getResources().getDimensionPixelSize(R.dimen.new_fish_image_tile_space);
        // Example: a 1080-pixel screen with 30-pixel side padding and 20-pixel gaps gives (1080 -
        // 60 - 60) / 4 = 240 pixels per tile; integer division drops any remainder.
        mItemWidth = (getResources().getDisplayMetrics().widthPixels - getLeftRight() * 2 - mSpace * 3) / 4;

        initCacheView();
    }

    /**
     * Builds cacheSize image tiles plus the '+' tile at index cacheSize. Listeners are normally
     * still null at this point and are attached when tiles are added.
     */
    private void initCacheView()
    {
        //预初始化的数量多一个，用于增加'+'
        for (int i = 0; i <= cacheSize; i++)
        {
            if (i == cacheSize)
            {
                mItemViewCache.add(i, createMoreItemView());
            } else
            {
                ImageTileItemView itemView = createItemView();
                mItemViewCache.add(itemView);
            }
        }
    }

    /**
     * Removes all children, then adds image i with cached view i, and appends the '+' tile only
     * while fewer than cacheSize images are shown. An empty list leaves just the '+' tile.
     */
    private void initItemViews()
    {
        if (getChildCount() > 0)
        {
            removeAllViews();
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
     * The width is the spec size, whatever the spec's mode. The height adds mItemWidth + mSpace
     * for each child whose index starts a row, then both paddings, then removes one mSpace for the
     * gap after the last row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = 0;

        int size = getChildCount();
        for (int i = 0; i < size; i++)
        {
            // 计算子view 的宽高
            measureChildWithMargins(getChildAt(i), getChildAt(i).getMeasuredWidth(), 0, getChildAt(i).getMeasuredHeight(), heightSize);
            // Example with 240-pixel tiles and 20-pixel gaps: 5 children start rows at indices 0
            // and 4, giving 2 * 260 = 520, then the padding is added and 20 removed. With no
            // children, the result is the two paddings minus one gap.
            if (i % lineNem == 0)
            {
                // 每行第一个子view时累加一行的高度
                heightSize += mItemWidth;
                heightSize += mSpace;
            }
        }
        heightSize += getPaddingTop();
        heightSize += getPaddingBottom();
        heightSize -= mSpace;

        setMeasuredDimension(widthSize, heightSize);

    }

    /**
     * Ignores the given bounds and places each child from the padding origin at row i / lineNem
     * and column i % lineNem, each step being mItemWidth + mSpace.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int currentLeft;
        int currentTop;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        currentTop = paddingTop;

        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            if (i % lineNem == 0) // 满4个放一行
            {
                currentTop = paddingTop + i / lineNem * (mItemWidth + mSpace);
            }
            // Example with 240-pixel tiles and 20-pixel gaps: child 5 is in row 1, column 1, so it
            // sits 260 pixels right of the left padding and 260 pixels below the top padding.
            currentLeft = paddingLeft + i % lineNem * (mItemWidth + mSpace);

            // 将view 放到相应的位置上
            layoutView(getChildAt(i), currentLeft, currentTop);
        }
    }

    /**
     * Create the ItemView
     *
     * @param uri      position
     *                 data of current position should bind to ItemView
     */
    private void addImageTileItemView(UploadBean uri, int position)
    {
        // The position picks the cached view, so the list order decides which view shows which
        // image.
        ImageTileItemView item = mItemViewCache.get(position);

        item.setImageUri(uri);

        addView(item);
        // Only the size is set here; the spacing comes from the position math in onLayout, not
        // from margins.
        ViewGroup.LayoutParams param = item.getLayoutParams();
        param.width = mItemWidth;
        param.height = mItemWidth;
        item.setLayoutParams(param);

        // Listeners are set on each add, so tiles built before setOnRemove or setOnRetry still get
        // the current ones.
        item.setRetryListener(mOnRetryUploadItemListener);
        item.setOnRemoveListener(mOnRemoveItemListener);

        getItemView().put(uri, item);
    }

    private void addImageTileMoreView(String moreString)
    {
        ImageTileItemView imageTileItemView = mItemViewCache.get(cacheSize);
        addView(imageTileItemView);
        ViewGroup.LayoutParams params = imageTileItemView.getLayoutParams();
        params.width = mItemWidth;
        params.height = mItemWidth;
        imageTileItemView.setLayoutParams(params);

        //为了方便判断是否是'+'，本身没啥意义
        UploadBean moreBean = new UploadBean(moreString);
        // The '+' tile is stored under a fresh bean built from MORE_ADD, so the listener setters
        // reach it too.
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
     * drawable, and registers this class for clicks, so its taps reach moreClick.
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
     * A null argument is ignored and the current tiles stay. Otherwise the list is copied, the
     * grid rebuilt and this returned for chaining.
     */
    public ImageTileView setImgUri(ArrayList<UploadBean> imgs)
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
     * Creates the map on first use. Before then, the setters only store their listeners.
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
     * Called first in initView. The side padding read here also determines the tile width.
     */
    protected void initPadding()
    {
        setPadding(getLeftRight(), getTop1(), getLeftRight(), getBottom1());
    }

    /**
     * 左右padding
     */
    public int getLeftRight()
    {
        // Reads the dimension again on each call and keeps the value in the field.
        mPaddingLeftRight = getResources().getDimensionPixelSize(R.dimen.new_fish_image_tile_padding_left_right);
        return mPaddingLeftRight;
    }

    /**
     * top
     */
    public int getTop1()
    {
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
    public ImageTileView setOnRemove(OnRemoveItemListener onRemoveItemListener)
    {
        // Stored for tiles added later; the loop updates those already mapped, including '+'.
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
    public ImageTileView setOnRetry(OnRetryUploadItemListener onRetryUploadItemListener)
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
    public ImageTileView setMoreOnClickListener(View.OnClickListener listener)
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
