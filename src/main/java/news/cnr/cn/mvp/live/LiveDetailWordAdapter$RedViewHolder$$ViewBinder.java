/*
 * Finds the view with id item_word_view in the source, casts it into RedViewHolder's
 * redPacketLanternView during bind, throwing if that view is missing, and sets the field back to
 * null in unbind.
 */
package news.cnr.cn.mvp.live;

import android.view.View;

import butterknife.ButterKnife;

import news.cnr.cn.R;
import news.cnr.cn.widget.RedPacketLanternView;

public class LiveDetailWordAdapter$RedViewHolder$$ViewBinder<T extends LiveDetailWordAdapter.RedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_word_view, "field 'redPacketLanternView'");
    target.redPacketLanternView = finder.castView(view, R.id.item_word_view, "field 'redPacketLanternView'");
  }

  @Override public void unbind(T target) {
    target.redPacketLanternView = null;
  }
}
