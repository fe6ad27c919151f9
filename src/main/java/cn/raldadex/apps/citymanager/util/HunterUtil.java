/*
 * Converts server listing data into stored house, room and retailer records, and later publishes
 * an edited house back to the server through a chain of Volley requests. The init and update
 * methods take a WaitonlineResponseBean entry and, optionally, a full HouseResponseBean. From
 * these they fill a HouseBean with its RetailerBean, rooms and photo records, and save everything
 * through the DAOs. Publishing starts at pushlishHouseInfo and moves through house, rooms, room
 * photos and attachments, one response callback at a time. Each step starts the next only on
 * success, and any failure hides the progress indicator. The static baseActivity, METHOD and mode
 * fields are set by pushlishHouseInfo and read by every later step, so that method must begin each
 * chain.
 */
package cn.raldadex.apps.citymanager.util;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.MyApplication;
import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.ArriveTypeBean;
import cn.raldadex.apps.citymanager.bean.BaseArriveTypeBean;
import cn.raldadex.apps.citymanager.bean.CreateHouseBean;
import cn.raldadex.apps.citymanager.bean.CreateRoomBean;
import cn.raldadex.apps.citymanager.bean.HouseImagePublishBean;
import cn.raldadex.apps.citymanager.bean.QuotationImagePublishBean;
import cn.raldadex.apps.citymanager.bean.UpdateRoomBean;
import cn.raldadex.apps.citymanager.bean.response.HouseNetBean;
import cn.raldadex.apps.citymanager.bean.response.HouseResponseBean;
import cn.raldadex.apps.citymanager.bean.response.ResponseBaseBean;
import cn.raldadex.apps.citymanager.bean.response.RoomNetBean;
import cn.raldadex.apps.citymanager.bean.CommonBean;
import cn.raldadex.apps.citymanager.bean.response.UpdateRoomResponseBean;
import cn.raldadex.apps.citymanager.bean.response.WaitonlineResponseBean;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;
import cn.raldadex.apps.citymanager.db.HunterBean;
import cn.raldadex.apps.citymanager.db.RetailerBean;
import cn.raldadex.apps.citymanager.db.RetailerBeanDao;
import cn.raldadex.apps.citymanager.db.RoomBean;
import cn.raldadex.apps.citymanager.db.RoomBeanDao;
import cn.raldadex.apps.citymanager.http.APIContext;
import cn.raldadex.apps.citymanager.http.CustomRequest;
import cn.raldadex.apps.citymanager.http.RequestManager;
import cn.raldadex.apps.citymanager.bean.PhotoRecordBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static. The DAOs are shared by every call, and the publish fields below carry
 * context from one request callback to the next.
 */
public class HunterUtil {
	private static HouseBeanDao houseBeanDao = new HouseBeanDao();
	private static RoomBeanDao roomBeanDao = new RoomBeanDao();
	private static RetailerBeanDao retailerBeanDao = new RetailerBeanDao();
	/**
	 * Activity of the publish that is running now. The callbacks use it to hide the progress
	 * indicator, show toasts and refresh. A new pushlishHouseInfo call replaces it, even while an
	 * earlier chain is still waiting on a response.
	 */
	private static BaseActivity baseActivity;
	private static List<HouseBean> houseBeanList = new ArrayList<>();
	/**
	 * HTTP method chosen by pushlishHouseInfo from the house mode: PUT for mode 1, POST for mode
	 * 0. The room create, room update and attachment requests reuse it; the room photo upload
	 * always uses POST.
	 */
	private static int METHOD = Request.Method.POST;
	/**
	 * Copy of the published house's mode. 0 means the house is created on the server and 1 means
	 * an existing server house is updated. pushlishRoomInfo and uploadQuotationImageInfo branch on
	 * it.
	 */
	private static int mode;

	/**
	 * Builds the local house for a list entry that has no full detail response. The null detail
	 * makes initHouseInfo set only the two placeholder photo records.
	 */
	public static HouseBean initHouse(WaitonlineResponseBean.DataEntity dataEntity) {
		return initHouse(null, dataEntity);
	}

	/**
	 * Returns the local HouseBean for a list entry. A stored house is reused only when the entry
	 * has no server house id and a house with the same clue id is already saved. A reused house
	 * owned by another hunter is deleted and rebuilt from the given data. One with no owner, or
	 * owned by the logged-in user, is returned unchanged, without reading bean or dataEntity
	 * again. In every other case a new house is built and saved through updateHouse.
	 */
	public static HouseBean initHouse(HouseResponseBean bean,
			WaitonlineResponseBean.DataEntity dataEntity) {
		HouseBean houseBean = null;
		// Only clue-only entries (house_id 0) are matched against local storage. Entries with a
		// server house id always get a fresh HouseBean.
		if (dataEntity.getHouse_id() == 0) {
			houseBean = houseBeanDao.findHouseByClueID(dataEntity.getClue_id());
		}
		// Logged-in user id from the login preferences. It is compared below with the hunter who
		// owns the stored house.
		String userId = SharedPreferencesUtils
				.getInstance(Common.application.getApplicationContext(),
						"login_info_preferences").getUserId();
		String currentuserId = "";
		// Walks house, then retailer, then hunter. Any missing link leaves currentuserId empty,
		// which counts as "no owner" in the check below.
		if (houseBean != null) {
			RetailerBean rbean = houseBean.getRetailerBean();
			if (rbean != null) {
				HunterBean thunterbean = rbean.getHunter();
				if (thunterbean != null) {
					currentuserId = thunterbean.getHunterId();
				}
			}
		}
		if (houseBean == null) {
			houseBean = new HouseBean();
			updateHouse(houseBean, bean, dataEntity);
		} else {
			// Rebuilds only when the stored house has an owner and that owner is a different user.
			// Example: stored hunter "A" and logged-in "B" means the row is deleted and refilled.
			// The bean keeps its old houseid, so updateHouseBeanDao finds no row for it and
			// inserts it again.
			if (!TextUtils.isEmpty(currentuserId)
					&& !currentuserId.equals(userId)) {
				houseBeanDao.deleteHouse(houseBean.getHouseid());
				updateHouse(houseBean, bean, dataEntity);
			}

		}
		return houseBean;
	}

	/**
	 * Fills houseBean from the list entry, and from bean when one is given, then saves it. A
	 * non-zero house_id marks a house already on the server: mode 1 is set, only ids, currency and
	 * address come from the list entry, and the rest comes from bean through initHouseInfo.
	 * Otherwise mode 0 is set: initHouseInfo runs first, and then the list entry's names,
	 * location, contact and commission values overwrite what it set.
	 */
	public static void updateHouse(HouseBean houseBean, HouseResponseBean bean,
			WaitonlineResponseBean.DataEntity dataEntity) {
		if (dataEntity.getHouse_id() != 0) {
			houseBean.setMode(1);
			houseBean.setHousenetid(dataEntity.getHouse_id());
			houseBean.setClueId(dataEntity.getClue_id());
			houseBean.setCurrency_unit(dataEntity.getCurrency_unit());
			houseBean.setLocation(dataEntity.getLocation());
			houseBean.setStreet_number(dataEntity.getStreet_number());
			// A fresh RetailerBean is built on each call. updateRetailerDao then matches it to a
			// stored row by retailer user id.
			RetailerBeanDao retailerBeanDao = new RetailerBeanDao();
			RetailerBean retailerBean = new RetailerBean();
			// The detail response's user id is set before updateRetailerBean runs, so it takes
			// precedence over the clue-id fallback there.
			if (bean != null) {
				retailerBean.setRetailer_user_id(bean.getData().getBasic_info()
						.getUser_id());
			}

			updateRetailerDao(retailerBeanDao, retailerBean, dataEntity);
			houseBean.setRetailerBean(retailerBean);
			initHouseInfo(houseBean, bean);
		} else {
			houseBean.setMode(0);
			// Runs before the assignments below, so for a clue-only house the list entry's values
			// win over any taken from bean.
			initHouseInfo(houseBean, bean);
			houseBean.setClueId(dataEntity.getClue_id());
			houseBean.setCurrency_unit(dataEntity.getCurrency_unit());
			houseBean.setChnname(dataEntity.getHouse_name());
			houseBean.setEngname(dataEntity.getEnglish_name());
			houseBean.setEnglocation(dataEntity.getLocation());
			houseBean.setChnlocatin(dataEntity.getLocation());
			houseBean.setLocallocation(dataEntity.getLocation());
			houseBean.setLocalname(dataEntity.getLocal_name());
			houseBean.setLatitude(dataEntity.getLatitude());
			houseBean.setLongitude(dataEntity.getLongitude());
			// suggest_ratio is a fraction; it is stored as a percent string with one decimal
			// place. Example: "0.15" becomes 15.0 and then "15.0"; "0.125" becomes 12.5 and then
			// "12.5".
			DecimalFormat decimalFormat = new DecimalFormat("#.0");
			if (!TextUtils.isEmpty(dataEntity.getSuggest_ratio())) {
				double ratio = Double.parseDouble(dataEntity.getSuggest_ratio()) * 100;
				houseBean.setCommissionPercent(decimalFormat.format(ratio));
			}

			houseBean.setHousestar("" + dataEntity.getHotel_level());
			String phone = dataEntity.getPhone();
			// When the phone contains '#', only the second '#'-separated segment is kept. Example:
			// "010#5551234" becomes "5551234".
			if (!TextUtils.isEmpty(phone) && phone.contains("#")) {
				String phone_strs[] = phone.split("#");
				phone = phone_strs[1];
			}
			houseBean.setCantactphone(phone);
			houseBean.setCantactcellphone(dataEntity.getCellphone());
			houseBean.setCantactmail(dataEntity.getEmail());
			houseBean.setLocation(dataEntity.getLocation());
			houseBean.setStreet_number(dataEntity.getStreet_number());
			RetailerBeanDao retailerBeanDao = new RetailerBeanDao();
			RetailerBean retailerBean = new RetailerBean();
			updateRetailerDao(retailerBeanDao, retailerBean, dataEntity);
			houseBean.setRetailerBean(retailerBean);
		}

		// initHouseInfo already saved the house before inserting its rooms. This second save
		// stores the photo record lists it attached afterwards, plus the list-entry fields set
		// above.
		updateHouseBeanDao(houseBean);
	}

