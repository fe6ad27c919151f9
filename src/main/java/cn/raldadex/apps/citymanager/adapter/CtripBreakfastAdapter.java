/*
 * Shows a list of meal entries as rows. Each row is a check box labelled with the meal name, plus
 * a price field that may be hidden. Binding sets the check box from the entry's enable value
 * first, and only then enables the price field when the box is checked. User taps and price edits
 * are not written back to the list. They go, with the row position, to the two listeners installed
 * through setCheckBoxListener and setEditTextListener, and both must be set before any row can be
 * touched or edited.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.MealInfoBean;

import java.util.List;

public class CtripBreakfastAdapter extends RecyclerView.Adapter<CtripBreakfastAdapter.NormalItemHolder> {

    /**
     * Only these two enable values are mapped to a check state.
     */
    private static final int CHECKED = 1;
    private static final int UNCHECKED = 0;
    private LayoutInflater mLayoutInflater;
    private List<MealInfoBean> mList;
    private OnEditTextChangedListener editTextListener;
    private OnCheckBoxChangedListener checkBoxListener;

    public CtripBreakfastAdapter(Context context, List<MealInfoBean> list)
    {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public NormalItemHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new NormalItemHolder(mLayoutInflater.inflate(R.layout.layout_breakfast_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NormalItemHolder holder, int position)
    {
        MealInfoBean mealInfoBean = mList.get(position);
        handleCheckBox(holder,mealInfoBean);
        handleEditText(holder,mealInfoBean);
    }

    @Override
    public int getItemCount()
    {
        // A null list shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    private void handleEditText(NormalItemHolder holder, MealInfoBean mealInfoBean) {
        // GONE rather than INVISIBLE, so a hidden price field takes no space in the row.
        holder.edtPrice.setVisibility(mealInfoBean.isShow_price() ? View.VISIBLE : View.GONE);
        // setText also fires the watcher added in the holder, so each bind reports the stored
        // price to the edit listener.
        holder.edtPrice.setText(mealInfoBean.getPrice());
        // Reads the box state that handleCheckBox just set, so the two handle calls must stay in
        // this order.
        holder.edtPrice.setEnabled(holder.cbName.isChecked());
    }

    private void handleCheckBox(NormalItemHolder holder, MealInfoBean mealInfoBean) {
        // There is no default case, so any other value keeps whatever check state the recycled row
        // last had.
        switch (mealInfoBean.getEnable()) {
            case UNCHECKED:
                holder.cbName.setChecked(false);
                break;
            case CHECKED:
                holder.cbName.setChecked(true);
                break;
        }
        holder.cbName.setText(mealInfoBean.getName());
    }

    class NormalItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_breakfast_name)
        CheckBox cbName;
        @BindView(R.id.edt_breakfast_price)
        EditText edtPrice;

        NormalItemHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A click listener, not a checked-change listener, so setChecked during binding does
            // not notify; only user taps do.
            cbName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = cbName.isChecked();
                    // checkBoxListener must already be set, or the tap throws a
                    // NullPointerException.
                    checkBoxListener.onCheckBoxCheckedListener(isChecked, getLayoutPosition());
                }
            });
            edtPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Sends the trimmed text, e.g. " 25 " is reported as "25"; editTextListener
                    // must be non-null.
                    editTextListener.onEditTextChangedListener(edtPrice.getText().toString().trim(), getLayoutPosition());
                }
            });
        }
    }

    public void setEditTextListener(OnEditTextChangedListener l) {
        this.editTextListener = l;
    }

    public interface OnEditTextChangedListener {
        void onEditTextChangedListener(String s, int position);
    }

    public void setCheckBoxListener(OnCheckBoxChangedListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    public interface OnCheckBoxChangedListener {
        void onCheckBoxCheckedListener(boolean isCheck, int position);
    }
}
