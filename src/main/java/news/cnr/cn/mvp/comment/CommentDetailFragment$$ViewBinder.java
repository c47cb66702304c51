/*
 * Connects CommentDetailFragment's fields to the views in its layout and routes item clicks on its
 * two ListViews to the fragment's handlers. bind looks up each view in source by resource id and
 * casts it to the field's type. unbind clears the same six fields.
 */
package news.cnr.cn.mvp.comment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import news.cnr.cn.R;

public class CommentDetailFragment$$ViewBinder<T extends CommentDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Under ButterKnife, findRequiredView throws when the id is absent and castView throws when the
   * view has the wrong type, each using the given description text in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_tv_default_hot, "field 'comment_tv_default_hot'");
    target.comment_tv_default_hot = finder.castView(view, R.id.comment_tv_default_hot, "field 'comment_tv_default_hot'");
    // The description names both the field and onHotItemClick, so an error for a missing view
    // points at both users of this id.
    view = finder.findRequiredView(source, R.id.comment_hot_list, "field 'comment_hot_list' and method 'onHotItemClick'");
    target.comment_hot_list = finder.castView(view, R.id.comment_hot_list, "field 'comment_hot_list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the row position is forwarded; the clicked view and the row id are dropped.
          target.onHotItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.comment_ad_bt, "field 'comment_ad_bt'");
    target.comment_ad_bt = finder.castView(view, R.id.comment_ad_bt, "field 'comment_ad_bt'");
    view = finder.findRequiredView(source, R.id.comment_ad_iv, "field 'comment_ad_iv'");
    target.comment_ad_iv = finder.castView(view, R.id.comment_ad_iv, "field 'comment_ad_iv'");
    view = finder.findRequiredView(source, R.id.comment_tv_default_new, "field 'comment_tv_default_new'");
    target.comment_tv_default_new = finder.castView(view, R.id.comment_tv_default_new, "field 'comment_tv_default_new'");
    // Wired in the same way as the hot list, but clicks go to onNewItemClick instead.
    view = finder.findRequiredView(source, R.id.comment_new_list, "field 'comment_new_list' and method 'onNewItemClick'");
    target.comment_new_list = finder.castView(view, R.id.comment_new_list, "field 'comment_new_list'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onNewItemClick(p2);
        }
      });
  }

  /**
   * Sets each bound field back to null, so the fragment keeps no references to these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.comment_tv_default_hot = null;
    target.comment_hot_list = null;
    target.comment_ad_bt = null;
    target.comment_ad_iv = null;
    target.comment_tv_default_new = null;
    target.comment_new_list = null;
  }
}
