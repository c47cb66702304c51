/*
 * Connects CollectActivity's toolbar, list and delete button fields to their layout views on bind,
 * and sets them back to null on unbind. Each lookup is required, and the quoted text names the
 * field in the error raised if the view is missing or of the wrong type.
 */
package news.cnr.cn.mvp.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'myInfoToolBarView'");
    target.myInfoToolBarView = finder.castView(view, R.id.view, "field 'myInfoToolBarView'");
    view = finder.findRequiredView(source, R.id.rv_collect, "field 'rvCollect'");
    target.rvCollect = finder.castView(view, R.id.rv_collect, "field 'rvCollect'");
    view = finder.findRequiredView(source, R.id.btn_collect_delete, "field 'btnCollectDelete' and method 'onClick'");
    target.btnCollectDelete = finder.castView(view, R.id.btn_collect_delete, "field 'btnCollectDelete'");
    // Clicks on the delete button reach target.onClick through a debouncing listener, which drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.myInfoToolBarView = null;
    target.rvCollect = null;
    target.btnCollectDelete = null;
  }
}
