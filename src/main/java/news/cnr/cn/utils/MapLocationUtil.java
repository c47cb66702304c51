/*
 * Gets a single location fix from Baidu's LocationClient. initLocation asks for high accuracy,
 * bd09ll coordinates and the address, then starts the client; a wrapper listener hands the first
 * fix to the caller's listener.
 */
package news.cnr.cn.utils;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One Baidu location fix (bd09ll, with the address) handed to the listener.
 */
public class MapLocationUtil {
    public void initLocation(Activity activity, final BDLocationListener listener) {
        final LocationClient client = new LocationClient(activity.getApplicationContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The wrapper unregisters itself and stops the client before forwarding, so the
                // caller gets at most one fix from this client.
                client.unRegisterLocationListener(this);
                client.stop();
                listener.onReceiveLocation(location);
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.start();
    }
}
