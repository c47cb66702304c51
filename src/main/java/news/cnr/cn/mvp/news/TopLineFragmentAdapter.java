/*
 * Backs a RecyclerView news feed from one list, mDatas, whose news_sub_type picks the row holder:
 * an optional focus-news carousel header at index 0 (type -2), news rows, and an optional
 * load-more footer item (type -1) that always sits last. clearDate resets the list while keeping
 * the header, addData appends a page and moves the footer after it, addFocusNews fills or drops
 * the header, and setLoadType switches the footer state. Each holder reads mDatas at bind time and
 * tags its item view with the row's NewsRecommend, so the shared jumpNewsDetails listener can read
 * the row from the clicked view. Holders read jumpNewsDetails, videoView and parent only when they
 * run, so their setters should be called before rows are created or clicked.
 */
package news.cnr.cn.mvp.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

import news.cnr.cn.R;
import news.cnr.cn.entity.FocusNews;
import news.cnr.cn.entity.NewsRecommend;
import news.cnr.cn.utils.DensityUtils;
import news.cnr.cn.widget.MyLinearLayout;

/**
 * FileName: news.cnr.cn.mvp.news.TopLineFragmentAdapter
 */

public class TopLineFragmentAdapter extends RecyclerView.Adapter<TopLineFragmentAdapter.MyViewHolder> {
    private Context context;
    /**
     * Outside view that plays a row's video; when it is null, video thumbnail clicks do nothing.
     */
    private MyLinearLayout videoView;
    /**
     * Passed to the carousel pager. It is also the inflation parent for carousel pages, so it must
     * be set before the header is bound.
     */
    private PtrClassicFrameLayout parent;
    /**
     * Row order is the header first if hasFocus is true, then news rows in arrival order, then
     * loadMoreView if it is present.
     */
    private ArrayList<NewsRecommend> mDatas = new ArrayList<>();
    /**
     * A single shared footer item, so remove(loadMoreView) in addData finds it by identity; null
     * when the adapter has no load-more.
     */
    private NewsRecommend loadMoreView;
    /**
     * Set false for good once addFocusNews gets no data; after that, clearDate stops adding a
     * header.
     */
    private boolean hasFocus;
    protected View.OnClickListener onClickRefreshListener;
    /**
     * Set when focus data arrives; ScroolImgHolder stays hidden while this is null.
     */
    private NewsRecommend newsFocusRecommend;

    /**
     * hasFocus adds the header through clearDate. The footer starts at load type 1, the clickable
     * state, but is only put into the list by addData.
     */
    public TopLineFragmentAdapter(Context context, boolean hasFocus, boolean hasMoreLoad) {
        this.context = context;
        this.hasFocus = hasFocus;
        if (hasMoreLoad) {
            loadMoreView = new NewsRecommend();
            loadMoreView.setNews_sub_type(-1);
            loadMoreView.setLoadType(1);
        }
        clearDate();
    }

    /**
     * Types 1 to 4 are shown by LoadMoreHolder. The full refresh rebinds the footer, and also
     * every other row.
     */
    public void setLoadType(int type) {
        if (loadMoreView != null) {
            loadMoreView.setLoadType(type);
            notifyDataSetChanged();
        }
    }

    public NewsRecommend getLoadMoreView() {
        return loadMoreView;
    }

    /**
     * Shared click handler for news rows. Holders attach it when they are created, so a later call
     * to setJumpNewsDetails does not reach holders that already exist.
     */
    private View.OnClickListener jumpNewsDetails;

    public void setJumpNewsDetails(View.OnClickListener jumpNewsDetails) {
        this.jumpNewsDetails = jumpNewsDetails;
    }

    public void setVideoView(MyLinearLayout videoView) {
        this.videoView = videoView;
    }

    public void setNestParent(PtrClassicFrameLayout parent) {
        this.parent = parent;
    }

    /**
     * Keeps the old header object, if the list had one, so focus news already attached to it
     * survives a clear. Its sub type is forced back to -2. With hasFocus false the list ends up
     * empty. This does not notify the RecyclerView.
     */
    public void clearDate() {
        NewsRecommend newsRecommend = null;
        if (mDatas.size() > 0) {
            newsRecommend = mDatas.get(0);
        }
        mDatas.clear();
        if (hasFocus) {
            if (newsRecommend == null) {
                newsRecommend = new NewsRecommend();
            }
            newsRecommend.setNews_sub_type(-2);
            mDatas.add(newsRecommend);
        }
    }

