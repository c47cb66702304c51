/*
 * Declares what a view for submitting a report must support: showing chosen video, pictures or
 * audio with recording progress, dialogs, tips and a sending progress bar. It also has getters
 * that hand back the entered content, media paths, report type and location.
 */
package news.cnr.cn.mvp.breaking.view;

import java.util.ArrayList;
import java.util.List;

/*我要爆料IView*/
public interface IBreakingView {
    void initVideoView(String path);
    void initPicsView(ArrayList<String> path);
    void showSelectView();
    void initAudioViewBegin();
    void initAudioViewEnd();
    void initAudioProgress(String max);
    void showAudioTimeShort(String msg);
    void showVideoPre(String path);
    void showSuccessDialog();
    void showNotLoginDialog();
    void tip(String message);
    /**
     * Receives an address text together with its latitude and longitude.
     */
    void setAddressName(String msg,double lat,double lon);
    void clearContent();//清空内容
    void showSendingProgress();//展示正在发送的ProgressBar
    void hideSendingProgress();//隐藏正在发送的ProgressBar
    double getlocationlat();
    double getlocationlon();
    int getBreakingType();
    String getContent();
    List<String> getMedias();
}
