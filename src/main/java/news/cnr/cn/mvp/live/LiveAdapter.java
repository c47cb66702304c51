/*
 * Feeds a card stack with live items. Each card is inflated from one shared layout whose ViewStub
 * is filled with a picture, audio or video layout, chosen from the item's type string. getView
 * reuses holders stored as view tags, fills in the text, and then sets up the media by type. Video
 * clicks are handed to OnMediaPlayListener. Audio goes through the RadioManger singleton, which
 * gets this adapter as its update receiver. clickView and currentItemIndex remember the last audio
 * card that was tapped, so stateChange and viewPause can redraw its button.
 */
package news.cnr.cn.mvp.live;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sprylab.android.widget.TextureVideoView;

import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.entity.LiveItemEntity;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.service.RadioService;
import news.cnr.cn.utils.LiveCardPicSizeUtil;
import news.cnr.cn.utils.Tip;
import news.cnr.cn.widget.AutoLineTextView;
import news.cnr.cn.widget.tindercard.SwipeFlingAdapterView;

public class LiveAdapter extends BaseAdapter implements RadioService.musicViewUpdate{
    /**
     * The list is held by reference, not copied; getCount and every position lookup read it
     * directly.
     */
    public List<LiveItemEntity> datas;
    public Context context;
    /**
     * These constants equal the numeric type strings that getItemViewType maps; holders use them
     * to pick which stub layout to inflate.
     */
    public final static int TYPE_PIC=1;
    public final static int TYPE_AUDIO=2;
    public final static int TYPE_VIDEO=3;
    public final static int TYPE_LIVE=4;
    public final static int TYPE_LIVE_AUDIO = 5;

    private SwipeFlingAdapterView flingContainer;
    /**
     * The holder of the audio card tapped most recently; stays null until the first audio tap, and
     * until then no redraw happens.
     */
    private ViewHolder clickView;
    /**
     * The position passed to the last playOrPauseMusic call; stateChange writes the player state
     * into the item at this position.
     */
    private int currentItemIndex;

    public OnMediaPlayListener onMediaPlayListener;
    /**
     * The radio service is bound here so that RadioManger can play as soon as the first audio card
     * is tapped.
     */
    public LiveAdapter(List<LiveItemEntity> apps,Context context,SwipeFlingAdapterView flingContainer){
        this.datas=apps;
        this.context=context;
        this.flingContainer = flingContainer;
        RadioManger.getRadioManger().bindRadioService(context);
    }

    /**
     * Replaces the list reference and asks the stack to redraw from the new data.
     */
    public void setData(List<LiveItemEntity> images){
        datas=images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps type "1" to "5" to the same number; any other string falls back to 1 (picture). For
        // example, "4" gives TYPE_LIVE and "7" gives TYPE_PIC. getType must not return null, since
        // equals is called on it.
        return
                datas.get(position).getType().equals("1")?
                        1:datas.get(position).getType().equals("3")?3:
                        datas.get(position).getType().equals("4")?4:
                                datas.get(position).getType().equals("2")?2
                                        :datas.get(position).getType().equals("5")?5:1;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entity; callers needing the item read datas.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live, parent, false);
            holder = new ViewHolder(convertView, getItemViewType(position));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvMainliveTitle.setText(datas.get(position).getTitle());
        holder.tvMainliveDes.setText(datas.get(position).getDigest());
        if (datas.get(position).getTypeLive() == 1) {//新闻稿直播
            holder.tvMainliveReportCount.setVisibility(View.VISIBLE);
            holder.tv_mainlive_report_title.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the count into text; passing a bare int to
            // setText would be read as a string resource id.
            holder.tvMainliveReportCount.setText(""+datas.get(position).getReport_count());
        } else {
            holder.tvMainliveReportCount.setVisibility(View.GONE);
            holder.tv_mainlive_report_title.setVisibility(View.GONE);
        }

