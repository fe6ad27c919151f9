/*
 * Backs a top bar that can show a page indicator. When TopViewBean has a page control, the model
 * makes the indicator visible. It also fills the status list with one value of 1 for each section.
 * A tap passes the control's link to ProtocolController, which is obtained with the context cast
 * to PageController.
 */
package cn.raldadex.apps.citymanager.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;

import cn.raldadex.apps.citymanager.configbean.TopViewBean;
import cn.raldadex.apps.citymanager.controller.PageController;
import cn.raldadex.apps.citymanager.controller.ProtocolController;

import java.util.ArrayList;

public class TopViewModel extends BaseModel{

    TopViewBean topViewBean;
    ProtocolController protocolController;

    public ObservableBoolean isPageControllerVisible=new ObservableBoolean(false);

    ArrayList<Integer> status = new ArrayList<>();

    public TopViewModel(Context context,TopViewBean topViewBean) {
        this.context=context;
        this.topViewBean=topViewBean;

        // The context must implement PageController, or this cast throws.
        protocolController=ProtocolController.getInstance((PageController) context);

        TopViewBean.PageControlBean pageControlBean=topViewBean.getPageControl();
        if(pageControlBean!=null){
            isPageControllerVisible.set(true);
            // One status entry per section. For example, a section count of 3 gives [1, 1, 1].
            // Without a page control the list stays empty.
            for(int i=0;i<pageControlBean.getSectionNum();i++){
                status.add(1);
            }
        }
    }

    public void clickPageController(){
        // Needs a page control. The click should only be reachable while the indicator is visible.
        protocolController.parseProtocol(topViewBean.getPageControl().getLink());
    }

    public ArrayList<Integer> getStatus() {
        return status;
    }

    public void setStatus(ArrayList<Integer> status) {
        this.status = status;
    }

    public int getCurrentIndex() {
        // Falls back to index 0 when the bean has no page control.
        return topViewBean.getPageControl()!=null?topViewBean.getPageControl().getSelectedIndex():0;
    }
}
