/*
 * Connects the six views of one collect list row to CollectViewHolder's fields: the selection
 * marker, image, title, type, clickable container and time. unbind sets all of them back to null.
 * Every view is required, so a row layout lacking any of these ids fails at bind time with an
 * error naming the field.
 */
package news.cnr.cn.mvp.user;

import android.view.View;

import butterknife.ButterKnife;

import news.cnr.cn.R;

public class CollectAdapter$CollectViewHolder$$ViewBinder<T extends CollectAdapter.CollectViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * No click listener is attached here; the holder's constructor registers its own listener on the
   * container after this binding has filled the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_collect_select, "field 'ivCollectSelect'");
    target.ivCollectSelect = finder.castView(view, R.id.iv_collect_select, "field 'ivCollectSelect'");
    view = finder.findRequiredView(source, R.id.iv_collect_img, "field 'ivCollectImg'");
    target.ivCollectImg = finder.castView(view, R.id.iv_collect_img, "field 'ivCollectImg'");
    view = finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'");
    target.tvCollectTitle = finder.castView(view, R.id.tv_collect_title, "field 'tvCollectTitle'");
    view = finder.findRequiredView(source, R.id.tv_collect_type, "field 'tvCollectType'");
    target.tvCollectType = finder.castView(view, R.id.tv_collect_type, "field 'tvCollectType'");
    view = finder.findRequiredView(source, R.id.rl_collect_item, "field 'rlCollectItem'");
    target.rlCollectItem = finder.castView(view, R.id.rl_collect_item, "field 'rlCollectItem'");
    view = finder.findRequiredView(source, R.id.tv_collect_time, "field 'tvCollectTime'");
    target.tvCollectTime = finder.castView(view, R.id.tv_collect_time, "field 'tvCollectTime'");
  }

  @Override public void unbind(T target) {
    target.ivCollectSelect = null;
    target.ivCollectImg = null;
    target.tvCollectTitle = null;
    target.tvCollectType = null;
    target.rlCollectItem = null;
    target.tvCollectTime = null;
  }
}
