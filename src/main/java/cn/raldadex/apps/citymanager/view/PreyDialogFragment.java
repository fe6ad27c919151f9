/*
 * A blurred dialog that announces a finished task and its bounty, then plays a sound and posts an
 * EventBus message when it closes. `newInstance` packs the blur settings into arguments, which
 * `onAttach` reads back for the BlurDialogFragment hooks at the end. A caller must call one of the
 * `setMessage` overloads before the dialog is created, because `onCreateDialog` → `initView` reads
 * those fields to build the bounty and description text and creates the SoundPool. `onDismiss`
 * relies on that SoundPool and on `taskType` to choose which event to post. `onResume` stretches
 * the window to full screen.
 */
package cn.raldadex.apps.citymanager.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.NewFinishedBean;
import cn.raldadex.apps.citymanager.model.MessageEvent;
import cn.raldadex.apps.citymanager.util.ResourceUtils;
import cn.raldadex.apps.citymanager.util.SharedPreferencesUtils;

import de.greenrobot.event.EventBus;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogFragment;

import java.text.MessageFormat;

public class PreyDialogFragment extends BlurDialogFragment implements View.OnClickListener {

    private static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";

    private static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";

    private static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";

    private static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";

    private int mRadius;

    private boolean mDebug;

    private boolean mDimming;

    private float mDownScaleFactor;

    private String houseName;

    private String englishName;

    private String localName;

    private String bounty;

    private String taskType;

    private String bountyUnit;


    private SoundPool soundComplete;

    @BindView(R.id.tv_task_descriptions)
    TextView tvDesc;

    @BindView(R.id.tv_bounty_income)
    TextView tvBounty;

    @BindView(R.id.icon_bounty_close)
    ImageView ivClose;

    @BindView(R.id.iv_dialog_bg)
    ImageView ivBg;


    /**
     * The only path that sets arguments; creating the fragment any other way leaves
     * `getArguments()` null and makes `onAttach` throw.
     */
    public static PreyDialogFragment newInstance(int radius, float downScaleFactor, boolean dimming, boolean debug) {
        PreyDialogFragment fragment = new PreyDialogFragment();
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_BLUR_RADIUS, radius);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putBoolean(BUNDLE_KEY_DIMMING, dimming);
        args.putBoolean(BUNDLE_KEY_DEBUG, debug);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Uses the SoundPool made in `initView`, so a dismiss before `onCreateDialog` has run
        // would fail here.
        boolean isOpen = SharedPreferencesUtils.getAppIsSoundOpened();

        if (isOpen) {
            // Sample id 1 is the first sample loaded into this pool, `sound_complete`; it plays at
            // full left and right volume, priority 0, no loop, normal rate.
            soundComplete.play(1, 1, 1, 0, 0, 1);
        }

        // Only the three-argument `setMessage` sets `taskType`; the entity overload leaves it as
        // it was, so that path posts "on_dialog_dismissed" unless an earlier call set "Newbie".
        if ("Newbie".equals(taskType)) {
            EventBus.getDefault().post(new MessageEvent("new_task_dialog_dismissed"));
        } else {
            EventBus.getDefault().post(new MessageEvent("on_dialog_dismissed"));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_bounty_dialog, null);
        // Binds the `@BindView` fields through PreyDialogFragment_ViewBinding; this must happen
        // before `initView`, which uses those fields.
        ButterKnife.bind(this, view);
        initView();
        builder.setView(view);

        Dialog dialog = builder.create();//第一步创建自定义对象
        //不显示标题
        dialog.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        return dialog;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is set here rather than in `onCreateDialog`, because the window layout is
        // applied once the dialog is showing.
        if (getDialog() != null) {
            //AlertDialog全屏显示
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //去除外边框
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.image_blur_background);
        }
    }

    private void initView() {
        // Example: unit "$" and bounty "100" give "$100"; the span below covers only index 0, the
        // unit symbol.
        Spannable textSpan = new SpannableStringBuilder(bountyUnit + bounty);
        Parcel p = Parcel.obtain();
        // AbsoluteSizeSpan's Parcel constructor reads an int size and then an int flag, which
        // counts as dip when non-zero, so the unit is drawn at 29 dip.
        p.writeInt(29);//字号
        p.writeInt(8);//非零表示单位为dip
        // Rewinds the parcel so that the span reads the two ints from the start.
        p.setDataPosition(0);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(p);
        textSpan.setSpan(ass, 0,
                1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvBounty.setText(textSpan);
        tvDesc.setText(getAlertText());

        ivClose.setOnClickListener(this);
        soundComplete = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundComplete.load(getActivity(), R.raw.sound_complete, 1);
        // Recycling after the span is built is fine, because the span read its values in its
        // constructor.
        p.recycle();
    }

    private String getAlertText() {
        // Example: english "A", local empty, house "B" give "A\nB"; with local "C" instead they
        // give "A\nC". An empty English name drops the first line.
        String descText = TextUtils.isEmpty(englishName) ? "" : englishName + "\n";
        descText += (!TextUtils.isEmpty(localName)) ? localName : houseName;
        // MessageFormat puts `descText` into the `{0}` slot of the string resource; a single quote
        // in that resource would be treated as an escape by MessageFormat.
        String text = MessageFormat.format
                (ResourceUtils.getString(R.string.property_n_booty_n_has_been_yours), descText);
        return text;
    }

    public void setMessage(String taskType, String houseName, String bounty) {
        this.taskType = taskType;
        this.houseName = houseName;
        this.bounty = bounty;
        // This overload always uses "$" as the unit, whereas the entity overload takes the unit
        // from the entity.
        this.bountyUnit = "$";
    }

    public void setMessage(NewFinishedBean.DataBean.NewFinishedTasksBean entity) {
        this.houseName = entity.getCnName();
        this.englishName = entity.getEnglishName();
        this.localName = entity.getLocalName();
        this.bounty = entity.getBounty();
        this.bountyUnit = entity.getBountyUnit();
    }

    //已添加时先移除，否则显示
    @Override
    public void show(FragmentManager manager, String tag) {
        // When the fragment is already added, this call removes it instead of showing it again, so
        // a second `show` acts as a close.
        if (isAdded()) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    protected boolean isDebugEnable() {
        return mDebug;
    }

    @Override
    protected boolean isDimmingEnable() {
        return mDimming;
    }

    /**
     * Always blurs the action bar along with the content, whatever the arguments say.
     */
    @Override
    protected boolean isActionBarBlurred() {
        return true;
    }

    @Override
    protected float getDownScaleFactor() {
        return mDownScaleFactor;
    }

    @Override
    protected int getBlurRadius() {
        return mRadius;
    }

    @Override
    public void onClick(View v) {
        // Goes through the dialog's dismiss, which in turn runs `onDismiss` with its sound and
        // event.
        getDialog().dismiss();
    }
}
