/*
 * Binds a device-list form item to a DeviceInfosComponent and writes the user's edits back. onBind
 * reads option metadata for the first entry's code and value paths, the current list as
 * code-to-value defaults, the title and description, and any back-end validation error, then
 * configures and initialises the component. The holder registers itself as the component's map
 * listener, so onChanged receives the edited code-to-value map, rebuilds the devices list from it
 * and passes it to parseProtocol under the same item path that onBind reads. onBind must set
 * mItemBean before onChanged can run.
 */
package cn.raldadex.apps.citymanager.viewholder;

import android.text.TextUtils;

import cn.raldadex.apps.citymanager.bean.taskcell.DeviceInfo;
import cn.raldadex.apps.citymanager.bean.taskcell.ErrorMsg;
import cn.raldadex.apps.citymanager.configbean.ItemBean;
import cn.raldadex.apps.citymanager.multiadapter.BaseViewHolder;
import cn.raldadex.apps.citymanager.util.Utils;
import cn.raldadex.hunter.component.DeviceInfosComponent;
import cn.raldadex.hunter.event.ViewChangedMapListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceComponentHolder extends BaseViewHolder<ItemBean> implements ViewChangedMapListener<String>{

    /**
     * Reused across onChanged calls: it is cleared and refilled with one DeviceInfo per map entry,
     * so it holds only the latest edit.
     */
    private List<DeviceInfo> devices = new ArrayList<>();
    private DeviceInfosComponent mDeviceInfosComponent;

    public DeviceComponentHolder(DeviceInfosComponent deviceComponent) {
        super(deviceComponent);
        mDeviceInfosComponent = deviceComponent;
    }

    @Override
    public void onBind(ItemBean itemBean) {
        mItemBean = itemBean;
        Map<String, Object> oldValues = new HashMap<>();
        String value = itemBean.getValue();
        // Metadata comes from the first element only; for example, value "x.list" yields
        // "x.list[0].code" and "x.list[0].value".
        String deviceCode = value + "[0].code";
        String deviceValue = value + "[0].value";
        String codeMeta = "" + protocolController.parseProtocol(deviceCode, true);
        String valueMeta = "" + protocolController.parseProtocol(deviceValue, true);
        String codeOpts = protocolController.getOptionsFromMeta(codeMeta);
        String valueOpts = protocolController.getOptionsFromMeta(valueMeta);
        HashMap<String, String> defaultValue = getDefaultValue(value);
        ErrorMsg errorMsg = Utils.getErrorMsg(value, protocolController);
        // oldValues carries the stored error value under the path's last dotted word and is handed
        // to showBackValidateError.
        oldValues.put(Utils.getLastWordByDot(value), errorMsg.value);
        ItemBean.TopViewBean topView = itemBean.getTopView();
        String title = "";
        String desc = "";
        if(topView != null){
            title = "" + protocolController.parseProtocol(topView.getTitle());
            desc = "" + protocolController.parseProtocol(topView.getContent());
            protocolController.parseProtocol(topView.getError());
        }
        mDeviceInfosComponent.setDeviceOption(codeOpts)
                .setDeviceValue(valueOpts)
                .setDefaultDeviceValue(defaultValue)
                .setTitleAndDesc(title, desc)
                .setMapListener(this)
                .setValidateMetaListener(protocolController.getValidateMetaUtils());
        mDeviceInfosComponent.initViewWithData()
                .showBackValidateError(TextUtils.isEmpty(errorMsg.error) ? "" : Utils.getString(mDeviceInfosComponent.getContext(), "verification_failed_reason"), oldValues);
        setValidateListener(mDeviceInfosComponent, errorMsg.error);
    }

    private HashMap<String, String> getDefaultValue(String value) {
        List<DeviceInfo> defaultDevices = null;
        Object parsed = protocolController.parseProtocol(value);
        // Anything other than a List, including null, leaves the defaults empty; elements are cast
        // to DeviceInfo without a check.
        if(parsed != null && parsed instanceof List){
            defaultDevices = (List<DeviceInfo>) parsed;
        }
        HashMap<String, String> defaultMap = new HashMap<>();
        if(defaultDevices != null) {
            for (DeviceInfo deviceinfo : defaultDevices) {
                // With duplicate codes the last value is kept, since put overwrites.
                defaultMap.put(deviceinfo.code, deviceinfo.value);
            }
        }
        return defaultMap;
    }

    @Override
    public void onChanged(HashMap<String, String> map) {
        if(devices == null) devices = new ArrayList<>();
        else devices.clear();

        // HashMap iteration order is unspecified, so the rebuilt list need not follow the
        // on-screen order of the devices.
        Iterator<HashMap.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.code = entry.getKey();
            deviceInfo.value = entry.getValue();
            devices.add(deviceInfo);
        }
        protocolController.parseProtocol(mItemBean.getValue(), devices);
    }
}
