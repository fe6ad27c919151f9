/*
 * Turns each form item's style string into an integer view type, and builds the matching component
 * view and holder for that type. type() looks the style up in a static list whose positions are
 * the type numbers. createViewHolder() reverses that lookup with get() and then switches on the
 * string, so both methods depend on the order the constructor fills the list in. Each construction
 * appends all thirty styles again to the shared static list, but indexOf finds the first copy, so
 * a style gets the same number from every instance. pageStyle and the adapter are used only for
 * house-type holders, so setPageStyle must be called before such a holder is created to have any
 * effect.
 */
package cn.raldadex.apps.citymanager.multiadapter;

import android.content.Context;
import android.view.View;

import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.viewholder.AgreementComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.BankInfoComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.BedInfoHolder;
import cn.raldadex.apps.citymanager.viewholder.CheckboxComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.CompositeHolder;
import cn.raldadex.apps.citymanager.viewholder.DateChoiceHolder;
import cn.raldadex.apps.citymanager.viewholder.DeviceComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.FinishComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.HelpHolder;
import cn.raldadex.apps.citymanager.viewholder.HouseNameHolder;
import cn.raldadex.apps.citymanager.viewholder.HouseTypeComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.LandlinePhoneHolder;
import cn.raldadex.apps.citymanager.viewholder.ModeComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.MultilChoiceHolder;
import cn.raldadex.apps.citymanager.viewholder.PhoneComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.PhotoComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.ProgressBarHolder;
import cn.raldadex.apps.citymanager.viewholder.ProportionHolder;
import cn.raldadex.apps.citymanager.viewholder.ReviewComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.SectionComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.SingleChoiceHolder;
import cn.raldadex.apps.citymanager.viewholder.StatusComponentHolder;
import cn.raldadex.apps.citymanager.viewholder.SwitchHolder;
import cn.raldadex.apps.citymanager.viewholder.TextFieldHolder;
import cn.raldadex.apps.citymanager.viewholder.TimeChoiceHolder;
import cn.raldadex.apps.citymanager.viewholder.TitleComponentHolder;
import cn.raldadex.hunter.component.AgreeComponent;
import cn.raldadex.hunter.component.BankInfoComponent;
import cn.raldadex.hunter.component.BedInfoComponent;
import cn.raldadex.hunter.component.CheckboxComponent;
import cn.raldadex.hunter.component.CompositeComponent;
import cn.raldadex.hunter.component.DateChoiceComponent;
import cn.raldadex.hunter.component.DeviceInfosComponent;
import cn.raldadex.hunter.component.FinishComponent;
import cn.raldadex.hunter.component.HelpComponent;
import cn.raldadex.hunter.component.HouseNameComponent;
import cn.raldadex.hunter.component.HouseTypeComponent;
import cn.raldadex.hunter.component.LandlinePhoneComponent;
import cn.raldadex.hunter.component.ModeComponent;
import cn.raldadex.hunter.component.MultiChoiceComponent;
import cn.raldadex.hunter.component.PhoneComponent;
import cn.raldadex.hunter.component.PhotoComponent;
import cn.raldadex.hunter.component.ProgressBarComponent;
import cn.raldadex.hunter.component.ProportionComponent;
import cn.raldadex.hunter.component.ReviewComponent;
import cn.raldadex.hunter.component.SectionComponent;
import cn.raldadex.hunter.component.SingleChoiceComponent;
import cn.raldadex.hunter.component.StatusComponent;
import cn.raldadex.hunter.component.SwitchComponent;
import cn.raldadex.hunter.component.TextFieldComponent;
import cn.raldadex.hunter.component.TimeChoiceComponent;
import cn.raldadex.hunter.component.TitleComponent;

import java.util.ArrayList;
import java.util.List;

public class ItemTypeFactory implements TypeFactory {
    /**
     * Adapter whose item-click listener receives clicks on house-type components. The listener is
     * looked up on each click, not stored here.
     */
    private MultiAdapter mAdapter;
    /**
     * Static, so it is shared by every instance. An index into this list is the view type handed
     * between type() and createViewHolder().
     */
    private static List<String> mComponentTypes = new ArrayList<>();
    /**
     * Null until setPageStyle is called. It is only compared with "edit" when a house-type
     * component is created.
     */
    private String pageStyle;

