/*
 * Maps one POI search result onto three bound text fields. The main and secondary names swap
 * places depending on GlobalData.isCtripBD().
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import cn.raldadex.apps.citymanager.bean.response.POISearchRespBean;
import cn.raldadex.apps.citymanager.util.GlobalData;

public class POISearchItemViewModel extends BaseModel{

    POISearchRespBean.POISearchBean.PoiResourcesBean poiResourcesBean;

    public final ObservableField<String> houseName = new ObservableField<>();
    public final ObservableField<String> houseSubName = new ObservableField<>();
    public final ObservableField<String> cityName = new ObservableField<>();

    public POISearchItemViewModel(Context context, POISearchRespBean.POISearchBean.PoiResourcesBean poiResourcesBean) {
        this.context=context;

        this.poiResourcesBean=poiResourcesBean;

        // When isCtripBD() is true, the English name is the headline and the local name is the
        // subtitle. Otherwise the local name leads.
        if(GlobalData.isCtripBD()){
            houseName.set(poiResourcesBean.getEnName());
            houseSubName.set(poiResourcesBean.getLocalName());
        }else{
            houseName.set(poiResourcesBean.getLocalName());
            houseSubName.set(poiResourcesBean.getEnName());
        }
        // The city name is shown the same way in both modes.
        cityName.set(poiResourcesBean.getCityName());

    }
}
