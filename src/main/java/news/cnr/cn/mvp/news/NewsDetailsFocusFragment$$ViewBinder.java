/*
 * Binds the pager, caption text and caption frame from the inflated layout into the fragment's
 * fields, and nulls them again on unbind. Each lookup is required, so a layout missing any of
 * these ids fails during bind instead of leaving a null field.
 */
package news.cnr.cn.mvp.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.yongchun.library.widget.PreviewViewPager;

import news.cnr.cn.R;
import news.cnr.cn.widget.MyFrameLayout;

public class NewsDetailsFocusFragment$$ViewBinder<T extends NewsDetailsFocusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pvp_imgpre, "field 'pvpImgpre'");
    target.pvpImgpre = finder.castView(view, R.id.pvp_imgpre, "field 'pvpImgpre'");
    view = finder.findRequiredView(source, R.id.tv_focus_content, "field 'tvFocusContent'");
    target.tvFocusContent = finder.castView(view, R.id.tv_focus_content, "field 'tvFocusContent'");
    view = finder.findRequiredView(source, R.id.focusFrame, "field 'focusFrame'");
    target.focusFrame = finder.castView(view, R.id.focusFrame, "field 'focusFrame'");
  }

  /**
   * Clears every field that bind set, so the fragment stops holding views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.pvpImgpre = null;
    target.tvFocusContent = null;
    target.focusFrame = null;
  }
}
