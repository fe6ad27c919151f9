/*
 * An ORMLite entity for the tb_retailer table that describes one retailer and the hunter it
 * belongs to. retailer_user_id is the primary key and is set by the caller rather than generated.
 * The hunterBean link is stored only as the hunter's id in the user_id column, which
 * RetailerBeanDao.findByHunterId filters on. The class is Serializable so whole beans can be
 * passed around. getCountry_code never returns null or empty and falls back to "us".
 */
package cn.raldadex.apps.citymanager.db;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_retailer")
public class RetailerBean implements Serializable {

	@DatabaseField()
	private String country_name;

	/**
	 * id = true without generatedId means the caller must set this key before create. A second
	 * create with the same value fails in the DAO.
	 */
	@DatabaseField(id = true)
	private int retailer_user_id;

	@DatabaseField()
	private int retailer_id;

	@DatabaseField()
	private String retailer_name;

	@DatabaseField()
	private String city_id;

	@DatabaseField()
	private String city_name;
	/**
	 * The "us" default only covers new beans. A row saved with a null or empty code is still read
	 * back as "us" because getCountry_code checks for that.
	 */
	@DatabaseField()
	private String country_code = "us";

	@DatabaseField()
	private String email;

	@DatabaseField()
	private String retailer_cellphone;

	/**
	 * foreignAutoRefresh loads the full HunterBean whenever a retailer is read. canBeNull lets a
	 * retailer be saved with no hunter.
	 */
	@DatabaseField(columnName = "user_id", foreign = true, foreignAutoRefresh = true, canBeNull = true)
	private HunterBean hunterBean;

	public String getCountry_name() {
		return country_name;
	}

	public void setCountry_name(String country_name) {
		this.country_name = country_name;
	}

	/**
	 * 获取猎人Bean
	 * 
	 * @return
	 */
	public HunterBean getHunter() {
		return hunterBean;
	}

	/**
	 * 设置猎人Bean
	 * 
	 * @param hunter
	 */
	public void setHunter(HunterBean hunter) {
		this.hunterBean = hunter;
	}

	public int getRetailer_id() {
		return retailer_id;
	}

	public void setRetailer_id(int retailer_id) {
		this.retailer_id = retailer_id;
	}

	/**
	 * 获取邮箱
	 * 
	 * @return
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * 设置邮箱
	 * 
	 * @param email
	 *            邮箱
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * 获取酒店id
	 * 
	 * @return
	 */
	public int getRetailer_user_id() {
		return retailer_user_id;
	}

	/**
	 * 设置酒店id
	 * 
	 * @param retailer_user_id
	 *            酒店id
	 */
	public void setRetailer_user_id(int retailer_user_id) {
		this.retailer_user_id = retailer_user_id;
	}

	/**
	 * 获得酒店名字
	 * 
	 * @return
	 */
	public String getRetailer_name() {
		return retailer_name;
	}

	/**
	 * 设置酒店名字
	 * 
	 * @param retailer_name
	 *            酒店名字
	 */
	public void setRetailer_name(String retailer_name) {
		this.retailer_name = retailer_name;
	}

	/**
	 * 获取城市id
	 * 
	 * @return
	 */
	public String getCity_id() {
		return city_id;
	}

	/**
	 * 设置城市id
	 * 
	 * @param city_id
	 *            城市id
	 */
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	/**
	 * 获取城市名称
	 * 
	 * @return
	 */
	public String getCity_name() {
		return city_name;
	}

	/**
	 * 设置城市名称
	 * 
	 * @param city_name
	 *            城市名称
	 */
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike. For example, a null code returns "us", and "cn"
	 * is returned as stored.
	 */
	public String getCountry_code() {
		if (TextUtils.isEmpty(country_code))
			return "us";
		return country_code;
	}

	public String getRetailer_cellphone() {
		return retailer_cellphone;
	}

	public void setRetailer_cellphone(String retailer_cellphone) {
		this.retailer_cellphone = retailer_cellphone;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	/**
	 * These accessors read and write the same field as getHunter/setHunter, so either pair may be
	 * used.
	 */
	public HunterBean getHunterBean() {
		return hunterBean;
	}

	public void setHunterBean(HunterBean hunterBean) {
		this.hunterBean = hunterBean;
	}

}
