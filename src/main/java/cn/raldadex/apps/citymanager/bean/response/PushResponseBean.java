/*
 * Holds one public status string that callers read and write directly.
 */
package cn.raldadex.apps.citymanager.bean.response;

public class PushResponseBean {
	public String status;
}
