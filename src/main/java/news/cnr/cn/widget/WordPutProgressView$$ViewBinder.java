/*
 * Binds a WordPutProgressView's text label and progress background frame by resource id, requiring
 * both to exist in the inflated layout, and nulls both fields on unbind.
 */
package news.cnr.cn.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import news.cnr.cn.R;

public class WordPutProgressView$$ViewBinder<T extends WordPutProgressView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
  }

  /**
   * Clears only the field references; the views stay in the layout.
   */
  @Override public void unbind(T target) {
    target.tvText = null;
    target.rlBg = null;
  }
}
