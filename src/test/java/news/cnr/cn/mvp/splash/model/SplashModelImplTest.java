/*
 * Tests SplashModelImpl's two requests against a TestServer built with a single reply body,
 * checking what reaches the listener for good, error-coded, malformed and missing replies.
 * loadSplash starts that server, or none at all when the reply is null. It turns onFailure into a
 * "failure: " string so that either outcome can be compared as one value. tearDown stops whichever
 * server a test made.
 */
package news.cnr.cn.mvp.splash.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import news.cnr.cn.TestServer;
import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.ApiKeyEntity;
import news.cnr.cn.entity.SplashEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash model's two calls through VolleyNetUtil, and ApiUtils' reading of each reply.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashModelImplTest {
    private TestServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The listener's result for the server's reply; no server when reply is null. */
    private Object loadSplash(String reply) throws Exception {
        // A null reply leaves nothing listening, so the request cannot connect; noServerFails
        // expects that to come back as a failure.
        server = reply == null ? null : new TestServer(reply);
        final AtomicReference<Object> result = new AtomicReference<>();
        new SplashModelImpl().loadSplashData(new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                result.set(o);
            }

            @Override
            public void onFailure(String msg) {
                result.set("failure: " + msg);
            }
        }, this);
        // Waits until one of the callbacks has set the result, then returns it.
        return TestServer.await(result);
    }

    @Test
    public void successGivesTheSplashEntity() throws Exception {
        SplashEntity splash = (SplashEntity) loadSplash("{\"code\":\"N00000\",\"data\":{\"type\":\"3\",\"expect\":true,"
                + "\"navigation_img\":\"http://img/ad.jpg\",\"theme\":{\"theme_code\":\"2\"}}}");
        assertTrue(splash.isExpect());
        assertEquals("http://img/ad.jpg", splash.getNavigation_img());
        assertEquals("2", splash.getTheme().getTheme_code());
        // lastRequest holds what the server received, beginning with the request path.
        assertTrue(server.lastRequest.get().startsWith("/app/getSplashNews"));
    }

    @Test
    public void serverErrorCodeGivesCodeAndMessage() throws Exception {
        // An error code reaches onFailure as the code, a colon and the server's message.
        assertEquals("failure: N00003:bad key", loadSplash("{\"code\":\"N00003\",\"message\":\"bad key\"}"));
    }

    @Test
    public void bodyThatIsNoJsonObjectFails() throws Exception {
        assertTrue(((String) loadSplash("<html>502</html>")).startsWith("failure: "));
    }

    @Test
    public void dataOfTheWrongShapeFails() throws Exception {
        // An array where the entity expects a boolean fails in parsing and gives the fixed
        // parse-failure message.
        assertEquals("failure: 数据解析失败", loadSplash("{\"code\":\"N00000\",\"data\":{\"expect\":[1]}}"));
    }

    @Test
    public void noServerFails() throws Exception {
        assertTrue(((String) loadSplash(null)).startsWith("failure: "));
    }

    @Test
    public void apiKeyIsPostedWithTheDeviceForm() throws Exception {
        server = new TestServer("{\"code\":\"N00000\",\"data\":{\"apiKey\":\"k-1\"}}");
        HashMap<String, String> form = new HashMap<>();
        form.put("dev_os", "Android");
        final AtomicReference<Object> result = new AtomicReference<>();
        new SplashModelImpl().getApiKey("ZGV2", form, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object o) {
                result.set(o);
            }

            @Override
            public void onFailure(String msg) {
                result.set(msg);
            }
        }, this);
        ApiKeyEntity key = (ApiKeyEntity) TestServer.await(result);
        assertNotNull(key);
        assertEquals("k-1", key.getApiKey());
        // The recorded request has the path with the given segment, then a space and the posted
        // form field as name=value.
        assertTrue(server.lastRequest.get().startsWith("/app/checkService/ZGV2 dev_os=Android"));
    }
}
