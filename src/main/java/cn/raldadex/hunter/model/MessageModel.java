/*
 * Pairs a message string with a list of BankInfoModel entries; the constructor stores the list by
 * reference.
 */
package cn.raldadex.hunter.model;

import java.util.ArrayList;

public class MessageModel {
    public static final String BANK_INFO_EDIT_COMPLETED = "bank_info_edit_completed";

    public String message;
    public ArrayList<BankInfoModel> bankInfoModels;

    public MessageModel(String message, ArrayList<BankInfoModel> data) {
        this.message = message;
        this.bankInfoModels = data;
    }
}
