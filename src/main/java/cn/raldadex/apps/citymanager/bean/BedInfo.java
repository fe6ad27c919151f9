/*
 * Serializable description of one kind of regular bed in a room: an int type plus width and count
 * kept as strings.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

/**
 * 房间里面的床，这里不算 额外的床
 * 
 * 
 */
public class BedInfo implements Serializable {

	/**
	 * Fields not passed in keep their empty-string initializers, since those run before the
	 * constructor body.
	 */
	public BedInfo(int type) {
		super();
		bed_type = type;
	}

	public BedInfo(int type, String width) {
		super();
		this.bed_type = type;
		this.bed_width = width;
	}

	public BedInfo(int type, String width, String count) {
		super();
		this.bed_type = type;
		this.bed_width = width;
		this.bed_count = count;
	}

	/***** 宽度 */
	public String bed_width = "";

	/****** 个数 */
	public String bed_count = "";

	/************* 床的类型 */
	public int bed_type;
}
