/*
 * Connects each view field of a OneViewHolder to its view in the row layout, and later releases
 * those fields. bind looks up every id under source through the Finder. For fields typed as a
 * widget or ViewStub, it casts the found view to that type. For fields declared as plain View, it
 * stores the found view directly. unbind sets the same 24 fields to null, so a holder must be
 * bound again before any of them is read.
 */
package news.cnr.cn.mvp.live;

import android.view.View;

import butterknife.ButterKnife;

import news.cnr.cn.R;

public class LiveDetailReportAdapter$OneViewHolder$$ViewBinder<T extends LiveDetailReportAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so an id that is absent from the inflated row makes
   * findRequiredView fail and bind stops. Fields assigned before that point stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in the error that the Finder reports. It has no effect
    // on which view is found.
    view = finder.findRequiredView(source, R.id.tv_livedetail_time, "field 'tvLivedetailTime'");
    target.tvLivedetailTime = finder.castView(view, R.id.tv_livedetail_time, "field 'tvLivedetailTime'");
    view = finder.findRequiredView(source, R.id.iv_livedetail_head, "field 'ivLivedetailHead'");
    target.ivLivedetailHead = finder.castView(view, R.id.iv_livedetail_head, "field 'ivLivedetailHead'");
    view = finder.findRequiredView(source, R.id.iv_livedetail_name, "field 'ivLivedetailName'");
    target.ivLivedetailName = finder.castView(view, R.id.iv_livedetail_name, "field 'ivLivedetailName'");
    view = finder.findRequiredView(source, R.id.iv_livedetail_type, "field 'ivLivedetailType'");
    target.ivLivedetailType = finder.castView(view, R.id.iv_livedetail_type, "field 'ivLivedetailType'");
    view = finder.findRequiredView(source, R.id.tv_livedetail_report_title, "field 'tvLivedetailReportTitle'");
    target.tvLivedetailReportTitle = finder.castView(view, R.id.tv_livedetail_report_title, "field 'tvLivedetailReportTitle'");
    view = finder.findRequiredView(source, R.id.tv_livedetail_report_content, "field 'tvLivedetailReportContent'");
    target.tvLivedetailReportContent = finder.castView(view, R.id.tv_livedetail_report_content, "field 'tvLivedetailReportContent'");
    // This binds the ViewStub itself, not its content. The holder inflates the stub's layout after
    // bind returns, so nothing inside that layout can be bound here.
    view = finder.findRequiredView(source, R.id.vs_live_report, "field 'vsLiveReport'");
    target.vsLiveReport = finder.castView(view, R.id.vs_live_report, "field 'vsLiveReport'");
    view = finder.findRequiredView(source, R.id.tv_livedetail_comment, "field 'tvLivedetailComment'");
    target.tvLivedetailComment = finder.castView(view, R.id.tv_livedetail_comment, "field 'tvLivedetailComment'");
    view = finder.findRequiredView(source, R.id.tv_livedetail_address, "field 'tvLivedetailAddress'");
    target.tvLivedetailAddress = finder.castView(view, R.id.tv_livedetail_address, "field 'tvLivedetailAddress'");
    // No castView call is needed here because viewComment is declared as View, so the found view
    // is assigned unchanged.
    view = finder.findRequiredView(source, R.id.rl_livedetail_comment, "field 'viewComment'");
    target.viewComment = view;
    // The four include containers (canyu, pic, audio, video) are bound for every holder whatever
    // its view type. The adapter then looks up their children by hand.
    view = finder.findRequiredView(source, R.id.include_item_livedetail_canyu, "field 'canyuSub'");
    target.canyuSub = view;
    view = finder.findRequiredView(source, R.id.include_item_livedetail_pic, "field 'picSub'");
    target.picSub = view;
    view = finder.findRequiredView(source, R.id.include_item_livedetail_audio, "field 'audioSub'");
    target.audioSub = view;
    view = finder.findRequiredView(source, R.id.include_item_livedetail_video, "field 'videoSub'");
    target.videoSub = view;
    // parentView wraps the whole nested block that shows the parent report. The adapter hides or
    // shows it as a unit.
    view = finder.findRequiredView(source, R.id.fl_livedetail_sub, "field 'parentView'");
    target.parentView = view;
    // From here on, the ids with the _sub suffix mirror the main fields above, but inside the
    // nested parent block of the same row.
    view = finder.findRequiredView(source, R.id.tv_livedetail_time_sub, "field 'tvLivedetailTimeSub'");
    target.tvLivedetailTimeSub = finder.castView(view, R.id.tv_livedetail_time_sub, "field 'tvLivedetailTimeSub'");
    view = finder.findRequiredView(source, R.id.iv_livedetail_head_sub, "field 'ivLivedetailHeadSub'");
    target.ivLivedetailHeadSub = finder.castView(view, R.id.iv_livedetail_head_sub, "field 'ivLivedetailHeadSub'");
    view = finder.findRequiredView(source, R.id.iv_livedetail_name_sub, "field 'ivLivedetailNameSub'");
    target.ivLivedetailNameSub = finder.castView(view, R.id.iv_livedetail_name_sub, "field 'ivLivedetailNameSub'");
    view = finder.findRequiredView(source, R.id.iv_livedetail_type_sub, "field 'ivLivedetailTypeSub'");
    target.ivLivedetailTypeSub = finder.castView(view, R.id.iv_livedetail_type_sub, "field 'ivLivedetailTypeSub'");
    view = finder.findRequiredView(source, R.id.tv_livedetail_report_title_sub, "field 'tvLivedetailReportTitleSub'");
    target.tvLivedetailReportTitleSub = finder.castView(view, R.id.tv_livedetail_report_title_sub, "field 'tvLivedetailReportTitleSub'");
    view = finder.findRequiredView(source, R.id.tv_livedetail_report_content_sub, "field 'tvLivedetailReportContentSub'");
    target.tvLivedetailReportContentSub = finder.castView(view, R.id.tv_livedetail_report_content_sub, "field 'tvLivedetailReportContentSub'");
    view = finder.findRequiredView(source, R.id.tv_livedetail_comment_sub, "field 'tvLivedetailCommentSub'");
    target.tvLivedetailCommentSub = finder.castView(view, R.id.tv_livedetail_comment_sub, "field 'tvLivedetailCommentSub'");
    view = finder.findRequiredView(source, R.id.tv_livedetail_address_sub, "field 'tvLivedetailAddressSub'");
    target.tvLivedetailAddressSub = finder.castView(view, R.id.tv_livedetail_address_sub, "field 'tvLivedetailAddressSub'");
    view = finder.findRequiredView(source, R.id.rl_livedetail_comment_sub, "field 'viewCommentSub'");
    target.viewCommentSub = view;
  }

  /**
   * This nulls exactly the fields that bind assigns. Fields the holder sets by hand after bind,
   * such as multiImageView or the popups, are left as they are.
   */
  @Override public void unbind(T target) {
    target.tvLivedetailTime = null;
    target.ivLivedetailHead = null;
    target.ivLivedetailName = null;
    target.ivLivedetailType = null;
    target.tvLivedetailReportTitle = null;
    target.tvLivedetailReportContent = null;
    target.vsLiveReport = null;
    target.tvLivedetailComment = null;
    target.tvLivedetailAddress = null;
    target.viewComment = null;
    target.canyuSub = null;
    target.picSub = null;
    target.audioSub = null;
    target.videoSub = null;
    target.parentView = null;
    target.tvLivedetailTimeSub = null;
    target.ivLivedetailHeadSub = null;
    target.ivLivedetailNameSub = null;
    target.ivLivedetailTypeSub = null;
    target.tvLivedetailReportTitleSub = null;
    target.tvLivedetailReportContentSub = null;
    target.tvLivedetailCommentSub = null;
    target.tvLivedetailAddressSub = null;
    target.viewCommentSub = null;
  }
}
