/*
 * Connects the audio live screen's layout to its fields: bind looks up each required view by
 * resource id, casts it into the matching field of the target activity, and for the six buttons
 * routes debounced clicks to the target's single onClick. unbind sets all ten fields back to null
 * so the activity holds no view references after teardown. Because every lookup is required, a
 * layout lacking any of these ids makes bind fail with an error instead of leaving a field null.
 */
package news.cnr.cn.mvp.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

/**
 * The bound on T lets bind write straight into the activity's package-visible fields, which is why
 * this class sits in the same package.
 */
public class AudioLiveActivity$$ViewBinder<T extends AudioLiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each find reassigns it before its listener is
        // attached, so each listener goes to the view just found.
        View view;
        // The description string names the field and the method and is what appears in the error
        // raised when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.btn_audio_close, "field 'btnAudioClose' and method 'onClick'");
        target.btnAudioClose = finder.castView(view, R.id.btn_audio_close, "field 'btnAudioClose'");
        // The debouncing listener drops clicks that arrive too close to an earlier one, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six buttons share one handler; the activity tells them apart by the id of
                // the view passed in as p0.
                target.onClick(p0);
            }
        });
        // The programme image is bound to its field only and gets no click listener.
        view = finder.findRequiredView(source, R.id.iv_liveaudio_pro, "field 'ivLiveaudioPro'");
        target.ivLiveaudioPro = finder.castView(view, R.id.iv_liveaudio_pro, "field 'ivLiveaudioPro'");
        view = finder.findRequiredView(source, R.id.btn_liveaudio_left, "field 'btnLiveaudioLeft' and method 'onClick'");
        target.btnLiveaudioLeft = finder.castView(view, R.id.btn_liveaudio_left, "field 'btnLiveaudioLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_liveaudio_right, "field 'btnLiveaudioRight' and method 'onClick'");
        target.btnLiveaudioRight = finder.castView(view, R.id.btn_liveaudio_right, "field 'btnLiveaudioRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // frameLayout is bound like the image view, with no listener.
        view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.btn_liveaudio_pause, "field 'btnLiveaudioPause' and method 'onClick'");
        target.btnLiveaudioPause = finder.castView(view, R.id.btn_liveaudio_pause, "field 'btnLiveaudioPause'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two text views later receive the programme name and time from the activity; neither
        // is clickable.
        view = finder.findRequiredView(source, R.id.tv_liveaudio_proname, "field 'tvLiveaudioProname'");
        target.tvLiveaudioProname = finder.castView(view, R.id.tv_liveaudio_proname, "field 'tvLiveaudioProname'");
        view = finder.findRequiredView(source, R.id.tv_liveaudio_protime, "field 'tvLiveAudioProtime'");
        target.tvLiveAudioProtime = finder.castView(view, R.id.tv_liveaudio_protime, "field 'tvLiveAudioProtime'");
        view = finder.findRequiredView(source, R.id.btn_liveaudio_start, "field 'btnLiveaudioStart' and method 'onClick'");
        target.btnLiveaudioStart = finder.castView(view, R.id.btn_liveaudio_start, "field 'btnLiveaudioStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_liveaudio_play, "field 'btnLiveaudioPlay' and method 'onClick'");
        target.btnLiveaudioPlay = finder.castView(view, R.id.btn_liveaudio_play, "field 'btnLiveaudioPlay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field assigned in bind; any field added there needs a matching null assignment
     * here.
     */
    @Override
    public void unbind(T target) {
        target.btnAudioClose = null;
        target.ivLiveaudioPro = null;
        target.btnLiveaudioLeft = null;
        target.btnLiveaudioRight = null;
        target.frameLayout = null;
        target.btnLiveaudioPause = null;
        target.tvLiveaudioProname = null;
        target.tvLiveAudioProtime = null;
        target.btnLiveaudioStart = null;
        target.btnLiveaudioPlay = null;
    }

}