    public ArrayList<NewsRecommend> getmDatas() {
        return mDatas;
    }

    /**
     * The footer is only re-added when the page has more than 3 items. For example, a page of 3
     * leaves no footer, so no further load can be clicked, while a page of 4 puts the footer after
     * those 4 rows.
     */
    public void addData(ArrayList<NewsRecommend> datas) {
        if (loadMoreView != null) {
            mDatas.remove(loadMoreView);
        }
        mDatas.addAll(datas);
        if (loadMoreView != null && datas.size() > 3) {
            mDatas.add(loadMoreView);
        }
        notifyDataSetChanged();
    }

    /**
     * Needs the header at index 0, since the focus list is written onto mDatas.get(0). With no
     * focus data, the header is removed once and hasFocus is cleared, so a second call removes
     * nothing; the list is told of the removal, as the focus news may come after the rows.
     */
    public void addFocusNews(ArrayList<FocusNews> dates) {
        if (dates != null && dates.size() > 0) {
            // Assumes index 0 is the header. If hasFocus was already cleared, the focus list would
            // be written onto the first news row instead.
            NewsRecommend newsRecommend = mDatas.get(0);
            newsRecommend.setFocusNews(dates);
            // ScroolImgHolder reads this field, not mDatas.get(0), so the carousel binds from the
            // object captured here.
            newsFocusRecommend = newsRecommend;
            notifyDataSetChanged();
        } else {
            if (hasFocus) {
                mDatas.remove(0);
                notifyItemRemoved(0);
            }
            hasFocus = false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The sub type doubles as the view type, so onCreateViewHolder must map every sub type
        // that can appear in mDatas.
        return mDatas.get(position).getNews_sub_type();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        // For example, -2 gives the carousel, -1 the footer, 2 the inline video row, 5 a topic
        // row, and 8 the two-image row.
        switch (viewType) {
            case -2: {
                holder = new ScroolImgHolder(parent);
                break;
            }
            case -1: {
                holder = new LoadMoreHolder(parent);
                break;
            }
            case 0: {
                holder = new TxtHolder(parent);
                break;
            }

            case 2: {
                holder = new VideoPlayViewHolder(parent);
                break;
            }

            // These five types share one layout. PictureNewsHolder picks the sign icon by reading
            // the row's own sub type again at bind.
            case 7:
            case 61:
            case 62:
            case 63:
            case 71: {
                holder = new PictureNewsHolder(parent, viewType);

                break;
            }
            case 8: {
                holder = new PictureNewsHolder2(parent);

                break;
            }
            case 5:
                holder = new TopicNewsHolder(parent);
                break;
            // Any other type, such as 1, 3, 4, 6, 11 or 72, uses the audio-style row, which sorts
            // them out inside its own switch.
            default:
                holder = new AudioNewsHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each holder looks up mDatas by position itself, so mDatas must not change between notify
        // calls.
        holder.initValue(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Mutable state shared between a video row's bind and its thumbnail click listener. playUrl
     * and index are rewritten on each bind, so a recycled holder plays the row it is now showing.
     */
    public static class VideoHold {
        public ImageView video;
        public String playUrl;
        public int index;

    }

    private void setImgUrl(ImageView imageView, String url) {
        // Loads the image as a bitmap, with the default drawable shown as a placeholder until it
        // arrives.
        Glide.with(context).load(url).asBitmap().placeholder(R.drawable.img_default).into(imageView);
    }

    public void setOnClickRefreshListener(View.OnClickListener onClickRefreshListener) {
        this.onClickRefreshListener = onClickRefreshListener;
    }

    /**
     * Each subclass inflates its layout once in its constructor and fills it from mDatas in
     * initValue for the bound position.
     */
    abstract class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        abstract void initValue(int index);
    }

    /**
     * A title-only row with no click listener and no tag, so tapping it does not open details.
     */
    class TxtHolder extends MyViewHolder {
        private TextView itemTxt;

        public TxtHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_txt_news, parent, false));
            initView(parent);
        }

        private void initView(ViewGroup parent) {
            itemTxt = (TextView) itemView.findViewById(R.id.headerContent);
        }

        @Override
        void initValue(int index) {
            NewsRecommend newsRecommend = mDatas.get(index);
            String titleTxt = newsRecommend.getTitle();

            if (titleTxt != null) {
                // The title is read as HTML. A null title leaves the text from the previously
                // bound row in place.
                itemTxt.setText(Html.fromHtml(titleTxt));
            }

        }
    }

