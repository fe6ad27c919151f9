/*
 * Holds shared string constants: three input-type names for edit text fields and three message
 * keys for the photo upload refresh, photo deletion and no-photo cases.
 */
package cn.raldadex.hunter.util;

public class ConstantUtils {
    public static final String EDIT_TEXT_INPUT_NUMBER_TYPE = "number";  //editText数字键盘类型
    public static final String EDIT_TEXT_INPUT_DECIMAL_TYPE = "decimal";  //editText小数点键盘类型
    public static final String EDIT_TEXT_INPUT_PHONE_TYPE = "phone";  //editText电话键盘类型

    public static final String PHOTO_UPLOAD_RETRY_UPDATE_DATA = "photo_upload_retry_update_data"; //图片上传后反馈需要刷新数据

    public static final String PHOTO_DELETE_SUCCEED_MESSAGE = "photo_delete_succeed_message"; //图片删除后的消息

    public static final String PHOTO_EMPTY_MESSAGE = "photo_empty_message";  //没有图片

}
