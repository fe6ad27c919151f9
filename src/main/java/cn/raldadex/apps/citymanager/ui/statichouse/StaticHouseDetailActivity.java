/*
 * Web-view detail screen whose header right-hand button becomes a submit action. Submitting first
 * asks for confirmation through the shared confirm dialog, then shows progress and calls
 * submitClue with the inherited taskId. Back navigation sends the web view to the starting url
 * before it closes the screen.
 */
package cn.raldadex.apps.citymanager.ui.statichouse;

import android.view.View;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.WebViewActivity;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.apps.citymanager.widget.SecondaryConfirmDialog;

/**
 * @Description: 实勘-房源详情页
 */
public class StaticHouseDetailActivity extends WebViewActivity {

    @Override
    protected void initView() {
        // Makes the save view visible and relabels the header's right text as submit, so saveAll
        // is reachable from the header.
        saveTV.setVisibility(View.VISIBLE);
        headerViewModel.setRightText(this.getResources().getString(R.string.submit));
    }

    @Override
    public void saveAll() {
        // Repeated fast taps are dropped here, so a double tap cannot open two dialogs or submit
        // twice.
        if (!Utils.isFastDoubleClick()) {

            final SecondaryConfirmDialog secondaryConfirmDialog = SecondaryConfirmDialog.getInstance();
            secondaryConfirmDialog.showDialog(context, true,
                    this.getResources().getString(R.string.note_1),
                    this.getResources().getString(R.string.submit_for_verification_1),
                    this.getResources().getString(R.string.cancel),
                    this.getResources().getString(R.string.confirm),
                    new SecondaryConfirmDialog.ButtonClickListener() {
                        @Override
                        public void onLeftButtonClick() {
                            secondaryConfirmDialog.dissDialog();
                        }

                        @Override
                        public void onRightButtonClick() {
                            // The dialog is dismissed before submitting so the progress indicator
                            // is not hidden behind it.
                            secondaryConfirmDialog.dissDialog();
                            showProgress();
                            submitClue(taskId);
                        }
                    });
        }

    }

    @Override
    public void goBackNative() {
        // With no web view this does nothing, and the screen stays open.
        if (webView != null) {
            // If the page has moved away from url, back reloads url. Only when it is already on
            // url does back finish the activity.
            if (!webView.getUrl().equals(url)) {
                webView.loadUrl(url);
            } else {
                this.finish();
            }
        }
    }
}
