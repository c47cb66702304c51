/*
 * Binds the four views of LiveVideoDetailMessageTextView from its inflated layout into the fields
 * marked with @Bind, and clears them again on unbind.
 */
package news.cnr.cn.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import news.cnr.cn.R;

public class LiveVideoDetailMessageTextView$$ViewBinder<T extends news.cnr.cn.widget.LiveVideoDetailMessageTextView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the field in its message, so all four
    // views must be in the layout.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = (LinearLayout) finder.castView(view, R.id.main, "field 'main'");
  }

  /**
   * Drops the view references so the target no longer holds them.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.main = null;
  }
}
