/*
 * Shows a list of CountryCodeBean entries, each row giving the name from getValue and the code
 * from getKey in parentheses, with a leading "00" shown as "+". Tapping a row dismisses the owning
 * dialog and then passes the entry to the selection listener; both are null-checked, so either may
 * be absent.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;

import java.util.ArrayList;

/**
 * Raw adapter type, so onBindViewHolder casts; the cast holds because onCreateViewHolder creates
 * only CountryCodeViewHolder.
 */
public class CountryCodeAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept as passed in; its size gives the item count.
     */
    private ArrayList<CountryCodeBean> countryCodes;
    private LayoutInflater inflater;
    private Dialog countryCodeDialog;
    private CountryCodeDialog.SelectCountryCodeListener selectCountryCodeListener;

    public CountryCodeAdapter(Context context, Dialog countryCodeDialog, ArrayList<CountryCodeBean> countryCodes,
                              CountryCodeDialog.SelectCountryCodeListener selectCountryCodeListener) {
        this.countryCodes = countryCodes;
        this.countryCodeDialog = countryCodeDialog;
        this.selectCountryCodeListener = selectCountryCodeListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.layout_country_code_list_item, parent, false);
        return new CountryCodeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCountryItemView((CountryCodeViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return countryCodes.size();
    }

    static class CountryCodeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_country_code_tv_country_name)
        TextView tvCountryName;
        @BindView(R.id.layout_country_code_tv_number)
        TextView tvCountryCode;
        @BindView(R.id.layout_country_code_container)
        LinearLayout llCountryCodeContainer;

        public CountryCodeViewHolder(View itemView) {
            super(itemView);
            // Binds the three annotated row views on this holder.
            ButterKnife.bind(this,itemView);
        }
    }
    
    private void bindCountryItemView(CountryCodeViewHolder holder,final int position) {
        holder.tvCountryName.setText(countryCodes.get(position).getValue());
        String number = countryCodes.get(position).getKey();
        //将00前缀显示为+
        if (number.substring(0, 2).equals("00")) {
            number = "+" + number.substring(2, number.length());
        }
        holder.tvCountryCode.setText("("+number+")");
        // Each bind sets a new listener, replacing the one left on a recycled row, and it uses the
        // position captured at bind time.
        holder.llCountryCodeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countryCodeDialog != null) {
                    // The dialog is dismissed before the listener runs, so the activity updates
                    // after the dialog closes.
                    countryCodeDialog.dismiss();
                }
                if (selectCountryCodeListener != null) {
                    selectCountryCodeListener.onSelectCountryCode(countryCodes.get(position));
                }
            }
        });
    }
}
