/*
 * Lists room devices as checkboxes and tracks the ids of the checked ones in devicesId. getView
 * reuses row views through a tag holder, resets each checkbox, then re-checks it if its id is in
 * the set. A click adds or removes the id, swaps the check icon, and notifies the context if it
 * implements UpdateRoomDeviceListener. Callers can preload or read the selection through the
 * devicesId accessors.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class RoomDeviceAdapter extends BaseAdapter{
	/**
	 * Selection state lives here, not in the views, because recycled rows are re-derived from it
	 * on every getView.
	 */
	ArrayList<String> devicesId = new ArrayList<String>();
	List< CommonBean> roomdevices = new ArrayList<CommonBean>();
	Context context = null;

	public RoomDeviceAdapter(Context context, List< CommonBean> roomdevices){
		this.roomdevices = roomdevices;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.roomdevices.size();
	}

	public ArrayList<String> getDevicesId() {
		return devicesId;
	}

	/**
	 * Replacing the list changes which rows appear checked the next time they are drawn.
	 */
	public void setDevicesId(ArrayList<String> devicesId) {
		this.devicesId = devicesId;
	}

	@Override
	public Object getItem(int i) {
		return this.roomdevices.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position itself is used as the id.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A new row is inflated only when no recycled view is passed in; otherwise the holder
		// stored in its tag is reused.
		if(view == null){
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_roomdevice, null);
			holder.checkbox = (CheckBox) view.findViewById(R.id.item_device);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		
		CommonBean roomdevice = roomdevices.get(i);
		holder.checkbox.setText(roomdevice.getName());
		final String deviceId = roomdevice.getId();
		final ViewHolder holder2 = holder;
		// The listener is set on every bind, so a recycled checkbox acts for the device it
		// currently shows.
		holder.checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(holder2.checkbox.isChecked()){
					holder2.checkbox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_active_check_down, 0, 0, 0);
					// The contains checks keep each id in the list at most once.
					if(!devicesId.contains(deviceId)){
						devicesId.add(deviceId);
					}
				}else{
					holder2.checkbox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_active_check_up, 0, 0, 0);
					if(devicesId.contains(deviceId)){
						devicesId.remove(deviceId);
					}
				}
				// Any other context type simply receives no notification.
				if(context instanceof UpdateRoomDeviceListener){
					((UpdateRoomDeviceListener)context).updateRoomDevice();
				}
			}
		});

		// The state is reset first because a recycled checkbox may still be checked from an
		// earlier row.
		holder.checkbox.setChecked(false);
		if (devicesId!=null&&devicesId.size()>0) {
			if(devicesId.contains(deviceId)){
				holder.checkbox.setChecked(true);
			}
		}
		// The icon is chosen from the final checked state, so it matches the selection for both
		// new and recycled rows.
		holder.checkbox.setCompoundDrawablesWithIntrinsicBounds(holder.checkbox.isChecked() ? R.drawable.icon_active_check_down : R.drawable.icon_active_check_up, 0, 0, 0);
		return view;
	}
	
	private class ViewHolder{
		CheckBox checkbox;
	}

	public interface UpdateRoomDeviceListener{
		void updateRoomDevice();
	}
}
