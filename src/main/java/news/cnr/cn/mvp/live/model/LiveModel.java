/*
 * Live-list and live-detail loaders that share one pattern. Each fills an ApiConstant URL template
 * and issues a GET through VolleyNetUtil. It parses the reply into BaseEntity with a TypeToken for
 * the expected list type and lets ApiUtils.checkData decide success. Network failures pass their
 * message through unchanged, while rejected data gets the text from ApiUtils.getDataErrorInfo.
 * Most listeners are raw-typed, so each receiver must cast the payload to the type its method
 * delivers.
 */
package news.cnr.cn.mvp.live.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import news.cnr.cn.entity.BaseEntity;
import news.cnr.cn.entity.LiveDetailReportEntity;
import news.cnr.cn.entity.LiveDetailReportTopEntity;
import news.cnr.cn.entity.LiveDetailTopRedPacketEntity;
import news.cnr.cn.entity.LiveDetailTopWordEntity;
import news.cnr.cn.entity.LiveItemEntity;
import news.cnr.cn.entity.MoreLiveEntity;
import news.cnr.cn.net.ApiConstant;
import news.cnr.cn.net.ApiUtils;
import news.cnr.cn.net.VolleyNetUtil;
import news.cnr.cn.utils.JSONUtils;

import org.json.JSONObject;

public class LiveModel implements ILiveModel {
    @Override
    public void loadLiveMore(int page, int size, Object tag, final OnLoadListener onLoadListener) {
        // The first template argument is fixed at 0, followed by page and size.
        String url = String.format(ApiConstant.GET_MORELIVE, 0, page, size);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // Unlike the other model classes, this parse has no try/catch, so an exception
                // thrown here is not turned into onFailure.
                BaseEntity<List<MoreLiveEntity>> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<List<MoreLiveEntity>>>() {
                });
                // Only data accepted by checkData reaches onSuccess as the whole list.
                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData());
                } else
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure(message);
            }
        }, tag);
    }

    @Override
    public void loadHomeLive(final OnLoadListener<List<LiveItemEntity>> onLoadListener, Object tag) {
        // The home list URL takes no parameters and is used as is.
        String url = ApiConstant.GET_HOMELIVE;
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                BaseEntity<List<LiveItemEntity>> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<List<LiveItemEntity>>>() {
                });
                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData());
                } else
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure(message);

            }
        }, tag);
    }

	@Override
	public void loadLiveReportMore(String id, int page, int size, Object tag, final OnLoadListener onLoadListener) {
		// Template arguments are the live id, then page and size.
		String url = String.format(ApiConstant.GET_LIVEDETAIL, id, page, size);
		VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
			@Override
			public void OnSuccess(JSONObject result) {
				BaseEntity<List<LiveDetailReportEntity>> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<List<LiveDetailReportEntity>>>() {
				});
				if (ApiUtils.checkData(base)) {
					onLoadListener.onSuccess(base.getData());
				} else
					onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));

			}

			@Override
			public void onFailure(String message, Throwable e) {
				onLoadListener.onFailure(message);
			}
		}, tag);
	}

	@Override
	public void loadLiveReportTop(String id, Object tag, final OnLoadListener onLoadListener) {
		// Only the live id goes into the template.
		String url = String.format(ApiConstant.GET_LIVEDETAIL_TOP, id);
		VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
			@Override
			public void OnSuccess(JSONObject result) {
				BaseEntity<List<LiveDetailReportTopEntity>> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<List<LiveDetailReportTopEntity>>>() {
				});
				if (ApiUtils.checkData(base)) {
					// The reply is a list, but just its first entry is delivered as a single
					// LiveDetailReportTopEntity.
					onLoadListener.onSuccess(base.getData().get(0));
				} else
					onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));

			}

			@Override
			public void onFailure(String message, Throwable e) {
				onLoadListener.onFailure(message);
			}
		}, tag);
	}

    @Override
    public void getInquireVoiceInfo(String id, Object tag, final OnLoadListener onLoadListener) {
        String url =String.format( ApiConstant.getInquireVoiceInfo,id);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // Voice inquiry replies are read as LiveDetailTopWordEntity, and only the first
                // element is delivered.
                BaseEntity<List<LiveDetailTopWordEntity>> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<List<LiveDetailTopWordEntity>>>() {
                });
                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData().get(0));
                } else
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure(message);
            }
        }, tag);
    }

    @Override
    public void getInquireRedPacketInfo(String id, Object tag, final OnLoadListener onLoadListener) {
        String url =String.format( ApiConstant.getInquireRedPacketInfo,id);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // Red-packet inquiry replies are read as LiveDetailTopRedPacketEntity, and only
                // the first element is delivered.
                BaseEntity<List<LiveDetailTopRedPacketEntity>> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<List<LiveDetailTopRedPacketEntity>>>() {
                });
                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData().get(0));
                } else
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure(message);
            }
        }, tag);
    }

    @Override
    public void getInterviewInquireInfo(String id, Object tag, final OnLoadListener onLoadListener) {
        String url =String.format( ApiConstant.getInterviewInquire,id);
        VolleyNetUtil.get(url, new VolleyNetUtil.ResultCallback() {
            @Override
            public void OnSuccess(JSONObject result) {
                // Interview replies use the same entity as loadLiveReportTop and likewise deliver
                // only the first element.
                BaseEntity<List<LiveDetailReportTopEntity>> base = JSONUtils.fromJson(result.toString(), new TypeToken<BaseEntity<List<LiveDetailReportTopEntity>>>() {
                });
                if (ApiUtils.checkData(base)) {
                    onLoadListener.onSuccess(base.getData().get(0));
                } else
                    onLoadListener.onFailure(ApiUtils.getDataErrorInfo(base));

            }

            @Override
            public void onFailure(String message, Throwable e) {
                onLoadListener.onFailure(message);
            }
        }, tag);
    }
}
