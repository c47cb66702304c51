/*
 * Binds the guest tab's two labels and its pager. Each label gets a debouncing listener that
 * forwards to the fragment's onClick, which picks the page by view id. unbind clears the three
 * fields; the listeners stay on the views.
 */
package news.cnr.cn.mvp.live;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class LiveDetailJiaBinFragment$$ViewBinder<T extends LiveDetailJiaBinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    // The debouncing listener drops a second click that comes before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_fragment, "field 'vpFragment'");
    target.vpFragment = (ViewPager) finder.castView(view, R.id.vp_fragment, "field 'vpFragment'");
  }

  @Override public void unbind(T target) {
    target.tvLeft = null;
    target.tvRight = null;
    target.vpFragment = null;
  }
}
