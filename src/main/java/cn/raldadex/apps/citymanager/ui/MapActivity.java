/*
 * Shows a map screen and turns each location fix into an address string away from the main thread.
 * init requests the map asynchronously and registers this activity as the location callback.
 * onCurrentLocation stores the fix in the shared location field and starts a lookup thread that
 * geocodes it through getLocationAddress once a second until it gets a non-empty string, then
 * sends that string to mHandler. Each non-null fix starts a new thread.
 */
package cn.raldadex.apps.citymanager.ui;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.util.MyLocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MapActivity extends BaseActivity implements MyLocationManager.LocationCallBack,OnMapReadyCallback {
    /**
     * Message code that tags the resolved address sent from the lookup thread to mHandler.
     */
    public final int MSG_VIEW_ADDRESSNAME = 10001;
    MyLocationManager myLocation;
    /**
     * Read again on every retry, so a lookup thread still looping picks up a newer fix.
     */
    public Location location;
    private SupportMapFragment mapFragment;

    @Override
    protected void init() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // 初始化定位
        MyLocationManager.init(getApplicationContext(), this);
        myLocation = MyLocationManager.getInstance();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_map;
    }


    @Override
    public void onCurrentLocation(Location location) {
        if (location != null){
            // Null fixes are ignored, so a lookup never starts without a location.
            this.location = location;
            new Thread(getAddressName).start();
        }

    }

    /**
     * 获取地址信息
     * @return
     */
    private String getLocationAddress(Location location) {
        List<Address> addressList = null;
        String locationStr = "";
        Geocoder geocoder = new Geocoder(getBaseContext(), Locale.getDefault());
        try {
            // Asks for at most one result; a null or empty list returns the empty string, which
            // the runnable treats as "retry".
            addressList = geocoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
            if (addressList == null || addressList.isEmpty()) {
                return locationStr;
            }
            Address address = addressList.get(0);
            int addressMaxLine = address.getMaxAddressLineIndex();
            if (addressMaxLine >= 2) {
                locationStr = address.getAddressLine(1)
                        + address.getAddressLine(2);
            } else {
                locationStr = address.getAddressLine(1);
            }
        } catch (IOException e) {
            // An I/O failure gives an empty string, so the runnable retries a second later.
            locationStr = "";
            e.printStackTrace();
        }
        return locationStr;
    }

    // 每秒查询一次地址，直到得到非空结果后发给 mHandler（页面关闭即停）
    Runnable getAddressName = new Runnable() {
        @Override
        public void run() {
            // One Message is built and sent at most once, because the loop breaks right after
            // sending.
            Message msg = new Message();
            while (!isFinishing()) {
                String locationStr = getLocationAddress(location);
                if (!"".equals(locationStr)) {
                    msg.what = MSG_VIEW_ADDRESSNAME;
                    msg.obj = locationStr;
                    mHandler.sendMessage(msg);
                    break;
                }
                SystemClock.sleep(1000);
            }
        }
    };
    /**
     * Created as a field on the activity's thread, so handleMessage runs on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_VIEW_ADDRESSNAME:
                    break;
            }
        }
    };


    @Override
    public void onMapReady(GoogleMap googleMap) {
    }

}
