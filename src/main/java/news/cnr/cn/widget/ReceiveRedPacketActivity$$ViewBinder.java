/*
 * ButterKnife binder that fills the red packet activity's five view fields from its layout and
 * sends clicks on the share text and the close button to target.onClick. bind must run after the
 * layout is set, because each lookup searches source for the id; unbind clears the same five
 * fields.
 */
package news.cnr.cn.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;

public class ReceiveRedPacketActivity$$ViewBinder<T extends ReceiveRedPacketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_redpacket_text, "field 'tvRedpacketText'");
    target.tvRedpacketText = finder.castView(view, R.id.tv_redpacket_text, "field 'tvRedpacketText'");
    view = finder.findRequiredView(source, R.id.iv_redpacket_image, "field 'ivRedpacketImage'");
    target.ivRedpacketImage = finder.castView(view, R.id.iv_redpacket_image, "field 'ivRedpacketImage'");
    // This view both fills a field and gets a click handler, so its description names the method
    // as well.
    view = finder.findRequiredView(source, R.id.tv_redpacket_share, "field 'tvRedpacketShare' and method 'onClick'");
    target.tvRedpacketShare = finder.castView(view, R.id.tv_redpacket_share, "field 'tvRedpacketShare'");
    // ButterKnife's debouncing listener passes on only one of several rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.redpacket_main, "field 'redpacketMain'");
    target.redpacketMain = finder.castView(view, R.id.redpacket_main, "field 'redpacketMain'");
    view = finder.findRequiredView(source, R.id.button_close, "field 'buttonClose' and method 'onClick'");
    target.buttonClose = finder.castView(view, R.id.button_close, "field 'buttonClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the target no longer holds them after unbinding.
    target.tvRedpacketText = null;
    target.ivRedpacketImage = null;
    target.tvRedpacketShare = null;
    target.redpacketMain = null;
    target.buttonClose = null;
  }
}
