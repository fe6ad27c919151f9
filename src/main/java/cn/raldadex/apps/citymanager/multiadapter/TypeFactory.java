package cn.raldadex.apps.citymanager.multiadapter;

import android.content.Context;

import cn.raldadex.apps.citymanager.configbean.ItemBean;

/**
 * RecyclerView多布局适配器
 * <p>
 * 此接口提供对应布局ViewHolder之间的逻辑绑定
 *
 */
public interface TypeFactory {

	/**
	 * 创建ViewHolder
	 *
	 * @param context      上下文对象，此对象在RecyclerView适配器创建ViewHolder时传进来
	 * @param resourceType item的数据类型，通过ItemBean的子类实现返回
	 * @return               ViewHolder
	 */
	BaseViewHolder createViewHolder(Context context, int resourceType);

	/**
	 * 获取Item数据类型
	 *
	 * @return 返回数据类型
	 */
	int type(ItemBean item);
}
