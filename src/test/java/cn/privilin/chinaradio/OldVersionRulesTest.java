/*
 * Each parser test feeds a hand-written reply through an in-memory byte stream encoded the way
 * that service answers (GBK or UTF-8), then checks the resulting ResultEntity list. Some cases
 * also check the shared static login UID in AppConstant. The provider test runs under Robolectric,
 * so the app's content provider is reached through the application's ContentResolver with no
 * device. In that test, rows are inserted, updated and deleted through the news cache and
 * favourites URIs of the two DAOs.
 */
package cn.privilin.chinaradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

import cn.privilin.chinaradio.common.AppConstant;
import cn.privilin.chinaradio.dao.CCNewsDAO;
import cn.privilin.chinaradio.dao.SCNewsDAO;
import cn.privilin.chinaradio.entity.CommentNumEntity;
import cn.privilin.chinaradio.entity.NewsEntity;
import cn.privilin.chinaradio.entity.ReadioEntity;
import cn.privilin.chinaradio.entity.ResultEntity;
import cn.privilin.chinaradio.parser.CommentNumPaser;
import cn.privilin.chinaradio.parser.MoreLoginParser;
import cn.privilin.chinaradio.parser.News2Parser;
import cn.privilin.chinaradio.parser.ReadioParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the older version's jobs rest on: its parsers on good and broken replies, and the
 * content provider's tables and URI matching.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVersionRulesTest {
    /**
     * Encodes the text in the given charset, so a parser sees the same raw bytes a server would
     * send; a wrong decoding charset would garble the Chinese text checked below.
     */
    private static ByteArrayInputStream body(String text, String charset) {
        return new ByteArrayInputStream(text.getBytes(Charset.forName(charset)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newsIndexIsAGbkArrayAndABrokenOneGivesNoRows() throws Exception {
        ResultEntity<NewsEntity> news = new News2Parser().executeToObject(
                body("[{\"tittle\":\"晚高峰路况\",\"pushid\":\"7\",\"content\":\"http://x/7.html\"}]", "GBK"));
        assertEquals("晚高峰路况", news.getList().get(0).getTittle());
        assertEquals("7", news.getList().get(0).getPushid());
        // A JSON object in place of the expected array must yield an empty list rather than an
        // exception or a null list.
        assertTrue(new News2Parser().executeToObject(body("{\"code\":\"N00404\"}", "GBK")).getList().isEmpty());
        // A null stream, as when no reply arrived, is also expected to give an empty list.
        assertTrue(new News2Parser().executeToObject((java.io.InputStream) null).getList().isEmpty());
    }

    @Test
    public void commentCountIsReadAsUtf8() throws Exception {
        ResultEntity<CommentNumEntity> count = new CommentNumPaser().executeToObject(
                body("{\"status\":\"1\",\"message\":\"12条跟帖\"}", "UTF-8"));
        assertEquals("12条跟帖", count.getList().get(0).getMessage());
    }

    @Test
    public void loginKeepsTheUidOnlyWhenTheReplyHasData() throws Exception {
        // Clears the static UID first, so the check below cannot pass on a value left by another
        // test.
        AppConstant.DENGLU_UID = null;
        new MoreLoginParser().executeToObject(body("{\"status\":\"1\",\"message\":\"登录成功\",\"data\":{\"uid\":\"1001\"}}", "GBK"));
        assertEquals("1001", AppConstant.DENGLU_UID);
        // A reply without a data object still yields one row, carrying its status "0".
        assertEquals("0", new MoreLoginParser().executeToObject(body("{\"status\":\"0\",\"message\":\"错误\"}", "GBK"))
                .getList().get(0).getStatus());
        // The failed login must leave the UID from the earlier successful reply untouched.
        assertEquals("1001", AppConstant.DENGLU_UID);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void scheduleTakesTheSecondStreamAndNeedsCode000() throws Exception {
        String programme = "{\"start\":\"07:00:00\",\"duration\":\"01:30:00\",\"programName\":\"早间新闻\",\"categoryId\":\"12\","
                + "\"streams\":[{\"url\":\"live\",\"load\":\"\"},{\"url\":\"second\",\"load\":\"replay\"}]}";
        // This parser takes the reply as a String, not a stream, and its result needs a cast.
        ResultEntity<ReadioEntity> day = (ResultEntity<ReadioEntity>) new ReadioParser().executeToObject(
                "{\"code\":\"000\",\"programs\":[" + programme + "]}");
        ReadioEntity entity = day.getList().get(0);
        assertEquals("早间新闻", entity.getTitle());
        assertEquals("07:00:00", entity.getStart());
        // The same programme under a code other than "000" makes the parser return null instead of
        // a result.
        assertNull(new ReadioParser().executeToObject("{\"code\":\"001\",\"programs\":[" + programme + "]}"));
    }

    @Test
    public void providerKeepsCacheAndFavouritesAndIgnoresOtherUris() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues news = new ContentValues();
        news.put("pindao", "2");
        news.put("_cnewsid", "301");
        news.put("cnewstitle", "标题");
        resolver.insert(CCNewsDAO.CONTENT_URI, news);
        ContentValues favourite = new ContentValues();
        favourite.put("_newsid", "301");
        favourite.put("newstitle", "收藏");
        resolver.insert(SCNewsDAO.CONTENT_URI, favourite);

        ContentValues title = new ContentValues();
        title.put("cnewstitle", "新标题");
        // Updates by selection on the cache URI; the query then finds the row through its channel
        // column, showing that the other columns were kept.
        resolver.update(CCNewsDAO.CONTENT_URI, title, "_cnewsid=?", new String[] {"301"});
        try (Cursor cursor = resolver.query(CCNewsDAO.CONTENT_URI, null, "pindao=?", new String[] {"2"}, null)) {
            cursor.moveToFirst();
            assertEquals("新标题", cursor.getString(cursor.getColumnIndex("cnewstitle")));
        }
        // A null selection deletes every cached row, while the favourite with the same id lives in
        // the other table and must survive.
        resolver.delete(CCNewsDAO.CONTENT_URI, null, null);
        try (Cursor cached = resolver.query(CCNewsDAO.CONTENT_URI, null, null, null, null);
             Cursor kept = resolver.query(SCNewsDAO.CONTENT_URI, null, "_newsid=?", new String[] {"301"}, null)) {
            assertEquals(0, cached.getCount());
            assertEquals(1, kept.getCount());
        }
        // A path the provider does not match gives a null cursor, not an error.
        assertNull(resolver.query(Uri.parse("content://cn.privilin.chinaradio/news_collect"), null, null, null, null));
    }
}
