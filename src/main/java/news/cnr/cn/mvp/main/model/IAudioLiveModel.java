/*
 * Contract for loading the audio-live list asynchronously into a listener, with a request tag.
 */
package news.cnr.cn.mvp.main.model;

import java.util.List;

import news.cnr.cn.common.model.AbsModel;
import news.cnr.cn.entity.AudioLiveEntity;

public interface IAudioLiveModel extends AbsModel {

    void getAudioLive(OnLoadListener<List<AudioLiveEntity>> onLoadListener, Object tag);
}
