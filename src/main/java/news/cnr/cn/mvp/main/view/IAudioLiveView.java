/*
 * View contract the audio-live presenter drives: channel image, program name with its time range,
 * play and pause icons, enabling of the begin and arrow buttons, and short tips.
 */
package news.cnr.cn.mvp.main.view;

import news.cnr.cn.common.view.BaseView;

public interface IAudioLiveView  extends BaseView {

    //显示图片
    void showImg(String imgUrl);

    //显示节目名称
    void showProName(String proName,String time);

    //显示开始图标
    void showStart();

    //显示播放图标
    void showPlay();


    //显示暂停图标
    void showPasue();

    //开始按钮可用
    void enableBeginBtn();

    //开始按钮不可用
    void disableBeginBtn();

    void enableLeftBtn();

    void disableLeftBtn();

    void enableRightBtn();

    void disableRightBtn();

    //显示提示
    void tip(String msg);
}
