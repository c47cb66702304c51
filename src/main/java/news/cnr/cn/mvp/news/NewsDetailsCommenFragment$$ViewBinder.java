/*
 * Binds the views of a NewsDetailsCommenFragment to its fields and click handlers through
 * ButterKnife. bind looks up each view id in source, casts the view to the field's type and stores
 * it on target, then attaches two listeners that forward to the fragment's methods. unbind clears
 * the same fields afterwards. bind must run before the fragment touches any of these fields, and
 * after unbind they are null again.
 */
package news.cnr.cn.mvp.news;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class NewsDetailsCommenFragment$$ViewBinder<T extends NewsDetailsCommenFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view variable, so each castView must come right after its own
   * findRequiredView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the description string when the id is absent
    // from source, so every one of these views must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.webView, "field 'i_webView'");
    target.i_webView = finder.castView(view, R.id.webView, "field 'i_webView'");
    view = finder.findRequiredView(source, R.id.video, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.scroolParent, "field 'scroolParent'");
    target.scroolParent = finder.castView(view, R.id.scroolParent, "field 'scroolParent'");
    view = finder.findRequiredView(source, R.id.loadProgress, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.loadProgress, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.tgTxt, "field 'tgTxt'");
    target.tgTxt = finder.castView(view, R.id.tgTxt, "field 'tgTxt'");
    view = finder.findRequiredView(source, R.id.tgImg, "field 'tgImg'");
    target.tgImg = finder.castView(view, R.id.tgImg, "field 'tgImg'");
    // One lookup serves both the field and the item-click handler, so the same view object
    // receives the listener below.
    view = finder.findRequiredView(source, R.id.recomend_comment, "field 'i_recomend_comment' and method 'onCommentItemClick'");
    target.i_recomend_comment = finder.castView(view, R.id.recomend_comment, "field 'i_recomend_comment'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position reaches the fragment; the clicked row view and the row id are
        // dropped.
        target.onCommentItemClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.recomend_news, "field 'i_recomend_news'");
    target.i_recomend_news = finder.castView(view, R.id.recomend_news, "field 'i_recomend_news'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.shareWX, "field 'shareWX'");
    target.shareWX = finder.castView(view, R.id.shareWX, "field 'shareWX'");
    view = finder.findRequiredView(source, R.id.shareQQ, "field 'shareQQ'");
    target.shareQQ = finder.castView(view, R.id.shareQQ, "field 'shareQQ'");
    view = finder.findRequiredView(source, R.id.sharePYQ, "field 'sharePYQ'");
    target.sharePYQ = finder.castView(view, R.id.sharePYQ, "field 'sharePYQ'");
    view = finder.findRequiredView(source, R.id.shareWB, "field 'shareWB'");
    target.shareWB = finder.castView(view, R.id.shareWB, "field 'shareWB'");
    view = finder.findRequiredView(source, R.id.shareLayout, "field 'shareLayout'");
    target.shareLayout = finder.castView(view, R.id.shareLayout, "field 'shareLayout'");
    // recomend_live has no field; it is looked up only so the click handler can be attached.
    view = finder.findRequiredView(source, R.id.recomend_live, "method 'onRecommendClick'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap triggers onRecommendClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendClick(p0);
      }
    });
  }

  /**
   * Clears the fourteen fields that bind set, but leaves both listeners attached to their views.
   */
  @Override public void unbind(T target) {
    target.i_webView = null;
    target.videoView = null;
    target.scroolParent = null;
    target.progressbar = null;
    target.tgTxt = null;
    target.tgImg = null;
    target.i_recomend_comment = null;
    target.i_recomend_news = null;
    target.container = null;
    target.shareWX = null;
    target.shareQQ = null;
    target.sharePYQ = null;
    target.shareWB = null;
    target.shareLayout = null;
  }
}
