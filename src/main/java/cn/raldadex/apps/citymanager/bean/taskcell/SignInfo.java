/*
 * Holds the four photo lists captured for signing: validation, signature and two sets of contract
 * images, each starting empty.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import cn.raldadex.apps.citymanager.bean.PhotoBean;

import java.io.Serializable;
import java.util.ArrayList;

public class SignInfo implements Serializable {
    public ArrayList<PhotoBean> validate_images = new ArrayList<PhotoBean>();
    public ArrayList<PhotoBean> signature_images = new ArrayList<PhotoBean>();
    public ArrayList<PhotoBean> waka_contract_images = new ArrayList<PhotoBean>();
    public ArrayList<PhotoBean> ctrip_contract_images = new ArrayList<PhotoBean>();
}
