/*
 * Holds the observable state of a screen header: which of the back image, title, right text, right
 * image, divider, home logo and exit label are shown, plus the background and back-icon resources.
 * It adjusts that state for the home screen and for the beginner guide. setCurrentStep puts the
 * header into guide mode for steps 0 through 21, hiding the right text, disabling the left image
 * and showing a skip label. closeGuideCommand asks for confirmation before leaving the guide. Two
 * background binding adapters share one attribute name and are chosen by view type.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;

import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;

public class HeaderViewModel extends BaseModel {
    public ObservableBoolean isHeadViewVisible = new ObservableBoolean(true);
    public ObservableBoolean isImageLeftVisible = new ObservableBoolean(true);
    public ObservableBoolean isImageNoticeVisible = new ObservableBoolean(false);
    public ObservableBoolean isTextLeftVisible = new ObservableBoolean(false);
    public ObservableBoolean isTitleVisible = new ObservableBoolean(true);
    public ObservableBoolean isImageTipVisible = new ObservableBoolean(false);
    public ObservableBoolean isTextRightVisible = new ObservableBoolean(true);
    public ObservableBoolean isImageRightVisible = new ObservableBoolean(false);
    public ObservableBoolean isImageDividerVisible = new ObservableBoolean(false);
    public ObservableBoolean isHomeLogoVisible = new ObservableBoolean(false);
    public ObservableBoolean isImageLeftEnable = new ObservableBoolean(true);
    public ObservableBoolean isTextExitVisible = new ObservableBoolean(false);
    /**
     * Starts as a color resource but initHomeHeader puts a drawable here; setBackgroundResource
     * accepts either kind of id.
     */
    public ObservableInt headerBackRes = new ObservableInt(R.color.color_hunter_background);
    public ObservableInt backImageRes = new ObservableInt(R.drawable.icon_left_back);
    public ObservableField<String> rightText= new ObservableField<>();
    public ObservableField<String> exitText= new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();

    public HeaderViewModel(Context context) {
        this.context = context;
        // Needs a non-null context; the right text defaults to the save label.
        rightText.set(context.getResources().getString(R.string.save));

    }

    /**
     * Hides and disables the back image, shows the logo and swaps both the background and
     * back-icon resources. The title stays visible but is set to empty.
     */
    public void initHomeHeader() {
        isTextLeftVisible.set(false);
        isImageLeftEnable.set(false);
        isImageLeftVisible.set(false);
        isImageDividerVisible.set(false);
        isHomeLogoVisible.set(true);
        isTitleVisible.set(true);
        headerBackRes.set(R.drawable.hometitlebackground);
        backImageRes.set(R.drawable.homemenu);
        title.set("");
    }

    public void setCurrentStep(int step) {
        // Example: step 21 enters guide mode, while 22 or -1 takes the else branch.
        if (step >= 0 && step < 22) {
            isImageLeftEnable.set(false);
            isTextRightVisible.set(false);

            isTextExitVisible.set(true);
            exitText.set(getString(R.string.training_skip));

        }else{
            // Leaving the range only hides the exit label; the left image stays disabled and the
            // right text hidden until something else sets them again.
            isTextExitVisible.set(false);
        }
    }

    @BindingAdapter("background")
    public static void setBackground(RelativeLayout layout, int resouse) {
        // Accepts either a color or a drawable resource id.
        layout.setBackgroundResource(resouse);
    }

    public void setRightText(String str){
        rightText.set(str);
    }
    public void setTitle(String str){
        title.set(str);
    }

    @BindingAdapter("background")
    public static void setBackground(ImageView imageView, int resouse) {
        // On an ImageView the same attribute sets the image content, not the view background.
        imageView.setImageResource(resouse);
    }

    //新手导航点击关闭
    public ReplyCommand closeGuideCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Needs a context that is a BaseActivity. The dialog has an empty title and confirm
            // and cancel buttons.
            AlertUtils.showDialogNo(context, "", getString(R.string.train_quit),
                    getString(R.string.confirm), getString(R.string.cancel), new AlertUtils.OnClickListenerDialog() {
                        @Override
                        public void onClick(Dialog dialog, View button, String text, boolean isCheck) {
                            // The dialog is dismissed before the guide is torn down.
                            dialog.dismiss();
                            ((BaseActivity) context).exitNewHandGuide();
                            // -1 lies outside every range the setCurrentStep methods here act on:
                            // the header leaves guide mode and the NPC hides.
                            MyApplication.currentStep = -1;
                            ((BaseActivity) context).setCurrentStep(MyApplication.currentStep);
                        }
                    }, new AlertUtils.OnClickListenerDialog() {
                        @Override
                        public void onClick(Dialog dialog, View button, String text, boolean isCheck) {
                            // Cancel only closes the dialog and leaves the guide running.
                            dialog.dismiss();
                        }
                    });

        }
    });

}
