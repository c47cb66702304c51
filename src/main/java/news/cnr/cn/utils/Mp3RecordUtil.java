/*
 * Keeps one shared recorder controller, created lazily by getMp3RecordUtil. start stops any
 * running recording before creating an MP3Recorder for the given file. The optional listener hears
 * onStart after each start, and onEnd only when a running recording is stopped.
 */
package news.cnr.cn.utils;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;

/**
 * 描述：录音Util
 */

public class Mp3RecordUtil {

    private static Mp3RecordUtil mp3RecordUtil;
    public MP3Recorder mp3Recorder;
    OnMp3RecordListener onMp3RecordListener;


    private Mp3RecordUtil() {
    }

    public void setOnMp3RecordListener(OnMp3RecordListener onMp3RecordListener) {
        this.onMp3RecordListener = onMp3RecordListener;
    }

    public static Mp3RecordUtil getMp3RecordUtil() {
        if (mp3RecordUtil == null) {
            mp3RecordUtil = new Mp3RecordUtil();
        }
        return mp3RecordUtil;
    }

    /**
     * 录音开始
     *
     * @throws IOException 文件缓存异常
     */
    public void start(File file) throws IOException {
        // Stopping first ends a running recording and fires onEnd before the new recorder replaces
        // it and onStart fires.
        stop();
        mp3Recorder = new MP3Recorder(file, 128);
        mp3Recorder.start();
        if (onMp3RecordListener != null) {
            onMp3RecordListener.onStart();
        }
    }

    /**
     * 获取音量
     *
     * @return 音量
     */
    public int getVolume() {
        if (mp3Recorder != null && mp3Recorder.isRecording()) {
            return mp3Recorder.getVolume();
        } else {
            return 0;
        }
    }

    /**
     * 录音结束
     */
    public void stop() {
        // The isRecording check makes repeated stop calls do nothing after the first, so onEnd
        // fires once per recording.
        if (mp3Recorder != null && mp3Recorder.isRecording()) {
            mp3Recorder.stop();
            if (onMp3RecordListener != null) {
                onMp3RecordListener.onEnd();
            }
        }
    }


    public interface OnMp3RecordListener {

        void onStart();

        void onEnd();

    }
}
