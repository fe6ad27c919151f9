/*
 * Builds a list of name/icon resource id pairs for a help popup by looking up numbered fields of
 * R.string and R.drawable through reflection. Callers go through a lazily created shared instance,
 * but each list entry is a fresh object carrying its own ids; the shared instance's own ids stay
 * 0.
 */
package cn.raldadex.apps.citymanager.bean;

import cn.raldadex.apps.citymanager.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HelpPopupNavigation {
    private static HelpPopupNavigation helpPopupNavigation;
    private int nameId;
    private int iconId;
    private HelpPopupNavigation(){}
    public static HelpPopupNavigation getInstance(){
        if(helpPopupNavigation==null){
            helpPopupNavigation = new HelpPopupNavigation();
        }
        return helpPopupNavigation;
    }
    /**
     * Looks up name+1 to name+index and icon+1 to icon+index; for example, index 2 with "tip" and
     * "ic" reads tip1/ic1 and tip2/ic2. A pair with a missing field is logged and skipped, so the
     * list can be shorter than index, and an index of 0 or less gives an empty list.
     */
    public ArrayList<HelpPopupNavigation> getNavigationList(int index, String name, String icon){
        ArrayList<HelpPopupNavigation> popupNavigations = new ArrayList<>();
        HelpPopupNavigation help ;
        for(int i=0;i<index;i++){
            help = new HelpPopupNavigation();
            Field field1 = null;
            Field field2 = null;
            try {
                field1 = R.string.class.getField(name + (i + 1));
                field2 = R.drawable.class.getField(icon + (i+1));
                // The fields are static, so the object passed to getInt is ignored.
                int nameId = field1.getInt(R.string.class);
                int iconId = field2.getInt(R.drawable.class);
                help.iconId = iconId;
                help.nameId = nameId;
                popupNavigations.add(help);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return popupNavigations;
    }

    public int getNameId() {
        return nameId;
    }

    public int getIconId() {
        return iconId;
    }
}
