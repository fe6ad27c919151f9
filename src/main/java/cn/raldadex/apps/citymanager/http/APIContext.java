/*
 * Builds absolute request addresses for the service. getBaseUrl resolves the server root on every
 * call, and each getter appends a fixed relative path to it. Paths come in three forms: fixed,
 * templated with a {0} slot, or built by appending an id argument directly. makeURL adds an
 * encoded query string to any such address. The class keeps no state, so each address reflects the
 * property's value at the moment it is built.
 */
package cn.raldadex.apps.citymanager.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Hunter服务端地址. 服务端根地址取自设置 hunter.api.base (测试与启动命令指向本机的替身服务).
 * 含 {0} 的地址由调用者用 MessageFormat 填入.
 */
public class APIContext {

    /**
     * Used whenever the property is unset; it already ends with a slash.
     */
    private static final String DEFAULT_BASE_URL = "https://api.hunter.example/";

    public static String getBaseUrl() {
        // Read on each call rather than cached, so setting the property later redirects every
        // address built afterwards.
        String base = System.getProperty("hunter.api.base", DEFAULT_BASE_URL);
        // Normalises the root so getters can append paths with no leading slash: a root such as
        // host:8080 becomes host:8080/, and one that already ends in / is returned unchanged.
        return base.endsWith("/") ? base : base + "/";
    }

    public static String makeURL(String url, Map<String, String> params) throws UnsupportedEncodingException {
        // A null or empty map returns the address untouched, without even a trailing ?.
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // An address that already has a query, such as getHunterFeedbackUrl with its ?params={0},
        // gets the new pairs after &.
        builder.append(url.contains("?") ? "&" : "?");
        boolean first = true;
        // Pairs appear in the map's iteration order, so pass an ordered map when parameter order
        // matters.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                builder.append("&");
            }
            first = false;
            // URLEncoder applies form encoding, so key q with value a b&c gives q=a+b%26c. A null
            // value becomes an empty one (q=). UTF-8 is a charset every Java platform must
            // support, so the declared exception does not occur with this name.
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    /**
     * Fixed paths under hunter/ can be used as returned; only those containing {0} need filling
     * first.
     */
    public static String getHunterLoginUrl() {
        return getBaseUrl() + "hunter/login";
    }

    public static String getUserInfoUrl() {
        return getBaseUrl() + "hunter/user_info";
    }

    public static String getHunterSendSMSCode() {
        return getBaseUrl() + "hunter/sms_codes";
    }

    public static String getCheckCellphoneUrl() {
        return getBaseUrl() + "hunter/cellphone_check";
    }

    public static String getHunterRegister() {
        return getBaseUrl() + "hunter/register";
    }

    public static String getHunterResetPassword() {
        return getBaseUrl() + "hunter/reset_password";
    }

    public static String getValidateSmsCodeUrl() {
        return getBaseUrl() + "hunter/sms_codes/validate";
    }

    public static String getTutorialsUrl() {
        return getBaseUrl() + "hunter/tutorials";
    }

    public static String getHunterAvailableClueType() {
        return getBaseUrl() + "hunter/clue_types";
    }

    public static String getFeedbackUrl() {
        // Filling example: MessageFormat.format(getFeedbackUrl(), "7") gives the root plus
        // hunter/issues/7/feedback. Pass ids as strings, because an Integer such as 1234 is
        // formatted with the locale's grouping, for example 1,234.
        return getBaseUrl() + "hunter/issues/{0}/feedback";
    }

    public static String getHunterCountryCodeUrl() {
        return getBaseUrl() + "hunter/country_codes";
    }

    public static String getHunterGainClue() {
        return getBaseUrl() + "hunter/clues/gain";
    }

    public static String getHunterStaticInfoUrl() {
        return getBaseUrl() + "hunter/static_info";
    }

    public static String getHunterStaticCities() {
        return getBaseUrl() + "hunter/static_cities";
    }

    public static String getHunterPOIListUrl() {
        return getBaseUrl() + "hunter/pois";
    }

