/*
 * Edits the cancellation rule of the current task, stored in resource_policy.drawback_mode as
 * FREE, SURE or a number of hours built from the day and hour spinners. Each radio button's
 * listener clears the other two and writes its mode; the by-day button computes the hours from the
 * spinners at click time. init must attach the listeners and spinner adapters before
 * initAgreemenSelect, which restores the saved mode by setting the spinners and calling
 * performClick. save clicks the button matching the current mode again, so a by-day mode is
 * recomputed from the spinners, and then stores the bean.
 */
package cn.raldadex.apps.citymanager.ui.ctrip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.BindView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CtripTaskBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.HunterDataHolder;

public class CtripCancelPolicyActivity extends BaseActivity {

    @BindView(R.id.rb_ctrip_cancel_free)
        RadioButton rbCancelFree;
    @BindView(R.id.rb_ctrip_cancel_by_sure)
        RadioButton rbCancelSure;
    @BindView(R.id.rb_ctrip_cancel_by_day)
        RadioButton rbCancelDay;
    @BindView(R.id.sp_ctrip_cancel_day)
        Spinner spDay;
    @BindView(R.id.sp_ctrip_cancel_hours)
        Spinner spHour;

    CtripTaskBean ctripTaskBean;
    /**
     * The switches compare drawback_mode with these strings, so it must not be null, because a
     * switch on a null String throws NullPointerException. Any other value is read as an hour
     * count.
     */
    public static final String FREE = "0";
    public static final String SURE = "23988";

    private ArrayAdapter<String> checkInDayAdapter, checkInHourAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_ctrip_cancel_policy;
    }

    @Override
    protected void init() {
        headerViewModel.setTitle(getResources().getString(R.string.cancellation_policy));
        headerViewModel.isTextRightVisible.set(false);
        ctripTaskBean = (CtripTaskBean) HunterDataHolder.getInstance().get(MyApplication.taskType);
        initListener();
        initSpinner();
        initAgreemenSelect();
    }

    private void initSpinner() {
        checkInDayAdapter = new ArrayAdapter<>(this, R.layout.age_spinner, getResources().
                getStringArray(R.array.ctrip_cancel_policy_days));
        checkInHourAdapter = new ArrayAdapter<>(this, R.layout.age_spinner, getResources().
                getStringArray(R.array.ctrip_cancel_policy_hours));
        spDay.setAdapter(checkInDayAdapter);
        spHour.setAdapter(checkInHourAdapter);
    }

    private void initListener() {
        rbCancelFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the other two buttons so only one stays checked.
                rbCancelSure.setChecked(false);
                rbCancelDay.setChecked(false);
                ctripTaskBean.resource_policy.drawback_mode = FREE;
            }
        });
        rbCancelSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbCancelFree.setChecked(false);
                rbCancelDay.setChecked(false);
                ctripTaskBean.resource_policy.drawback_mode = SURE;
            }
        });
        rbCancelDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbCancelSure.setChecked(false);
                rbCancelFree.setChecked(false);
                int day = spDay.getSelectedItemPosition();
                int hour = spHour.getSelectedItemPosition();
                // spinner positions are zero-based: day index 0 means one day, hour index 0 means one hour
                int totalhour = (day + 1) * 24 + hour + 1;
                // With the default positions 2 and 23 this gives 3*24 + 23 + 1 = 96, stored as the
                // string "96".
                ctripTaskBean.resource_policy.drawback_mode = "" + totalhour;
            }
        });
    }

    private void initAgreemenSelect() {
        // Set before the switch, so FREE and SURE tasks still show these defaults.
        spDay.setSelection(2);
        spHour.setSelection(23);
        switch (ctripTaskBean.resource_policy.drawback_mode) {
            case FREE:
                rbCancelFree.performClick();
                break;
            case SURE:
                rbCancelSure.performClick();
                break;
            default:
                // a new task has no policy yet: the days and hours above, as save() gives it
                if (!TextUtils.isEmpty(ctripTaskBean.resource_policy.drawback_mode)) {
                    // Reverses the click formula. Example: "50" gives day 2 and hour 2, so
                    // positions 1 and 1, and (1+1)*24 + 1 + 1 = 50. "96" gives hour 0, so
                    // positions 2 and 23. A non-numeric value throws NumberFormatException.
                    int totalhour = Integer.parseInt(ctripTaskBean.resource_policy.drawback_mode);
                    int day = totalhour / 24;
                    int hour = totalhour % 24;
                    spDay.setSelection(hour == 0 ? day - 2 : day - 1);
                    spHour.setSelection(hour == 0 ? 23 : hour - 1);
                }
                // The click writes the hours back from the spinners, so an empty mode becomes
                // "96".
                rbCancelDay.performClick();
                break;
        }
    }

    @Override
    public boolean save() {
        switch (ctripTaskBean.resource_policy.drawback_mode) {
            case FREE:
                rbCancelFree.performClick();
                break;
            case SURE:
                rbCancelSure.performClick();
                break;
            default:
                // Rereads the spinners, so a selection changed after the last click is saved.
                rbCancelDay.performClick();
                break;
        }
        HunterDataHolder.getInstance().put(MyApplication.taskType, ctripTaskBean);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        save();
    }
}
