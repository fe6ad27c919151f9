/*
 * Header row that inflates view_huntermoduletitle into itself, binds its children with ButterKnife
 * and takes its title from the first HunterModuleTitleView attribute. A single ValidateListener
 * decides whether the completion icon shows; validate reads it, so addValidateListener must run
 * before any direct validate call. The error and trailing icons change only through their public
 * setters.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.event.ValidateListener;

public class HunterModuleTitleView extends RelativeLayout {
    @BindView(R.id.tv_modulename)
    TextView tvModuleName;
    @BindView(R.id.iv_modulecomplete)
    ImageView ivModuleComplete;
    @BindView(R.id.iv_module_error)
    ImageView ivModuleError;
    @BindView(R.id.iv_moduleanext)
    ImageView ivModuleanext;
    @BindView(R.id.rl_moduletitle)
    RelativeLayout rlModuletitle;

    ValidateListener validateListener;

    Context context;

    public HunterModuleTitleView(Context context) {
        super(context);
        initView(context,null);
    }

    public HunterModuleTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public HunterModuleTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    protected void initView(Context context,AttributeSet attrs){
        this.context = context;
        View.inflate(context, R.layout.view_huntermoduletitle, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HunterModuleTitleView);
            String moduleName = a.getString(0);
            tvModuleName.setText(moduleName);
            a.recycle();
        }
    }

    /**
     * Replaces any earlier listener and refreshes the icon at once, so no separate validate call
     * is needed.
     */
    public void addValidateListener(ValidateListener listener){
        validateListener = listener;
        validate();
    }

    /**
     * 进行数据校验
     */
    public void validate(){
        if (validateListener.isValid()) {
            ivModuleComplete.setVisibility(VISIBLE);
        }else {
            ivModuleComplete.setVisibility(GONE);
        }
    }

    public void setModuleName(String moduleName) {
        tvModuleName.setText(moduleName);
    }

    public void setCompleteVisible(boolean visible){
        ivModuleComplete.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setErrorVisible(boolean visible){
        ivModuleError.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIconResource(int  resId){
        ivModuleanext.setImageResource(resId);
    }
}
