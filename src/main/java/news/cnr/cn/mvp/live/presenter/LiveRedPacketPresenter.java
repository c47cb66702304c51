/*
 * Handles red packet requests in two steps. Each public action first fetches a server timestamp.
 * Only when it arrives as an Integer is the timestamp signed, by MD5-hashing a query-style string
 * built from it and a fixed key, and the timestamp and signature are sent with the real request.
 * The list request hands the entities to the view; the single request reverses one fixed character
 * range of the returned string and builds a share URL from it. information and
 * queryAdvertisingSettingsByGroup send their requests but ignore both outcomes.
 */
package news.cnr.cn.mvp.live.presenter;

import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.RedPacketEntity;
import news.cnr.cn.mvp.live.model.ILiveRedPacketModel;
import news.cnr.cn.mvp.live.model.LiveRedPacketModelImpl;
import news.cnr.cn.mvp.live.view.ILiveRedPacketView;
import news.cnr.cn.utils.Md5Utils;
import news.cnr.cn.net.ApiConstant;

public class LiveRedPacketPresenter extends BasePresenter<ILiveRedPacketView> {


    ILiveRedPacketModel liveRedPacketModel = new LiveRedPacketModelImpl();

    public void getRedPacketList() {
        liveRedPacketModel.getTimetemp(tag, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object data) {
                // A non-Integer result is ignored: no list request is made and no tip is shown.
                if (data instanceof Integer) {
                    String keyStr = String.valueOf(data);
                    begingetRedPacketList(keyStr);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showTip(msg);
            }
        });

    }

    /**
     * 开始取红包列表
     *
     * @param timetemp
     */
    private void begingetRedPacketList(String timetemp) {
        // The signed text has the form timetemp=<value>&key=<key> and is hashed by
        // Md5Utils.MD5Encode; realGetRedPacket uses the same form.
        String sign = "timetemp=" + timetemp + "&key=YOUR_SIGN_KEY";

        String result = Md5Utils.MD5Encode(sign);

        liveRedPacketModel.getRedPacktList(timetemp, result, tag, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object data) {
                // Non-list data is ignored without notifying the view.
                if (data != null && data instanceof List) {
                    List<RedPacketEntity> base = (List<RedPacketEntity>) data;
                    mView.showReds(base);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showTip(msg);
            }
        });
    }

    public void getRedPacket() {
        liveRedPacketModel.getTimetemp(tag, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof Integer) {
                    String keyStr = String.valueOf(data);
                    realGetRedPacket(keyStr);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showTip(msg);
            }
        });

    }

    /**
     * Reverses the characters in [start, end) of source and substitutes the reversed text for
     * every occurrence of that slice, not only the one at start. A null source, or one shorter
     * than end, gives an empty string. For example, abcdef with start 1 and end 4 takes bcd,
     * reverses it to dcb and returns adcbef.
     */
    public static String reverseWithBeginEnd(String source, int start, int end) {
        String output = "";
        if (source == null || source.length() < end) {
            return output;
        }
        String resultStr = source.substring(start, end);

        String tag = reverse1(resultStr);

        output =  source.replace(resultStr,tag);

        return output;

    }

    /**
     * Reverses text by splitting it at length / 2 and joining the reversed right half before the
     * reversed left half; texts of length 0 or 1 are returned unchanged. For abc, the split gives
     * a and bc, bc becomes cb, and the result is cba.
     */
    public static String reverse1(String text) {
        String output = text;
        int length = text.length();
        if (length > 1) {
            String left = output.substring(0, length / 2);
            String right = output.substring(length / 2, length);
            output = reverse1(right) + reverse1(left);
        }
        return output;
    }


    private void realGetRedPacket(String timetemp) {
        String sign = "timetemp=" + timetemp + "&key=YOUR_SIGN_KEY";
        String result = Md5Utils.MD5Encode(sign);
        liveRedPacketModel.getRedPackt(timetemp, result, tag, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object _data) {
                if (_data instanceof String) {
                    String data = (String) _data;
                    // Characters 17 up to 26, nine in all, are reversed before the string becomes
                    // the id query value. A response shorter than 26 characters yields an empty
                    // id.
                    String result = reverseWithBeginEnd(data,17,26);
                    String shareUrl = String.format(ApiConstant.SERVER + "/wxbonus.html?id=%s",result);

                    mView.getRedpacketShareUrl(shareUrl);

                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showTip(msg);
            }
        });
    }

    public void information(int id){
        liveRedPacketModel.information(String.valueOf(id), tag, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void queryAdvertisingSettingsByGroup(int id){
        liveRedPacketModel.queryAdvertisingSettingsByGroup(String.valueOf(id), tag, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
