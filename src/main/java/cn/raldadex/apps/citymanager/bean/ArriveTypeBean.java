/*
 * Transport-arrival record that adds two display strings, a transport-mode text and a start-point
 * text, to the numeric codes inherited from BaseArriveTypeBean; both start empty rather than null.
 */
package cn.raldadex.apps.citymanager.bean;

/**
 * 交通方式
 */
public class ArriveTypeBean extends BaseArriveTypeBean {

	private static final long serialVersionUID = 4129601512200344912L;
	/**
	 * 交通方式
	 */
	private String transport_modestr = "";

	/**
	 * 出发地点
	 */
	private String start_pointstr = "";	

	public String getTransport_modestr() {
		return transport_modestr;
	}

	public void setTransport_modestr(String transport_modestr) {
		this.transport_modestr = transport_modestr;
	}
	 
	public String getStart_pointstr() {
		return start_pointstr;
	}

	public void setStart_pointstr(String start_pointstr) {
		this.start_pointstr = start_pointstr;
	}
  

}
