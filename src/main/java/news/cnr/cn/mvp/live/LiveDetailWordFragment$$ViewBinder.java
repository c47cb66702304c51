/*
 * Wires the views of LiveDetailWordFragment's layout into its fields through ButterKnife's
 * ViewBinder contract. bind looks up each required view in the source by id, casts it to the
 * field's declared type and stores it on the target. For the share, upload-cancel, upload and both
 * switch views it also installs a debouncing click listener that forwards to target.onClick.
 * unbind clears every field that bind set. bind must run before the fragment touches any of these
 * fields, and findRequiredView throws rather than leaving a field null when an id is absent from
 * the layout.
 */
package news.cnr.cn.mvp.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import news.cnr.cn.R;
import news.cnr.cn.widget.SpecchView;
import news.cnr.cn.widget.WordAudioRecordUploadView;

public class LiveDetailWordFragment$$ViewBinder<T extends LiveDetailWordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast to the field's type; the quoted description is only used
    // in ButterKnife's error message when the id is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.rl_livedetail_word, "field 'rlLivedetailWord'");
    target.rlLivedetailWord = finder.castView(view, R.id.rl_livedetail_word, "field 'rlLivedetailWord'");
    view = finder.findRequiredView(source, R.id.btn_red_voice, "field 'btnRedVoice'");
    target.btnRedVoice = finder.castView(view, R.id.btn_red_voice, "field 'btnRedVoice'");
    view = finder.findRequiredView(source, R.id.iv_word_share, "field 'ivWordShare' and method 'onClick'");
    target.ivWordShare = finder.castView(view, R.id.iv_word_share, "field 'ivWordShare'");
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any bound button is dropped until the first tap's frame has passed; only then does
    // target.onClick run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
    // ivWordMore, llSpecchTotal and llWordPlay are bound as fields only; no click listener is
    // attached to them here.
    view = finder.findRequiredView(source, R.id.iv_word_more, "field 'ivWordMore'");
    target.ivWordMore = finder.castView(view, R.id.iv_word_more, "field 'ivWordMore'");
    view = finder.findRequiredView(source, R.id.ll_specch_total, "field 'llSpecchTotal'");
    target.llSpecchTotal = finder.castView(view, R.id.ll_specch_total, "field 'llSpecchTotal'");
    view = finder.findRequiredView(source, R.id.ll_word_play, "field 'llWordPlay'");
    target.llWordPlay = finder.castView(view, R.id.ll_word_play, "field 'llWordPlay'");
    view = finder.findRequiredView(source, R.id.btn_word_upload_cancel, "field 'btnWordUploadCancel' and method 'onClick'");
    target.btnWordUploadCancel = finder.castView(view, R.id.btn_word_upload_cancel, "field 'btnWordUploadCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.btn_word_upload, "field 'btnWordUpload' and method 'onClick'");
    target.btnWordUpload = finder.castView(view, R.id.btn_word_upload, "field 'btnWordUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ll_red_upload_voice, "field 'llRedUploadVoice'");
    target.llRedUploadVoice = finder.castView(view, R.id.ll_red_upload_voice, "field 'llRedUploadVoice'");
    view = finder.findRequiredView(source, R.id.iv_livedetail_switch, "field 'ivLivedetailSwitch' and method 'onClick'");
    target.ivLivedetailSwitch = finder.castView(view, R.id.iv_livedetail_switch, "field 'ivLivedetailSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_livedetail_switch2, "field 'ivLivedetailSwitch2' and method 'onClick'");
    target.ivLivedetailSwitch2 = finder.castView(view, R.id.iv_livedetail_switch2, "field 'ivLivedetailSwitch2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0
        );
      }
    });
    // playViewV and mainBg are declared as plain View, so the found view is assigned without a
    // cast; the fragment later reads playViewV's tag as a radio holder.
    view = finder.findRequiredView(source, R.id.playViewV, "field 'playViewV'");
    target.playViewV = view;
    view = finder.findRequiredView(source, R.id.fl_word_main, "field 'mainBg'");
    target.mainBg = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls the same thirteen fields bind assigned; the click listeners set in bind stay attached
    // to the views and are not removed here.
    target.rlLivedetailWord = null;
    target.btnRedVoice = null;
    target.ivWordShare = null;
    target.ivWordMore = null;
    target.llSpecchTotal = null;
    target.llWordPlay = null;
    target.btnWordUploadCancel = null;
    target.btnWordUpload = null;
    target.llRedUploadVoice = null;
    target.ivLivedetailSwitch = null;
    target.ivLivedetailSwitch2 = null;
    target.playViewV = null;
    target.mainBg = null;
  }
}
