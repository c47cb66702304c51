package news.cnr.cn.utils;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音: one recording at a time, AMR into a file of the app's record folder.
 */
public class AudioUtil {
    private static AudioUtil audioUtil;
    private MediaRecorder recorder;

    public static synchronized AudioUtil getAudioUtil() {
        if (audioUtil == null) {
            audioUtil = new AudioUtil();
        }
        return audioUtil;
    }

    /**
     * A new, empty file for the next recording.
     */
    public File createRecordDir(Context context) throws IOException {
        File dir = new File(context.getExternalFilesDir(null), "record");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, System.currentTimeMillis() + ".amr");
        file.createNewFile();
        return file;
    }

    public void startRecord(File file) throws IOException {
        stop();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any audio came in: the file stays empty
            }
            recorder.release();
            recorder = null;
        }
    }
}
