/*
 * Shows a list of live reports, each row built from one OneViewHolder on the same row layout.
 * getItemViewType maps each entity's url_type to a view type. That view type decides which layout
 * the holder inflates into its ViewStub, and it is fixed when the holder is created.
 * onBindViewHolder fills the common text and avatar, then the type-specific part, then the
 * share/reply popup. If the entity has a parent report, it also fills a nested block with its own
 * media include and popup. The adapter shares liveid, title and the MRadioViewManger with the
 * holders and popup listeners, and they read these at click time.
 */
package news.cnr.cn.mvp.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.entity.LiveDetailReportEntity;
import news.cnr.cn.mvp.breaking.NewsBreakingActivity;
import news.cnr.cn.mvp.common.ImgPreViewActivity;
import news.cnr.cn.utils.RelativeDateFormat;
import news.cnr.cn.utils.ThirdShareUtils;
import news.cnr.cn.widget.MRadioViewManger;
import news.cnr.cn.widget.MultiImageView;
import news.cnr.cn.widget.MultiImageView2;
import news.cnr.cn.widget.snspop.ActionItem;
import news.cnr.cn.widget.snspop.SnsPopupWindow;

public class LiveDetailReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is replaced as a whole by bindData and read on every count, type and bind call, so
     * it must not be null.
     */
    private List<LiveDetailReportEntity> datas;
    private Activity mContext;

    /**
     * Audio items hand their URL and view to this manager, and video clicks pause it. It may be
     * null, which only stopTopAudio checks for.
     */
    MRadioViewManger mvm = null;

    public LiveDetailReportAdapter(Activity context, List<LiveDetailReportEntity> datas, MRadioViewManger meidVm) {
        mContext = context;
        this.datas = datas;
        this.mvm = meidVm;
    }

    /**
     * liveid is set after notifyDataSetChanged, but the click listeners read liveid only when
     * tapped. A tap after this call therefore sees the new id.
     */
    public void bindData(List<LiveDetailReportEntity> datas, int liveid1) {
        this.datas = datas;
        notifyDataSetChanged();
        liveid = liveid1;
    }

    /**
     * title is the share title used by every popup listener of this adapter.
     */
    String title;
    int liveid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String s) {
        this.title = s;
    }

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_ITEM_AUDIO = 4;
    public static final int TYPE_ITEM_PIC = 3;
    public static final int TYPE_ITEM_VEDIO = 5;
    public static final int TYPE_ITEM_VIDEOSMALL = 50;
    public static final int TYPE_ITEM_CANYU = 7;


    /**
     * For example, url_type 2 yields TYPE_ITEM_AUDIO (4), and url_type 9 falls through every test
     * to TYPE_ITEM_PIC (3).
     */
    @Override
    public int getItemViewType(int position) {
        // url_type 3 -> canyu, 0 -> pic, 2 -> audio, 1 -> video; anything else is shown as pic
        return datas.get(position).getUrl_type() == 3 ? TYPE_ITEM_CANYU : datas.get(position).getUrl_type() == 0 ? TYPE_ITEM_PIC : datas.get(position).getUrl_type() == 2 ? TYPE_ITEM_AUDIO : datas.get(position).getUrl_type() == 1 ? TYPE_ITEM_VEDIO : TYPE_ITEM_PIC;
    }

    /**
     * Every view type inflates the same row layout. Rows differ only by what the holder's
     * constructor inflates into vsLiveReport for that type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livedetail_report_involved_sub, parent, false);
        RecyclerView.ViewHolder viewHolder = new OneViewHolder(view, viewType);
        return viewHolder;
    }

    /**
     * Holders are recycled, so each visibility, text and listener set here must be set in both
     * branches. Otherwise a value from the previous entity would stay on screen.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OneViewHolder viewHolder1 = (OneViewHolder) holder;
        final LiveDetailReportEntity liveDetailReportEntity = datas.get(position);
        viewHolder1.ivLivedetailName.setText(liveDetailReportEntity.getNick_name());
        // An empty or null address shows a fixed placeholder string instead of a blank.
        viewHolder1.tvLivedetailAddress.setText(!TextUtils.isEmpty(liveDetailReportEntity.getAddress()) ? liveDetailReportEntity.getAddress() : "未知");
        viewHolder1.tvLivedetailReportTitle.setText(liveDetailReportEntity.getTitle());
        viewHolder1.tvLivedetailReportContent.setText(liveDetailReportEntity.getContent());
        if (!TextUtils.isEmpty(liveDetailReportEntity.getDescr())) {
            viewHolder1.ivLivedetailType.setVisibility(View.VISIBLE);
            viewHolder1.ivLivedetailType.setText(liveDetailReportEntity.getDescr());
        } else {
            viewHolder1.ivLivedetailType.setVisibility(View.GONE);
        }
        try {
            // create_time is cast to long and passed to Date, which takes milliseconds since the
            // epoch. If formatting throws, the time view keeps whatever text the recycled holder
            // had before.
            viewHolder1.tvLivedetailTime.setText(RelativeDateFormat.format(new Date((long) liveDetailReportEntity.getCreate_time())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The avatar is hidden when there is no head picture URL. Otherwise Glide loads it without
        // a fade animation.
        if (TextUtils.isEmpty(liveDetailReportEntity.getHead_pic())) {
            viewHolder1.ivLivedetailHead.setVisibility(View.GONE);
        } else {
            viewHolder1.ivLivedetailHead.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(liveDetailReportEntity.getHead_pic()).dontAnimate().into(viewHolder1.ivLivedetailHead);
        }

        // The switch uses the holder's stored viewType, not the current entity. This is safe only
        // because RecyclerView hands a position only holders created for that position's type.
        switch (viewHolder1.viewType) {
            case TYPE_ONE:
                break;
            case TYPE_TWO:
                break;
            case TYPE_ITEM_AUDIO:
                // The whole row view is passed, so the manager works with the audio controls
                // inflated from the stub into that row.
                mvm.getLiveReport(liveDetailReportEntity.getAudio_video_url(),viewHolder1.itemView);
                break;
            case TYPE_ITEM_PIC:
                // The click handler's own position parameter is the tapped image index, not the
                // adapter position. It opens the preview at that image.
                final List<String> photos = datas.get(position).getPic_urls();
                if (null != photos && photos.size() > 0) {
                    viewHolder1.multiImageView.setVisibility(View.VISIBLE);
                    viewHolder1.multiImageView.setList(photos);
                    viewHolder1.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            ImgPreViewActivity.start(mContext, photos, position);
                        }
                    });
                } else {
                    viewHolder1.multiImageView.setVisibility(View.GONE);
                }
                break;
            case TYPE_ITEM_VEDIO:
                // A video tap pauses any playing audio before starting the player with this
                // entity's URL.
                viewHolder1.ivVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopTopAudio();
                        VideoPlayActivity.start(mContext, liveDetailReportEntity.getAudio_video_url());

                    }
                });
                // The still shown on the video view comes from video_pic_url, not from the video
                // URL itself.
                Glide.with(mContext).load(liveDetailReportEntity.getVideo_pic_url()).into(viewHolder1.ivVideo);
                break;
            case TYPE_ITEM_VIDEOSMALL:
                break;
            case TYPE_ITEM_CANYU:
                // For canyu items, the entity's content goes into the title view inflated from the
                // canyu stub layout.
                viewHolder1.tvLivedetailReportCanyuTitle.setText(liveDetailReportEntity.getContent());
                break;
        }
        // Each holder keeps one popup for its whole life. Every bind gives it a new listener tied
        // to the current entity, so share and reply always act on the row now shown.
        final SnsPopupWindow snsPopupWindow = viewHolder1.snsPopupWindow;
        snsPopupWindow.update();
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(position, liveDetailReportEntity, liveDetailReportEntity.getReportId()));
        viewHolder1.tvLivedetailComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snsPopupWindow.showPopupWindow(view);
            }
        });
        // The nested block appears only when the entity carries a parent report. The else branch
        // hides it, so a recycled row does not keep a previous parent.
        if (liveDetailReportEntity.getParent() != null) {

            final LiveDetailReportEntity detailReportEntitySub = liveDetailReportEntity.getParent();
            viewHolder1.parentView.setVisibility(View.VISIBLE);
            viewHolder1.ivLivedetailNameSub.setText(detailReportEntitySub.getNick_name());
            viewHolder1.tvLivedetailAddressSub.setText(!TextUtils.isEmpty(detailReportEntitySub.getAddress()) ? detailReportEntitySub.getAddress() : "未知");
            viewHolder1.tvLivedetailReportTitleSub.setText(detailReportEntitySub.getTitle());
            viewHolder1.tvLivedetailReportContentSub.setText(detailReportEntitySub.getContent());
            if (!TextUtils.isEmpty(detailReportEntitySub.getDescr())) {
                viewHolder1.ivLivedetailTypeSub.setVisibility(View.VISIBLE);
                viewHolder1.ivLivedetailTypeSub.setText(detailReportEntitySub.getDescr());
            } else {
                viewHolder1.ivLivedetailTypeSub.setVisibility(View.GONE);
            }
            try {
                viewHolder1.tvLivedetailTimeSub.setText(RelativeDateFormat.format(new Date((long) detailReportEntitySub.getCreate_time())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(detailReportEntitySub.getHead_pic())) {
                viewHolder1.ivLivedetailHeadSub.setVisibility(View.GONE);
            } else {
                viewHolder1.ivLivedetailHeadSub.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(detailReportEntitySub.getHead_pic()).dontAnimate().into(viewHolder1.ivLivedetailHeadSub);
            }

            // The sub block switches on the raw url_type. All four include views exist in every
            // holder, so any type can be shown. Values outside 0 to 3 leave every include
            // hidden.
            viewHolder1.picSub.setVisibility(View.GONE);
            viewHolder1.videoSub.setVisibility(View.GONE);
            viewHolder1.audioSub.setVisibility(View.GONE);
            viewHolder1.canyuSub.setVisibility(View.GONE);
            // Unlike the main part, the nested block does not use a view type. It can show any
            // media kind because the holder resolves all four include views.
            int type = detailReportEntitySub.getUrl_type();
            switch (type) {
                case 0:
                    viewHolder1.picSub.setVisibility(View.VISIBLE);
                    // This is the same photo handling as the main pic case, but on the
                    // MultiImageView2 inside picSub.
                    final List<String> photos = detailReportEntitySub.getPic_urls();
                    if (null != photos && photos.size() > 0) {
                        viewHolder1.multiImageViewSub.setVisibility(View.VISIBLE);
                        viewHolder1.multiImageViewSub.setList(photos);
                        viewHolder1.multiImageViewSub.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                ImgPreViewActivity.start(mContext, photos, position);
                            }
                        });
                    } else {
                        viewHolder1.multiImageViewSub.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    viewHolder1.videoSub.setVisibility(View.VISIBLE);
                    viewHolder1.ivVideoSub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoPlayActivity.start(mContext, detailReportEntitySub.getAudio_video_url());
                        }
                    });
                    Glide.with(mContext).load(detailReportEntitySub.getVideo_pic_url()).into(viewHolder1.ivVideoSub);
                    break;
                case 2:
                    viewHolder1.audioSub.setVisibility(View.VISIBLE);
                    // Only the audio include is passed here, where the main audio case passes the
                    // whole row.
                    mvm.getLiveReport(detailReportEntitySub.getAudio_video_url(), viewHolder1.audioSub);
                    break;
                case 3:
                    viewHolder1.canyuSub.setVisibility(View.VISIBLE);
                    viewHolder1.tvLivedetailReportCanyuTitleSub.setText(detailReportEntitySub.getContent());
                    break;
                default:
                    break;
            }

            // The nested popup gets a listener built from the parent entity, so sharing or
            // replying from the nested block targets the parent report.
            final SnsPopupWindow snsPopupWindowSub = viewHolder1.snsPopupWindowSub;
            snsPopupWindowSub.update();
            snsPopupWindowSub.setmItemClickListener(new PopupItemClickListener(position, detailReportEntitySub, detailReportEntitySub.getReportId()));
            viewHolder1.tvLivedetailCommentSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    snsPopupWindowSub.showPopupWindow(view);
                }
            });


        } else {
            viewHolder1.parentView.setVisibility(View.GONE);
        }
    }

    /**
     * This checks for null because the manager may have been supplied as null in the constructor.
     */
    private void stopTopAudio() {
        if (mvm != null) {
            mvm.pauseAudio();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class OneViewHolder extends RecyclerView.ViewHolder {
        /**
         * This is the view type passed at creation. onBindViewHolder reads it later to decide
         * which type-specific fields exist.
         */
        public int viewType;
        @Bind(R.id.tv_livedetail_time)
        TextView tvLivedetailTime;
        @Bind(R.id.iv_livedetail_head)
        CircleImageView ivLivedetailHead;
        @Bind(R.id.iv_livedetail_name)
        TextView ivLivedetailName;
        @Bind(R.id.iv_livedetail_type)
        TextView ivLivedetailType;
        @Bind(R.id.tv_livedetail_report_title)
        TextView tvLivedetailReportTitle;
        @Bind(R.id.tv_livedetail_report_content)
        TextView tvLivedetailReportContent;
        /**
         * These two fields are set only in holders created for TYPE_ITEM_CANYU and stay null in
         * the other types.
         */
        TextView tvLivedetailReportCanyuTitle;
        Button btnLivedetailReportCanyuCanyu;
        @Bind(R.id.vs_live_report)
        ViewStub vsLiveReport;
        @Bind(R.id.tv_livedetail_comment)
        TextView tvLivedetailComment;
        @Bind(R.id.tv_livedetail_address)
        TextView tvLivedetailAddress;
        @Bind(R.id.rl_livedetail_comment)
        View viewComment;
        /**
         * The popup is created once in the constructor and reused across binds. Only its listener
         * changes.
         */
        public SnsPopupWindow snsPopupWindow;
        /**
         * multiImageView is set only for TYPE_ITEM_PIC holders, and ivVideo only for
         * TYPE_ITEM_VEDIO holders.
         */
        MultiImageView multiImageView;
        ImageView ivVideo;
        /**
         * This field shares its name with the base class's itemView and hides it. The constructor
         * assigns it the same row view that was passed to super.
         */
        View itemView;

        //////////////子
        @Bind(R.id.include_item_livedetail_canyu)
        View canyuSub;
        @Bind(R.id.include_item_livedetail_pic)
        View picSub;
        @Bind(R.id.include_item_livedetail_audio)
        View audioSub;
        @Bind(R.id.include_item_livedetail_video)
        View videoSub;
        @Bind(R.id.fl_livedetail_sub)
        View parentView;
        @Bind(R.id.tv_livedetail_time_sub)
        TextView tvLivedetailTimeSub;
        @Bind(R.id.iv_livedetail_head_sub)
        CircleImageView ivLivedetailHeadSub;
        @Bind(R.id.iv_livedetail_name_sub)
        TextView ivLivedetailNameSub;
        @Bind(R.id.iv_livedetail_type_sub)
        TextView ivLivedetailTypeSub;
        @Bind(R.id.tv_livedetail_report_title_sub)
        TextView tvLivedetailReportTitleSub;
        @Bind(R.id.tv_livedetail_report_content_sub)
        TextView tvLivedetailReportContentSub;
        /**
         * Unlike the main canyu fields, the nested canyu views are looked up in every holder,
         * because canyuSub is always bound.
         */
        TextView tvLivedetailReportCanyuTitleSub;
        Button btnLivedetailReportCanyuCanyuSub;
        @Bind(R.id.tv_livedetail_comment_sub)
        TextView tvLivedetailCommentSub;
        @Bind(R.id.tv_livedetail_address_sub)
        TextView tvLivedetailAddressSub;
        @Bind(R.id.rl_livedetail_comment_sub)
        View viewCommentSub;
        public SnsPopupWindow snsPopupWindowSub;
        MultiImageView2 multiImageViewSub;
        ImageView ivVideoSub;

        /**
         * ButterKnife.bind must run first, because the switch uses vsLiveReport and viewComment
         * and the tail uses the include views. The stub's layout must also be set before inflate,
         * and a stub inflates only once, so a holder's type-specific layout never changes
         * afterwards.
         */
        public OneViewHolder(View view, int viewType) {
            super(view);
            itemView = view;
            this.viewType = viewType;
            ButterKnife.bind(this, view);
            switch (viewType) {
                case TYPE_ONE:
                    break;
                case TYPE_TWO:
                    break;
                case TYPE_ITEM_AUDIO:
                    vsLiveReport.setLayoutResource(R.layout.control_vri_radio);
                    vsLiveReport.inflate();
                    break;
                case TYPE_ITEM_PIC:
                    vsLiveReport.setLayoutResource(R.layout.item_livedetail_report_pic);
                    vsLiveReport.inflate();
                    // The lookup runs on the whole row after inflate, because the stub has been
                    // replaced by the inflated pic layout.
                    multiImageView = (MultiImageView) view.findViewById(R.id.miv_livedetail_report_pic);
                    break;
                case TYPE_ITEM_VEDIO:
                    vsLiveReport.setLayoutResource(R.layout.item_livedetail_report_vedio);
                    vsLiveReport.inflate();
                    ivVideo = (ImageView) view.findViewById(R.id.iv_livedetail_report_vedio);
                    break;
                case TYPE_ITEM_CANYU:
                    vsLiveReport.setLayoutResource(R.layout.item_livedetail_report_canyu);
                    vsLiveReport.inflate();
                    // Canyu rows hide the comment row, because the inflated layout provides its
                    // own button for taking part.
                    viewComment.setVisibility(View.GONE);
                    tvLivedetailReportCanyuTitle = (TextView) view.findViewById(R.id.tv_livedetail_report_canyu_title);
                    btnLivedetailReportCanyuCanyu = (Button) view.findViewById(R.id.btn_livedetail_report_canyu_canyu);
                    btnLivedetailReportCanyuCanyu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // liveid is read when the button is tapped, so it uses the adapter's
                            // latest value from bindData.
                            NewsBreakingActivity.start(mContext, 1, liveid, 0, 0);
                        }
                    });
                    break;
                case TYPE_ITEM_VIDEOSMALL:
                    break;
            }
            // Two separate popups let the main report and the nested parent report each hold their
            // own listener at the same time.
            snsPopupWindow = new SnsPopupWindow(itemView.getContext());
            snsPopupWindowSub = new SnsPopupWindow(itemView.getContext());
            tvLivedetailReportCanyuTitleSub = (TextView) canyuSub.findViewById(R.id.tv_livedetail_report_canyu_title);
            btnLivedetailReportCanyuCanyuSub = (Button) canyuSub.findViewById(R.id.btn_livedetail_report_canyu_canyu);
            // The nested canyu button starts the same screen with the same arguments as the main
            // one.
            btnLivedetailReportCanyuCanyuSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsBreakingActivity.start(mContext, 1, liveid, 0, 0);
                }
            });
            // These lookups are scoped to the include views, so the nested ids are found inside
            // that include only.
            multiImageViewSub = (MultiImageView2) picSub.findViewById(R.id.miv_livedetail_report_pic);
            ivVideoSub = (ImageView) videoSub.findViewById(R.id.iv_livedetail_report_vedio);
        }

    }

    /**
     * A new listener is made on every bind, so its entity and throttle state belong to one bind of
     * one row.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        /**
         * mLasttime belongs to this listener only, so rebinding a row resets the share throttle.
         */
        private long mLasttime = 0;
        private int reportId;
        private int mCirclePosition;
        LiveDetailReportEntity liveDetailReportEntity;

        public PopupItemClickListener(int circlePosition, LiveDetailReportEntity detailReportEntity, int reportId) {
            this.reportId = reportId;
            mCirclePosition = circlePosition;
            liveDetailReportEntity = detailReportEntity;
        }


        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0:
                    // For example, share taps at 1000, 1500 and 1750 ms give 500 < 700, so the
                    // second tap is ignored. mLasttime stays at 1000 because an ignored tap does
                    // not update it. The third tap is then 750 ms later and goes through.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        break;
                    }
                    mLasttime = System.currentTimeMillis();
                    // Sharing is skipped when the entity has no share URL. When it happens, it
                    // uses the adapter's title together with the entity's content.
                    if (!TextUtils.isEmpty(liveDetailReportEntity.getShare_url()))
                        new ThirdShareUtils(mContext, LiveDetailReportAdapter.this.getTitle(), liveDetailReportEntity.getShare_url(), liveDetailReportEntity.getContent()).app_open_share();
                    break;
                case 1:
                    // Item 1 opens the same screen as the canyu button. It differs only in the
                    // last two arguments, which carry this entity's report id.
                    NewsBreakingActivity.start(mContext, 1, liveid, 1, liveDetailReportEntity.getReportId());
                    break;
            }
        }
    }

}