	/**
	 * Saves the house. It inserts when the house has no local id (0) or its id is not found, and
	 * otherwise updates the existing row. The middle case covers a bean that still carries the id
	 * of a deleted row, which initHouse produces when it rebuilds another hunter's house.
	 */
	public static void updateHouseBeanDao(HouseBean houseBean) {
		if (houseBean.getHouseid() == 0) {
			houseBeanDao.add(houseBean);
		} else {
			if (houseBeanDao.findHouse(houseBean.getHouseid()) == null) {
				houseBeanDao.add(houseBean);
			} else {
				houseBeanDao.update(houseBean);
			}
		}
	}

	/**
	 * Fills retailerBean from the list entry, then updates the stored retailer with the same
	 * retailer user id, or inserts it when none is found.
	 */
	public static void updateRetailerDao(RetailerBeanDao retailerBeanDao,
			RetailerBean retailerBean, WaitonlineResponseBean.DataEntity dataEntity) {
		updateRetailerBean(retailerBean, dataEntity);
		if (retailerBeanDao.findRetailer(retailerBean.getRetailer_user_id()) != null) {
			retailerBeanDao.update(retailerBean);
		} else {
			retailerBeanDao.add(retailerBean);
		}
	}

	/**
	 * Copies the retailer, city and country fields of the list entry onto retailerBean. It links
	 * the bean to the current customer from GlobalData as its hunter, which initHouse later reads
	 * to decide ownership.
	 */
	public static void updateRetailerBean(RetailerBean retailerBean,
			WaitonlineResponseBean.DataEntity dataEntity) {
		retailerBean.setRetailer_id(dataEntity.getRetailer_id());
		// Falls back to the clue id when no retailer user id has been set, so the clue id becomes
		// the lookup key in updateRetailerDao.
		if (retailerBean.getRetailer_user_id() == 0) {
			retailerBean.setRetailer_user_id(dataEntity.getClue_id());
		}
		retailerBean.setEmail(dataEntity.getRetailer_user_email());
		retailerBean.setRetailer_name(dataEntity.getRetailer_name());
		retailerBean.setRetailer_cellphone(dataEntity.getRetailer_cellphone());
		retailerBean.setCity_name(dataEntity.getCity_name());
		retailerBean.setCity_id(String.valueOf(dataEntity.getCity_id()));
		retailerBean.setCountry_code(dataEntity.getCountry_code());
		retailerBean.setCountry_name(dataEntity.getCountry_name());
		retailerBean.setHunter(GlobalData.getCustomer());
	}