    public static String getHunterClueSearchUrl() {
        return getBaseUrl() + "hunter/clues/search";
    }

    public static String getHunterCreateClueUrl() {
        return getBaseUrl() + "hunter/clues";
    }

    /**
     * Same path as getPoiTaskList.
     */
    public static String getHunterGiveUpTask() {
        return getBaseUrl() + "hunter/tasks";
    }

    public static String getNewbieTaskUrl() {
        // The {0} sits in the users segment, the same shape as getMyWalletUrl and
        // getModifyCellphoneUrl.
        return getBaseUrl() + "hunter/users/{0}/token";
    }

    /**
     * This path and the web/ ones below sit outside the hunter/ prefix.
     */
    public static String getAppUpdateUrl() {
        return getBaseUrl() + "app/version";
    }

    public static String getNewestArticleUrl() {
        return getBaseUrl() + "hunter/articles/newest";
    }

    /**
     * Here {0} is the final segment; getHunterSubmitClue instead appends its id in code.
     */
    public static String getHunterTaskDetail() {
        return getBaseUrl() + "hunter/tasks/{0}";
    }

    public static String getCluePriceUrl() {
        return getBaseUrl() + "hunter/clue_price";
    }

    public static String getNewFinishedTaskList() {
        return getBaseUrl() + "hunter/tasks/new_finished";
    }

    public static String getSignContractUrl() {
        return getBaseUrl() + "hunter/contract";
    }

    public static String getPOISearchUrl() {
        return getBaseUrl() + "hunter/pois/search";
    }

    public static String getPoiTaskList() {
        return getBaseUrl() + "hunter/tasks";
    }

    public static String getFavoritePoiList() {
        return getBaseUrl() + "hunter/pois/favorites";
    }

    /**
     * The template form of the id pattern: the caller fills {0}, whereas getHunterPOIDetailUrl
     * takes the id as an argument.
     */
    public static String getPOICollectUrl() {
        return getBaseUrl() + "hunter/pois/{0}/collect";
    }

    public static String getMyWalletUrl() {
        return getBaseUrl() + "hunter/users/{0}/wallet";
    }

    public static String getWithdrawItemUrl() {
        return getBaseUrl() + "hunter/withdrawals";
    }

    public static String getBountyDetailUrl() {
        return getBaseUrl() + "hunter/bounties";
    }

    public static String getHunterListUrl() {
        return getBaseUrl() + "hunter/hunters";
    }

    public static String getHunterHomepageFiiish() {
        return getBaseUrl() + "hunter/homepage/fiiishes";
    }

    public static String getHunterHomepageBanner() {
        return getBaseUrl() + "hunter/homepage/banners";
    }

    public static String getHunterFiiishListUrl() {
        return getBaseUrl() + "hunter/fiiishes";
    }

    public static String getCommentUrl() {
        return getBaseUrl() + "hunter/comments";
    }

    /**
     * Same address as getHunterFiiishListUrl.
     */
    public static String createFiiish() {
        return getBaseUrl() + "hunter/fiiishes";
    }

    public static String getSearchPoiUrl() {
        return getBaseUrl() + "hunter/poi_search";
    }

    public static String getPoiCountryUrl() {
        return getBaseUrl() + "hunter/poi_countries";
    }

    /**
     * getPostion and getSaveUserPosition return the identical path hunter/position.
     */
    public static String getPostion() {
        return getBaseUrl() + "hunter/position";
    }

    public static String getSaveUserPosition() {
        return getBaseUrl() + "hunter/position";
    }

    public static String getHunterPushBindDevicesUrl() {
        return getBaseUrl() + "hunter/devices/bind";
    }

    public static String getHunterPushUnBindDevicesUrl() {
        return getBaseUrl() + "hunter/devices/unbind";
    }

    public static String getStartPageUrl() {
        return getBaseUrl() + "hunter/start_page";
    }

    public static String getModifyCellphoneUrl() {
        return getBaseUrl() + "hunter/users/{0}/cellphone";
    }

    public static String getUpdatePasswordUrl() {
        return getBaseUrl() + "hunter/password";
    }

