/*
 * Builds and immediately shows a full-width dialog that lists country codes in a vertical
 * RecyclerView. Builder collects a theme, a context and a selection listener, and build() runs the
 * private constructor, which opens the dialog at once. setContext must therefore be called before
 * build(). The code list comes from Utils.getCountryCodeInfo(). The dialog and the listener are
 * both handed to CountryCodeAdapter, and the close icon dismisses the dialog.
 */
package cn.raldadex.apps.citymanager.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.CountryCodeBean;
import cn.raldadex.apps.citymanager.util.ScreenUtils;
import cn.raldadex.apps.citymanager.util.Utils;

public class CountryCodeDialog {

    private Context context;
    private int themeId;
    private SelectCountryCodeListener selectCountryCodeListener;

    /**
     * The constructor does the whole job: it copies the builder's values and then shows the
     * dialog. No reference to the Dialog is kept, so the returned object cannot dismiss it later.
     */
    private CountryCodeDialog(Builder builder){
        this.themeId = builder.themeId;
        this.context = builder.context;
        this.selectCountryCodeListener = builder.selectCountryCodeListener;

        initDialog();
    }

    private void initDialog(){
        final Dialog dialog = new Dialog(context, themeId);
        // The width is the full screen width in pixels and the height matches the parent, so the
        // content spans the screen instead of using the theme's default dialog size.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        View view = View.inflate(context,R.layout.layout_country_code_dialog,null);

        dialog.setContentView(view, layoutParams);
        ImageView ivClose = view.findViewById(R.id.layout_country_code_iv_close);
        RecyclerView recyclerView = view.findViewById(R.id.layout_country_code_recycler_view_container);
        ivClose.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The adapter receives the Dialog itself along with the listener, so row handling can act
        // on the open dialog.
        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(context, dialog, Utils.getCountryCodeInfo().getData().getCountry_codes(), selectCountryCodeListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(countryCodeAdapter);
        dialog.show();
    }

    public static class Builder{

        private int themeId;
        private Context context;
        private SelectCountryCodeListener selectCountryCodeListener;

        public Builder setThemeId(int themeId){
            this.themeId = themeId;
            return this;
        }

        public Builder setContext(Context context){
            this.context = context;
            return this;
        }

        public Builder setSelectCountryCodeListener(SelectCountryCodeListener selectCountryCodeListener){
            this.selectCountryCodeListener = selectCountryCodeListener;
            return this;
        }

        /**
         * This returns an object whose dialog is already on screen, because showing happens inside
         * the constructor.
         */
        public CountryCodeDialog build(){
            return new CountryCodeDialog(this);
        }
    }

    /**
     * This is the callback for a chosen CountryCodeBean, passed unchanged to CountryCodeAdapter.
     */
    public interface SelectCountryCodeListener{
        void onSelectCountryCode(CountryCodeBean countryCodeBean);
    }
}
