/*
 * Callbacks for the word broadcast screen, covering voice recording, upload and word lists.
 * Through it a presenter can open and close the recording dialog, report volume levels, switch
 * between record start and end views, report upload status and fill the word lists.
 */
package news.cnr.cn.mvp.live.view;

import java.util.List;

import news.cnr.cn.common.view.BaseView;

/**
 * Description:文字转播
 */
public interface ILiveWordView extends BaseView {

    void showVoiceDialog();

    void hideVoiceDialog();

    void showVoiceTip(String message);

    void showVoiceVolume(int level);

    void showDisableRecord();

    void showRecordBeginView();

    void initAudioViewEnd(int audioLength, String audioPath);

    void showRecordEndView();

    /**
     * Receives an integer status code from an upload; what each value means is decided by the
     * caller.
     */
    void showUpload(int statusCode);

    void showUploadVoiceSucess();

    void showUploadError();

    /**
     * The list parameters here are raw Lists, so their element types are fixed only by the
     * callers.
     */
    void showExtraList(List words);

    void showMyWord(List values);

    void showTip(String message);

    void enableUploadBtn();

    void disableUploadBtn();

    void showAudioTimeShort(String message);

    void resetRecyleViewData();

    void showWordList(List data);

    void sendMessage(long liveId, long userId);

    void ryBeginScroll();

    void goToHuaWei();
}
