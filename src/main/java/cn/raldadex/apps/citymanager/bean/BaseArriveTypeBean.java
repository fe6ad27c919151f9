/*
 * Serializable arrival record holding an id, numeric transport-mode and start-point codes, and
 * free-text custom content and spend; subclasses such as ArriveTypeBean add display strings on
 * top.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 交通方式
 */
public class BaseArriveTypeBean implements Serializable {

	private static final long serialVersionUID = 3568917239591785946L;
	/**
	 * The int fields default to 0 until set, and the string fields start empty, so their getters
	 * return null only after a setter stores null.
	 */
	private int id;

	/**
	 * 交通方式
	 */
	private int transport_mode ;

	private String customize_content = "";

	/**
	 * 出发地点
	 */
	private int start_point ;

	private String spend = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCustomize_content() {
		return customize_content;
	}

	public void setCustomize_content(String customize_content) {
		this.customize_content = customize_content;
	}

	public int getStart_point() {
		return start_point;
	}

	public void setStart_point(int start_point) {
		this.start_point = start_point;
	}

	public int getTransport_mode() {
		return transport_mode;
	}

	public void setTransport_mode(int transport_mode) {
		this.transport_mode = transport_mode;
	}

	public String getSpend() {
		return spend;
	}

	public void setSpend(String spend) {
		this.spend = spend;
	}
}