	/**
	 * Copies a full house detail response into houseBean, saves it, inserts one RoomBean per
	 * returned room and builds two photo record lists. The house list holds appearance photos,
	 * then indoor photos, then one record for each room that has a photo list. The quotation list
	 * holds the quotation, contract, id card and other attachments, in that order. fillHouseRecord
	 * and fillQuotationRecord rely on these positions. With a null bean, only two placeholder
	 * records are set and nothing is saved here.
	 */
	public static void initHouseInfo(HouseBean houseBean,
			HouseResponseBean bean) {
		if (bean == null) {
			// The two placeholders fill positions 0 and 1 (appearance and indoor). Each holds only
			// the "default" image entry.
			ArrayList<PhotoRecordBean> housePhotoRecordBeans = new ArrayList<PhotoRecordBean>();
			for (int j = 0; j < 2; j++) {
				PhotoRecordBean tempPhotoRecordBean=new PhotoRecordBean();
				tempPhotoRecordBean.getImageFiles().add("default");
				housePhotoRecordBeans.add(tempPhotoRecordBean);
			}
			houseBean.setRecordBeanArrayList(housePhotoRecordBeans);
		} else {
			HouseResponseBean.DataEntity.BasicInfoEntity basicInfoEntity = bean
					.getData().getBasic_info();
			HouseResponseBean.DataEntity.ResourcePolicyAttributesEntity rpEntity = bean
					.getData().getResource_policy_attributes();
			HouseResponseBean.DataEntity.ResourceAccountAttributesEntity raEntity = bean.getData()
					.getResource_account_attributes();
			HouseResponseBean.DataEntity.ResourceOrderContactAttributesEntity rocEntity = bean.getData()
					.getResource_order_contact_attributes();
			HouseResponseBean.DataEntity.ResourceStateEntity stateEntity = bean.getData()
					.getResource_state();
			HouseResponseBean.DataEntity.ResourceDecisionContactAttributesEntity decisionContactEntity = bean
					.getData().getResource_decision_contact_attributes();
			// The combined value has the form "checkin,checkout" and must contain a comma.
			// Example: "14:00,12:00" gives check-in "14:00" and check-out "12:00".
			String check_in_out_time = basicInfoEntity.getCheck_in_out_time();
			if (!TextUtils.isEmpty(check_in_out_time)) {
				int index = check_in_out_time.indexOf(",");
				String checkintime = check_in_out_time.substring(0, index);
				String checkouttime = check_in_out_time.substring(index + 1,
						check_in_out_time.length());
				houseBean.setCheckintime(checkintime);
				houseBean.setCheckouttime(checkouttime);
			}

			houseBean.setChecklasttime(basicInfoEntity.getCheck_in_deadline());
			houseBean.setHousestar(basicInfoEntity.getHotel_rating());
			houseBean.setChnname(basicInfoEntity.getName());
			houseBean.setLocalname(basicInfoEntity.getLocal_name());
			houseBean.setEngname(basicInfoEntity.getEnglish_name());
			houseBean.setLongitude(basicInfoEntity.getLongitude());
			houseBean.setLatitude(basicInfoEntity.getLatitude());
			// The GPS text is latitude and longitude joined by a comma. Example: 31.2 and 121.4
			// give "31.2,121.4".
			houseBean.setGps(basicInfoEntity.getLatitude() + ","
					+ basicInfoEntity.getLongitude());
			houseBean.setArrivetype(basicInfoEntity.getTraffic_info());
			houseBean.setArriveengtype(basicInfoEntity
					.getPreferred_english_traffic_info());
			houseBean.setHouseweb(basicInfoEntity.getUrl());
			houseBean.setStreet_number(basicInfoEntity.getStreet_number());
			houseBean.setLocation(basicInfoEntity.getLocation());
			houseBean.setChnlocatin(basicInfoEntity.getLocation());
			houseBean.setLocallocation(basicInfoEntity.getLocal_location());
			houseBean.setEnglocation(basicInfoEntity.getEnglish_location());
			houseBean.setHousestarttime(basicInfoEntity.getOpening_time());
			houseBean.setHousedecorationtime(basicInfoEntity
					.getRenovation_time());
			houseBean.setTotalroomnum(basicInfoEntity.getRoom_total_num());
			// gmaps arrives as text. An empty value leaves the house's gmaps as it was; any other
			// value must parse as an int.
			if (!TextUtils.isEmpty(basicInfoEntity.getGmaps())) {
				houseBean.setGmaps(Integer.parseInt(basicInfoEntity.getGmaps()));
			}

			// Only the first Chinese and the first English description are kept. The English list
			// and the elevator flag are read only when the Chinese description list is non-null.
			if (basicInfoEntity.getDescriptions() != null) {
				if (basicInfoEntity.getDescriptions().size() > 0) {
					houseBean
							.setHousestory(basicInfoEntity.getDescriptions()
									.get(0));
				}
				if (basicInfoEntity.getEnglish_descriptions().size() > 0) {
					houseBean.setHouseengstory(basicInfoEntity
							.getEnglish_descriptions().get(0));
				}
				// An empty elevator value counts as no lift. Otherwise Boolean.parseBoolean gives
				// true only for "true", ignoring case, so values such as "yes" or "1" give false.
				if (TextUtils.isEmpty(basicInfoEntity.getPreferred_elevator())) {
					houseBean.setHaslift(false);
				} else {
					houseBean.setHaslift(Boolean.parseBoolean(basicInfoEntity
							.getPreferred_elevator()));
				}
			}

			houseBean.setFreebus(basicInfoEntity.getPreferred_free_pickup());
			houseBean.setSpcialservice(basicInfoEntity
					.getPreferred_special_services());
			houseBean.setBooking(basicInfoEntity
					.getPreferred_product_reservation());
			houseBean.setPricemode(rpEntity.getPrice_mode());
			houseBean.setAgreement(rpEntity.getDrawback_mode());
			houseBean.setSettlement_mode(rpEntity.getSettlement_mode());
			houseBean.setTransfer_cycle(rpEntity.getTransfer_cycle());
			// fish_ratio is a fraction, stored as a percent through float math and plain
			// concatenation. Example: "0.5" becomes 50.0 and then "50.0". pushlishHouseInfo
			// divides by 100 again when sending it back.
			if (!TextUtils.isEmpty(rpEntity.getFish_ratio())) {
				float fishRatio = Float.parseFloat(rpEntity.getFish_ratio());
				String strFishRatio = (100 * fishRatio) + "";
				houseBean.setCommissionPercent(strFishRatio);
			}

			houseBean.setBankaccount(raEntity.getNumber());
			houseBean.setBankcode(raEntity.getCode());
			houseBean.setAccountname(raEntity.getName());
			houseBean.setBanklocationid(raEntity.getChannel() + "");
			houseBean.setBankmoneycode(raEntity.getCurrency());
			houseBean.setBankname(raEntity.getBank());
			houseBean.setBranchcode(raEntity.getBranch_bank_code());
			houseBean.setBranchname(raEntity.getBranch_bank_name());
			houseBean.setBanks(raEntity.getBank_address());
			houseBean.setSwiftcode(raEntity.getSwift_code());
			houseBean.setCantactweixin(rocEntity.getWeixin());
			houseBean.setCantactcellphone(rocEntity.getCellphone());
			houseBean.setCantactskype(rocEntity.getSkype());
			houseBean.setCantactfax(rocEntity.getTax());
			houseBean.setCantactname(rocEntity.getReal_name());
			houseBean.setCantactphone(rocEntity.getPhone());
			houseBean.setCantactmail(rocEntity.getEmail());
			houseBean.setUser_id(basicInfoEntity.getUser_id());
			// The local save time in milliseconds since the epoch, stored as text.
			houseBean.setDate(String.valueOf(System.currentTimeMillis()));
			HouseResponseBean.DataEntity.ChildPolicy childPolicy = bean
					.getData().getChild_policy();
			houseBean.setChild_max_age(childPolicy.getChild_max_age());
			houseBean.setBaby_ratio(childPolicy.getBaby_retio());
			houseBean.setChild_ratio(childPolicy.getChild_ratio());
			houseBean.setMin_age_checkin(childPolicy.getMin_age_checkin());
			houseBean.setBaby_max_age(childPolicy.getBaby_max_age());
			houseBean.setLanguages(stateEntity.getLanguage_usages());
			// These casts, and the ones for arrival info and room lists below, require the
			// response lists to be ArrayList instances; any other List type throws
			// ClassCastException here.
			houseBean.setFeature_tags((ArrayList<Integer>) bean.getData()
					.getFeature_tags());
			houseBean
					.setArriveTypeBeansArrayList((ArrayList<ArriveTypeBean>) bean
							.getData().getResource_arrival_info());

			// Filled below: housePhotoRecordBeans receives the appearance, indoor and room
			// records, and quotationPhotoRecordBeans receives the four attachment categories.
			ArrayList<PhotoRecordBean> housePhotoRecordBeans = new ArrayList<PhotoRecordBean>();
			ArrayList<PhotoRecordBean> quotationPhotoRecordBeans = new ArrayList<PhotoRecordBean>();

			houseBean.setReal_name(decisionContactEntity.getReal_name());
			houseBean.setPolicymaker_email(decisionContactEntity.getEmail());
			houseBean.setPolicymaker_cellphone(decisionContactEntity
					.getCellphone());

			// 处理房屋外观图片信息
			if (bean.getData().getSight_photo_appearances() != null) {
				// A non-null but empty list still adds a placeholder, which keeps the indoor
				// record at position 1. A null list adds nothing, and every later record moves up
				// one position.
				int size = bean.getData().getSight_photo_appearances().size();
				if (size > 0) {
					PhotoRecordBean appearancesPhotoRecordBean = new PhotoRecordBean();
					ArrayList<PhotoRecordBean.PhotosEntity> appearancesPhotosEntities = new ArrayList<PhotoRecordBean.PhotosEntity>();
					ArrayList<String> appearancesImageFiles = new ArrayList<String>();
					List<HouseResponseBean.DataEntity.SightPhotoAppearancesEntity> tempSightPhotoAppearancesEntity = bean
							.getData().getSight_photo_appearances();

					// Entries are copied in order, so position i in the photo entities matches
					// position i in the image file list, which holds the medium URL.
					for (int i = 0; i < size; i++) {
						PhotoRecordBean.PhotosEntity tempPhotoEntity = new PhotoRecordBean.PhotosEntity();
						tempPhotoEntity.setId(tempSightPhotoAppearancesEntity
								.get(i).getId());
						tempPhotoEntity.setUrl(tempSightPhotoAppearancesEntity
								.get(i).getUrl());
						tempPhotoEntity
								.setMedium_url(tempSightPhotoAppearancesEntity
										.get(i).getMedium_url());
						tempPhotoEntity
								.setPhoto_key(tempSightPhotoAppearancesEntity
										.get(i).getPhoto_key());
						tempPhotoEntity
								.setPhoto_file_name(tempSightPhotoAppearancesEntity
										.get(i).getPhoto_file_name());
						appearancesPhotosEntities.add(i, tempPhotoEntity);
						appearancesImageFiles.add(i,
								tempSightPhotoAppearancesEntity.get(i)
										.getMedium_url());
					}
					// A trailing "default" entry follows the real images, so n photos give n+1
					// image files. It matches the lone entry that placeholders hold for empty
					// categories.
					appearancesImageFiles.add("default");
					appearancesPhotoRecordBean
							.setPhotosEntityArrayList(appearancesPhotosEntities);
					appearancesPhotoRecordBean
							.setImageFiles(appearancesImageFiles);
					housePhotoRecordBeans.add(appearancesPhotoRecordBean);
				} else {
					PhotoRecordBean tempPhotoRecordBean=new PhotoRecordBean();
					tempPhotoRecordBean.getImageFiles().add("default");
					housePhotoRecordBeans.add(tempPhotoRecordBean);
				}
			}

			// 处理室内装饰图片信息
			if (bean.getData().getSight_photo_indoors() != null) {
				// Same steps as the appearance block, but width and height are copied as well. An
				// empty list adds a placeholder at this position.
				int size = bean.getData().getSight_photo_indoors().size();
				if (size > 0) {
					PhotoRecordBean indoorsPhotoRecordBean = new PhotoRecordBean();
					ArrayList<PhotoRecordBean.PhotosEntity> indoorsPhotosEntities = new ArrayList<PhotoRecordBean.PhotosEntity>();
					ArrayList<String> indoorsImageFiles = new ArrayList<String>();
					List<HouseResponseBean.DataEntity.SightPhotoIndoorsEntity> tempSightPhotoIndoorsEntity = bean
							.getData().getSight_photo_indoors();
					for (int i = 0; i < size; i++) {
						PhotoRecordBean.PhotosEntity tempPhotoEntity = new PhotoRecordBean.PhotosEntity();
						tempPhotoEntity.setId(tempSightPhotoIndoorsEntity
								.get(i).getId());
						tempPhotoEntity.setUrl(tempSightPhotoIndoorsEntity
								.get(i).getUrl());
						tempPhotoEntity
								.setMedium_url(tempSightPhotoIndoorsEntity
										.get(i).getMedium_url());
						tempPhotoEntity
								.setPhoto_key(tempSightPhotoIndoorsEntity
										.get(i).getPhoto_key());
						tempPhotoEntity
								.setPhoto_file_name(tempSightPhotoIndoorsEntity
										.get(i).getPhoto_file_name());
						tempPhotoEntity
								.setPhoto_width(tempSightPhotoIndoorsEntity.get(
										i).getPhoto_width());
						tempPhotoEntity
								.setPhoto_height(tempSightPhotoIndoorsEntity
										.get(i).getPhoto_height());
						indoorsPhotosEntities.add(i, tempPhotoEntity);
						indoorsImageFiles.add(i,
								tempSightPhotoIndoorsEntity.get(i)
										.getMedium_url());
					}

					indoorsImageFiles.add("default");
					indoorsPhotoRecordBean
							.setPhotosEntityArrayList(indoorsPhotosEntities);
					indoorsPhotoRecordBean.setImageFiles(indoorsImageFiles);
					housePhotoRecordBeans.add(indoorsPhotoRecordBean);
				} else {
					PhotoRecordBean tempPhotoRecordBean=new PhotoRecordBean();
					tempPhotoRecordBean.getImageFiles().add("default");
					housePhotoRecordBeans.add(tempPhotoRecordBean);
				}
			}

			// 处理报价单图片信息
			if (bean.getData().getAttachments() != null) {
				// Each category becomes exactly one record. The four blocks run in order and each
				// adds one record, so the indexed add(0) to add(3) calls land at the same
				// positions as the plain appends used for empty categories.
				List<HouseResponseBean.DataEntity.AttachmentsEntity.QuotationEntity> quotationEntities = bean
						.getData().getAttachments().getQuotation();
				List<HouseResponseBean.DataEntity.AttachmentsEntity.ContractEntity> contractEntities = bean
						.getData().getAttachments().getContract();
				List<HouseResponseBean.DataEntity.AttachmentsEntity.Id_cardEntity> id_cardEntities = bean
						.getData().getAttachments().getId_card();
				List<HouseResponseBean.DataEntity.AttachmentsEntity.OthersEntity> othersEntities = bean
						.getData().getAttachments().getOthers();
				if (quotationEntities != null && quotationEntities.size() > 0) {
					PhotoRecordBean quotationPhotoRecordBean = new PhotoRecordBean();
					ArrayList<String> quotationImageFiles = new ArrayList<String>();
					ArrayList<PhotoRecordBean.PhotosEntity> quotationPhotosEntities = new ArrayList<PhotoRecordBean.PhotosEntity>();
					int quotationSize = quotationEntities.size();
					for (int j = 0; j < quotationSize; j++) {
						PhotoRecordBean.PhotosEntity tempQuotationRecordEntity = new PhotoRecordBean.PhotosEntity();
						// Attachment entries use the URL both as the photo URL and as the image
						// file, and the file key as photo_key; no medium URL or size is copied.
						tempQuotationRecordEntity.setUrl(quotationEntities
								.get(j).getUrl());
						tempQuotationRecordEntity
								.setPhoto_key(quotationEntities.get(j)
										.getFile_key());

						tempQuotationRecordEntity
								.setPhoto_file_name(quotationEntities.get(j)
										.getDocument_file_name());
						quotationPhotosEntities.add(j,
								tempQuotationRecordEntity);
						quotationImageFiles.add(j, quotationEntities.get(j)
								.getUrl());
					}
					quotationImageFiles.add("default");
					quotationPhotoRecordBean
							.setPhotosEntityArrayList(quotationPhotosEntities);
					quotationPhotoRecordBean
							.setImageFiles(quotationImageFiles);
					// The document type tags the record, and fillQuotationRecord sends it with
					// each attachment.
					quotationPhotoRecordBean.setDocument_type("quotation");
					quotationPhotoRecordBeans.add(0,
							quotationPhotoRecordBean);
				} else {
					PhotoRecordBean quotationTempRecordBean = new PhotoRecordBean();
					quotationTempRecordBean.setDocument_type("quotation");
					quotationTempRecordBean.getImageFiles().add("default");
					quotationPhotoRecordBeans.add(quotationTempRecordBean);
				}
				if (contractEntities != null && contractEntities.size() > 0) {
					PhotoRecordBean contractPhotoRecordBean = new PhotoRecordBean();
					ArrayList<String> contractImageFiles = new ArrayList<String>();
					ArrayList<PhotoRecordBean.PhotosEntity> contractPhotosEntities = new ArrayList<PhotoRecordBean.PhotosEntity>();
					int contractSize = contractEntities.size();
					for (int j = 0; j < contractSize; j++) {
						PhotoRecordBean.PhotosEntity tempContractRecordEntity = new PhotoRecordBean.PhotosEntity();
						tempContractRecordEntity
								.setUrl(contractEntities.get(j).getUrl());
						tempContractRecordEntity.setPhoto_key(contractEntities
								.get(j).getFile_key());
						tempContractRecordEntity
								.setPhoto_file_name(contractEntities.get(j)
										.getDocument_file_name());
						contractPhotosEntities.add(j, tempContractRecordEntity);
						contractImageFiles.add(j, contractEntities.get(j)
								.getUrl());
					}
					contractImageFiles.add("default");
					contractPhotoRecordBean
							.setPhotosEntityArrayList(contractPhotosEntities);
					contractPhotoRecordBean.setImageFiles(contractImageFiles);
					contractPhotoRecordBean.setDocument_type("contract");
					quotationPhotoRecordBeans.add(1, contractPhotoRecordBean);
				} else {
					PhotoRecordBean contractTempRecordBean = new PhotoRecordBean();
					contractTempRecordBean.setDocument_type("contract");
					contractTempRecordBean.getImageFiles().add("default");
					quotationPhotoRecordBeans.add(contractTempRecordBean);
				}

				if (id_cardEntities != null && id_cardEntities.size() > 0) {
					PhotoRecordBean idCardPhotoRecordBean = new PhotoRecordBean();
					ArrayList<String> idCardImageFiles = new ArrayList<String>();
					ArrayList<PhotoRecordBean.PhotosEntity> idCardPhotosEntities = new ArrayList<PhotoRecordBean.PhotosEntity>();
					int contractSize = id_cardEntities.size();
					for (int j = 0; j < contractSize; j++) {
						PhotoRecordBean.PhotosEntity tempIdCardRecordEntity = new PhotoRecordBean.PhotosEntity();
						tempIdCardRecordEntity.setUrl(id_cardEntities.get(j)
								.getUrl());
						tempIdCardRecordEntity
								.setPhoto_key(id_cardEntities.get(j)
										.getFile_key());
						tempIdCardRecordEntity
								.setPhoto_file_name(id_cardEntities.get(j)
										.getDocument_file_name());
						idCardPhotosEntities.add(j, tempIdCardRecordEntity);
						idCardImageFiles.add(j, id_cardEntities.get(j).getUrl());
					}
					idCardImageFiles.add("default");
					idCardPhotoRecordBean
							.setPhotosEntityArrayList(idCardPhotosEntities);
					idCardPhotoRecordBean.setDocument_type("id_card");
					idCardPhotoRecordBean.setImageFiles(idCardImageFiles);
					quotationPhotoRecordBeans.add(2, idCardPhotoRecordBean);
				} else {
					PhotoRecordBean idCardTempRecordBean = new PhotoRecordBean();
					idCardTempRecordBean.setDocument_type("id_card");
					idCardTempRecordBean.getImageFiles().add("default");
					quotationPhotoRecordBeans.add(idCardTempRecordBean);
				}
				if (othersEntities != null && othersEntities.size() > 0) {
					PhotoRecordBean othersPhotoRecordBean = new PhotoRecordBean();
					ArrayList<String> othersImageFiles = new ArrayList<String>();
					ArrayList<PhotoRecordBean.PhotosEntity> othersPhotosEntities = new ArrayList<PhotoRecordBean.PhotosEntity>();
					int contractSize = othersEntities.size();
					for (int j = 0; j < contractSize; j++) {
						PhotoRecordBean.PhotosEntity tempOthersRecordEntity = new PhotoRecordBean.PhotosEntity();
						tempOthersRecordEntity.setUrl(othersEntities.get(j)
								.getUrl());
						tempOthersRecordEntity.setPhoto_key(othersEntities.get(
								j).getFile_key());
						tempOthersRecordEntity
								.setPhoto_file_name(othersEntities.get(j)
										.getDocument_file_name());
						othersPhotosEntities.add(j, tempOthersRecordEntity);
						othersImageFiles.add(j, othersEntities.get(j).getUrl());
					}
					othersImageFiles.add("default");
					othersPhotoRecordBean
							.setPhotosEntityArrayList(othersPhotosEntities);
					othersPhotoRecordBean.setDocument_type("others");
					othersPhotoRecordBean.setImageFiles(othersImageFiles);
					quotationPhotoRecordBeans.add(3, othersPhotoRecordBean);
				} else {
					PhotoRecordBean othersTempRecordBean = new PhotoRecordBean();
					othersTempRecordBean.setDocument_type("others");
					othersTempRecordBean.getImageFiles().add("default");
					quotationPhotoRecordBeans.add(othersTempRecordBean);
				}

			}

			// The house is saved before its rooms are inserted, because each RoomBean references
			// it. The photo record lists are attached after the room loop and are persisted by the
			// save at the end of updateHouse.
			updateHouseBeanDao(houseBean);
			List<HouseResponseBean.DataEntity.RoomsEntity> roomsEntitys = bean
					.getData().getRooms();
			if (roomsEntitys != null && roomsEntitys.size() > 0) {
				// Every room in the response is inserted as a new local row. Rooms of this house
				// that are already stored are not looked up or replaced here.
				for (int i = 0; i < roomsEntitys.size(); i++) {
					RoomBean roomBean = new RoomBean();
					roomBean.setHouseBean(houseBean);
					HouseResponseBean.DataEntity.RoomsEntity roomsEntity = bean
							.getData().getRooms().get(i);
					// Bed counts and gender type arrive as text. An empty value means 0; any other
					// value must parse as an int.
					String singlebed = roomsEntity.getSingle_bed_num();
					String doublebed = roomsEntity.getDouble_bed_num();
					if (TextUtils.isEmpty(singlebed)) {
						roomBean.setSinglebednum(0);
					} else {
						roomBean.setSinglebednum(Integer.parseInt(singlebed));
					}
					if (TextUtils.isEmpty(doublebed)) {
						roomBean.setDoublebednum(0);
					} else {
						roomBean.setDoublebednum(Integer.parseInt(doublebed));
					}
					roomBean.setRoomnetid(roomsEntity.getRoom_id());
					roomBean.setRoomtype(roomsEntity.getRoom_type());
					roomBean.setRoomnumtype(roomsEntity.getRoom_num_type());
					roomBean.setEngname(roomsEntity.getCustomize_english_name());
					roomBean.setEngstandardname(roomsEntity
							.getStandard_english_name());
					roomBean.setEngdescribename(roomsEntity
							.getDescribe_english_name());
					roomBean.setChnname(roomsEntity.getCustomize_name());
					roomBean.setChnstandardname(roomsEntity.getStandard_name());
					roomBean.setChndescribename(roomsEntity.getDescribe_name());
					roomBean.setLocalname(roomsEntity.getCustomize_local_name());
					roomBean.setLocalstandardname(roomsEntity
							.getStandard_local_name());
					roomBean.setLocaldescribename(roomsEntity
							.getDescribe_local_name());
					roomBean.setNum(roomsEntity.getNumber());
					if (TextUtils.isEmpty(roomsEntity.getGender_type())) {
						roomBean.setGendertype(0);
					} else {
						roomBean.setGendertype(Integer.parseInt(roomsEntity
								.getGender_type()));
					}
					roomBean.setSize(roomsEntity.getDimension());
					roomBean.setFloor(roomsEntity.getFloor());
					roomBean.setDevicesId((ArrayList) roomsEntity
							.getDevices());

					roomBean.setRate_plan_ids((ArrayList<Integer>) roomsEntity
							.getRate_plan_ids());
					roomBean.setAddbednum(roomsEntity.getAppend_limit());
					roomBean.setSinglebedwidth(roomsEntity
							.getSingle_bed_width());
					roomBean.setDoublebedwidth(roomsEntity
							.getDouble_bed_width());
					// max_children is stored as text through concatenation.
					roomBean.setMaxchild(roomsEntity.getMax_children() + "");
					if (roomsEntity.getBed_configrations() != null) {
						roomBean.setBedInfoBeanList((ArrayList) roomsEntity
								.getBed_configrations());
					}

					// A new RoomBeanDao is used for each room. The room's local id is read right
					// after the insert and stored as text on its photo record, and fillHouseRecord
					// later parses it to find the room again.
					RoomBeanDao roomBeanDao = new RoomBeanDao();
					roomBeanDao.add(roomBean);

					// 房间照片处理
					int room_id = roomBean.getRoomid();
					// A room with a null photo list gets no record. An empty list gets a
					// placeholder that still carries the room id and display name.
					if (roomsEntitys.get(i).getSight_photos() != null) {
						int roomPhotoSize = bean.getData().getRooms().get(i)
								.getSight_photos().size();
						if (roomPhotoSize > 0) {
							List<HouseResponseBean.DataEntity.RoomsEntity.SightPhotosEntity> tempRoomSightPhotosEntities = bean
									.getData().getRooms().get(i)
									.getSight_photos();
							ArrayList<PhotoRecordBean.PhotosEntity> roomPhotosEntities = new ArrayList<PhotoRecordBean.PhotosEntity>();
							ArrayList<String> roomImageFiles = new ArrayList<String>();
							PhotoRecordBean roomPhotoRecordBean = new PhotoRecordBean();
							roomPhotoRecordBean.setRoom_id(room_id + "");
							// getName builds the room's English display name for the record.
							roomPhotoRecordBean.setName(getName(roomBean));
							for (int j = 0; j < roomPhotoSize; j++) {
								PhotoRecordBean.PhotosEntity tempPhotoEntity = new PhotoRecordBean.PhotosEntity();
								tempPhotoEntity
										.setId(tempRoomSightPhotosEntities
												.get(j).getId());
								tempPhotoEntity
										.setUrl(tempRoomSightPhotosEntities
												.get(j).getUrl());
								tempPhotoEntity
										.setMedium_url(tempRoomSightPhotosEntities
												.get(j).getMedium_url());
								tempPhotoEntity
										.setPhoto_key(tempRoomSightPhotosEntities
												.get(j).getPhoto_key());
								tempPhotoEntity
										.setPhoto_file_name(tempRoomSightPhotosEntities
												.get(j).getPhoto_file_name());
								tempPhotoEntity
										.setPhoto_width(tempRoomSightPhotosEntities
												.get(j).getPhoto_width());
								tempPhotoEntity
										.setPhoto_height(tempRoomSightPhotosEntities
												.get(j).getPhoto_height());
								roomPhotosEntities.add(j, tempPhotoEntity);
								roomImageFiles.add(j, tempRoomSightPhotosEntities.get(j)
										.getMedium_url());
							}
							roomImageFiles.add("default");
							roomPhotoRecordBean
									.setPhotosEntityArrayList(roomPhotosEntities);
							roomPhotoRecordBean.setImageFiles(roomImageFiles);
							housePhotoRecordBeans.add(roomPhotoRecordBean);
						}else {
							PhotoRecordBean roomTempRecordBean = new PhotoRecordBean();
							roomTempRecordBean.setRoom_id(room_id + "");
							roomTempRecordBean.setName(getName(roomBean));
							roomTempRecordBean.getImageFiles().add("default");
							housePhotoRecordBeans.add(roomTempRecordBean);
						}
					}
				}
			}
			// Set last, after every room record has been added. Saving these lists is left to the
			// caller, since this method does not save the house again.
			houseBean.setRecordBeanArrayList(housePhotoRecordBeans);
			houseBean
					.setQuotationRecordBeanArrayList(quotationPhotoRecordBeans);
		}
	}

