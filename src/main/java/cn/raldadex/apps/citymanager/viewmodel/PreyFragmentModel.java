/*
 * Holds one bound flag, isJumpViewVisible, for a fragment, starting as hidden.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;

public class PreyFragmentModel extends BaseModel{

    public ObservableBoolean isJumpViewVisible=new ObservableBoolean(false);


    public PreyFragmentModel(Context context){
        this.context=context;
    }

}
