/*
 * Receives a location fix through BDLocationListener and keeps its province on the shared
 * LianHuiDataCollectSDKUtil. It then sends user statistics for the activity and user it was built
 * with.
 */
package news.cnr.cn.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import news.cnr.cn.entity.UserEntity;

 class LocationCallback implements BDLocationListener {
    final  LianHuiDataCollectSDKUtil lianHuiDataCollectSDKUtil;
    final  Activity activity;
    final UserEntity userEntity;
    LocationCallback(LianHuiDataCollectSDKUtil lianHuiDataCollectSDKUtil, Activity activity, UserEntity userEntity) {
        this.lianHuiDataCollectSDKUtil = lianHuiDataCollectSDKUtil;
        this.activity = activity;
        this.userEntity = userEntity;
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // An empty or null province is replaced by "北京", so userStatistics always gets a non-empty
        // province from here. locationStr is written first because the call passes that field's
        // value.
        String temp = bdLocation.getProvince();
        if (!TextUtils.isEmpty(temp)) {
            lianHuiDataCollectSDKUtil.locationStr = temp;
        } else {
            lianHuiDataCollectSDKUtil.locationStr = "北京";
        }
        lianHuiDataCollectSDKUtil.userStatistics(activity,userEntity ,lianHuiDataCollectSDKUtil.locationStr);
    }


}