    /**
     * Each constant is both the value matched against ItemBean.getStyle() and a switch label.
     * Matching is exact and case-sensitive, so "statuscomponent" gets no type.
     */
    private static final String STATUS_COMPONENT = "StatusComponent";
    private static final String TEXT_FIELD_COMPONENT = "TextFieldComponent";
    private static final String TITLE_COMPONENT = "TitleComponent";
    private static final String SECTION_COMPONENT = "SectionComponent";
    private static final String DESCRIPTION_COMPONENT = "DescriptionComponent";
    private static final String CHECKBOX_COMPONENT = "CheckboxComponent";
    private static final String PROGRESS_BAR_COMPONENT = "ProgressBarComponent";
    private static final String PHONE_COMPONENT = "PhoneComponent";
    private static final String SINGLE_CHOICE_COMPONENT = "SingleChoiceComponent";
    private static final String MULTI_CHOICE_COMPONENT = "MultiChoiceComponent";
    private static final String COMPOSITE_COMPONENT = "CompositeComponent";
    private static final String HELP_COMPONENT = "HelpComponent";
    private static final String SWITCH_COMPONENT = "SwitchComponent";
    private static final String PHOTO_COMPONENT = "PhotoComponent";
    private static final String AGREE_COMPONENT = "AgreeComponent";
    private static final String HINT_COMPONENT = "HintComponent";
    private static final String SIGN_COMPONENT = "SignComponent";
    private static final String VALIDATE_COMPONENT = "ValidateComponent";
    private static final String FINISH_COMPONENT = "FinishComponent";
    private static final String MODE_COMPONENT = "ModeComponent";
    private static final String REVIEW_COMPONENT = "ReviewComponent";
    private static final String DEVICE_INFO_COMPONENT = "DeviceInfosComponent";
    private static final String HOUSE_TYPE_COMPONENT = "HouseTypeComponent";
    private static final String LANDLINE_PHONE_COMPONENT = "LandlinePhoneComponent";
    private static final String HOUSE_NAME_COMPONENT = "HouseNameComponent";
    private static final String BED_INFO_COMPONENT = "BedInfoComponent";
    private static final String DATE_CHOICE_COMPONENT = "DateChoiceComponent";
    private static final String TIME_CHOICE_COMPONENT = "TimeChoiceComponent";
    private static final String BANK_INFO_COMPONENT = "BankInfoComponent";
    private static final String PROPORTION_COMPONENT = "ProportionComponent";

    /**
     * Only holders created after this call see the new style. Holders that already exist keep the
     * editable flag they were given.
     */
    public void setPageStyle(String style) {
        pageStyle = style;
    }

    /**
     * Fills the type list. Inserting, removing or reordering any add() shifts the view type of
     * every style after it.
     */
    public ItemTypeFactory(MultiAdapter adapter) {
        this.mAdapter = adapter;
        // The list position of each style is its view type
        mComponentTypes.add(STATUS_COMPONENT);
        mComponentTypes.add(TEXT_FIELD_COMPONENT);
        mComponentTypes.add(TITLE_COMPONENT);
        mComponentTypes.add(SECTION_COMPONENT);
        mComponentTypes.add(CHECKBOX_COMPONENT);
        mComponentTypes.add(PROGRESS_BAR_COMPONENT);
        mComponentTypes.add(PHONE_COMPONENT);
        mComponentTypes.add(SINGLE_CHOICE_COMPONENT);
        mComponentTypes.add(MULTI_CHOICE_COMPONENT);
        mComponentTypes.add(COMPOSITE_COMPONENT);
        mComponentTypes.add(HELP_COMPONENT);
        mComponentTypes.add(SWITCH_COMPONENT);
        // Hint sits at 12 here, between Switch (11) and Photo (13), so numbers follow this add
        // order and not the constant declarations.
        mComponentTypes.add(HINT_COMPONENT);
        mComponentTypes.add(PHOTO_COMPONENT);
        mComponentTypes.add(AGREE_COMPONENT);
        mComponentTypes.add(SIGN_COMPONENT);
        mComponentTypes.add(VALIDATE_COMPONENT);
        mComponentTypes.add(FINISH_COMPONENT);
        // Description is added at index 18, after Finish (17), even though its constant is
        // declared fifth.
        mComponentTypes.add(DESCRIPTION_COMPONENT);
        mComponentTypes.add(MODE_COMPONENT);
        mComponentTypes.add(REVIEW_COMPONENT);
        mComponentTypes.add(DEVICE_INFO_COMPONENT);
        mComponentTypes.add(HOUSE_TYPE_COMPONENT);
        mComponentTypes.add(LANDLINE_PHONE_COMPONENT);
        mComponentTypes.add(HOUSE_NAME_COMPONENT);
        mComponentTypes.add(BED_INFO_COMPONENT);
        mComponentTypes.add(DATE_CHOICE_COMPONENT);
        mComponentTypes.add(TIME_CHOICE_COMPONENT);
        mComponentTypes.add(BANK_INFO_COMPONENT);
        mComponentTypes.add(PROPORTION_COMPONENT);
    }