	/**
	 * Builds an English display name for a room from the "us" entries of the static common info.
	 * Room type 1 joins the custom English name with the describe and standard names, whose stored
	 * values are 1-based indexes into those lists. Other room types join the custom English name,
	 * the several-room value and a gender word. A null room gives an empty string.
	 */
	public static String getName(RoomBean roomBean) {
		String name = "";
		if (roomBean != null) {
			if (roomBean.getRoomType() == 1) {
				List<CommonBean> desname = MyApplication.staticBean
						.getData().getCommon_info().getRoom_describe_names().get("us");
				List<CommonBean> standname = MyApplication.staticBean
						.getData().getCommon_info().getRoom_standard_names().get("us");
				if (!TextUtils.isEmpty(roomBean.getEngname())) {
					name = roomBean.getEngname();
				}

				// Example: describe value "2" with a three-entry list appends a space and the
				// second entry's name. Values of 0, negative values and values past the list end
				// are skipped. The stored value must parse as an int.
				if (!TextUtils.isEmpty(roomBean.getEngdescribename())) {
					int describe = Integer.parseInt(roomBean
							.getEngdescribename());
					if (desname != null && desname.size() > 0 && describe > 0
							&& describe <= desname.size()) {
						name = name + " " + desname.get(describe - 1).getName();
					}
				}

				if (!TextUtils.isEmpty(roomBean.getEngStandardName())) {
					int standard = Integer.parseInt(roomBean
							.getEngStandardName());
					if (standname != null && standname.size() > 0
							&& standard > 0 && standard <= standname.size()) {
						name = name + " "
								+ standname.get(standard - 1).getName();
					}
				}
			} else {
				int sexindex;

				// Gender types 1, 2 and 3 map to the keys woman, man and mix. A value of 0 or
				// below is clamped to index 0 (woman). A value of 4 or above leaves the key empty,
				// so the lookup below uses an empty key.
				if (roomBean.getGendertype() - 1 < 0) {
					sexindex = 0;
				} else {
					sexindex = roomBean.getGendertype() - 1;
				}
				String genderkey = "";
				if (sexindex == 0) {
					genderkey = "woman";
				} else if (sexindex == 1) {
					genderkey = "man";
				} else if (sexindex == 2) {
					genderkey = "mix";
				}
				String engsex = "";
				HashMap<String, HashMap<String, String>> genders = MyApplication.staticBean
						.getData().getCommon_info().getGendernames();
				// Without a "us" map, engsex stays empty and the name ends with a trailing space.
				if (genders.get("us") != null) {
					engsex = genders.get("us").get(genderkey);
				}

				// Example: English name "Dorm", several-room value 6 and gender type 2 give "Dorm
				// 6 " followed by the "man" entry of the "us" map.
				name = roomBean.getEngname() + " "
						+ roomBean.getSeveralRoom() + " " + engsex;
			}
		}
		return name;
	}

