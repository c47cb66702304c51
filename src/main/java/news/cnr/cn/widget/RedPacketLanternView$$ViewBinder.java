/*
 * ButterKnife binder that assigns the lantern view's seven child fields from the inflated layout.
 * It sends clicks on the main frame to target.onClick(), which takes no argument; unbind clears
 * all seven fields.
 */
package news.cnr.cn.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class RedPacketLanternView$$ViewBinder<T extends RedPacketLanternView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.iv_sound_bg, "field 'ivSoundBg'");
    target.ivSoundBg = finder.castView(view, R.id.iv_sound_bg, "field 'ivSoundBg'");
    view = finder.findRequiredView(source, R.id.iv_sound_play, "field 'ivSoundPlay'");
    target.ivSoundPlay = finder.castView(view, R.id.iv_sound_play, "field 'ivSoundPlay'");
    view = finder.findRequiredView(source, R.id.iv_sound_pause, "field 'ivSoundPause'");
    target.ivSoundPause = finder.castView(view, R.id.iv_sound_pause, "field 'ivSoundPause'");
    view = finder.findRequiredView(source, R.id.tv_sound_time, "field 'tvSoundTime'");
    target.tvSoundTime = finder.castView(view, R.id.tv_sound_time, "field 'tvSoundTime'");
    view = finder.findRequiredView(source, R.id.tv_sound_place, "field 'tvSoundPlace'");
    target.tvSoundPlace = finder.castView(view, R.id.tv_sound_place, "field 'tvSoundPlace'");
    view = finder.findRequiredView(source, R.id.tv_sound_name, "field 'tvSoundName'");
    target.tvSoundName = finder.castView(view, R.id.tv_sound_name, "field 'tvSoundName'");
    // main is the only view here that gets a click handler.
    view = finder.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    // Debounced, so rapid repeated taps produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each reference assigned in bind.
    target.ivSoundBg = null;
    target.ivSoundPlay = null;
    target.ivSoundPause = null;
    target.tvSoundTime = null;
    target.tvSoundPlace = null;
    target.tvSoundName = null;
    target.main = null;
  }
}
