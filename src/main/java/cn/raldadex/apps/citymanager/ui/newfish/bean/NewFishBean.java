/*
 * Holds one submission draft: the request payload, its upload id, a send state and its list of
 * images. It is Serializable so a whole draft can travel as an Intent extra. The state constants
 * decide whether a record belongs in the failed-draft list (failed or sending) or should leave it
 * (deleted or succeeded). The initial -1 matches none of them, so a new bean is in neither group.
 */
package cn.raldadex.apps.citymanager.ui.newfish.bean;

import cn.raldadex.apps.citymanager.bean.request.NewFiiishSubmit;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用于数据序列化
 */
public class NewFishBean implements Serializable,Comparable<NewFishBean> {

    /**
     * 发送成功
     */
    public final static int STATE_SUCCESS = 1;
    /**
     * 发送失败
     */
    public final static int STATE_FAILED = 2;
    /**
     * 正在发送中
     */
    public final static int STATE_SENDING = 3;

    /**
     *  删除状态
     */
    public final static int STATE_DELETE = 4;

    public NewFiiishSubmit submit;

    /**
     * 这次发送的上传标识
     *
     */
    public String mNewFishBeanId;

    /**
     * 初始化发送状态
     */
    public int state = -1;
    /**
     * 数据列表
     */
    public ArrayList<UploadBean> mPaths;

    static final long serialVersionUID = 4252237174473937128L;
    public long mCreateTime; // 用来标记时间

    @Override
    public int compareTo(NewFishBean o) {
        // Orders by mCreateTime, newest first: if o was created later, this bean sorts after it.
        // For example, times 100 (this) and 200 (o) give 1, and equal times give 0.
        int ret = 0;

        if (o.mCreateTime > mCreateTime)
            ret = 1;
        if (o.mCreateTime < mCreateTime)
            ret = -1;
        return ret;
    }
    /**
     * 按 mNewFishBeanId 判断是否为同一条记录
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NewFishBean)) { // 如果不是NewFishBean类型 直接返回
            return false;
        }
        // Two beans are the same record when their upload ids match, whatever their state or
        // paths.
        return mNewFishBeanId.equals(((NewFishBean) obj).mNewFishBeanId);
    }

    public boolean isNeedRemoveFromList() {
        return state == STATE_DELETE || state == STATE_SUCCESS;
    }

    public boolean isSuccess() {
        return state == STATE_SUCCESS;
    }

    public boolean isNeedAddToList() {
        return state == STATE_FAILED || state == STATE_SENDING; //显示在失败草稿列表里
    }

    /**
     * 获取中文状态 debug
     */
    public String getChineseState() {
        // Any state outside the four constants, including the initial -1, falls through to this
        // text.
        String ret = "没有状态";
        switch (state) {
            case STATE_DELETE:
                ret = "删除草稿";
                break;
            case STATE_SENDING:
                ret = "正在发送中";
                break;
            case STATE_SUCCESS:
                ret = "发送成功";
                break;
            case STATE_FAILED:
                ret = "发送失败";
                break;
            default:
                break;
        }
        return ret;
    }
}
