/*
 * Binds the seven views that every live card holder has. bind looks up each id in the source
 * through the finder, casts the view to the field's type and stores it on the holder.
 * findRequiredView fails when an id is absent, so the item layout must contain all seven ids.
 * unbind clears the same fields so the holder stops referring to the card's views.
 */
package news.cnr.cn.mvp.live;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import news.cnr.cn.R;
import news.cnr.cn.widget.AutoLineTextView;

/**
 * The type bound lets one binder fill the holder or any subclass of it.
 */
public class LiveAdapter$ViewHolder$$ViewBinder<T extends LiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the finder's error message if the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.vs_live, "field 'vsLive'");
    target.vsLive = (ViewStub) finder.castView(view, R.id.vs_live, "field 'vsLive'");
    view = finder.findRequiredView(source, R.id.tv_mainlive_title, "field 'tvMainliveTitle'");
    target.tvMainliveTitle = (TextView) finder.castView(view, R.id.tv_mainlive_title, "field 'tvMainliveTitle'");
    view = finder.findRequiredView(source, R.id.tv_mainlive_des, "field 'tvMainliveDes'");
    target.tvMainliveDes = (AutoLineTextView) finder.castView(view, R.id.tv_mainlive_des, "field 'tvMainliveDes'");
    view = finder.findRequiredView(source, R.id.tv_mainlive_comment_count, "field 'tvMainliveCommentCount'");
    target.tvMainliveCommentCount = (TextView) finder.castView(view, R.id.tv_mainlive_comment_count, "field 'tvMainliveCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_mainlive_report_count, "field 'tvMainliveReportCount'");
    target.tvMainliveReportCount = (TextView) finder.castView(view, R.id.tv_mainlive_report_count, "field 'tvMainliveReportCount'");
    view = finder.findRequiredView(source, R.id.tv_mainlive_report_title, "field 'tv_mainlive_report_title'");
    target.tv_mainlive_report_title = (TextView) finder.castView(view, R.id.tv_mainlive_report_title, "field 'tv_mainlive_report_title'");
    // getView resizes this frame for every card, so it must always be present.
    view = finder.findRequiredView(source, R.id.live_audio_video_pic_holder_rl, "field 'liveAudioVideoPicHolderRl'");
    target.liveAudioVideoPicHolderRl = (FrameLayout) finder.castView(view, R.id.live_audio_video_pic_holder_rl, "field 'liveAudioVideoPicHolderRl'");
  }

  /**
   * Only the bound fields are cleared here; the views found inside the stub layout by the holder
   * constructor keep their values.
   */
  @Override public void unbind(T target) {
    target.vsLive = null;
    target.tvMainliveTitle = null;
    target.tvMainliveDes = null;
    target.tvMainliveCommentCount = null;
    target.tvMainliveReportCount = null;
    target.tv_mainlive_report_title = null;
    target.liveAudioVideoPicHolderRl = null;
  }
}