    class TopicNewsHolder extends MyViewHolder {
        private ImageView imgSign;
        private ImageView itemIcon;
        private TextView itemTxt;

        public TopicNewsHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pic_news, parent, false));
            initView(parent);
        }

        private void initView(ViewGroup parent) {
            imgSign = (ImageView) itemView.findViewById(R.id.imgSign);
            itemIcon = (ImageView) itemView.findViewById(R.id.first_image);
            itemTxt = (TextView) itemView.findViewById(R.id.title);
            // Attached once at creation, using whatever handler is set at that moment.
            itemView.setOnClickListener(jumpNewsDetails);
        }

        @Override
        void initValue(int index) {
            NewsRecommend newsRecommend = mDatas.get(index);
            String titleTxt = newsRecommend.getTitle();
            String imgUrl = newsRecommend.getPoster_url();
            // The tag is the payload that jumpNewsDetails reads to know which row was tapped.
            itemView.setTag(newsRecommend);

            imgSign.setImageResource(R.drawable.bg_news_topic_icon);

            if (imgUrl != null) {
                setImgUrl(itemIcon, imgUrl);
            }
            if (titleTxt != null) {
                itemTxt.setText(Html.fromHtml(titleTxt));
            }
            itemView.invalidate();
        }
    }

    class LoadMoreHolder extends MyViewHolder {
        protected TextView footerTv;
        protected ProgressBar footerBar;

        public LoadMoreHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore_default_footer, parent, false));
            initView(parent);
        }

        private void initView(ViewGroup parent) {
            footerTv = (TextView) itemView.findViewById(R.id.loadmore_default_footer_tv);
            footerBar = (ProgressBar) itemView.findViewById(R.id.loadmore_default_footer_progressbar);

        }

        @Override
        void initValue(int index) {
            // The footer state lives on the shared loadMoreView item, so setLoadType plus a
            // refresh is enough to redraw it.
            NewsRecommend newsRecommend = mDatas.get(index);

            // Any load type outside 1 to 4 leaves the text, progress bar and click listener from
            // the last state shown.
            switch (newsRecommend.getLoadType()) {
                case 1:
                    showNormal();
                    break;
                case 2:
                    showLoading();
                    break;
                case 3:
                    showFail();
                    break;
                case 4:
                    showNomore();
                    break;

            }
        }


        public void showNormal() {
            footerTv.setText("点击加载更多");
            footerBar.setVisibility(View.GONE);

            // Tapping the footer starts the refresh listener in the normal and failed states, and
            // does nothing in the loading and finished states.
            itemView.setOnClickListener(onClickRefreshListener);

        }


        public void showLoading() {

            footerTv.setText("正在加载中...");
            footerBar.setVisibility(View.VISIBLE);

            // Removing the listener blocks a second load request while one is already running.
            itemView.setOnClickListener(null);

        }

        public void showFail() {
            footerTv.setText("加载失败，点击重新加载");
            footerBar.setVisibility(View.GONE);
            itemView.setOnClickListener(onClickRefreshListener);


        }


        public void showNomore() {
            footerTv.setText("已经加载完毕");
            footerBar.setVisibility(View.GONE);

            itemView.setOnClickListener(null);

        }


    }

    class PictureNewsHolder extends MyViewHolder {
        private TextView title;
        private ImageView imgSign;
        private ImageView first_image;
        private int type;

        public PictureNewsHolder(ViewGroup parent, int viewType) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pic_news, parent, false));
            type = viewType;
            initView(parent);
        }

        private void initView(ViewGroup parent) {
            title = (TextView) itemView.findViewById(R.id.title);
            imgSign = (ImageView) itemView.findViewById(R.id.imgSign);
            first_image = (ImageView) itemView.findViewById(R.id.first_image);
            itemView.setOnClickListener(jumpNewsDetails);
        }

        @Override
        void initValue(int index) {
            NewsRecommend newsRecommend = mDatas.get(index);
            String titleTxt = newsRecommend.getTitle();
            String imgUrl = newsRecommend.getPoster_url();
            itemView.setTag(newsRecommend);
            // Sub types 61 to 63 are survey items. They show the inquiries title instead of the
            // regular title, and a centered live-style sign.
            if (newsRecommend.getNews_sub_type() == 61 || newsRecommend.getNews_sub_type() == 62 ||
                    newsRecommend.getNews_sub_type() == 63) {
                titleTxt = newsRecommend.getInquiries_title();
                imgSign.setImageResource(R.drawable.upload_livebutton_normal);
                imgSign.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else if (newsRecommend.getNews_sub_type() == 71) {
                // Type 71 hides the sign. Nothing in this holder sets it visible again, so a
                // recycled view that showed type 71 keeps the sign hidden.
                imgSign.setVisibility(View.GONE);
            } else {
                imgSign.setImageResource(R.drawable.news_photo1);
            }
            if (titleTxt != null) {
                title.setText(Html.fromHtml(titleTxt));
            }
            if (imgUrl != null) {
                setImgUrl(first_image, imgUrl);
            }
        }
    }

    class PictureNewsHolder2 extends MyViewHolder {
        private TextView title;
        private ImageView second_image1;
        private ImageView second_image2;

        public PictureNewsHolder2(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pic_news2, parent, false));
            initView(parent);
        }

        private void initView(ViewGroup parent) {
            title = (TextView) itemView.findViewById(R.id.title);
            second_image1 = (ImageView) itemView.findViewById(R.id.second_image1);
            second_image2 = (ImageView) itemView.findViewById(R.id.second_image2);
            itemView.setOnClickListener(jumpNewsDetails);
        }

        @Override
        void initValue(int index) {
            NewsRecommend newsRecommend = mDatas.get(index);
            String titleTxt = newsRecommend.getTitle();
            String imgUrl1 = newsRecommend.getPoster_url();
            String imgUrl2 = newsRecommend.getPoster_url2();
            // Both images load independently, so a row with only poster_url shows the first image
            // and leaves the second view with its previous content.
            itemView.setTag(newsRecommend);
            if (titleTxt != null) {
                title.setText(Html.fromHtml(titleTxt));
            }
            if (imgUrl1 != null) {
                setImgUrl(second_image1, imgUrl1);
            }
            if (imgUrl2 != null) {
                setImgUrl(second_image2, imgUrl2);
            }

        }
    }

    class VideoPlayViewHolder extends MyViewHolder {
        private ImageView video;
        private TextView title;
        private VideoHold videoHold;

        public VideoPlayViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video_play, parent, false));
            initView(parent);
        }

        private void initView(ViewGroup parent) {
            video = (ImageView) itemView.findViewById(R.id.videoPlay);
            title = (TextView) itemView.findViewById(R.id.title);
            videoHold = new VideoHold();
            itemView.setOnClickListener(jumpNewsDetails);
            // The VideoHold is keyed by the layout id so it does not clash with the row tag on
            // itemView. The listener finds it again from the clicked view.
            video.setTag(R.layout.view_video_play, videoHold);
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the outside player is already bound to this thumbnail, the click goes to
                    // its video manager. Otherwise playback moves to this thumbnail, with the
                    // row's URL and position.
                    if (videoView != null) {
                        VideoHold videoHold = (VideoHold) view.getTag(R.layout.view_video_play);
                        String videoUrl = videoHold.playUrl;
                        if (videoView.getCurrentBindView() == videoHold.video) {
                            videoView.getVideoManger().onClickVideo();
                        } else {
                            videoView.playVideoView(videoHold.video, videoUrl, videoHold.index);
                        }

                    }
                }
            });
        }

        @Override
        void initValue(int index) {
            NewsRecommend newsRecommend = mDatas.get(index);
            String titleTxt = newsRecommend.getTitle();
            String videoUrl = newsRecommend.getAudio_video_url();
            String thumUrl = newsRecommend.getVideo_pic_url();
            itemView.setTag(newsRecommend);
            // Refreshing the shared VideoHold on each bind keeps the click listener in step with
            // recycling. For example, a holder rebound from position 3 to 9 will pass index 9.
            videoHold.playUrl = videoUrl;
            videoHold.index = index;
            videoHold.video = video;
            if (titleTxt != null) {
                title.setText(Html.fromHtml(titleTxt));
            }
            if (thumUrl != null) {
                setImgUrl(video, thumUrl);
            }
        }
    }

    class AudioNewsHolder extends MyViewHolder {
        private ImageView imgIcon;
        private ImageView imgSign;
        private TextView itemType;
        private TextView itemTxt;

        public AudioNewsHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_audio_news, parent, false));
            initView(parent);
        }

        private void initView(ViewGroup parent) {
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            imgSign = (ImageView) itemView.findViewById(R.id.imgSign);
            itemType = (TextView) itemView.findViewById(R.id.itemType);
            itemTxt = (TextView) itemView.findViewById(R.id.itemTxt);
            itemView.setOnClickListener(jumpNewsDetails);
        }

        @Override
        void initValue(int index) {
            NewsRecommend newsRecommend = mDatas.get(index);
            String imgUrl = newsRecommend.getPoster_url();
            String itemTxtStr = newsRecommend.getTitle();
            String itemTypeStr = newsRecommend.getShort_describe();
            itemView.setTag(newsRecommend);
            ((View) imgIcon.getParent()).setVisibility(View.VISIBLE);
            imgSign.setVisibility(View.VISIBLE);
            // Sub types with no case here, such as 0 or values outside the list, keep the sign's
            // last image and do not set the title.
            switch (newsRecommend.getNews_sub_type()) {
                case 11: {
                    setTopicTitle(itemTxtStr);
                    break;
                }
                case 72:
                case 6: {
                    imgSign.setVisibility(View.GONE);
                    setNormalTitle(itemTxtStr);
                    break;
                }
                // Sub type 3 gets the sound sign, sub type 1 the video sign, and sub types 6 and
                // 72 no sign at all.
                case 3: {//audio
                    initAudio(imgSign);
                    setNormalTitle(itemTxtStr);
                    break;
                }
                case 4: {//txt
                    ((View) imgIcon.getParent()).setVisibility(View.GONE);
                    imgSign.setVisibility(View.GONE);
                    setNormalTitle(itemTxtStr);
                    break;
                }
                case 1: //video
                    imgSign.setImageResource(R.drawable.news_video);
                    setNormalTitle(itemTxtStr);
                    break;
            }
            if (imgUrl != null) {
                setImgUrl(imgIcon, imgUrl);
            }
            // The small label is shown only when the short description is non-empty; otherwise it
            // is hidden, so a recycled label does not linger.
            if (!TextUtils.isEmpty(itemTypeStr)) {//显示小标签
                itemType.setVisibility(View.VISIBLE);
                itemType.setText(itemTypeStr);
            } else {//不显示
                itemType.setVisibility(View.GONE);
            }
        }

        private void setNormalTitle(String itemTxtStr) {
            if (!TextUtils.isEmpty(itemTxtStr)) {
                itemTxt.setText(Html.fromHtml(itemTxtStr));
            }
        }

        private void setTopicTitle(String itemTxtStr) {
            if (!TextUtils.isEmpty(itemTxtStr)) {
                // A new image getter is built on every call. It turns the img tag that
                // withIconString puts in front of the title into an inline icon.
                itemTxt.setText(Html.fromHtml(withIconString(itemTxtStr), getImageGetterInstance(), null));
            }

        }

        // The img source is a drawable resource id, resolved by the image getter below
        private String withIconString(String itemTxtStr) {
            return "<img src='2130837588'/> " + itemTxtStr;
        }

        public Html.ImageGetter getImageGetterInstance() {
            Html.ImageGetter imgGetter = new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    // Only the icon source written by withIconString is resolved, as a resource
                    // id; any other img source in the title gets no drawable.
                    if (!"2130837588".equals(source)) {
                        return null;
                    }
                    int id = Integer.parseInt(source);
                    Drawable d = context.getResources().getDrawable(id);
                    // The icon is drawn at 25 by 16 dp, converted to pixels for the screen,
                    // whatever the drawable's own size.
                    int wdp = DensityUtils.dp2px(context, 25);
                    int hdp = DensityUtils.dp2px(context, 16);
                    d.setBounds(0, 0, wdp, hdp);
                    return d;
                }
            };
            return imgGetter;
        }


        private void initAudio(ImageView imgSign) {
            imgSign.setImageResource(R.drawable.news_sound);
        }

    }

    class ScroolImgHolder extends MyViewHolder {
        private AutoScrollViewPager pager;
        TextView title;
        TextView pageIndex;
        private ArrayList<FocusNews> focusNewses;

        public ScroolImgHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_scrool_img, parent, false));
            initView();
        }


        private void initView() {
            pager = (AutoScrollViewPager) itemView.findViewById(R.id.auto_scroll_pager);
            // Reads the outer parent field at creation, so setNestParent must run before the
            // header holder is created.
            pager.setNestParent(parent);
            title = (TextView) itemView.findViewById(R.id.title);
            pageIndex = (TextView) itemView.findViewById(R.id.pageIndex);
            // Sets a scroll factor of 5.0 and keeps up to 4 pages on each side of the current page
            // alive.
            pager.setScrollFactgor(5.0);
            pager.setOffscreenPageLimit(4);

            // Rewrites the header-tagged NewsRecommend as if it were the tapped focus item, then
            // hands it to jumpNewsDetails like any other row.
            pager.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(AutoScrollViewPager autoScrollPager, int position) {
                    // The tag is the object set in initValue. Focus items are picked from its own
                    // focus list by the page position.
                    NewsRecommend newsRecommend = (NewsRecommend) itemView.getTag();
                    FocusNews focusNews = newsRecommend.getFocusNews().get(position);

                    boolean isNew = focusNews.isFromNew();
                    // Only items flagged as new are converted. Type "2" becomes survey sub types
                    // 61 to 63 by sub_type, and type "1" becomes a news sub type with the relate
                    // id as the row id.
                    if (isNew) {//新模板；调查。图文。直播  id在relate_id里面
                        String type = focusNews.getType();
                        if (!TextUtils.isEmpty(type) && type.equals("2")) {//调查
                            newsRecommend.setInquiries_id(focusNews.getRelate_id() + "");
                            String subType = focusNews.getSub_type();
                            if ("1".equals(subType)) {//调查 投票
                                newsRecommend.setNews_sub_type(61);
                            } else if ("2".equals(subType)) {//调查  列表
                                newsRecommend.setNews_sub_type(62);

                            } else if ("3".equals(subType)) {
                                newsRecommend.setNews_sub_type(63);

                            }
                        } else if (!TextUtils.isEmpty(type) && type.equals("1")) {//新闻
                            newsRecommend.setId(focusNews.getRelate_id());
                            String news_type = focusNews.getSub_type();
                            //新闻内容类型【0.视频、1.图片新闻、2.文字新闻、3.音频新闻、4.综合新闻、5.专题】
                            int newsTppe = 0;
                            switch (news_type) {
                                case "0":
                                    newsTppe = 2;
                                    break;
                                case "1":
                                    newsTppe = 7;
                                    break;
                                case "2":
                                    newsTppe = 6;
                                    break;
                                case "3":
                                    newsTppe = 3;
                                    break;
                                case "4":
                                    newsTppe = 4;
                                    break;
                                case "5":
                                    newsTppe = 5;
                                    break;
                                case "7":
                                    newsTppe = 71;
                                    break;
                            }
                            newsRecommend.setNews_sub_type(newsTppe);
                        }
                        // The share title and content replace the row's own fields, for both
                        // surveys and news.
                        newsRecommend.setTitle(focusNews.getShare_title());
                        newsRecommend.setContent(focusNews.getContent());

                    }

                    // Position is recorded for every focus click, new or not, before the shared
                    // handler runs.
                    newsRecommend.setPosition(position);
                    jumpNewsDetails.onClick(itemView);
                }
            });
            // Starts hidden. initValue makes it visible only once focus news has arrived.
            itemView.setVisibility(View.GONE);

        }


        @Override
        void initValue(int index) {
            // With no focus data, the header stays hidden and keeps no adapter.
            if (newsFocusRecommend != null) {
                itemView.setVisibility(View.VISIBLE);
                NewsRecommend temp = null;
                try {
                     // The page click listener reads and edits the object tagged here, which is
                     // the clone result and not newsFocusRecommend itself.
                     temp= (NewsRecommend) newsFocusRecommend.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                itemView.setTag(temp);
                focusNewses = newsFocusRecommend.getFocusNews();

                // A new page adapter is set on every bind, backed by the list held in focusNewses
                // at that time.
                pager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return focusNewses.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object o) {
                        return view == o;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        // Each page is inflated without attaching, then added to the container by
                        // hand, and the same view is returned as the page key for
                        // isViewFromObject.
                        View focus_img = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_focus_img, parent, false);
                        FocusNews focusNews = focusNewses.get(position);
                        ImageView view = (ImageView) focus_img.findViewById(R.id.headerImg);
                        setImgUrl(view, focusNews.getPosterUrl());
                        container.addView(focus_img);
                        return focus_img;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
                pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        FocusNews focusNews = focusNewses.get(position);
                        title.setText(focusNews.getTitle());
                        // The index is one-based. For example, position 2 of 5 items shows "3/5".
                        pageIndex.setText((position + 1) + "/" + focusNewses.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // Auto scroll starts with an interval of 2000, passed to the pager on each bind.
                pager.startAutoScroll(2000);
                pager.invalidate();
                // No page change fires for the first page, so its title and index are set here.
                if (focusNewses.size() > 0) {
                    FocusNews focusNews = focusNewses.get(0);
                    title.setText(focusNews.getTitle());
                    pageIndex.setText("1/" + focusNewses.size());
                }
            }
        }
    }
}
