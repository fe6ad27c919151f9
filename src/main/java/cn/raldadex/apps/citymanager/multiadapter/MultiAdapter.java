/*
 * Feeds a RecyclerView of form items whose layouts differ per item. It leaves view-type mapping
 * and holder construction to an ItemTypeFactory built around this adapter. Each ItemBean reports
 * its view type by calling back into the factory, and onCreateViewHolder hands that same int back
 * to the factory to build the matching BaseViewHolder. Binding keeps the latest bound holder and
 * the latest photo holder for later calls such as setSelectedPhoto, and fires the optional
 * callback after every bind.
 */
package cn.raldadex.apps.citymanager.multiadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.ui.dynamicform.MultiPageView;
import cn.raldadex.apps.citymanager.viewholder.HouseNameHolder;
import cn.raldadex.apps.citymanager.viewholder.HouseTypeComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.PhotoComponentHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView多布局适配器
 * <p>
 * 此类封装适配器中的变量和方法
 * 抽离逻辑处理到{@link ItemTypeFactory}类中
 *
 */
public class MultiAdapter extends RecyclerView.Adapter<BaseViewHolder> {

	/**
	 * 编辑状态
	 */
	private boolean mEditable;
	/**
	 * Invoked at the end of every onBindViewHolder call when set, not when holders are created.
	 */
	private MultiPageView.OnAdapterCreateHolderCallBack callBack;
	/**
	 * item type 工厂类
	 */
	private ItemTypeFactory typeFactory;
	/**
	 * 上下文对象
	 */
	private Context context;
	/**
	 * item数据
	 */
	private List<ItemBean> mItems;
	/**
	 * Holder from the most recent bind, returned by getHolder; null until the first bind.
	 */
	private BaseViewHolder mHolder;
	/**
	 * Latest PhotoComponentHolder bound; setSelectedPhoto writes chosen paths into it.
	 */
	private PhotoComponentHolder photoHolder;
	private int edtFocusPos = -1;

	private OnItemClickListener mItemClickListener;
	private OnItemLongClickListener mItemLongClickListener;

	public MultiAdapter(Context context, List<ItemBean> mData) {
		// The factory gets this adapter so it can reach adapter state while building holders.
		this.typeFactory = new ItemTypeFactory(this);
		this.context = context;
		this.mItems = mData;
	}

	public void setCreateHolderCallBack(MultiPageView.OnAdapterCreateHolderCallBack callBack) {
		this.callBack = callBack;
	}

	public List<ItemBean> getmItems() {
		return mItems;
	}

	/**
	 * Only swaps the list reference; no change notification is sent from here.
	 */
	public void setmItems(List<ItemBean> mItems) {
		this.mItems = mItems;
	}

	public boolean isEditable() {
		return mEditable;
	}

	/**
	 * Takes effect for HouseTypeComponentHolder items at their next bind.
	 */
	public void setEditable(boolean mEditable) {
		this.mEditable = mEditable;
	}

	public void setPageStyle(String pageStyle) {
		this.typeFactory.setPageStyle(pageStyle);
	}

	public BaseViewHolder getHolder() {
		return mHolder;
	}

	/**
	 * 创建ViewHolder，由工厂类根据item类型生成
	 */
	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return typeFactory.createViewHolder(context, viewType);
	}

	/**
	 * 绑定item数据到ViewHolder
	 */
	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		this.mHolder = holder;
		// Every holder is first marked non-recyclable; only HouseTypeComponentHolder and
		// HouseNameHolder are switched back below.
		holder.setIsRecyclable(false);
		// Bind receives the item plus a weak reference to the holder's activity.
		holder.Bind(mItems.get(position), new WeakReference<>(holder.getActivity()));
		if (holder instanceof HouseTypeComponentHolder) {
			((HouseTypeComponentHolder) holder).setEditable(mEditable);
			holder.setIsRecyclable(true);
		}

		if (holder instanceof PhotoComponentHolder) {
			photoHolder = ((PhotoComponentHolder) holder);
		}

		if (holder instanceof HouseNameHolder) {
			holder.setIsRecyclable(true);
		}

		if (callBack != null) {
			callBack.onCreate();
		}
	}

	/**
	 * get items type
	 *
	 * @return the type of ItemFactoryType
	 */
	@Override
	public int getItemViewType(int position) {
		// The item picks its type through the factory, so this value and the one createViewHolder
		// expects come from the same mapping.
		return mItems.get(position).type(typeFactory);
	}

	@Override
	public int getItemCount() {
		// A null list shows as zero rows.
		return mItems != null ? mItems.size() : 0;
	}

	// 把返回的图片地址交给图片组件
	public void setSelectedPhoto(ArrayList<String> paths) {
		// Does nothing until a photo holder has been bound.
		if (photoHolder != null){
			photoHolder.setPhotoPath(paths);
		}
	}

	// item click listener interface
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	// item long click listener interface
	interface OnItemLongClickListener {
		void onItemLongClick(View view, int position);
	}

	/**
	 * Listeners are only stored here and exposed by getters; this class does not call them.
	 */
	public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public OnItemClickListener getmItemClickListener() {
		return mItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
		this.mItemLongClickListener = mItemLongClickListener;
	}

	public OnItemLongClickListener getmItemLongClickListener() {
		return mItemLongClickListener;
	}

}
