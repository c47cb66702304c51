/*
 * Answers device and app questions for the rest of the app, each static method asking one Android
 * service or build constant on its own, with no shared state. Both version getters go through
 * packageInfo. The Wi-Fi, phone and network lookups return an empty string instead of null when
 * the service is missing, the data is absent or a permission is refused, so callers can use the
 * result directly.
 */
package news.cnr.cn.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 应用与设备信息
 */
public class AppUtils {
    /**
     * Looks up this app's own package; the checked NameNotFoundException is rethrown unchecked so
     * the version getters need no try block.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static String getWifiMAC(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // Returns "" when there is no Wi-Fi service, no connection info or no MAC address.
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public static String getPhoneModel(Context context) {
        return Build.MODEL;
    }

    public static String getPhoneOS(Context context) {
        return "Android";
    }

    /**
     * 系统版本, e.g. "6.0"
     */
    public static String getPhoneVer(Context context) {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            // Without the phone-state permission getDeviceId throws SecurityException, which is
            // turned into "" just like a null id.
            return "";
        }
    }

    /**
     * The first IPv4 address of this device that is not loopback, or "".
     */
    public static String getIPAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // An IPv4 address has 4 bytes and an IPv6 one 16, so this skips IPv6; the
                    // first match in interface order wins.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces or addresses is logged and falls through to "".
            Mlog.e("getIPAddress", e);
        }
        return "";
    }
}
