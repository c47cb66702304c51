/*
 * Stand-in for the MP3 recorder library (com.czt.mp3recorder), which no registry serves and whose
 * LAME encoder is native code. It records the microphone with AudioRecord, 16-bit mono, and hands
 * the encoding on to jump3r (de.sciss:jump3r), a Java port of LAME, so the file is MP3 at the
 * given bit rate; it reports the level of the last block.
 */
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    private static final int SAMPLE_RATE = 44100;
    private final File file;
    private final int bitRate;
    private volatile boolean recording;
    private volatile int volume;
    private AudioRecord audioRecord;
    private Thread thread;

    public MP3Recorder(File file, int bitRate) {
        this.file = file;
        this.bitRate = bitRate;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        final int bufferSize = Math.max(4096, AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT));
        final FileOutputStream out = new FileOutputStream(file);
        final LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(SAMPLE_RATE, 16, 1, true, false),
                bitRate, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        final byte[] mp3 = new byte[encoder.getMP3BufferSize()];
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[Math.min(bufferSize, encoder.getPCMBufferSize()) / 2];
                byte[] bytes = new byte[buffer.length * 2];
                try {
                    while (recording) {
                        int n = audioRecord.read(buffer, 0, buffer.length);
                        if (n <= 0) {
                            Thread.sleep(20);
                            continue;
                        }
                        long sum = 0;
                        for (int i = 0; i < n; i++) {
                            sum += buffer[i] * buffer[i];
                            bytes[2 * i] = (byte) buffer[i];
                            bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                        }
                        volume = (int) Math.sqrt(sum / n);
                        out.write(mp3, 0, encoder.encodeBuffer(bytes, 0, 2 * n, mp3));
                    }
                    out.write(mp3, 0, encoder.encodeFinish(mp3));
                } catch (IOException | InterruptedException e) {
                    recording = false;
                } finally {
                    encoder.close();
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "MP3Recorder");
        thread.start();
    }

    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException ignored) {
            }
            thread = null;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public int getVolume() {
        return volume;
    }
}
