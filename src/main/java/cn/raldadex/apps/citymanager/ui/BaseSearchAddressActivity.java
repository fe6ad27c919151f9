package cn.raldadex.apps.citymanager.ui;

/**
 * 携程任务的地图标记位置页基类: 与房源任务相同, 在地图上选定位置后由子类写回任务数据
 * (initTaskBean / updateTaskBean, selectCityBean)
 */
public abstract class BaseSearchAddressActivity extends BaseSearchByGoogleMapActivity {
}
