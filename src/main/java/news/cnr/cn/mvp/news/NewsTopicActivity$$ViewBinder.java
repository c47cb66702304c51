/*
 * Connects NewsTopicActivity's six view fields and its back-button click to the inflated layout.
 * bind looks up each view by id and casts it into the matching field, then routes taps on
 * btn_topmain_left to target.onClick. unbind sets the same six fields back to null.
 */
package news.cnr.cn.mvp.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import news.cnr.cn.R;
import news.cnr.cn.widget.MyLinearLayout;
import news.cnr.cn.widget.MyRecyclerView;

public class NewsTopicActivity$$ViewBinder<T extends NewsTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the layout; castView then converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.headerImgI, "field 'headerImg'");
    target.headerImg = finder.castView(view, R.id.headerImgI, "field 'headerImg'");
    view = finder.findRequiredView(source, R.id.headerTxt, "field 'headerTxt'");
    target.headerTxt = finder.castView(view, R.id.headerTxt, "field 'headerTxt'");
    view = finder.findRequiredView(source, R.id.scroolView, "field 'scroolView'");
    target.scroolView = finder.castView(view, R.id.scroolView, "field 'scroolView'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.video, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.btn_topmain_left, "method 'onClick'");
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap on the back button reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here, so the target must not use these views after unbind.
    target.headerImg = null;
    target.headerTxt = null;
    target.scroolView = null;
    target.container = null;
    target.videoView = null;
    target.refreshView = null;
  }
}
