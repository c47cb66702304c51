/*
 * Top report entity that adds a VoiceInfo field, which the inherited toString leaves out.
 */
package news.cnr.cn.entity;

public class LiveDetailTopWordEntity extends LiveDetailReportTopEntity {

    VoiceInfo voice_info;

    public VoiceInfo getVoice_info() {
        return voice_info;
    }

    public void setVoice_info(VoiceInfo voice_info) {
        this.voice_info = voice_info;
    }
}
