/*
 * Checks that SpUtil gives back strings, booleans and ints in their own type, and gives the
 * default for a key never written. It also checks that App's login flag, user profile and API key
 * are read from the values SpUtil keeps. getAll counting 3 holds only if nothing else was stored
 * before the test.
 */
package news.cnr.cn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import news.cnr.cn.App;
import news.cnr.cn.entity.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SpUtil keeps each value's type, as SplashPresenter writes and MainActivity reads them, and App's
 * login state and profile rest on it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesComeBackWithTheirTypeOrTheDefault() {
        // Nothing is written yet, so the default "0" comes back.
        assertEquals("0", SpUtil.get(context, "theme_code", "0"));
        SpUtil.put(context, "theme_code", "2");
        SpUtil.put(context, "realpep12", true);
        SpUtil.put(context, "sex", 1);
        assertEquals("2", SpUtil.get(context, "theme_code", "0"));
        assertTrue((Boolean) SpUtil.get(context, "realpep12", false));
        assertEquals(1, SpUtil.get(context, "sex", 0));
        assertEquals(3, SpUtil.getAll(context).size());
    }

    @Test
    public void loginStateAndProfileAreKeptInSpUtil() {
        App app = App.getInstance();
        assertFalse(app.isIslogin(context));
        SpUtil.put(context, "id", 7);
        SpUtil.put(context, "nick_name", "听众");
        SpUtil.put(context, "sex", 0);
        app.setIslogin(context, true);
        assertTrue(app.isIslogin(context));
        UserEntity user = app.getUserEntity(context);
        assertEquals(7, user.getId());
        assertEquals("听众", user.getNick_name());
        // Sex 0 reads as "女".
        assertEquals("女", user.getSexStr());
    }

    @Test
    public void apiKeyFallsBackToTheStoredOne() {
        SpUtil.put(context, "apikey", "k-9");
        // No key is set on App in this test, so getApiKey gives the one stored under "apikey"; a
        // key set afterwards takes its place.
        assertEquals("k-9", App.getInstance().getApiKey());
        App.getInstance().setApiKey("k-10");
        assertEquals("k-10", App.getInstance().getApiKey());
    }
}
