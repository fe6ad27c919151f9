/*
 * Wraps one inflated list-row layout so an adapter can reuse it: get inflates a new row when
 * convertView is null, otherwise takes the holder back out of the view's tag and updates its
 * position. Child views are looked up by id once and cached, so later setters skip findViewById.
 * The setters bind text, visibility, images and checkable widgets, and the two checkable helpers
 * report changes with the holder's current position, so get must run for each row before binding.
 */
package cn.raldadex.apps.citymanager.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 通用 ListView ViewHolder（配合 CommonAdapter 使用）
 */
public class CommonViewHolder {

    /**
     * Child views keyed by view id, filled by getView on first request; an id missing from the
     * layout is stored as null and searched again on the next request.
     */
    private final SparseArray<View> mViews;
    private View mConvertView;
    /**
     * Row index from the latest get; the check listeners read this field when they fire instead of
     * capturing a value, so a recycled row reports its newest position.
     */
    private int mPosition;

    public interface OnCheckedListener {
        void onCheckedListener(boolean isChecked, int position);
    }

    public interface OnRadioButtonChangedListener {
        void onRadioButtonChangedListener(boolean isChecked, int pos);
    }

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mViews = new SparseArray<>();
        this.mPosition = position;
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get recovers the holder from a recycled view; get casts the tag without
        // checking, so any convertView passed in must have been created here.
        this.mConvertView.setTag(this);
    }

    /**
     * 获取 ViewHolder，convertView 为空时新建
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        // A reused row keeps its cached children but must take the new index, or its listeners
        // would report the row it showed before.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // GONE also releases the view's layout space instead of leaving a blank gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载网络图片
     */
    public void setImageResource(Context context, int viewId, String url) {
        View view = getView(viewId);
        // SimpleDraweeView is tested first because it is itself an ImageView; other ImageViews
        // load through Glide, and views of any other type are left unchanged.
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(url);
        } else if (view instanceof ImageView) {
            Glide.with(context).load(url).into((ImageView) view);
        }
    }

    /**
     * 复选框：checked 为 1 时选中
     */
    public void setCheckBox(int viewId, int checked, String text, final OnCheckedListener listener) {
        CheckBox checkBox = getView(viewId);
        // The old listener is removed before setChecked, or restoring the state of a recycled row
        // would fire the previous row's listener for a change the user never made.
        checkBox.setOnCheckedChangeListener(null);
        // Only the value 1 checks the box; 0 or any other number leaves it unchecked.
        checkBox.setChecked(checked == 1);
        checkBox.setText(text);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedListener(isChecked, mPosition);
                }
            }
        });
    }

    /**
     * 单选按钮
     */
    public void handleRadioButton(int viewId, boolean checked, String text, final OnRadioButtonChangedListener listener) {
        RadioButton radioButton = getView(viewId);
        // Same order as setCheckBox: detach, set state and text, then attach, so binding alone
        // never fires the callback.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(checked);
        radioButton.setText(text);
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onRadioButtonChangedListener(isChecked, mPosition);
                }
            }
        });
    }
}