    public static String getHunterSensorEvent() {
        return getBaseUrl() + "hunter/events";
    }

    public static String getQiniuTokenUrl() {
        return getBaseUrl() + "hunter/qiniu_token";
    }

    /**
     * Addresses under web/ rather than hunter/.
     */
    public static String getCustomerServicesUrl() {
        return getBaseUrl() + "web/customer_services";
    }

    public static String getShareInviteUrl() {
        return getBaseUrl() + "web/invite/{0}";
    }

    public static String getHunterFeedbackUrl() {
        // Here {0} lands inside a query value, and MessageFormat does not encode it, so the caller
        // must pass a value that is already URL-encoded.
        return getBaseUrl() + "web/feedback?params={0}";
    }

    public static String getHousePhotoUrl() {
        return getBaseUrl() + "hunter/house_photos";
    }

    public static String getCreateHouseInfoUrl() {
        return getBaseUrl() + "hunter/houses";
    }

    public static String getUpdateHouseInfoUrl() {
        return getBaseUrl() + "hunter/houses/{0}";
    }

    /**
     * Both room addresses take the house slot {0}; create ends in rooms and update in room, and
     * the two quotation photo addresses below follow the same plural and singular split.
     */
    public static String getCreateRoomInfoUrl() {
        return getBaseUrl() + "hunter/houses/{0}/rooms";
    }

    public static String getUpdateRoomInfoUrl() {
        return getBaseUrl() + "hunter/houses/{0}/room";
    }

    public static String getQuotationPhotoUrl() {
        return getBaseUrl() + "hunter/houses/{0}/quotation_photos";
    }

    public static String getUpdateQuotationPhotoUrl() {
        return getBaseUrl() + "hunter/houses/{0}/quotation_photo";
    }

    /**
     * From here on, paths sit directly under the root, without the hunter/ prefix.
     */
    public static String getAddCluesUrl() {
        return getBaseUrl() + "clues";
    }

    public static String getAddPriceTemplateUrl() {
        return getBaseUrl() + "price_templates";
    }

    public static String getCellphoneIsExistUrl() {
        return getBaseUrl() + "users/cellphone_exist";
    }

    public static String getCheckPhotoClueUrl() {
        return getBaseUrl() + "photo_clues/{0}/check";
    }

    public static String getCheckResultUrl() {
        return getBaseUrl() + "houses/{0}/check_result";
    }

    public static String getCheckSmsCodeUrl() {
        return getBaseUrl() + "sms_codes/check";
    }

    public static String getCitiesUrl() {
        return getBaseUrl() + "cities";
    }

    /**
     * getCluesUrl, getReceiveCluesUrl and getHouseCluesCancelUrl share the clues/{0} prefix and
     * differ only in their last segment.
     */
    public static String getCluesUrl() {
        return getBaseUrl() + "clues/{0}";
    }

    public static String getCountrycode() {
        return getBaseUrl() + "country_codes";
    }

    public static String getCreateRetailerUrl() {
        return getBaseUrl() + "retailers";
    }

    /**
     * Same address as getSavePriceTemplateUrl.
     */
    public static String getDeletePriceTemplateUrl() {
        return getBaseUrl() + "price_templates/{0}";
    }

    public static String getHouseCluesCancelUrl() {
        return getBaseUrl() + "clues/{0}/cancel";
    }

    public static String getHouseInfoUrl() {
        return getBaseUrl() + "houses/{0}";
    }

    public static String getHunterUsersUrl() {
        return getBaseUrl() + "users";
    }

    public static String getLoginUrl() {
        return getBaseUrl() + "login";
    }

    public static String getPhotoClueUrl() {
        return getBaseUrl() + "photo_clues/{0}";
    }

    public static String getPriceSettingUrl() {
        return getBaseUrl() + "houses/{0}/price_setting";
    }

    public static String getPriceTemplateTipsUrl() {
        return getBaseUrl() + "price_templates/tips";
    }

