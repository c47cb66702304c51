/*
 * Callbacks that render the header area of a live detail screen, one per kind of header (video,
 * audio, word, red packet, picture) plus title, message and status views. Each method receives
 * entities or URL strings that the caller already holds, so the view is given data rather than
 * asking for it.
 */
package news.cnr.cn.mvp.live.view;

import news.cnr.cn.entity.LiveDetailReportTopEntity;
import news.cnr.cn.entity.LiveDetailTopRedPacketEntity;
import news.cnr.cn.entity.LiveDetailTopWordEntity;

/**
 * Description: 实况详情 视频、音频、文字
 */
public interface ILiveDetailView {
    void showVideoView(LiveDetailReportTopEntity liveDetailItem);

    void showAudioView(String liveThumbnailUrl, String audioUrl);

    /**
     * Takes the word rules entity plus seven separate picture strings, so callers must pass the
     * pictures in this fixed positional order.
     */
    void showWordTitle(LiveDetailTopWordEntity liveWordRules, String pic1, String pic2, String pic3, String pic4, String pic5, String pic6, String pic7);

    void showRedpacketTitle(LiveDetailTopRedPacketEntity liveDetailTopRedPacketEntity);

    void showPicView(String liveLogo);

    void showTitleAndDes(LiveDetailReportTopEntity liveDetailReportTopEntity);

    void showLiveMessage(LiveDetailReportTopEntity red);

    /**
     * 显示状态
     */
    void showLiveView(LiveDetailReportTopEntity liveDetailReportTopEntity);

    void tip(String message);
}
