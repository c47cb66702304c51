package news.cnr.cn;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import news.cnr.cn.entity.UserEntity;
import news.cnr.cn.utils.JSONUtils;
import news.cnr.cn.utils.SpUtil;

/**
 * The application: the api key the splash screen fetched, and the login state with the profile
 * that login stored in SpUtil.
 */
public class App extends Application {
    private static App instance;
    private String apiKey;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The key of this start, or else the one kept from the last start.
     */
    public String getApiKey() {
        if (TextUtils.isEmpty(apiKey)) {
            apiKey = (String) SpUtil.get(this, "apikey", "");
        }
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public boolean isIslogin(Context context) {
        return (Boolean) SpUtil.get(context, "islogin", false);
    }

    public void setIslogin(Context context, boolean islogin) {
        SpUtil.put(context, "islogin", islogin);
    }

    /**
     * The profile kept under the keys id, nick_name, phone, sex, user_type, head_pic and email.
     */
    public UserEntity getUserEntity(Context context) {
        return JSONUtils.fromJson(new Gson().toJson(SpUtil.getAll(context)), new TypeToken<UserEntity>() {
        });
    }
}
