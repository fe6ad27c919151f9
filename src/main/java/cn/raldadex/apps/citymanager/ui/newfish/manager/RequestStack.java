/*
 * Tracks outstanding POI search requests in one shared instance, so handling a response can
 * discard older requests. push records a request in both lists. pop of a tracked request drops
 * every earlier request from mList and then copies mList back into mTempList.
 */
package cn.raldadex.apps.citymanager.ui.newfish.manager;

import cn.raldadex.apps.citymanager.ui.newfish.event.SearchPoiResp;

import java.util.ArrayList;

/**
 * 请求栈
 */
public class RequestStack {

    private static RequestStack mStack = new RequestStack();
    private ArrayList<SearchPoiResp> mList, mTempList;

    private RequestStack() {

        if (mList == null) {
            mList = new ArrayList<>();
        }

        if (mTempList == null) {
            mTempList = new ArrayList<>();
        }
    }

    public static RequestStack getStack() {
        return mStack;
    }

    public boolean push(SearchPoiResp item) {
        //主要用于判断,,判定之后从list中清除都不成功的请求，只保留最新的
        mTempList.add(item);
        return mList.add(item);
    }

    /**
     * Example: after pushing A, B and C, pop(B) finds index 1, removes A, and leaves both lists as
     * [B, C]. The popped item itself stays, and an untracked item changes nothing.
     */
    public void pop(SearchPoiResp item) {

        if (mTempList.contains(item)) {

            int position = mTempList.indexOf(item);

            // 移除该请求之前的所有请求
            for (int i = 0; i < position; i++) {
                if (!mList.isEmpty()) {
                    mList.remove(0);
                }
            }

            mTempList = (ArrayList<SearchPoiResp>) mList.clone();
        }
    }

    public void clear() {
        if (mList != null) {
            mList.clear();
        }

        if (mTempList != null) {
            mTempList.clear();
        }
    }

    /**
     * Becomes false once a pop of a later request, or clear, has removed this request.
     */
    public boolean contains(SearchPoiResp item) {
        return mList.contains(item);
    }


}
