/*
 * Binds MyCommentActivity's toolBarView field to the view with id R.id.view, failing with the
 * quoted field name if that id is absent, and clears the field in unbind.
 */
package news.cnr.cn.mvp.user;

import android.view.View;

import butterknife.ButterKnife;

import news.cnr.cn.R;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'toolBarView'");
    target.toolBarView = finder.castView(view, R.id.view, "field 'toolBarView'");
  }

  @Override public void unbind(T target) {
    target.toolBarView = null;
  }
}
