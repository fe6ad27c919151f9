/*
 * Maps integer marker-status codes 1 to 8 to enum constants, in both directions.
 * getMarkerStatusValue gives a constant's code. getMarkerStatus reverses this through a
 * SparseArray built once, when the class is initialised.
 */
package cn.raldadex.apps.citymanager.model;

import android.util.SparseArray;

public enum MarkerStatus {

	HUNTER_NEWHAND_NOTCLAIMED(1),
	HUNTER_NEWHAND_CLAIMED(2),
	HUNTER_LOCKED(3),
	HUNTER_NOTCLAIMED(4),//未抢单
	HUNTER_NOTCLAIMED_NEEDLOGIN(5),//需要先登陆 才可抢单
	HUNTER_CLAIMED(6),//已抢单
	HUNTER_CLAIMED_OTHRES(7),//别人抢单
	HUNTER_VERIFY(8);

	private MarkerStatus(int markerStatus){
		this.markerStatus = markerStatus;
	}
	
	private int markerStatus;

	/**
	 * The static block fills this lookup after all constants exist. Each code is unique, so no
	 * entry overwrites another.
	 */
	private static SparseArray<MarkerStatus> hashMap = new SparseArray<MarkerStatus>();
	static {
		hashMap.put(HUNTER_NEWHAND_NOTCLAIMED.getMarkerStatusValue(), HUNTER_NEWHAND_NOTCLAIMED);
		hashMap.put(HUNTER_NEWHAND_CLAIMED.getMarkerStatusValue(), HUNTER_NEWHAND_CLAIMED);
		hashMap.put(HUNTER_LOCKED.getMarkerStatusValue(), HUNTER_LOCKED);
		hashMap.put(HUNTER_NOTCLAIMED.getMarkerStatusValue(), HUNTER_NOTCLAIMED);
		hashMap.put(HUNTER_NOTCLAIMED_NEEDLOGIN.getMarkerStatusValue(), HUNTER_NOTCLAIMED_NEEDLOGIN);
		hashMap.put(HUNTER_CLAIMED.getMarkerStatusValue(), HUNTER_CLAIMED);
		hashMap.put(HUNTER_CLAIMED_OTHRES.getMarkerStatusValue(), HUNTER_CLAIMED_OTHRES);
		hashMap.put(HUNTER_VERIFY.getMarkerStatusValue(), HUNTER_VERIFY);
	}
	
	
	public int getMarkerStatusValue(){
		return markerStatus;
	}
	
	/**
	 * Returns null for a code with no constant, for example 0 or 9. Callers must handle that.
	 */
	public static MarkerStatus getMarkerStatus(int status){
		return hashMap.get(status);
	}
}
