/*
 * One voice message: its length, its audio link, and the sender's name and province.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * 留言墙上的语音留言
 */
public class MsgUserAndOtherEntity implements Serializable {
    /**
     * A whole number that reads 0 when never set.
     */
    private int audio_time_length;
    private String audio_url;
    private String user_name;
    private String province;

    public int getAudio_time_length() {
        return audio_time_length;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getProvince() {
        return province;
    }
}
