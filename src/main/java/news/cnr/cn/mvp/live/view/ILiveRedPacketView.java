/*
 * Callbacks for a red packet live screen; showReds and addRed take a raw List and a plain Object,
 * so implementations cast to the element types they expect.
 */
package news.cnr.cn.mvp.live.view;

import java.util.List;

public interface ILiveRedPacketView {
    void showVoice();

    void showReds(List reds);

    void addRed(Object cmsComments);

    void showTip(String message);

    void showBottomAd(String url);

    void getRedpacketShareUrl(String shareUrl);

    void showWinView();
}
