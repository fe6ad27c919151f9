/*
 * Serializable holder of bank payment details: account, bank, routing codes and the country and
 * city of both the bank and the account holder.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * Every field is public and starts null, and the country and city ids are kept as strings.
 */
public class BaseBankInfo implements Serializable{

	public String currency;
	
	public String bank_name;
	
	public String bank_account;
	
	public String bank_address;
	
	public String sort_code;
	
	public String bsb_code;
	
	public String swift_code;
	
	public String account_name;
	
	public String account_address;
	
	public String  bank_country_id;
	
	public String  bank_country_code;
	
	public String bank_country_name;
	
	public String account_city_id;
	
	public String account_city_name;
	
	public String account_country_id;

	public String account_country_code;

	public String account_country_name;
	
}
