/*
 * Connects VideoPlayActivity's fields and click handling to its inflated layout. bind looks up
 * each required view by id and casts it into the matching activity field. It also attaches
 * debounced click listeners that forward to the activity's onClick. unbind clears the three view
 * fields so the activity stops holding the views.
 */
package news.cnr.cn.mvp.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class VideoPlayActivity$$ViewBinder<T extends news.cnr.cn.mvp.live.VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoview_play, "field 'videoview' and method 'onClick'");
    target.videoview = finder.castView(view, R.id.videoview_play, "field 'videoview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_play_backup_img, "field 'back'");
    target.back = finder.castView(view, R.id.video_play_backup_img, "field 'back'");
    view = finder.findRequiredView(source, R.id.video_play_backup, "field 'backLayout'");
    target.backLayout = finder.castView(view, R.id.video_play_backup, "field 'backLayout'");
    // ll_video gets only a click listener and no field, so unbind has nothing to clear for it;
    // both listeners route into the same onClick.
    view = finder.findRequiredView(source, R.id.ll_video, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.videoview = null;
    target.back = null;
    target.backLayout = null;
  }
}