    public static String getPriceTemplateUrl() {
        return getBaseUrl() + "houses/{0}/price_templates";
    }

    public static String getPublishedHouseCountUrl() {
        return getBaseUrl() + "houses/published_count";
    }

    public static String getReceiveCluesUrl() {
        return getBaseUrl() + "clues/{0}/receive";
    }

    public static String getRetailerCommonInfoUrl() {
        return getBaseUrl() + "retailers/common_info";
    }

    public static String getRetailerInfoUrl() {
        return getBaseUrl() + "retailers/info";
    }

    public static String getSavePriceInfoUrl() {
        return getBaseUrl() + "houses/{0}/price_info";
    }

    public static String getSavePriceTemplateUrl() {
        return getBaseUrl() + "price_templates/{0}";
    }

    public static String getSearchCluesUrl() {
        return getBaseUrl() + "clues/search";
    }

    public static String getSearchHouseUrl() {
        return getBaseUrl() + "houses/search";
    }

    public static String getSearchPhotoCluesUrl() {
        return getBaseUrl() + "photo_clues/search";
    }

    public static String getSendSmsCodeUrl() {
        return getBaseUrl() + "sms_codes";
    }

    public static String getSendTestOrdersUrl() {
        return getBaseUrl() + "houses/{0}/test_orders";
    }

    public static String getSetValidUrl() {
        return getBaseUrl() + "houses/{0}/valid";
    }

    public static String getSignUpUrl() {
        return getBaseUrl() + "sign_up";
    }

    public static String getStaticInfoUrl() {
        return getBaseUrl() + "static_info";
    }

    public static String getTestOrderUrl() {
        return getBaseUrl() + "houses/{0}/test_order";
    }

    public static String getTimeGroupsUrl() {
        return getBaseUrl() + "houses/{0}/time_groups";
    }

    public static String getUploadFileUrl() {
        return getBaseUrl() + "files";
    }

    public static String getWaitonlineHousesUrl() {
        return getBaseUrl() + "houses/wait_online";
    }

    public static String noticeSupplierUrl() {
        return getBaseUrl() + "houses/{0}/notice_supplier";
    }

    /**
     * The id is concatenated as given, so it must already be safe as a path segment; a null id
     * turns into the text null.
     */
    public static String getHunterPOIDetailUrl(String id) {
        return getBaseUrl() + "hunter/pois/" + id;
    }

    public static String getFiiishDetailUrl(String id) {
        return getBaseUrl() + "hunter/fiiishes/" + id;
    }

    public static String getHunterActivityUrl(String id) {
        return getBaseUrl() + "hunter/activities/" + id;
    }

    public static String getThumbsUpUrl(String id) {
        // For example, id 42 gives the root plus hunter/fiiishes/42/thumbs_up.
        return getBaseUrl() + "hunter/fiiishes/" + id + "/thumbs_up";
    }

    public static String getPayoneerStatus(String id) {
        return getBaseUrl() + "hunter/users/" + id + "/payoneer";
    }

    public static String getPersonalBounty(String id) {
        return getBaseUrl() + "hunter/users/" + id + "/bounty";
    }

    public static String getNewHandUrl(String id) {
        return getBaseUrl() + "hunter/users/" + id + "/new_hand";
    }

    /**
     * This and the next three task methods share the prefix hunter/tasks/ plus the id, and differ
     * only in the final segment.
     */
    public static String getHunterSubmitClue(String id) {
        return getBaseUrl() + "hunter/tasks/" + id + "/clue";
    }

    public static String getHunterSubmitClueToCheck(String id) {
        return getBaseUrl() + "hunter/tasks/" + id + "/check";
    }

    public static String getSubmitUrl(String id) {
        return getBaseUrl() + "hunter/tasks/" + id + "/submit";
    }

    public static String getVerifyUrl(String id) {
        return getBaseUrl() + "hunter/tasks/" + id + "/verify";
    }

    /**
     * Same id rule as above, under web/.
     */
    public static String getMyTripUrl(String id) {
        return getBaseUrl() + "web/my_trip/" + id;
    }
}
