/*
 * Binds the six child views of a WordAudioRecordUploadView to its fields after its layout is
 * inflated, and clears those fields on unbind. bind looks up each view by resource id, fails if
 * the view is absent, and casts it to the field's type. The main frame also gets a debounced click
 * listener that calls the target's onClick.
 */
package news.cnr.cn.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class WordAudioRecordUploadView$$ViewBinder<T extends WordAudioRecordUploadView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sound_time, "field 'tvSoundTime'");
    target.tvSoundTime = finder.castView(view, R.id.tv_sound_time, "field 'tvSoundTime'");
    view = finder.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a burst of rapid taps on the main frame reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.radio_start, "field 'radioStart'");
    target.radioStart = finder.castView(view, R.id.radio_start, "field 'radioStart'");
    view = finder.findRequiredView(source, R.id.radio_play, "field 'radioPlay'");
    target.radioPlay = finder.castView(view, R.id.radio_play, "field 'radioPlay'");
    view = finder.findRequiredView(source, R.id.radio_pause, "field 'radioPause'");
    target.radioPause = finder.castView(view, R.id.radio_pause, "field 'radioPause'");
  }

  /**
   * Only nulls the fields so the target stops holding the views; the click listener set in bind
   * stays on the main frame.
   */
  @Override public void unbind(T target) {
    target.tvSoundTime = null;
    target.main = null;
    target.progressView = null;
    target.radioStart = null;
    target.radioPlay = null;
    target.radioPause = null;
  }
}