        // Branches on the type the holder was built with, because that decides which views the
        // holder has.
        switch (holder.viewType) {
            case TYPE_PIC:
                Glide.with(context).load(datas.get(position).getPic_url()).into(holder.ivPic);
                break;
            case TYPE_VIDEO:
            case TYPE_LIVE:
                Glide.with(context).load(datas.get(position).getPic_url()).into(holder.ivPic);
                if (datas.get(position).getDescribe().isEmpty()) {
                    holder.tv_type.setVisibility(View.GONE);
                } else {
                    holder.tv_type.setText(datas.get(position).getDescribe());
                }
                // The click and media listeners are anonymous classes and need a final reference
                // to this holder.
                final ViewHolder finalHolder = holder;
                // Hides the play overlay and hands the video view, the URL and both overlay views
                // to the listener; if no listener is set, the tap does nothing.
                holder.vPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMediaPlayListener != null) {
                            finalHolder.vPlay.setVisibility(View.GONE);
                            onMediaPlayListener.onVideoPlayClick(finalHolder.video, datas.get(position).getView_url(), finalHolder.vPlay, finalHolder.ivPic);
                        }
                    }
                });

                // When playback ends, the poster and play button come back so the card can be
                // played again.
                holder.video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        finalHolder.ivPic.setVisibility(View.VISIBLE);
                        finalHolder.vPlay.setVisibility(View.VISIBLE);
                    }
                });

                // Returning false reports the info event as not handled.
                holder.video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        return false;
                    }
                });
                // On a playback error the poster and play button come back, just as on completion.
                holder.video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        finalHolder.ivPic.setVisibility(View.VISIBLE);
                        finalHolder.vPlay.setVisibility(View.VISIBLE);
                        return false;
                    }
                });
                break;

            case TYPE_AUDIO:
            case TYPE_LIVE_AUDIO:
                Glide.with(context).load(datas.get(position).getPic_url()).into(holder.ivPic);
                if(datas.get(position).getDescribe().isEmpty())
                    holder.tv_type.setVisibility(View.GONE);
                else holder.tv_type.setText(datas.get(position).getDescribe());
                // The click listener is attached once in the holder constructor and reads this
                // tag, so a reused holder plays the item it now shows.
                holder.play_btn.setTag(position);
                // Syncs the button with the player at once, so a card scrolled back in shows pause
                // if its URL is still playing.
                changePlayView(holder, position);
                break;
            default:
                break;
        }
        LiveCardPicSizeUtil.setPicAndVideoContainer(holder.liveAudioVideoPicHolderRl, 40);
        return convertView;
    }

    /**
     * The seven bound fields exist in every card; the fields below are filled only after the stub
     * is inflated, and stay null for types that do not use them.
     */
    class ViewHolder {
        @Bind(R.id.vs_live)
        ViewStub vsLive;
        @Bind(R.id.tv_mainlive_title)
        TextView tvMainliveTitle;
        @Bind(R.id.tv_mainlive_des)
        AutoLineTextView tvMainliveDes;
        @Bind(R.id.tv_mainlive_comment_count)
        TextView tvMainliveCommentCount;
        @Bind(R.id.tv_mainlive_report_count)
        TextView tvMainliveReportCount;
        @Bind(R.id.tv_mainlive_report_title)
        TextView tv_mainlive_report_title;
        @Bind(R.id.live_audio_video_pic_holder_rl)
        FrameLayout liveAudioVideoPicHolderRl;
        ImageView ivPic;
        TextView tv_type;
        View vPlay;
        ImageView play_btn;
        View progress;
        TextureVideoView video;
        public int viewType;
        int index;
        View viewItem;
        /**
         * ButterKnife.bind must run before the switch, because the switch uses vsLive. A ViewStub
         * can be inflated only once, so the holder keeps its media layout for its whole life.
         */
        ViewHolder(View itemView,int type) {
            this.viewItem=itemView;
            viewType=type;
            ButterKnife.bind(this, itemView);
            switch (type){
                case TYPE_PIC:
                    vsLive.setLayoutResource(R.layout.item_live_pic);
                    vsLive.inflate();
                    ivPic = (ImageView) itemView.findViewById(R.id.iv_main_live_pic);
                    break;
                case TYPE_AUDIO:
                case TYPE_LIVE_AUDIO:
                    vsLive.setLayoutResource(R.layout.item_live_audio);
                    vsLive.inflate();
                    play_btn = (ImageView) itemView.findViewById(R.id.play_btn);
                    tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                    progress = itemView.findViewById(R.id.progress);
                    ivPic = (ImageView) itemView.findViewById(R.id.iv_main_live_pic);
                    // The listener reads the position from the button's tag instead of capturing
                    // it, because the holder moves between positions.
                    play_btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int index = (Integer) v.getTag();
                            // Recording this holder lets later player callbacks redraw the button
                            // that was tapped.
                            clickView = ViewHolder.this;
                            playOrPauseMusic(index, ViewHolder.this);
                        }
                    });
                    break;
                case TYPE_VIDEO:
                case TYPE_LIVE:
                    vsLive.setLayoutResource(R.layout.item_live_video);
                    vsLive.inflate();
                    vPlay = itemView.findViewById(R.id.iv_main_live_audio_play);
                    ivPic = (ImageView) itemView.findViewById(R.id.iv_main_live_pic);
                    video = (TextureVideoView) itemView.findViewById(R.id.video_view);
                    tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 停止音频播放并刷新播放按钮
     */
    public void viewPause () {
        // After the radio URL is cleared, the last tapped card is redrawn so its button follows
        // the new player state.
        RadioManger.getRadioManger().emptyUrl(context);
        if (clickView != null) {
            changePlayView(clickView, currentItemIndex);
        }
    }

    public void setOnMediaPlayListener(OnMediaPlayListener onMediaPlayListener) {
        this.onMediaPlayListener = onMediaPlayListener;
    }

    /**
     * The adapter does not play video itself; the host receives the card's video view and overlays
     * and drives playback.
     */
    public interface OnMediaPlayListener {
        void onVideoPlayClick(TextureVideoView video, String url, View vPlay, View ivPic);
    }

    /**
     * Toggles audio for the item at index. currentItemIndex is set before the bounds check. An
     * index out of range, a null list or a null URL does nothing more. If the URL is already
     * loaded, the call pauses it when playing and resumes it otherwise. A new URL starts playing
     * and shows the spinner until stateChange redraws. Example: tap A starts A; tap A again pauses
     * it; tap B starts B.
     */
    public void playOrPauseMusic(int index, ViewHolder holder) {
        if (datas != null) {
            currentItemIndex = index;
            if (index >= 0 && index < datas.size()) {
                RadioManger radioManger = RadioManger.getRadioManger();
                LiveItemEntity liveItemEntity = datas.get(index);
                String url = liveItemEntity.getView_url();
                if (url != null) {
                    // Registers as the receiver only when it is not one already, so stateChange
                    // callbacks for this playback come to this adapter.
                    if (RadioManger.getRadioManger().getMusicVU() != this) {
                        RadioManger.getRadioManger().setMusicReceive(this);
                    }

                    if (url.equals(radioManger.getPlayingUrl())) {
                        if (radioManger.isPlaying()) {
                            radioManger.pausePlay(context);
                            holder.play_btn.setImageResource(R.drawable.video_play);
                        } else {
                            radioManger.continuePlay(context);
                            holder.progress.setVisibility(View.INVISIBLE);
                            holder.play_btn.setVisibility(View.VISIBLE);
                            holder.play_btn.setImageResource(R.drawable.video_pause);
                        }
                    } else {
                        RadioManger.getRadioManger().playRadio(context, url);
                        holder.progress.setVisibility(View.VISIBLE);
                        holder.play_btn.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void updatePreGress(int currentPosition, int duration) {

    }

    /**
     * Shows the pause icon only when the playing URL equals this item's URL and the player is
     * playing; in every other case it shows the play icon. It always hides the spinner and shows
     * the button. A null holder is ignored.
     */
    private void changePlayView(ViewHolder holder, int index) {
        if (holder != null) {
            String playingUrl = RadioManger.getRadioManger().getPlayingUrl();
            if (playingUrl != null && index >= 0 && index < datas.size()
                    && playingUrl.equals(datas.get(index).getView_url())){
                if (RadioManger.getRadioManger().isPlaying()) {
                    holder.play_btn.setImageResource(R.drawable.video_pause);
                } else {
                    holder.play_btn.setImageResource(R.drawable.video_play);
                }
            } else {
                holder.play_btn.setImageResource(R.drawable.video_play);
            }
            holder.progress.setVisibility(View.INVISIBLE);
            holder.play_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stateChange(int flag) {
        if(currentItemIndex>= 0 && currentItemIndex < datas.size()){
            LiveItemEntity liveItemEntity = datas.get(currentItemIndex);
            liveItemEntity.setPlay_state(flag);
        }
        // 2 表示播放失败
        if(flag == 2) {
            Tip.tipshort(context, "音频播放失败");
        }
        // Redraws only the last tapped card; other visible audio cards update when getView runs
        // again.
        if (clickView != null) {
            changePlayView(clickView, currentItemIndex);
        }
    }
}
