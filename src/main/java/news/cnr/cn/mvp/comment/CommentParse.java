/*
 * Turns comment JSON responses into flat lists of Comment objects for the comment screen. Both
 * methods accept only a body whose code field is N00000 and read its data.commdata array; any
 * other code, or an unparsable body, yields an empty list. The newest-comment parser also expands
 * each comment's floors array into extra entries placed right after that comment. The hot parser
 * produces top-level entries only.
 */
package news.cnr.cn.mvp.comment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.utils.Mlog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentParse {

    /**
     * 网络数据 解析
     */
    public static List<Comment> getCommentDatas(String data) {

        // Any JSONException, including one for a missing key, ends parsing, and the entries added
        // before it are still returned.
        List<Comment> list = new ArrayList<Comment>();
        try {
            JSONObject obj = new JSONObject(data);
            String code = obj.getString("code");
            if ("N00000".equals(code)) {
                JSONObject object = obj.getJSONObject("data");
                JSONArray array = object.getJSONArray("commdata");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject comment = array.getJSONObject(i);

                    // Every key read here must be present in each entry, because getString throws
                    // for a missing key and stops the whole loop.
                    String ding = comment.getString("ding");
                    String message = comment.getString("message");
                    String id = comment.getString("id");
                    String id_p = id;
                    String title = comment.getString("title");
                    String username = comment.getString("username");
                    String parentcomids = comment.getString("parentcomids");
                    String userstatus = comment.getString("userstatus");
                    String userimg = comment.getString("userimg");
                    String addr = comment.getString("addr");
                    String dateline = comment.getString("dateline");
                    String uip = comment.getString("uip");
                    String url = comment.getString("url");
                    SimpleDateFormat simpleDateFormate = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
                    String date = simpleDateFormate.format(System.currentTimeMillis());

                    // The top comment is added first, so its floors follow it directly in the
                    // list.
                    Comment commentEntity = new Comment("0", id,message, username, dateline,parentcomids );
                    commentEntity.setDing(ding);
                    list.add(commentEntity);
                    // Blank parentcomids means the comment has no floors, and the floors array is
                    // not read at all.
                    if(parentcomids==null||parentcomids.trim().length()==0)
                        continue;
                    List<Comment> list_fl = new ArrayList<Comment>();
                    JSONArray floors = comment.getJSONArray("floors");
                    // Floors are walked from last to first, and each one gets j+2 as its floor
                    // string. Three floors are therefore added as 4, then 3, then 2. id_p passes
                    // the owning comment's id to each floor.
                    for (int j = floors.length()-1; j >= 0; j--) {
                        JSONObject floor = floors.getJSONObject(j);

                        String f_ding = floor.getString("ding");
                        String f_message = floor.getString("message");
                        String f_id = floor.getString("id");
                        String f_username = floor.getString("username");
                        String f_userstatus = floor.getString("userstatus");
                        String f_userimg = floor.getString("userimg");
                        String f_addr = floor.getString("addr");
                        String f_dateline = floor.getString("dateline");
                        String f_aid = floor.getString("aid");
                        String f_uip = floor.getString("uip");

                        Comment f_comment = new Comment(id_p, "0", f_id, f_message, f_username, f_dateline,j+2+"");
                        Mlog.e("=====","===f_comment==="+f_comment);
                        f_comment.setDing(f_ding);
                        list.add(f_comment);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Uses the same envelope as getCommentDatas, but each entry takes its date from dateline2, the
     * last constructor argument is null, and no floors are expanded.
     */
    public static List<Comment> getHotCommentDatas(String data) {
        List<Comment> list = new ArrayList<Comment>();

        try {
            JSONObject obj = new JSONObject(data);
            String code = obj.getString("code");
            if ("N00000".equals(code)) {
                JSONObject object = obj.getJSONObject("data");
                JSONArray array = object.getJSONArray("commdata");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject comment = array.getJSONObject(i);

                    String ding = comment.getString("ding");
                    String message = comment.getString("message");
                    String id = comment.getString("id");
                    String username = comment.getString("username");
                    String addr = comment.getString("addr");
                    String dateline = comment.getString("dateline2");
                    String uip = comment.getString("uip");
                    SimpleDateFormat simpleDateFormate = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
                    String date = simpleDateFormate.format(System.currentTimeMillis());

                    Comment commentEntity = new Comment("0", id,message, username, dateline, null);
                    commentEntity.setDing(ding);
                    list.add(commentEntity);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
