/*
 * Loads the header of a live detail screen in three variants (report, word inquiry and red
 * packet), each through its own ILiveModel call keyed by the id as a string. Every success handler
 * casts the untyped data to the matching entity and picks one media area from view_type and
 * view_url. It then fills the title area. Every failure only shows the same tip. The view is
 * reached through mView, and each request carries the inherited tag.
 */
package news.cnr.cn.mvp.live.presenter;

import android.text.TextUtils;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.common.presenter.BasePresenter;
import news.cnr.cn.entity.LiveDetailReportTopEntity;
import news.cnr.cn.entity.LiveDetailTopRedPacketEntity;
import news.cnr.cn.entity.LiveDetailTopWordEntity;
import news.cnr.cn.mvp.live.model.ILiveModel;
import news.cnr.cn.mvp.live.model.LiveModel;
import news.cnr.cn.mvp.live.view.ILiveDetailView;

public class LiveDetailPresenter extends BasePresenter<ILiveDetailView> {

    /**
     * Shared by all three loaders, so each presenter instance owns one LiveModel.
     */
    ILiveModel liveModel = new LiveModel();

    public void start(int id) {
        liveModel.loadLiveReportTop(String.valueOf(id), tag, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object data) {
                LiveDetailReportTopEntity result = (LiveDetailReportTopEntity) data;
                // An empty view_type or an empty view_url falls back to the picture. For example,
                // type 3 with no URL still shows pic_url.
                if (TextUtils.isEmpty(result.getView_type())||TextUtils.isEmpty(result.getView_url())){
                    mView.showPicView(result.getPic_url());
                }else{
                    if (result.getView_type().equals("1")) {
                        mView.showPicView(result.getPic_url());
                    } else if (result.getView_type().equals("2")) {
                        mView.showAudioView(result.getView_url(), result.getPic_url());
                    } else if (result.getView_type().equals("3")) {
                        mView.showVideoView(result);
                    } else if (result.getView_type().equals("4") || result.getView_type().equals("5")) {
                        mView.showLiveView(result);
                    }
                }
                mView.showTitleAndDes(result);
                mView.showLiveMessage(result);
            }

            @Override
            public void onFailure(String msg) {
                // The model's error text is not shown; the view gets the same fixed tip for every
                // failure.
                mView.tip("数据异常");
            }
        });
    }

    public void startWord(int id) {
        liveModel.getInquireVoiceInfo(String.valueOf(id), tag, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object data) {
                LiveDetailTopWordEntity result = (LiveDetailTopWordEntity) data;
                if (TextUtils.isEmpty(result.getView_type())||TextUtils.isEmpty(result.getView_url())){
                    mView.showPicView(result.getPic_url());
                }else{
                    if (result.getView_type().equals("1")) {
                        mView.showPicView(result.getPic_url());
                    } else if (result.getView_type().equals("2")) {
                        mView.showAudioView(result.getView_url(), result.getPic_url());
                    } else if (result.getView_type().equals("3")) {
                        mView.showVideoView(result);
                    } else if (result.getView_type().equals("4") || result.getView_type().equals("5")) {
                        mView.showLiveView(result);
                    }
                }

                // The word title is shown only when voice_info is present. The description and
                // button text are read from nested objects inside voice_info, and an empty string
                // fills the fourth argument.
                if (result.getVoice_info()!=null)
                    mView.showWordTitle(result, result.getVoice_info().getDescription().getDescription(), result.getVoice_info().getBtnDescription().getBtn_description(),"",result.getTitle(),result.getDigest(),result.getShare_url(),result.getPic_url());
            }

            @Override
            public void onFailure(String msg) {
                mView.tip("数据异常");
            }
        });

    }

    public void startRedPacket(int id) {
        liveModel.getInquireRedPacketInfo(String.valueOf(id), tag, new AbsModel.OnLoadListener() {
            @Override
            public void onSuccess(Object data) {
                LiveDetailTopRedPacketEntity result = (LiveDetailTopRedPacketEntity) data;
                if (TextUtils.isEmpty(result.getView_type())||TextUtils.isEmpty(result.getView_url())){
                    mView.showPicView(result.getPic_url());
                }else{
                    if (result.getView_type().equals("1")) {
                        mView.showPicView(result.getPic_url());
                    } else if (result.getView_type().equals("2")) {
                        mView.showAudioView(result.getView_url(), result.getPic_url());
                    } else if (result.getView_type().equals("3")) {
                        mView.showVideoView(result);
                    } else if (result.getView_type().equals("4")) {
                        mView.showLiveView(result);
                    }
                }

                // The red packet header is shown after the media choice, whichever branch was
                // taken.
                mView.showRedpacketTitle(result);
            }

            @Override
            public void onFailure(String msg) {
                mView.tip("数据异常");
            }
        });

    }

}
