/*
 * Displays a house name, a description title, Chinese and English description texts and an
 * optional error message, all from one inflated layout. Setters return this so calls can be
 * chained, and the error view is exposed to the base class through getErrorMessageView.
 */
package cn.raldadex.hunter.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.raldadex.hunter.view.ErrorMessageView;

public class HouseNameComponent extends BaseViewComponent {

    private TextView tvHouseName;
    private TextView tvDescriptionTitle;
    private TextView tvChineseDesc;
    private TextView tvEnglishDesc;
    private ErrorMessageView errorMessageView;

    public HouseNameComponent(Context context) {
        this(context, null);
    }

    public HouseNameComponent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseNameComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates with attachToRoot true and looks up every view the setters use, so no setter may
     * run before this.
     */
    @Override
    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.component_layout_house_name, this, true);
        tvHouseName = (TextView)view.findViewById(R.id.component_layout_house_name);
        tvDescriptionTitle = (TextView)view.findViewById(R.id.component_layout_house_name_description_title);
        tvChineseDesc = (TextView)view.findViewById(R.id.component_layout_house_name_chinese_description_content);
        tvEnglishDesc = (TextView)view.findViewById(R.id.component_layout_house_name_english_description_content);
        errorMessageView = (ErrorMessageView)view.findViewById(R.id.component_layout_house_name_error_message_container);
    }

    /**
     * Hides the error view first, so null or empty input clears any earlier message. A non-empty
     * message is stored and then shown with four empty arguments.
     */
    public void setErrorMessage(String errorMessage) {
        errorMessageView.setVisibility(GONE);
        if (!TextUtils.isEmpty(errorMessage)) {
            errorMessageView.setVisibility(VISIBLE);
            errorMessageView.setErrorMessage(errorMessage);
            errorMessageView.showErrorMessage("", "", "", "");
        }
    }

    @Override
    public ErrorMessageView getErrorMessageView() {
        return errorMessageView;
    }

    /**
     * Empty or null input is ignored here and in setDescriptionTitle, so the earlier text stays.
     */
    public HouseNameComponent setHouseName(String houseName) {
        if (!TextUtils.isEmpty(houseName)) {
            tvHouseName.setText(houseName);
        }
        return this;
    }

    public HouseNameComponent setDescriptionTitle(String descriptionTitle) {
        if (!TextUtils.isEmpty(descriptionTitle)) {
            tvDescriptionTitle.setText(descriptionTitle);
        }
        return this;
    }

    /**
     * Unlike the name and title, both descriptions are set unconditionally, so passing null or an
     * empty string clears them.
     */
    public HouseNameComponent setChineseDescription(String chineseDescription) {
        tvChineseDesc.setText(chineseDescription);
        return this;
    }

    public HouseNameComponent setEnglishDescription(String englishDescription) {
        tvEnglishDesc.setText(englishDescription);
        return this;
    }
}
