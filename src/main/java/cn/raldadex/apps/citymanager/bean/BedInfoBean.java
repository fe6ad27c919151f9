/*
 * Serializable bed setup of a room as single- and double-bed counts with a width string for each;
 * CreateRoomBean carries a list of these.
 */
package cn.raldadex.apps.citymanager.bean;

import java.io.Serializable;

public class BedInfoBean implements Serializable {

	/** 单人床个数  */
	private int single_bed_num = 2;
	
	/**双人床个数 */
	private int double_bed_num = 0;
	
	/** 单人床尺寸*/	 
	private String single_bed_width = "1.1";
	
	/**双人床尺寸 */ 
	private String double_bed_width= "1.5";
	
	/**
	 * Keeps the defaults: two single beds of width 1.1 and no double beds, with double width 1.5.
	 */
	public BedInfoBean() {
 
	}
	 
	/**
	 * Sets only the two counts; both widths stay at their defaults until the width setters run.
	 */
	public BedInfoBean(int singlebednum,int doublebednum) {
		this.single_bed_num = singlebednum;
		this.double_bed_num = doublebednum;
	}

	public int getSinglebednum() {
		return single_bed_num;
	}

	public void setSinglebednum(int singlebednum) {
		this.single_bed_num = singlebednum;
	}

	public int getDoublebednum() {
		return double_bed_num;
	}

	public void setDoublebednum(int doublebednum) {
		this.double_bed_num = doublebednum;
	}

	public String getSinglebedwidth() {
		return single_bed_width;
	}

	public void setSinglebedwidth(String singlebedwidth) {
		this.single_bed_width = singlebedwidth;
	}

	public String getDoublebedwidth() {
		return double_bed_width;
	}

	public void setDoublebedwidth(String doublebedwidth) {
		this.double_bed_width = doublebedwidth;
	}
 
}
