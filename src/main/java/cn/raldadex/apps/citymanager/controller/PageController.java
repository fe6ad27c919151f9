/*
 * Declares the actions a page controller offers its screen: moving between pages (pre, next, back,
 * jumpTo, done), saving and submitting, editing list values, and a set of lookups and checks that
 * return a String, an Object or a list of Option values. The interface holds no state and fixes no
 * call order, so how these calls share data is left to each implementation.
 */
package cn.raldadex.apps.citymanager.controller;

import cn.raldadex.hunter.model.Option;

import java.util.HashMap;
import java.util.List;

/**
 * Every method with parameters except jumpTo receives them as a HashMap from String keys to Object
 * values, so the keys each call reads are agreed between caller and implementation and are not
 * checked by the compiler; save is the only method that reports success as a boolean.
 */
public interface PageController {

    /**
     * 增加
     */
    void add();

    /**
     * 修改
     */
    void edit();

    /**
     * 删除
     */
    void delete();

    /**
     * 提交
     */
    void submit();

    /**
     * 上一页
     */
    void pre();

    /**
     * 下一页
     */
    void next();

    /**
     * 完成
     */
    void done();

    /**
     * 保存
     */
    boolean save();

    /**
     * 保存关闭页面
     */
    void saveAndClose();

    /**
     * 跳转到指定页面
     */
    void jumpTo(String dest, int flag);

    /**
     * 返回上一个页面
     */
    void back();

    /**
     * 修改列表值
     */
    void changeData(HashMap<String, Object> params);

    /**
     * 设置jhidden状态值
     */
    void setPropertyValue(HashMap<String, Object> params);

    /**
     * 确认签约
     */
    void confirmSign(HashMap<String, Object> params);

    /**
     * Paper Contract(只签纸质合同) 特殊处理
     */
    void paperContract(HashMap<String, Object> params);

    /**
     * 当前city_code对应的city_name
     */
    String getAccountCityName(HashMap<String, Object> params);

    /**
     * 酒店名称唯一
     */
    String housefullName(HashMap<String, Object> params);
    /**
     * 房间名称唯一
     */
    String roomNameUniq(HashMap<String, Object> params);


    /**
     * Faild images count
     */
    String faildImagesCount(HashMap<String, Object> params);

    /**
     * 房间小于床位数误差对比
     */
    String numberOfbedHouse(HashMap<String, Object> params);

    /**
     * 能不能住
     */
    String sexOfbedHouse(HashMap<String, Object> params);

    /**
     * 整数百分数 80%
     */
    String floatToPercent(HashMap<String, Object> params);

    /**
     * Validate device info
     */
    String validateDeviceInfo(HashMap<String, Object> params);

    /**
     * Validate rooms data
     */
    Object validateRoomsData(HashMap<String, Object> params);

    /**
     * 本页面不可用
     */
    void inerrability();

    /**
     * 刷新头部房间名称
     */
    void refreshHouseName();

    /**
     * 获取当前城市code对应的城市
     */
    List<Option> getAccountCityOpts(HashMap<String, Object> params);

    /**
     * 根据region_code获取city_id区县option
     */
    List<Option> getCityCodeOpts(HashMap<String, Object> params);
}
