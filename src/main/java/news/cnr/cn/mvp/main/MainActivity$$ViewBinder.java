/*
 * Wires MainActivity's views and click handling to their layout ids. bind looks up each required
 * view in source, stores it in the matching field on target, and gives six of them a listener that
 * forwards to target.onClick. unbind clears the same 19 fields. bind must run before any of those
 * fields are read. unbind drops the activity's references to its views.
 */
package news.cnr.cn.mvp.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

/**
 * The type bound T lets bind write the package-private fields and call onClick on any MainActivity
 * or subclass without a cast.
 */
public class MainActivity$$ViewBinder<T extends news.cnr.cn.mvp.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view follows the same steps: find it by id, cast it to the field's type, store it, and,
   * for clickable ids, attach a listener. findRequiredView fails when the id is absent from
   * source, and the description string becomes part of that error. Any one missing view therefore
   * stops the whole binding.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached to the view just found
    // and never to an earlier one.
    View view;
    // The description names both the field and the handler because this view feeds both of them.
    view = (View) finder.findRequiredView(source, R.id.fl_home, "field 'flHome' and method 'onClick'");
    target.flHome = (FrameLayout) finder.castView(view, R.id.fl_home, "field 'flHome'");
    // DebouncingOnClickListener drops rapid repeat clicks. All six listeners send the clicked view
    // to one onClick, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_news, "field 'flNews' and method 'onClick'");
    target.flNews = (FrameLayout) finder.castView(view, R.id.fl_news, "field 'flNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_main_plus, "field 'ivMainPlus' and method 'onClick'");
    target.ivMainPlus = (ImageView) finder.castView(view, R.id.iv_main_plus, "field 'ivMainPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This and the views below have no listener, so they are only stored.
    view = (View) finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.ivHome = (ImageView) finder.castView(view, R.id.iv_home, "field 'ivHome'");
    view = (View) finder.findRequiredView(source, R.id.iv_news, "field 'ivNews'");
    target.ivNews = (ImageView) finder.castView(view, R.id.iv_news, "field 'ivNews'");
    view = (View) finder.findRequiredView(source, R.id.fl_bottom, "field 'flBottom'");
    // flBottom is declared as a plain View, so the found view is stored with no castView step.
    target.flBottom = view;
    view = (View) finder.findRequiredView(source, R.id.fl_bottom_total, "field 'flBottomTotal'");
    target.flBottomTotal = view;
    view = (View) finder.findRequiredView(source, R.id.fl_bottom_zhuti_1, "field 'flBottomZhuti1'");
    target.flBottomZhuti1 = (FrameLayout) finder.castView(view, R.id.fl_bottom_zhuti_1, "field 'flBottomZhuti1'");
    view = (View) finder.findRequiredView(source, R.id.iv_zhuti_bottom_play, "field 'ivZhutiBottomPlay' and method 'onClick'");
    target.ivZhutiBottomPlay = (ImageView) finder.castView(view, R.id.iv_zhuti_bottom_play, "field 'ivZhutiBottomPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = (FrameLayout) finder.castView(view, R.id.frame_content, "field 'frameContent'");
    view = (View) finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = (RelativeLayout) finder.castView(view, R.id.rl_main, "field 'rlMain'");
    view = (View) finder.findRequiredView(source, R.id.tvz_zhuti_left, "field 'tvzZhutiLeft'");
    target.tvzZhutiLeft = (TextView) finder.castView(view, R.id.tvz_zhuti_left, "field 'tvzZhutiLeft'");
    view = (View) finder.findRequiredView(source, R.id.zhuti_btn_left, "field 'zhutiBtnLeft' and method 'onClick'");
    target.zhutiBtnLeft = (LinearLayout) finder.castView(view, R.id.zhuti_btn_left, "field 'zhutiBtnLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvz_zhuti_right, "field 'tvzZhutiRight'");
    target.tvzZhutiRight = (TextView) finder.castView(view, R.id.tvz_zhuti_right, "field 'tvzZhutiRight'");
    view = (View) finder.findRequiredView(source, R.id.zhuti_btn_right, "field 'zhutiBtnRight' and method 'onClick'");
    target.zhutiBtnRight = (LinearLayout) finder.castView(view, R.id.zhuti_btn_right, "field 'zhutiBtnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id and field name differ here (vv_realpeople and videoView), so a search by one
    // name will not find the other.
    view = (View) finder.findRequiredView(source, R.id.vv_realpeople, "field 'videoView'");
    target.videoView = (VideoView) finder.castView(view, R.id.vv_realpeople, "field 'videoView'");
    view = (View) finder.findRequiredView(source, R.id.iv_realpep_share, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_realpep_share, "field 'ivShare'");
    view = (View) finder.findRequiredView(source, R.id.iv_zhuti_1_left, "field 'ivZhuti1Left'");
    target.ivZhuti1Left = (ImageView) finder.castView(view, R.id.iv_zhuti_1_left, "field 'ivZhuti1Left'");
    view = (View) finder.findRequiredView(source, R.id.iv_zhuti_1_right, "field 'ivZhuti1Right'");
    target.ivZhuti1Right = (ImageView) finder.castView(view, R.id.iv_zhuti_1_right, "field 'ivZhuti1Right'");
  }

  /**
   * Nulls exactly the fields that bind set, so the target holds no view references after
   * unbinding. The listeners remain attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.flHome = null;
    target.flNews = null;
    target.ivMainPlus = null;
    target.ivHome = null;
    target.ivNews = null;
    target.flBottom = null;
    target.flBottomTotal = null;
    target.flBottomZhuti1 = null;
    target.ivZhutiBottomPlay = null;
    target.frameContent = null;
    target.rlMain = null;
    target.tvzZhutiLeft = null;
    target.zhutiBtnLeft = null;
    target.tvzZhutiRight = null;
    target.zhutiBtnRight = null;
    target.videoView = null;
    target.ivShare = null;
    target.ivZhuti1Left = null;
    target.ivZhuti1Right = null;
  }
}
