/*
 * Builds a list of string resource ids for a popup by reading numbered R.string fields through
 * reflection, called on a lazily created shared instance. Each list item is a new object holding
 * one id, while the shared instance keeps 0.
 */
package cn.raldadex.apps.citymanager.bean;

import cn.raldadex.apps.citymanager.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class PopupWindowNavigation {
    private static PopupWindowNavigation popupWindowNavigation;
    private int nameId;
    private PopupWindowNavigation(){}
    public static PopupWindowNavigation getInstance(){
        if(popupWindowNavigation==null){
            popupWindowNavigation = new PopupWindowNavigation();
        }
        return popupWindowNavigation;
    }
    /**
     * Reads name+1 to name+index; for example, index 3 with "menu" gives menu1, menu2 and menu3. A
     * missing field is logged and skipped, so the result may hold fewer than index items.
     */
    public ArrayList<PopupWindowNavigation> getNavigationList(int index, String name){
        ArrayList<PopupWindowNavigation> popupNavigations = new ArrayList<>();
        PopupWindowNavigation help ;
        for(int i=0;i<index;i++){
            help = new PopupWindowNavigation();
            Field field1 = null;
            try {
                field1 = R.string.class.getField(name + (i + 1));
                // The field is static, so the argument to getInt is ignored.
                int nameId = field1.getInt(R.string.class);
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
}
