/*
 * Drives the app's own model classes against a stub server started on the port that ApiConstant
 * reads, and checks what each model's load listener receives. Each test gets a fresh server in
 * setUp and stops it in tearDown, so one port can be reused test after test. Every call hands an
 * AtomicReference to into and then waits in TestServer.await. That method idles the main looper
 * until the listener fills the reference, so Volley's replies are delivered.
 */
package news.cnr.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.ApiKeyEntity;
import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.SplashEntity;
import news.cnr.cn.entity.UpdateEntity;
import news.cnr.cn.mvp.main.model.UpdateModelImpl;
import news.cnr.cn.mvp.splash.model.SplashModelImpl;
import news.cnr.cn.mvp.user.model.FeedBackModelImpl;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The app's start calls (splash, api key, update) reach the stub server through the one setting and
 * get answers computed from its data; a wrong key and an unknown call get the error envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class StubServerCallsTest {
    /**
     * A new one for each test. Its store field holds the server's data, and tests change it
     * directly, as splashOn does with the day.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Binds the fixed TestServer.PORT, so the previous test's server must already have been
        // stopped in tearDown.
        server = TestServer.stub();
    }

    @After
    public void tearDown() {
        // Frees the port so the next test's setUp can bind it again.
        server.stop();
    }

    /** A listener that keeps the result, or "failure: " and the message. */
    static AbsModel.OnLoadListener into(final AtomicReference<Object> result) {
        // Success and failure both write the same reference, so await returns on either outcome. A
        // failure arrives as a String, so a caller that casts the result to an entity gets
        // ClassCastException instead of a wrong value.
        return new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                result.set(o);
            }

            @Override
            public void onFailure(String msg) {
                result.set("failure: " + msg);
            }
        };
    }

    /**
     * Sets the store's day before the request, so the server computes the splash answer for that
     * day. The cast assumes the load succeeded.
     */
    private SplashEntity splashOn(LocalDate day) throws Exception {
        server.store.setToday(day);
        AtomicReference<Object> result = new AtomicReference<>();
        new SplashModelImpl().loadSplashData(into(result), this);
        return (SplashEntity) TestServer.await(result);
    }

    @Test
    public void splashHasTheThemeAndAdOfTheDay() throws Exception {
        // For this day the server's data gives theme code 3 and isExpect true. The URLs are
        // ApiConstant.SERVER plus a path, so they follow whatever address cnr.server holds.
        SplashEntity newYear = splashOn(LocalDate.of(2026, 12, 17));
        assertEquals("3", newYear.getTheme().getTheme_code());
        assertTrue(newYear.isExpect());
        assertEquals(ApiConstant.SERVER + "/files/splash-ad.png", newYear.getNavigation_img());
        assertEquals(ApiConstant.SERVER + "/page/aboutUs.html", newYear.getHtml_url());

        // A second day in the same test gives code 0 and isExpect false. This shows the answer
        // depends on the day the store holds, not on the first call.
        SplashEntity may = splashOn(LocalDate.of(2026, 5, 1));
        assertEquals("0", may.getTheme().getTheme_code());
        assertFalse(may.isExpect());
    }

    private String issueKey() throws Exception {
        // as SplashPresenter builds it
        String devInfo = Base64.encodeToString("02:00:00:00:00:00/robolectric".getBytes(), Base64.DEFAULT);
        // Only dev_os goes in the form; the encoded device string is passed separately as devInfo.
        HashMap<String, String> form = new HashMap<>();
        form.put("dev_os", "Android");
        AtomicReference<Object> result = new AtomicReference<>();
        new SplashModelImpl().getApiKey(devInfo, form, into(result), this);
        return ((ApiKeyEntity) TestServer.await(result)).getApiKey();
    }

    @Test
    public void theServerChecksTheKeysItIssued() throws Exception {
        String key = issueKey();
        // A second request with identical device info must return the identical key.
        assertEquals(key, issueKey());

        // With a key the server never issued, the feedback call fails, and the N00401 code reaches
        // onFailure inside the message.
        App.getInstance().setApiKey("not-issued");
        AtomicReference<Object> refused = new AtomicReference<>();
        new FeedBackModelImpl().submitFeedback("字太小", into(refused), this);
        assertEquals("failure: 错误码:N00401", TestServer.await(refused));

        // Restoring the issued key makes the same feedback succeed, and the listener receives the
        // number 1.0.
        App.getInstance().setApiKey(key);
        AtomicReference<Object> accepted = new AtomicReference<>();
        new FeedBackModelImpl().submitFeedback("字太小", into(accepted), this);
        assertEquals(1.0, TestServer.await(accepted));
    }

    @Test
    public void updateCheckGetsTheNewestRelease() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new UpdateModelImpl().checkUpdate(this, into(result));
        UpdateEntity update = (UpdateEntity) TestServer.await(result);
        assertEquals("2", update.getAppbuild());
        assertEquals(ApiConstant.SERVER + "/files/news-1.1.apk", update.getAppurl());
    }

    @Test
    public void unknownCallGetsTheErrorEnvelope() throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        // Calls VolleyNetUtil directly instead of a model, so the raw envelope can be parsed and
        // checked with ApiUtils.
        VolleyNetUtil.get(ApiConstant.SERVER + "/no/such/call", new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject json) {
                BaseEntity entity = JSONUtils.fromJson(json.toString(), new TypeToken<BaseEntity>() {
                });
                result.set(ApiUtils.checkData(entity) + " " + ApiUtils.getDataErrorInfo(entity));
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                result.set(msg);
            }
        }, this);
        // The expected text begins with "false", which only OnSuccess can produce. So an unknown
        // path gets a successful HTTP reply whose envelope fails checkData and carries N00404 with
        // the path.
        assertEquals("false N00404:no such call: /no/such/call", TestServer.await(result));
    }
}