    @Override
    public int type(ItemBean itemInfo) {
        // indexOf compares with equals. For example, "TextFieldComponent" gives 1 and
        // "PhotoComponent" gives 13. A style not in the list, including a null style, gives -1.
        String style = itemInfo.getStyle();
        return mComponentTypes.indexOf(style);
    }


    @Override
    public BaseViewHolder createViewHolder(Context context, int type) {
        // Stays null for a negative type, and for a listed style with no case below: Description,
        // Hint, Sign and Validate.
        BaseViewHolder viewHolder = null;
        // Skips the -1 that type() returns for unknown styles, since get(-1) would throw.
        if (type >= 0) {
            // The type must be an index produced by type() on this list. For example, type 1 gives
            // "TextFieldComponent", which leads to a TextFieldHolder.
            String componentType = mComponentTypes.get(type);
            // A String switch compares with equals, so the labels must match the list entries
            // exactly.
            switch (componentType) {
                case STATUS_COMPONENT:
                    // Each case creates a new component view from the context and wraps that view
                    // in its own holder type.
                    StatusComponent statusComponent = new StatusComponent(context);
                    viewHolder = new StatusComponentHolder(statusComponent);
                    break;
                case TEXT_FIELD_COMPONENT:
                    TextFieldComponent textFieldComponent = new TextFieldComponent(context);
                    viewHolder = new TextFieldHolder(textFieldComponent);
                    break;
                case TITLE_COMPONENT:
                    TitleComponent titleComponent = new TitleComponent(context);
                    viewHolder = new TitleComponentHolder(titleComponent);
                    break;
                case SECTION_COMPONENT:
                    SectionComponent sectionComponent = new SectionComponent(context);
                    viewHolder = new SectionComponentHolder(sectionComponent);
                    break;
                case CHECKBOX_COMPONENT:
                    CheckboxComponent checkBoxComponent = new CheckboxComponent(context);
                    viewHolder = new CheckboxComponentHolder(checkBoxComponent);
                    break;
                case PROGRESS_BAR_COMPONENT:
                    ProgressBarComponent progressBarComponent = new ProgressBarComponent(context);
                    viewHolder = new ProgressBarHolder(progressBarComponent);
                    break;
                case PHONE_COMPONENT:
                    PhoneComponent phoneComponent = new PhoneComponent(context);
                    viewHolder = new PhoneComponentHolder(phoneComponent);
                    break;
                case SINGLE_CHOICE_COMPONENT:
                    SingleChoiceComponent singleChoiceComponent = new SingleChoiceComponent(context);
                    viewHolder = new SingleChoiceHolder(singleChoiceComponent);
                    break;
                case MULTI_CHOICE_COMPONENT:
                    MultiChoiceComponent multiChoiceComponent = new MultiChoiceComponent(context);
                    viewHolder = new MultilChoiceHolder(multiChoiceComponent);
                    break;
                case COMPOSITE_COMPONENT:
                    CompositeComponent compositeComponent = new CompositeComponent(context);
                    viewHolder = new CompositeHolder(compositeComponent);
                    break;
                case HELP_COMPONENT:
                    HelpComponent helpComponent = new HelpComponent(context);
                    viewHolder = new HelpHolder(helpComponent);
                    break;
                case SWITCH_COMPONENT:
                    SwitchComponent switchComponent = new SwitchComponent(context);
                    viewHolder = new SwitchHolder(switchComponent);
                    break;
                case PHOTO_COMPONENT:
                    PhotoComponent photoComponent = new PhotoComponent(context);
                    viewHolder = new PhotoComponentHolder(photoComponent);
                    break;
                case AGREE_COMPONENT:
                    AgreeComponent agreeComponent = new AgreeComponent(context);
                    viewHolder = new AgreementComponentHolder(agreeComponent);
                    break;
                case HOUSE_TYPE_COMPONENT:
                    HouseTypeComponent houseTypeComponent = new HouseTypeComponent(context);
                    viewHolder = new HouseTypeComponentHolder(houseTypeComponent);
                    // Decided once, at creation. Only an exact, case-sensitive "edit" makes the
                    // component editable; a null or any other pageStyle leaves it read-only.
                    houseTypeComponent.setEditable("edit".equals(pageStyle));
                    // The anonymous listener can only capture an effectively final local, so the
                    // holder is copied into one.
                    BaseViewHolder finalViewHolder1 = viewHolder;
                    houseTypeComponent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter's listener is read at click time, so a listener set
                            // after this holder was built is still the one used.
                            MultiAdapter.OnItemClickListener listener = mAdapter.getmItemClickListener();
                            // Reports the holder's position at the moment of the click, not the
                            // position it had when created, so moved items still report correctly.
                            listener.onItemClick(v, finalViewHolder1.getAdapterPosition());
                        }
                    });
                    break;
                case FINISH_COMPONENT:
                    FinishComponent finishComponent = new FinishComponent(context);
                    viewHolder = new FinishComponentHolder(finishComponent);
                    break;
                case MODE_COMPONENT:
                    ModeComponent modeComponent = new ModeComponent(context);
                    viewHolder = new ModeComponentHolder(modeComponent);
                    break;
                case REVIEW_COMPONENT:
                    ReviewComponent reviewComponent = new ReviewComponent(context);
                    viewHolder = new ReviewComponentHolder(reviewComponent);
                    break;
                case DEVICE_INFO_COMPONENT:
                    DeviceInfosComponent deviceComponent = new DeviceInfosComponent(context);
                    viewHolder = new DeviceComponentHolder(deviceComponent);
                    break;
                case LANDLINE_PHONE_COMPONENT:
                    LandlinePhoneComponent landlinePhoneComponent = new LandlinePhoneComponent(context);
                    viewHolder = new LandlinePhoneHolder(landlinePhoneComponent);
                    break;
                case HOUSE_NAME_COMPONENT:
                    HouseNameComponent houseNameComponent = new HouseNameComponent(context);
                    viewHolder = new HouseNameHolder(houseNameComponent);
                    break;

                case BED_INFO_COMPONENT:
                    BedInfoComponent bedInfoComponent = new BedInfoComponent(context);
                    viewHolder = new BedInfoHolder(bedInfoComponent);
                    break;
                case DATE_CHOICE_COMPONENT:
                    DateChoiceComponent dateChoiceComponent = new DateChoiceComponent(context);
                    viewHolder = new DateChoiceHolder(dateChoiceComponent);
                    break;
                case TIME_CHOICE_COMPONENT:
                    TimeChoiceComponent timeChoiceComponent = new TimeChoiceComponent(context);
                    viewHolder = new TimeChoiceHolder(timeChoiceComponent);
                    break;
                case BANK_INFO_COMPONENT:
                    BankInfoComponent bankInfoComponent = new BankInfoComponent(context);
                    viewHolder = new BankInfoComponentHolder(bankInfoComponent);
                    break;
                case PROPORTION_COMPONENT:
                    ProportionComponent proportionComponent = new ProportionComponent(context);
                    viewHolder = new ProportionHolder(proportionComponent);
                    break;

            }
        }
        // Either a new holder for a recognised type, or null.
        return viewHolder;
    }

}
