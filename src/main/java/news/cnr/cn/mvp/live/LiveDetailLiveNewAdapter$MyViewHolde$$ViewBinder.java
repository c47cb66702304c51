/*
 * Binds the four alternative message views of one live comment row to the holder's fields by view
 * ID, and clears those fields again on unbind.
 */
package news.cnr.cn.mvp.live;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import news.cnr.cn.R;
import news.cnr.cn.widget.LiveVideoDetailMessagePicView;
import news.cnr.cn.widget.LiveVideoDetailMessageTextView;

public class LiveDetailLiveNewAdapter$MyViewHolde$$ViewBinder<T extends LiveDetailLiveNewAdapter.MyViewHolde> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is absent from the row layout, and the quoted field name
    // only feeds that error message; castView then converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.livevideo_pic_new, "field 'presenterAndGuestComment'");
    target.presenterAndGuestComment = finder.castView(view, R.id.livevideo_pic_new, "field 'presenterAndGuestComment'");
    view = finder.findRequiredView(source, R.id.comment_other, "field 'commentOther'");
    target.commentOther = finder.castView(view, R.id.comment_other, "field 'commentOther'");
    view = finder.findRequiredView(source, R.id.comment_mine, "field 'commentMine'");
    target.commentMine = finder.castView(view, R.id.comment_mine, "field 'commentMine'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'systemMsg'");
    target.systemMsg = finder.castView(view, R.id.tv_message, "field 'systemMsg'");
  }

  /**
   * Nulls every field so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.presenterAndGuestComment = null;
    target.commentOther = null;
    target.commentMine = null;
    target.systemMsg = null;
  }
}
