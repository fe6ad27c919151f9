/*
 * Contact details of a hotel's decision maker, with the landline split into four parts.
 */
package cn.raldadex.apps.citymanager.bean.taskcell;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店联系人
 */
public class DecisionContact implements Serializable{
    public String name;
    public String cellphone_code;
    public String cellphone;
    public String email;
    public String email_confirmation;
    public String phone_country_code, phone, phone_city_code, phone_ext; // landline
    public List<String> languages = new ArrayList<String>();
    /**
     * Two separate lists hold convenient times, one as string arrays and one as ConvenientTime
     * objects; nothing here keeps them in step.
     */
    public List<String[]> convenient_times = new ArrayList<String[]>();
    public List<ConvenientTime> convenience_times = new ArrayList<ConvenientTime>();
}
