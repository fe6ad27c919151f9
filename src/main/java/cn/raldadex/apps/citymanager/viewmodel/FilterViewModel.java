/*
 * Backs a filter panel. Two checkbox commands write the "only mine" and "only my collection"
 * options into a FilterData, and static binding adapters wire CheckBox and RangeSeekBar attributes
 * from layouts. The listener installed by setCheckChageCommand forwards each check change to its
 * ReplyCommand. Each command refuses to turn its option on for a logged-out user and opens
 * SignInActivity instead. The FilterData and a 10 dp spacing are static fields, so each new
 * instance replaces them for all instances.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.raldadex.apps.citymanager.bean.FilterData;
import cn.raldadex.apps.citymanager.bean.response.AvailableClueTypeBean;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;
import cn.raldadex.apps.citymanager.util.DisplayUtil;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.view.RangeSeekBar;

import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action1;

public class FilterViewModel extends BaseModel {

    /**
     * Static yet assigned through this in the constructor; the commands write into whichever
     * FilterData was passed most recently.
     */
    public static FilterData filterData;

    public final ObservableArrayList<AvailableClueTypeBean.DataBean.ClueTypeBean> clueTypeBeans = new ObservableArrayList<>();
    /**
     * Recomputed from the passed context on each construction.
     */
    static int BIG_SPACE;

    public FilterViewModel(Context context, FilterData filterData) {
        this.context = context;
        this.filterData = filterData;
        BIG_SPACE = DisplayUtil.dip2px(context, 10);

    }

    /**
     * 只显示我的线索
     */
    public final ReplyCommand<Boolean> mineCommand = new ReplyCommand<>(new Action1<Boolean>() {
        @Override
        public void call(Boolean checked) {
            // A logged-out user who checks the box stores false and is sent to sign-in; the
            // checkbox itself is not unchecked here. Unchecking always stores false.
            if (!GlobalData.isLogin()&&checked) {
                checked=false;
                turntoLoginActivity();
            }
            filterData.isOnlyShowMe = checked;
        }
    });

    public void turntoLoginActivity() {
        // Starts the activity straight from the context rather than through
        // BaseModel.turnToActivity.
        Intent intent =new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    /**
     * 只显示我的收藏
     */
    public final ReplyCommand<Boolean> mineCollectCommand = new ReplyCommand<>(new Action1<Boolean>() {
        @Override
        public void call(Boolean checked) {

            // Same login rule as mineCommand, applied to the collection option.
            if (!GlobalData.isLogin()&&checked) {
                checked = false;
                turntoLoginActivity();
            }
            filterData.isOnlyCollection = checked;
        }
    });


    /**
     * 为CheckBox 设置 isChecked property
     *
     * @param checkBox  CheckBox组件
     * @param isChecked 是否被勾选
     */
    @BindingAdapter("checked")
    public static void setCheck(CheckBox checkBox, boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    /**
     * 设置RangeSeekBar的范围值
     */
    @BindingAdapter(value = {"min", "max"}, requireAll = false)
    public static void setRange(RangeSeekBar seekBar, int minValue, int maxValue) {
        // With requireAll false, an attribute missing from the layout arrives as 0.
        seekBar.setRangeValues(minValue, maxValue);
    }

    /**
     * 设置RangeSeekBar值
     */
    @BindingAdapter(value = {"from", "to"}, requireAll = false)
    public static void setSelectValue(RangeSeekBar seekBar, int minValue, int maxValue) {
        // The selected minimum is set before the selected maximum.
        seekBar.setSelectedMinValue(minValue);
        seekBar.setSelectedMaxValue(maxValue);
    }

    /**
     * 设置CheckBox的勾选变化事件
     */
    @BindingAdapter(value = {"checkCommand"}, requireAll = false)
    public static void setCheckChageCommand(CheckBox checkBox,
                                            final ReplyCommand<Boolean> onFocusChangeCommand) {
        // Replaces any listener already on the checkbox.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With a null command, check changes are ignored.
                if (onFocusChangeCommand != null) {
                    onFocusChangeCommand.execute(isChecked);
                }
            }
        });
    }
}
