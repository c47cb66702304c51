/*
 * Serializable holder of string fields describing one live audio channel and the program it is
 * airing. Its plain getters and setters store and return values unchanged, null included.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or removing a field makes earlier serialized copies fail to deserialize.
 */
public class AudioLiveEntity implements Serializable {
    private String liveId;
    private String channel_icon;
    private String live_name;
    private String frequency;
    private String live_source;
    private String program_name;
    private String programId;
    /**
     * Free-form text; nothing in this class limits its values.
     */
    private String type;
    /**
     * Start and end times stay raw strings; they are neither parsed nor checked for order here.
     */
    private String start_time;
    private String end_time;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getChannel_icon() {
        return channel_icon;
    }

    public void setChannel_icon(String channel_icon) {
        this.channel_icon = channel_icon;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getLive_source() {
        return live_source;
    }

    public void setLive_source(String live_source) {
        this.live_source = live_source;
    }

    public String getProgram_name() {
        return program_name;
    }

    public void setProgram_name(String program_name) {
        this.program_name = program_name;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
