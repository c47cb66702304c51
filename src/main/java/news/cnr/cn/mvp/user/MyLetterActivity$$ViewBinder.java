/*
 * Binds MyLetterActivity's four views for ButterKnife. bind looks up the toolbar, the list, the
 * refresh layout and the empty-state text by id in source, casts each one to its field type and
 * stores it on the target. unbind clears the same four fields. findRequiredView fails with the
 * quoted field description when an id is absent.
 */
package news.cnr.cn.mvp.user;

import android.view.View;

import butterknife.ButterKnife;

import news.cnr.cn.R;

public class MyLetterActivity$$ViewBinder<T extends news.cnr.cn.mvp.user.MyLetterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = finder.castView(view, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.rv_collect, "field 'rvCollect'");
    target.rvCollect = finder.castView(view, R.id.rv_collect, "field 'rvCollect'");
    view = finder.findRequiredView(source, R.id.srl_collect, "field 'srlCollect'");
    target.srlCollect = finder.castView(view, R.id.srl_collect, "field 'srlCollect'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  @Override public void unbind(T target) {
    target.view = null;
    target.rvCollect = null;
    target.srlCollect = null;
    target.tvNodata = null;
  }
}
