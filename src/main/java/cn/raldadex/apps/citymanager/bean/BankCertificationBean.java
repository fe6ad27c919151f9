/*
 * Public-field holder for bank account details, two ID card keys and a token.
 */
package cn.raldadex.apps.citymanager.bean;

public class BankCertificationBean {

    public String bank_account_name;
    public String bank_account_num;
    public String bank_name;
    public String id_card_back_key;
    public String id_card_front_key;
    public String token;
}
