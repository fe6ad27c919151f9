package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 餐厅信息
 */
public class ResturantBean implements Serializable {
}