	/**
	 * Starts publishing the stored house houseID and shows the progress indicator, which the chain
	 * hides only on a failure or after the last upload. It stores the activity, the house mode and
	 * the HTTP method in static fields for the later steps. Mode 1 sends a PUT to the update URL
	 * with the server id, and mode 0 sends a POST to the create URL. On success, the returned
	 * server house id is saved and room publishing begins.
	 */
	public static void pushlishHouseInfo(BaseActivity tempActivity,
			final int houseID) {
		baseActivity = tempActivity;
		baseActivity.showProgress();
		final HouseBean housebean = houseBeanDao.findHouse(houseID);
		String houseurl = "";
		// mode is copied here so the room and attachment steps follow the same create or update
		// path as the house request.
		mode = housebean.getMode();
		if (housebean.getMode() == 1) {
			// 更新
			METHOD = Request.Method.PUT;
			// The id is passed as text so that MessageFormat does not group its digits. A number
			// such as 12345 would otherwise be formatted as "12,345" in many locales.
			houseurl = MessageFormat.format(APIContext.getUpdateHouseInfoUrl(),
					housebean.getHousenetid() + "");
		} else if (housebean.getMode() == 0) {
			METHOD = Request.Method.POST;
			houseurl = APIContext.getCreateHouseInfoUrl();
		}
		if (mode == 0 && housebean.getHousenetid() != 0) {
			// 房屋信息已经上传成功，直接上传房间信息
			pushlishRoomInfo(houseID);
		} else {
			CreateHouseBean createHouseBean = new CreateHouseBean();
			createHouseBean.setClue_id(String.valueOf(housebean.getClueId()));
			createHouseBean.house.basic_info.name = housebean.getChineseName();
			createHouseBean.house.basic_info.english_name = housebean.getEngName();
			createHouseBean.house.basic_info.local_name = housebean.getLocalName();
			// Check-in and check-out are sent only as a pair, joined by a comma, the same form
			// that initHouseInfo splits.
			if (!TextUtils.isEmpty(housebean.getCheckinTime())
					&& !TextUtils.isEmpty(housebean.getCheckoutTime())) {
				createHouseBean.house.basic_info.check_in_out_time = housebean
						.getCheckinTime() + "," + housebean.getCheckoutTime();
			}

			createHouseBean.house.basic_info.check_in_deadline = housebean
					.getCheckLastTime();
			createHouseBean.house.basic_info.preferred_elevator = String
					.valueOf(housebean.isHaslift());
			createHouseBean.house.basic_info.preferred_free_pickup = housebean
					.getFreeBus();
			createHouseBean.house.basic_info.preferred_product_reservation = housebean
					.getBooking();
			createHouseBean.house.basic_info.preferred_special_services = housebean
					.getSpcialservice();
			// Falls back to the retailer's user id when the house has none. Both this branch and
			// the city id below require the house to have a RetailerBean.
			if (housebean.getUser_id() != 0) {
				createHouseBean.house.basic_info.user_id = housebean
						.getUser_id() + "";
			} else {
				createHouseBean.house.basic_info.user_id = housebean
						.getRetailerBean().getRetailer_user_id() + "";
			}

			createHouseBean.house.basic_info.city_id = housebean
					.getRetailerBean().getCity_id();
			createHouseBean.house.basic_info.longitude = housebean
					.getLongitude();
			createHouseBean.house.basic_info.latitude = housebean
					.getLatitude();
			createHouseBean.house.basic_info.english_location = housebean
					.getEnglocation();
			createHouseBean.house.basic_info.location = housebean
					.getLocation();
			createHouseBean.house.basic_info.local_location = housebean
					.getLocallocation();
			createHouseBean.house.basic_info.hotel_rating = housebean
					.getHouseStar();
			createHouseBean.house.basic_info.opening_time = housebean
					.getHouseStartTime();
			createHouseBean.house.basic_info.renovation_time = housebean
					.getHouseDecorationTime();
			createHouseBean.house.basic_info.room_total_num = housebean
					.getTotalRoomNum();
			createHouseBean.house.basic_info.preferred_english_traffic_info = housebean
					.getArriveengtype();
			createHouseBean.house.basic_info.descriptions = housebean
					.getHouseStory();
			createHouseBean.house.basic_info.english_descriptions = housebean
					.getHouseengstory();
			createHouseBean.house.basic_info.url = housebean.getHouseweb();
			createHouseBean.house.basic_info.gmaps = housebean.getGmaps();
			createHouseBean.house.basic_info.location_no = housebean
					.getStreet_number();
			createHouseBean.house.resource_policy_attributes.drawback_mode = housebean
					.getAgreement() + "";
			// The confirm mode is always sent as "0".
			createHouseBean.house.resource_policy_attributes.confirm_mode = 0 + "";
			createHouseBean.house.resource_policy_attributes.price_mode = housebean
					.getPricemode() + "";
			// A settlement mode of -1 means none was chosen, and the field is then left at the
			// request body's default.
			if (housebean.getSettlement_mode() != -1)
				createHouseBean.house.resource_policy_attributes.settlement_mode = housebean
						.getSettlement_mode();
			createHouseBean.house.resource_policy_attributes.transfer_cycle = housebean
					.getTransfer_cycle();
			// Converts the stored percent back to a fraction, defaulting to 0.10 when none is
			// stored. Example: "15.0" becomes 0.15 and is sent as "0.15"; an empty value is sent
			// as "0.1".
			float comimission = 0.10F;
			if (!TextUtils.isEmpty(housebean.getCommissionPercent())) {
				comimission = Float.parseFloat(housebean.getCommissionPercent()) / 100;
			}
			createHouseBean.house.resource_policy_attributes.fish_ratio = comimission + "";
			createHouseBean.house.resource_account_attributes.channel = housebean
					.getBanklocationid();
			createHouseBean.house.resource_account_attributes.currency = housebean
					.getBankMoneyCode();
			createHouseBean.house.resource_account_attributes.name = housebean
					.getAccountname();
			createHouseBean.house.resource_account_attributes.number = housebean
					.getBankaccount();
			createHouseBean.house.resource_account_attributes.code = housebean
					.getBankcode();
			createHouseBean.house.resource_account_attributes.bank = housebean
					.getBankname();
			createHouseBean.house.resource_account_attributes.branch_bank_name = housebean
					.getBranchname();
			createHouseBean.house.resource_account_attributes.branch_bank_code = housebean
					.getBranchcode();
			createHouseBean.house.resource_account_attributes.bank_address = housebean
					.getBanks();
			createHouseBean.house.resource_account_attributes.swift_code = housebean
					.getSwiftcode();
			createHouseBean.house.resource_order_contact_attributes.real_name = housebean
					.getContactsName();
			createHouseBean.house.resource_order_contact_attributes.email = housebean
					.getContactsMail();
			createHouseBean.house.resource_order_contact_attributes.cellphone = housebean
					.getContactsCellphone();
			createHouseBean.house.resource_order_contact_attributes.phone = housebean
					.getContactsPhone();
			createHouseBean.house.resource_order_contact_attributes.weixin = housebean
					.getCantactweixin();
			createHouseBean.house.resource_order_contact_attributes.skype = housebean
					.getCantactskype();
			createHouseBean.house.resource_order_contact_attributes.tax = housebean
					.getCantactfax();
			createHouseBean.house.resource_decision_contact_attributes.real_name = housebean
					.getReal_name();
			createHouseBean.house.resource_decision_contact_attributes.email = housebean
					.getPolicymaker_email();
			createHouseBean.house.resource_decision_contact_attributes.cellphone = housebean
					.getPolicymaker_cellphone();
			createHouseBean.house.child_policy.baby_max_age = housebean
					.getBaby_max_age() + "";
			createHouseBean.house.child_policy.baby_ratio = housebean
					.getBaby_ratio();
			createHouseBean.house.child_policy.child_max_age = housebean
					.getChild_max_age() + "";
			createHouseBean.house.child_policy.child_ratio = housebean
					.getChild_ratio();
			createHouseBean.house.child_policy.min_age_checkin = housebean
					.getMin_age_checkin() + "";
			createHouseBean.house.feature_tags = housebean.getFeature_tags();
			createHouseBean.house.resource_state.language_usages = housebean
					.getLanguages();
			// Arrival entries are copied into the base type that the request body expects.
			createHouseBean.house.resource_struct_arrival_infos = getBaseArriveTypeBean(housebean
					.getArriveTypeBeansArrayList());

			CustomRequest<HouseNetBean> homeRequest = new CustomRequest<HouseNetBean>(
					METHOD, 1, houseurl,
					HouseNetBean.class, createHouseBean,
					new Response.Listener<HouseNetBean>() {
						@Override
						public void onResponse(HouseNetBean response) {
							// A missing code, or "0", counts as success. Any other code hides the
							// progress indicator and shows the server message.
							if (response.getCode() == null
									|| response.getCode().equals("0")) {
								if (response.getData() != null) {
									// 保存net_house_id
									housebean.setHousenetid(response.getData()
											.getHouse_id());
									// The server id is saved before any room is sent. If the chain
									// stops later in mode 0, the next publish finds the id and
									// skips the house request.
									houseBeanDao.update(housebean);
									pushlishRoomInfo(houseID);
								}
							} else {
								baseActivity.hideProgress();
								CommonUtil.showLongToast(baseActivity,
										response.getMsg());
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							baseActivity.hideProgress();
						}
					});
			// The request is queued on the shared RequestManager and its callbacks run later, so
			// this method returns before the house is sent.
			RequestManager.getInstance().addRequest(homeRequest);
		}
	}

	/**
	 * Publishes the rooms of the stored house once the house has a server id. In mode 0, rooms are
	 * sent one at a time: the first room without a server id is created and this method returns.
	 * That request's success callback calls this method again, which reloads the rooms and picks
	 * the next one. Once every room has a server id, the room photos are sent. Example: three new
	 * rooms cause three create requests, then one photo upload. Mode 1 sends all rooms in a single
	 * update request.
	 */
	public static void pushlishRoomInfo(final int houseID) {
		final HouseBean housebean = houseBeanDao.findHouse(houseID);
		// Nothing is sent while the house has no server id.
		if (housebean.getHousenetid() != 0) {
			// 提交房间信息
			List<RoomBean> roombeans = roomBeanDao.findByHouseId(housebean.getHouseid());
			if (mode == 0) {
				for (int i = 0; i < roombeans.size(); i++) {
					RoomBean roomBean = roombeans.get(i);
					if (roomBean.getRoomnetid() == 0) {
						pushlishRoomInfo(roomBean, houseID,
								housebean.getHousenetid());
						return;
					}
				}
			} else if (mode == 1) {
				updateRoomInfo(roombeans, housebean.getHousenetid(),
						housebean.getHouseid());
				return;
			}
			// Reached in mode 0 once every room has a server id or the house has no rooms, and for
			// any mode other than 0 or 1.
			pushlishRoomPhoto(houseID, housebean.getHousenetid());
		}
	}

	/**
	 * Sends one create-room request, built from the local room, for the server house housenetID.
	 * On success it stores the returned room id on the local row and re-enters
	 * pushlishRoomInfo(houseID) to continue with the next room.
	 */
	public static void pushlishRoomInfo(final RoomBean roombean,
			final int hosueID, final int housenetID) {
		String roomUrl = MessageFormat.format(APIContext.getCreateRoomInfoUrl(),
				housenetID + "");
		CreateRoomBean createRoomBean = new CreateRoomBean();
		createRoomBean.house_id = housenetID + "";
		// A value of -1 in the single-bed, double-bed and extra-bed counts means "not set" and is
		// sent as "0".
		if (roombean.getSingleBedNum() == -1) {
			createRoomBean.room.single_bed_num = "0";
		} else {
			createRoomBean.room.single_bed_num = roombean.getSingleBedNum() + "";
		}

		if (roombean.getDoubleBedNum() == -1) {
			createRoomBean.room.double_bed_num = "0";
		} else {
			createRoomBean.room.double_bed_num = roombean.getDoubleBedNum() + "";
		}

		if (roombean.getAddBedNum() == -1) {
			createRoomBean.room.append_limit = "0";
		} else {
			createRoomBean.room.append_limit = roombean.getAddBedNum() + "";
		}

		createRoomBean.room.dimension = roombean.getRoomArea() + "";
		createRoomBean.room.customize_english_name = roombean.getEngname();
		createRoomBean.room.customize_local_name = roombean.getLocalname();
		createRoomBean.room.customize_name = roombean.getChnname();
		createRoomBean.room.describe_english_name = roombean
				.getEngdescribename();
		createRoomBean.room.describe_local_name = roombean
				.getLocaldescribename();
		createRoomBean.room.describe_name = roombean.getChndescribename();
		createRoomBean.room.standard_english_name = roombean
				.getEngStandardName();
		createRoomBean.room.standard_local_name = roombean
				.getLocalStandardName();
		createRoomBean.room.standard_name = roombean.getChnStandardName();
		createRoomBean.room.devices = roombean.getDevicesId();
		createRoomBean.room.floor = roombean.getFloor();
		createRoomBean.room.number = roombean.getNum() + "";
		createRoomBean.room.room_type = roombean.getRoomType() + "";
		createRoomBean.room.gender_type = roombean.getGendertype() + "";
		createRoomBean.room.room_num_type = roombean.getSeveralRoom() + "";
		createRoomBean.room.single_bed_width = roombean.getSingleBedWidth();
		createRoomBean.room.double_bed_width = roombean.getDoubleBedWidth();
		createRoomBean.room.max_children = roombean.getMaxchild();
		createRoomBean.room.rate_plan_ids = roombean.getPackage();
		// Bed configurations are sent only when the list has entries; otherwise the field keeps
		// the body's default.
		if (roombean.getBedInfoBeanList() != null
				&& roombean.getBedInfoBeanList().size() > 0) {
			createRoomBean.room.bed_configurations = roombean
					.getBedInfoBeanList();
		}

		CustomRequest<RoomNetBean> roomRequest = new CustomRequest<RoomNetBean>(
				METHOD, 1, roomUrl, RoomNetBean.class,
				createRoomBean, new Response.Listener<RoomNetBean>() {
					@Override
					public void onResponse(RoomNetBean response) {
						if (response.getCode() == null
								|| response.getCode().equals("0")) {
							RoomNetBean.DataEntity dataEntity = response
									.getData();
							if (dataEntity != null) {
								// The room is read again by its local id before the update, so the
								// write goes to the stored row. A room that is no longer stored is
								// skipped.
								RoomBean roomBean = roomBeanDao
										.findRoom(roombean.getRoomid());
								if (roomBean != null) {
									roomBean.setRoomnetid(dataEntity
											.getRoom_id());
									roomBeanDao.update(roomBean);
								}
							}
							// Called even when the response carries no data, so the chain
							// continues with the next pass.
							pushlishRoomInfo(hosueID);
						} else {
							baseActivity.hideProgress();
							CommonUtil.showLongToast(baseActivity,
									response.getMsg());
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						baseActivity.hideProgress();
					}
				});
		RequestManager.getInstance().addRequest(roomRequest);
	}

	/**
	 * 修改房间信息
	 */
	public static void updateRoomInfo(List<RoomBean> roombeans,
			final int housenetID, final int houseId) {
		// Sends every local room of the house in a single request. Rooms already on the server
		// carry their room_id, and new rooms carry only their local_room_id. On success, the
		// response lists local id and server id pairs, each of which is written back to the
		// matching local room before the room photos are sent.
		String roomUrl = MessageFormat.format(APIContext.getUpdateRoomInfoUrl(),
				housenetID + "");
		final UpdateRoomBean updateRoomBean = new UpdateRoomBean();

		for (int i = 0; i < roombeans.size(); i++) {
			RoomBean roombean = roombeans.get(i);
			UpdateRoomBean.Room updateroom = new UpdateRoomBean.Room();
			if (roombean.getRoomnetid() != 0) {
				updateroom.room_id = roombean.getRoomnetid() + "";
			}
			// The local id lets each entry in the response be matched back to its local row.
			updateroom.local_room_id = roombean.getRoomid();
			if (roombean.getSingleBedNum() == -1) {
				updateroom.single_bed_num = "0";
			} else {
				updateroom.single_bed_num = roombean.getSingleBedNum() + "";
			}

			if (roombean.getDoubleBedNum() == -1) {
				updateroom.double_bed_num = "0";
			} else {
				updateroom.double_bed_num = roombean.getDoubleBedNum() + "";
			}

			if (roombean.getAddBedNum() == -1) {
				updateroom.append_limit = "0";
			} else {
				updateroom.append_limit = roombean.getAddBedNum() + "";
			}

			updateroom.dimension = roombean.getRoomArea() + "";
			updateroom.customize_english_name = roombean.getEngname();
			updateroom.customize_local_name = roombean.getLocalname();
			updateroom.customize_name = roombean.getChnname();
			updateroom.describe_english_name = roombean.getEngdescribename();
			updateroom.describe_local_name = roombean.getLocaldescribename();
			updateroom.describe_name = roombean.getChndescribename();
			updateroom.standard_english_name = roombean.getEngStandardName();
			updateroom.standard_local_name = roombean.getLocalStandardName();
			updateroom.standard_name = roombean.getChnStandardName();
			updateroom.devices = roombean.getDevicesId();
			updateroom.floor = roombean.getFloor();
			updateroom.number = roombean.getNum() + "";
			updateroom.room_type = roombean.getRoomType() + "";
			updateroom.gender_type = roombean.getGendertype() + "";
			updateroom.room_num_type = roombean.getSeveralRoom() + "";
			updateroom.single_bed_width = roombean.getSingleBedWidth();
			updateroom.double_bed_width = roombean.getDoubleBedWidth();
			updateroom.max_children = roombean.getMaxchild();
			updateroom.rate_plan_ids = roombean.getPackage();
			if (roombean.getBedInfoBeanList() != null
					&& roombean.getBedInfoBeanList().size() > 0) {
				updateroom.bed_configurations = roombean.getBedInfoBeanList();
			}
			updateRoomBean.rooms_params.add(updateroom);
		}

		CustomRequest<UpdateRoomResponseBean> roomRequest = new CustomRequest<UpdateRoomResponseBean>(
				METHOD, 1, roomUrl, UpdateRoomResponseBean.class, updateRoomBean,
				new Response.Listener<UpdateRoomResponseBean>() {
					@Override
					public void onResponse(UpdateRoomResponseBean response) {
						if (!response.getCode().equals("0")) {
							baseActivity.hideProgress();
							CommonUtil.showShortToast(baseActivity,
									response.getMsg());
						} else {
							// Each returned pair sets the server room id on the local room it
							// names, which is how rooms created by this update receive their ids.
							for (int i = 0; i < response.getData().size(); i++) {
								UpdateRoomResponseBean.DataEntity dataEntity = response
										.getData().get(i);
								int local_room_id = dataEntity
										.getLocal_room_id();
								RoomBean roomBean = roomBeanDao
										.findRoom(local_room_id);
								roomBean.setRoomnetid(dataEntity.getRoom_id());
								roomBeanDao.update(roomBean);
							}
							pushlishRoomPhoto(houseId, housenetID);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						baseActivity.hideProgress();
					}
				});
		RequestManager.getInstance().addRequest(roomRequest);
	}

	/**
	 * Builds the room photo body from the stored house records, sets the server house id on it and
	 * uploads it. That upload's success starts the attachment step.
	 */
	public static void pushlishRoomPhoto(int houseID, int housenetID) {
		HouseImagePublishBean houseImagePublishBean = fillHouseRecord(houseID);
		houseImagePublishBean.setHouse_id(housenetID + "");
		uploadHouseImageInfo(houseImagePublishBean, houseID, housenetID);
	}

	/**
	 * Builds the body holding the attachments and house photos, and uploads it to the create or
	 * update URL chosen by mode.
	 */
	public static void pushlishHouseAttachment(int houseID, final int housenetID) {
		QuotationImagePublishBean quoImagePublishBean = fillQuotationRecord(houseID);
		uploadQuotationImageInfo(quoImagePublishBean, housenetID);
	}

	/**
	 * Copies id, custom content, start point, spend and transport mode from each arrival entry. A
	 * null or empty input gives an empty list, never null.
	 */
	public static ArrayList<BaseArriveTypeBean> getBaseArriveTypeBean(
			List<ArriveTypeBean> arriveTypeBeans) {
		ArrayList<BaseArriveTypeBean> baseArriveTypeBeans = new ArrayList<BaseArriveTypeBean>();
		if (arriveTypeBeans != null && arriveTypeBeans.size() > 0) {
			for (int i = 0; i < arriveTypeBeans.size(); i++) {
				BaseArriveTypeBean baseArriveTypeBean = new BaseArriveTypeBean();
				ArriveTypeBean arriveTypeBean = arriveTypeBeans.get(i);
				baseArriveTypeBean.setId(arriveTypeBean.getId());
				baseArriveTypeBean.setCustomize_content(arriveTypeBean
						.getCustomize_content());
				baseArriveTypeBean.setStart_point(arriveTypeBean
						.getStart_point());
				baseArriveTypeBean.setSpend(arriveTypeBean.getSpend());
				baseArriveTypeBean.setTransport_mode(arriveTypeBean
						.getTransport_mode());
				baseArriveTypeBeans.add(baseArriveTypeBean);
			}
		}
		return baseArriveTypeBeans;

	}

	/**
	 * Builds the room photo body. Records at position 2 and later are room records, and their
	 * photos are sent with the server id of the room found through the record's local room id.
	 * Photos whose room is not found locally are skipped. A missing house gives an empty body, and
	 * an empty record list leaves the photo list unset.
	 */
	public static HouseImagePublishBean fillHouseRecord(int houseId) {
		HouseBean houseBean = houseBeanDao.findHouse(houseId);
		HouseImagePublishBean houseImagePublishBean = new HouseImagePublishBean();
		if (houseBean != null) {
			List<HouseImagePublishBean.PhotoEntity> photoEntities = new ArrayList<HouseImagePublishBean.PhotoEntity>();
			ArrayList<PhotoRecordBean> photoRecordBeans = houseBean
					.getRecordBeanArrayList();
			if (photoRecordBeans != null && photoRecordBeans.size() > 0) {
				for (int i = 0; i < photoRecordBeans.size(); i++) {
					// Positions 0 and 1 hold the appearance and indoor photos, which
					// fillQuotationRecord sends instead.
					if (i >= 2) {
						PhotoRecordBean tempRecordBean = photoRecordBeans.get(i);
						for (int j = 0; j < tempRecordBean
								.getPhotosEntityArrayList().size(); j++) {
							HouseImagePublishBean.PhotoEntity photoEntity = new HouseImagePublishBean.PhotoEntity();
							RoomBean roomBean = roomBeanDao
									.findRoom(Integer.parseInt(tempRecordBean
											.getRoom_id()));
							if (roomBean != null) {
								photoEntity
										.setRoom_id(roomBean.getRoomnetid()
												+ "");
								PhotoRecordBean.PhotosEntity photosEntity = tempRecordBean
										.getPhotosEntityArrayList().get(j);
								// When a photo key is present, the file name is the key without
								// its last extension: "rooms/abc.jpg" becomes "rooms/abc".
								// Otherwise the stored file name is used. A non-empty key must
								// contain a dot.
								if (!TextUtils.isEmpty(photosEntity
										.getPhoto_key())) {
									int index = photosEntity.getPhoto_key()
											.lastIndexOf(".");
									String imageName = photosEntity
											.getPhoto_key().substring(0, index);
									photoEntity
											.setPhoto_file_name(imageName);
								} else {
									photoEntity
											.setPhoto_file_name(photosEntity
													.getPhoto_file_name());
								}
								photoEntity.setPhoto_key(photosEntity.getPhoto_key());
								photoEntity.setPhoto_width(photosEntity
										.getPhoto_width());
								photoEntity.setPhoto_height(photosEntity.getPhoto_height());
								photoEntities.add(photoEntity);
							}
						}
					}
				}
				houseImagePublishBean.setPhotoEntities(photoEntities);
			}
		}
		return houseImagePublishBean;
	}

	/**
	 * Builds the attachments body from both stored lists. House record 0 becomes the appearance
	 * photos, record 1 the indoor photos, and record 2 (the first room record) the sight_photos
	 * list; later room records are not included. Every photo of every quotation record becomes one
	 * attachment, tagged with its record's document type. A missing house gives an empty body.
	 */
	public static QuotationImagePublishBean fillQuotationRecord(int houseId) {
		HouseBean houseBean = houseBeanDao.findHouse(houseId);
		QuotationImagePublishBean quotationImagePublishBean = new QuotationImagePublishBean();
		if (houseBean != null) {
			QuotationImagePublishBean.FilesEntity filesEntity = new QuotationImagePublishBean.FilesEntity();
			List<QuotationImagePublishBean.FilesEntity.AttachmentEntity> attachments = new ArrayList<QuotationImagePublishBean.FilesEntity.AttachmentEntity>();
			List<QuotationImagePublishBean.FilesEntity.OverviewEntity> overviewEntities = new ArrayList<>();
			List<QuotationImagePublishBean.FilesEntity.AppearancesSightPhotosEntity> appearancesPhotosList = new ArrayList<>();
			List<QuotationImagePublishBean.FilesEntity.IndoorsSightPhotosEntity> indoorsPhotosList = new ArrayList<>();
			ArrayList<PhotoRecordBean> houseRecordBeans = houseBean
					.getRecordBeanArrayList();
			ArrayList<PhotoRecordBean> quotationRecordBean = houseBean
					.getQuotationRecordBeanArrayList();
			if (houseRecordBeans != null && houseRecordBeans.size() > 0) {
				for (int i = 0; i < houseRecordBeans.size(); i++) {
					PhotoRecordBean tempRecordBean = houseRecordBeans.get(i);
					// Records with no photos are skipped, so their categories are never set on
					// filesEntity.
					if (tempRecordBean != null && tempRecordBean.getPhotosEntityArrayList().size() > 0) {
						if (i == 0) {
							for (int j = 0; j < tempRecordBean
									.getPhotosEntityArrayList().size(); j++) {
								QuotationImagePublishBean.FilesEntity.AppearancesSightPhotosEntity appearancesSightPhotosEntity = new QuotationImagePublishBean.FilesEntity.AppearancesSightPhotosEntity();
								PhotoRecordBean.PhotosEntity photosEntity = tempRecordBean
										.getPhotosEntityArrayList().get(j);
								appearancesSightPhotosEntity
										.setPhoto_key(photosEntity
												.getPhoto_key());
								appearancesSightPhotosEntity.setPhoto_width(photosEntity.getPhoto_width());
								appearancesSightPhotosEntity.setPhoto_height(photosEntity.getPhoto_height());
								// Uses the same file-name rule as fillHouseRecord: the key without
								// its last extension, or the stored name when the key is empty.
								if (!TextUtils.isEmpty(photosEntity
										.getPhoto_key())) {
									int index = photosEntity.getPhoto_key()
											.lastIndexOf(".");
									String imageName = photosEntity
											.getPhoto_key().substring(0, index);
									appearancesSightPhotosEntity
											.setPhoto_file_name(imageName);
								} else {
									appearancesSightPhotosEntity
											.setPhoto_file_name(photosEntity
													.getPhoto_file_name());
								}
								appearancesPhotosList
										.add(appearancesSightPhotosEntity);
							}
							filesEntity
									.setSight_photo_appearances(appearancesPhotosList);
						} else if (i == 1) {
							for (int j = 0; j < tempRecordBean
									.getPhotosEntityArrayList().size(); j++) {
								QuotationImagePublishBean.FilesEntity.IndoorsSightPhotosEntity indoorsSightPhotosEntity = new QuotationImagePublishBean.FilesEntity.IndoorsSightPhotosEntity();
								PhotoRecordBean.PhotosEntity photosEntity = tempRecordBean
										.getPhotosEntityArrayList().get(j);
								indoorsSightPhotosEntity
										.setPhoto_key(photosEntity
												.getPhoto_key());
								indoorsSightPhotosEntity.setPhoto_width(photosEntity.getPhoto_width());
								indoorsSightPhotosEntity.setPhoto_height(photosEntity.getPhoto_height());
								if (!TextUtils.isEmpty(photosEntity
										.getPhoto_key())) {
									int index = photosEntity.getPhoto_key()
											.lastIndexOf(".");
									String imageName = photosEntity
											.getPhoto_key().substring(0, index);
									indoorsSightPhotosEntity
											.setPhoto_file_name(imageName);
								} else {
									indoorsSightPhotosEntity
											.setPhoto_file_name(photosEntity
													.getPhoto_file_name());
								}
								indoorsPhotosList
										.add(indoorsSightPhotosEntity);
							}
							filesEntity
									.setSight_photo_indoors(indoorsPhotosList);
						} else if (i == 2) {
							for (int j = 0; j < tempRecordBean
									.getPhotosEntityArrayList().size(); j++) {
								QuotationImagePublishBean.FilesEntity.OverviewEntity overviewEntity = new QuotationImagePublishBean.FilesEntity.OverviewEntity();
								PhotoRecordBean.PhotosEntity photosEntity = tempRecordBean
										.getPhotosEntityArrayList().get(j);
								overviewEntity
										.setPhoto_key(photosEntity.getPhoto_key());
								overviewEntity.setPhoto_width(photosEntity.getPhoto_width());
								overviewEntity.setPhoto_height(photosEntity.getPhoto_height());
								if (!TextUtils.isEmpty(photosEntity
										.getPhoto_key())) {
									int index = photosEntity.getPhoto_key()
											.lastIndexOf(".");
									String imageName = photosEntity
											.getPhoto_key().substring(0, index);
									overviewEntity.setPhoto_file_name(imageName);
								} else {
									overviewEntity.setPhoto_file_name(photosEntity
													.getPhoto_file_name());
								}
								overviewEntities.add(overviewEntity);
							}
							filesEntity.setSight_photos(overviewEntities);
						}
					}
				}
			}

			if (quotationRecordBean != null && quotationRecordBean.size() > 0) {
				for (int i = 0; i < quotationRecordBean.size(); i++) {
					PhotoRecordBean tempRecordBean = quotationRecordBean.get(i);
					// All four categories go into one flat list, and document_type tells them
					// apart.
					for (int j = 0; j < tempRecordBean
							.getPhotosEntityArrayList().size(); j++) {
						QuotationImagePublishBean.FilesEntity.AttachmentEntity attachmentEntity = new QuotationImagePublishBean.FilesEntity.AttachmentEntity();
						PhotoRecordBean.PhotosEntity photosEntity = tempRecordBean
								.getPhotosEntityArrayList().get(j);
						attachmentEntity.setFile_key(photosEntity.getPhoto_key());
						attachmentEntity.setDocument_type(tempRecordBean
								.getDocument_type());
						if (!TextUtils.isEmpty(photosEntity.getPhoto_key())) {
							int index = photosEntity.getPhoto_key()
									.lastIndexOf(".");
							String imageName = photosEntity.getPhoto_key()
									.substring(0, index);
							attachmentEntity.setDocument_file_name(imageName);
						} else {
							attachmentEntity
									.setDocument_file_name(photosEntity
											.getPhoto_file_name());
						}
						attachments.add(attachmentEntity);
					}
					filesEntity.setAttachments(attachments);
				}
			}
			quotationImagePublishBean.setFiles(filesEntity);
		}
		return quotationImagePublishBean;
	}

	/**
	 * Uploads the room photo body, always with POST. Success needs a non-empty code equal to "0",
	 * which is stricter than the house and room-create callbacks, where a missing code also counts
	 * as success.
	 */
	public static void uploadHouseImageInfo(
			HouseImagePublishBean houseImagePublishBean, final int houseID,
			final int housenetID) {
		CustomRequest<ResponseBaseBean> loginRequest = new CustomRequest<ResponseBaseBean>(
				Request.Method.POST, 1,
				APIContext.getHousePhotoUrl(), ResponseBaseBean.class,
				houseImagePublishBean, new Response.Listener<ResponseBaseBean>() {
					@Override
					public void onResponse(ResponseBaseBean response) {
						if (!TextUtils.isEmpty(response.getCode())
								&& "0".equals(response.getCode())) {
							// 上传报价单图片信息
							pushlishHouseAttachment(houseID, housenetID);
						} else {
							baseActivity.hideProgress();
							CommonUtil.showLongToast(baseActivity,
									response.getMsg());
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						baseActivity.hideProgress();
					}
				});
		RequestManager.getInstance().addRequest(loginRequest);
	}

	/**
	 * Sends the attachment body with the method chosen by pushlishHouseInfo, to the create URL in
	 * mode 0 or the update URL in mode 1, with the server house id filled into the URL. Success
	 * ends the chain: the progress indicator is hidden, a success toast is shown, the house is
	 * deleted through the DAO and the activity is refreshed.
	 */
	public static void uploadQuotationImageInfo(
			QuotationImagePublishBean quoImagePublishBean, final int housenetid) {
		String url = "";
		// For a mode other than 0 or 1, the URL stays empty.
		if (mode == 0) {
			url = MessageFormat.format(APIContext.getQuotationPhotoUrl(),
					housenetid + "");
		} else if (mode == 1) {
			url = MessageFormat.format(APIContext.getUpdateQuotationPhotoUrl(),
					housenetid + "");
		}
		CustomRequest<ResponseBaseBean> loginRequest = new CustomRequest<ResponseBaseBean>(
				METHOD, 1, url,
				ResponseBaseBean.class, quoImagePublishBean,
				new Response.Listener<ResponseBaseBean>() {
					@Override
					public void onResponse(ResponseBaseBean response) {
						if (!TextUtils.isEmpty(response.getCode())
								&& "0".equals(response.getCode())) {
							baseActivity.hideProgress();
							CommonUtil.showShortToast(
									baseActivity,
									baseActivity.getResources().getString(
											R.string.publish_success));
							houseBeanDao.deleteHouse(housenetid);
							baseActivity.refreshData();

						} else {
							baseActivity.hideProgress();
							CommonUtil.showLongToast(baseActivity,
									response.getMsg());
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						baseActivity.hideProgress();
					}
				});
		RequestManager.getInstance().addRequest(loginRequest);
	}
}
