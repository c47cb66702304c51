/*
 * Binds a red packet row's name text and amount image to the holder's fields by view ID, failing
 * if either is missing, and clears both fields on unbind.
 */
package news.cnr.cn.mvp.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import news.cnr.cn.R;

public class LiveDetailRedAdapter$RedViewHolder$$ViewBinder<T extends LiveDetailRedAdapter.RedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_livedetail_red_name, "field 'tvLivedetailRedName'");
    target.tvLivedetailRedName = finder.castView(view, R.id.tv_livedetail_red_name, "field 'tvLivedetailRedName'");
    view = finder.findRequiredView(source, R.id.iv_livedetail_red_numpic, "field 'ivRedPicNum'");
    target.ivRedPicNum = finder.castView(view, R.id.iv_livedetail_red_numpic, "field 'ivRedPicNum'");
  }

  /**
   * Drops the view references so the holder keeps nothing after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvLivedetailRedName = null;
    target.ivRedPicNum = null;
  }
}
