/*
 * Drives the guide character. A fixed list of 23 NPCModel entries, indexed by guide step, supplies
 * the speech text, a title and a header image for each step. setCurrentStep shows the character
 * and its bubble for a step inside the list and hides them otherwise. Tapping the header toggles a
 * small controller offering sign-in or contact, depending on login state, and a restart of the
 * guide. Restarting writes step 0 and the guide flag into MyApplication and passes the step to the
 * activity.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.ImageView;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.NPCModel;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.ui.login.SignInActivity;
import cn.raldadex.apps.citymanager.ui.token.MyTokenActivity;
import cn.raldadex.apps.citymanager.util.GlobalData;
import cn.raldadex.apps.citymanager.util.SensorAnalyticUtils;

import java.util.ArrayList;

public class NPCViewModel extends BaseModel {
    public ObservableBoolean isNPCVisible = new ObservableBoolean(false);
    public ObservableField<String> npcContent = new ObservableField<>();
    public ObservableBoolean isNpcHeaderVisible = new ObservableBoolean(true);
    public ObservableBoolean isNpcTalkVisible = new ObservableBoolean(true);
    public ObservableBoolean isNpcControllerVisible = new ObservableBoolean(false);
    public ObservableInt headerImage = new ObservableInt(R.drawable.npc);
    /**
     * Cleared while a step is showing; headerClick does not read it itself.
     */
    public ObservableBoolean isHeaderCanClick = new ObservableBoolean(false);
    public ObservableField<String> contractText = new ObservableField<>("");
    /**
     * Title of the current step's entry; it is a plain field, so bindings are not notified when it
     * changes.
     */
    public String title = "";


    /**
     * The list index is the guide step, from entry 0 for step 0 to entry 22 for step 22; several
     * steps share a title such as "15_notice".
     */
    ArrayList<NPCModel> npcModelArrayList;

    public NPCViewModel(Context context) {
        this.context = context;
        // Starts in the same hidden, header-clickable state that setCurrentStep gives an
        // out-of-range step.
        isNPCVisible.set(false);
        isNpcTalkVisible.set(false);
        isHeaderCanClick.set(true);
        npcModelArrayList = new ArrayList<>();

        // getString runs here, so the context must be non-null at construction. The order of these
        // adds decides which text each step shows, and inserting an entry shifts every later step.
        npcModelArrayList.add(new NPCModel(getString(R.string.train_welcome), "1_welcome"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_introduction), "1_welcome"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_radar), "2_radar"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_radar_result), "3_result"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_detail), "4_detail"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_claim), "5_claim"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_preybar), "6_preyBar"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_poitag), "7_poiTag"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_phone), "8_phone"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_navigation), "9_navigation"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_fillin), "10_toFill"));
        // Entries 11 to 14 pass an extra header image; the others pass none.
        npcModelArrayList.add(new NPCModel(getString(R.string.train_fill_name), "11_fill_name", R.drawable.npc_boss));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_fill_num), "12_fill_num", R.drawable.npc_boss));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_fill_time), "13_fill_time", R.drawable.npc_boss));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_fill_cuisine), "14_fill_cuisine", R.drawable.npc_boss));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_notice), "15_notice"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_upload), "15_notice"));
        npcModelArrayList.add(new NPCModel(getString(R.string.training_upload_completed), "15_notice"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_sign), "15_notice"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_submit), "16_save"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_review), "17_submit"));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_award), ""));
        npcModelArrayList.add(new NPCModel(getString(R.string.train_ending), ""));


    }

    public void setCurrentStep(int step) {
        // Resets to hidden first, so any step outside the list, such as -1 after leaving the
        // guide, hides the character.
        isNPCVisible.set(false);
        isNpcTalkVisible.set(false);
        isHeaderCanClick.set(true);

        // Example: step 3 shows the radar-result text with title "3_result". Step 23 or -1 leaves
        // everything hidden and keeps the previous text and title.
        if (step >= 0 && step < npcModelArrayList.size()) {
            isNPCVisible.set(true);
            isNpcTalkVisible.set(true);
            isHeaderCanClick.set(false);

            NPCModel npcModel = npcModelArrayList.get(step);
            npcContent.set(npcModel.getContent());
            title = npcModel.getTitle();
            headerImage.set(npcModel.getHeaderRes());
        }
    }


    public void headerClick() {
        // Hides the bubble and refreshes the contact label before toggling, so the label matches
        // the login state each time the controller opens.
        isNpcTalkVisible.set(false);
        initContractText();
        isNpcControllerVisible.set(!isNpcControllerVisible.get());
    }

    public void initContractText() {
        if (!GlobalData.isLogin()) {
            contractText.set(getString(R.string.rookie_login));
        } else {
            contractText.set(getString(R.string.button_connection));
        }
    }

    public void contractClick() {
        // The controller is closed before navigating; the context must be a BaseActivity for
        // turnToActivity to act.
        isNpcControllerVisible.set(false);
        if (!GlobalData.isLogin()) {
            Intent intent = new Intent(context, SignInActivity.class);
            turnToActivity(intent);

        } else {
            Intent intent = new Intent(context, MyTokenActivity.class);
            // Passes a source label under the key token_source.
            intent.putExtra("token_source", "建立联系");
            turnToActivity(intent);
        }
    }

    public void newhandAgainClick() {
        isNpcControllerVisible.set(false);
        // Records the restart as coming from the NPC dialog before resetting the step.
        SensorAnalyticUtils.sendNewHandGuideFromEvent("NPC对话");
        // The global step and guide flag are set before the activity is told, so anything that
        // reads MyApplication in response already sees step 0.
        MyApplication.currentStep = 0;
        MyApplication.isInNewHandGuide = true;
        ((BaseActivity)context).setCurrentStep(MyApplication.currentStep);
    }


    @BindingAdapter("src")
    public static void setImageRes(ImageView imageView,int resouse) {
        // Binds an int resource, such as headerImage, to the src attribute.
        imageView.setImageResource(resouse);
    }
}
