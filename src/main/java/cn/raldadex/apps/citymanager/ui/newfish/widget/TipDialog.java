/*
 * Shows a styled tip dialog whose layout is set in onCreate, with a button that opens
 * MyTokenActivity and a close icon that dismisses it. Both views share one click handler that
 * dispatches on the view id.
 */
package cn.raldadex.apps.citymanager.ui.newfish.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.token.MyTokenActivity;

public class TipDialog extends Dialog implements View.OnClickListener {

    private TextView mBtnGoChange;
    private ImageView mImgClose;
    /**
     * Kept to build and start the Intent; the context passed in must be able to start an activity.
     */
    private Context mContext;

    public TipDialog(Context context) {
        super(context,R.style.TipDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_layout);
        initView();
    }

    private void initView() {
        mBtnGoChange = (TextView) findViewById(R.id.dialog_tip_go_change);
        mImgClose = (ImageView) findViewById(R.id.dialog_tip_close_img);

        mBtnGoChange.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tip_go_change:
                // The dialog stays open after the activity starts; only the close icon dismisses
                // it. The fixed "token_source" extra tells the target screen where it was opened
                // from.
                Intent intent = new Intent(mContext, MyTokenActivity.class);
                intent.putExtra("token_source", "我的页面");
                mContext.startActivity(intent);
                break;
            case R.id.dialog_tip_close_img:
                dismiss();
                break;
        }
    }
}
