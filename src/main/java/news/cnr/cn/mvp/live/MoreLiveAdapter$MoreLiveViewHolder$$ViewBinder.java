/*
 * Binds a MoreLiveViewHolder's frame container, image, title text and clickable card to their
 * layout views, throwing if any is missing, and unbind nulls all four.
 */
package news.cnr.cn.mvp.live;

import android.view.View;

import butterknife.ButterKnife;

import news.cnr.cn.R;

public class MoreLiveAdapter$MoreLiveViewHolder$$ViewBinder<T extends MoreLiveAdapter.MoreLiveViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_live_fl, "field 'rlMoreLive'");
    target.rlMoreLive = finder.castView(view, R.id.more_live_fl, "field 'rlMoreLive'");
    view = finder.findRequiredView(source, R.id.iv_more_live, "field 'ivMoreLive'");
    target.ivMoreLive = finder.castView(view, R.id.iv_more_live, "field 'ivMoreLive'");
    view = finder.findRequiredView(source, R.id.tv_more_title, "field 'tvMoreTitle'");
    target.tvMoreTitle = finder.castView(view, R.id.tv_more_title, "field 'tvMoreTitle'");
    view = finder.findRequiredView(source, R.id.cv_more_live_item, "field 'cvMoreLiveItem'");
    // No cast is needed because cvMoreLiveItem is declared as a plain View.
    target.cvMoreLiveItem = view;
  }

  @Override public void unbind(T target) {
    target.rlMoreLive = null;
    target.ivMoreLive = null;
    target.tvMoreTitle = null;
    target.cvMoreLiveItem = null;
  }
}
