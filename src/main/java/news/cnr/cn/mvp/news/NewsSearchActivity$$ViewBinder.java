/*
 * Binds the search screen's views to the activity's package-visible fields and wires two click
 * targets to it, while unbind clears those fields again. For each id, bind looks the view up in
 * the source, then casts it and stores it in the matching field. findRequiredView fails with the
 * quoted description if the layout lacks the id, so every id here must exist in the layout.
 */
package news.cnr.cn.mvp.news;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import news.cnr.cn.R;
import news.cnr.cn.widget.MyLinearLayout;
import news.cnr.cn.widget.MyRecyclerView;

public class NewsSearchActivity$$ViewBinder<T extends NewsSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.key_words_container_rl, "field 'keyWordsContainerRl'");
    target.keyWordsContainerRl = finder.castView(view, R.id.key_words_container_rl, "field 'keyWordsContainerRl'");
    view = finder.findRequiredView(source, R.id.key_words_et, "field 'keyWordsEt'");
    target.keyWordsEt = finder.castView(view, R.id.key_words_et, "field 'keyWordsEt'");
    view = finder.findRequiredView(source, R.id.scroolView, "field 'scroolView'");
    target.scroolView = finder.castView(view, R.id.scroolView, "field 'scroolView'");
    view = finder.findRequiredView(source, R.id.video, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.left_back_iv, "method 'onClick'");
    // The back and clear-text buttons both forward to target.onClick, which tells them apart by
    // view id; the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_key_words_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.keyWordsContainerRl = null;
    target.keyWordsEt = null;
    target.scroolView = null;
    target.videoView = null;
    target.refreshView = null;
  }
}
