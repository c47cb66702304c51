/*
 * Fetches replies to live-room comments with one GET request and turns the JSON reply into a list
 * for the listener. The reply is read into the private BaseCommentEntity envelope. Its status
 * decides success, and an empty list is reported as the end of the comments.
 */
package news.cnr.cn.mvp.live.model;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

import news.cnr.cn.entity.LiveDetailLiveCommentRespondEntity;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;
import news.cnr.cn.net.ApiConstant;

public class LiveCommentRespondModelImpl implements ILiveCommentRespondModel {
    @Override
    public void loadBeforeCommentRespondList(final OnLoadListener<ArrayList<LiveDetailLiveCommentRespondEntity>> onLoadListener,  String a, int size,int time, String roomId, String json, String idcard, Object tag) {
        // Arguments map by position, not by name: size fills index and time fills size. For
        // example, a="x", size=2, time=20 gives "?a=x&index=2&size=20&…". Values are inserted
        // without URL encoding.
        String url = String.format(ApiConstant.SERVER + "/?a=%s&index=%s&size=%s&roomid=%s&json=%s&idcard=%s",  a, size,time, roomId, json,idcard);
        VolleyNetUtil.get(url, true, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                try {
                    BaseCommentEntity<ArrayList<LiveDetailLiveCommentRespondEntity>> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseCommentEntity<ArrayList<LiveDetailLiveCommentRespondEntity>>>(){});
                    // Status is compared as the string "1"; any other status, including a missing
                    // one, becomes the generic failure text.
                    if("1".equals(base.getStatus())){
                        // A null or empty data list with status "1" yields "没有更多评论", so callers
                        // can tell the end of paging from an error.
                        if(null!=base.getData() && base.getData().size()>0){
                            onLoadListener.onSuccess(base.getData());
                        }else{
                            onLoadListener.onFailure("没有更多评论");
                        }
                    }else{
                        onLoadListener.onFailure("获取评论失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadListener.onFailure("获取评论失败");
                }

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure("获取评论失败");
            }
        }, tag);
    }



    /**
     * Envelope matching the reply's status, sum and data keys; the TypeToken in OnSuccess fixes T
     * as the reply list type.
     */
    private static class BaseCommentEntity <T> implements Serializable {
        private String status;
        private String sum;
        private T data;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }
}
