/*
 * Binds the three views of LiveDetailRedPacketFragment by id with ButterKnife and sends taps on
 * the voice button to the fragment's onClick. On unbind it nulls the same three fields, so the
 * fragment holds no views afterwards.
 */
package news.cnr.cn.mvp.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;
import news.cnr.cn.widget.SpecchView;

public class LiveDetailRedPacketFragment$$ViewBinder<T extends LiveDetailRedPacketFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is not in the
    // layout, so every bound field is non-null after bind.
    view = finder.findRequiredView(source, R.id.rl_livedetail_red, "field 'rlLivedetailRed'");
    target.rlLivedetailRed = finder.castView(view, R.id.rl_livedetail_red, "field 'rlLivedetailRed'");
    view = finder.findRequiredView(source, R.id.btn_red_voice, "field 'btnRedVoice' and method 'onClick'");
    target.btnRedVoice = finder.castView(view, R.id.btn_red_voice, "field 'btnRedVoice'");
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap starts the voice flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_livedetail_ad, "field 'ivAd'");
    target.ivAd = finder.castView(view, R.id.iv_livedetail_ad, "field 'ivAd'");
  }

  @Override public void unbind(T target) {
    target.rlLivedetailRed = null;
    target.btnRedVoice = null;
    target.ivAd = null;
  }
}
