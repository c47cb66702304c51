/*
 * Shows voice messages as lantern views whose widths cycle by position, and lets a tap on an item
 * play or pause its audio through shared player controls. onBindViewHolder fills each item from
 * its entity and stores the item's audio URL as the tag of its main view. A tap reads that tag,
 * compares it with the URL RadioManger reports as playing, writes it into radioHold.radioPath and
 * clicks radioHold's pause or start view. It then redraws every item, and the bind step works out
 * each item's play, pause or progress icon from the player state and radioHold's progress bar.
 */
package news.cnr.cn.mvp.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.common.BaseRecycleAdapter;
import news.cnr.cn.entity.MsgUserAndOtherEntity;
import news.cnr.cn.entity.MsgUserEntity;
import news.cnr.cn.entity.VoiceInfo;
import news.cnr.cn.service.RadioManger;
import news.cnr.cn.utils.DensityUtils;
import news.cnr.cn.widget.MRadioViewManger;
import news.cnr.cn.widget.RedPacketLanternView;

public class LiveDetailWordAdapter extends BaseRecycleAdapter {

    private MRadioViewManger mRadioViewManger;

    /**
     * Passed to each lantern view only inside the RedViewHolder constructor, so a value set later
     * reaches only holders created after that.
     */
    VoiceInfo.MessBean messBean = null;

    public VoiceInfo.MessBean getMessBean() {
        return messBean;
    }

    public void setMessBean(VoiceInfo.MessBean messBean) {
        this.messBean = messBean;
    }

    /**
     * Shared player controls: taps write radioPath and click its start or pause view, and binding
     * reads its progress_bar visibility to choose the loading icon.
     */
    private MRadioViewManger.RadioHold radioHold;

    public LiveDetailWordAdapter(Activity aactivity, List datas, MRadioViewManger.RadioHold radioHold) {
        super(aactivity, datas);
        this.radioHold = radioHold;
    }

    public void setmRadioViewManger(MRadioViewManger mRadioViewManger) {
        this.mRadioViewManger = mRadioViewManger;
    }

    @Override
    public void bindData(List datas) {
        super.bindData(datas);
    }


    @Override
    public void rangeDataInsert(List datasList) {
        super.rangeDataInsert(datasList);
    }

    @Override
    public void addData(Object data) {
        super.addData(data);
    }

    @Override
    public void removeData(int position) {
        super.removeData(position);
    }

    /**
     * Holds one item's lantern view and its three sound icons; clickC is the item's main view,
     * which carries the audio URL tag and the tap listener.
     */
    class RedViewHolder extends BaseRecycleAdapter.BaseViewHolder {
        @Bind(R.id.item_word_view)
        RedPacketLanternView redPacketLanternView;
        View iv_sound_play, iv_sound_pause, iv_sound_progress, clickC;

        public RedViewHolder(View itemView) {
            super(itemView);
            redPacketLanternView.setMessBean(getMessBean());
            iv_sound_play = itemView.findViewById(R.id.iv_sound_play);
            iv_sound_pause = itemView.findViewById(R.id.iv_sound_pause);
            iv_sound_progress = itemView.findViewById(R.id.iv_sound_progress);
            clickC = itemView.findViewById(R.id.main);

            // The tag read here is the URL that onBindViewHolder puts on clickC, which is this
            // same main view; an item bound without audio has a null tag, which fails the
            // instanceof check, so the tap does nothing.
            itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playOrpauseMusic(v.getTag());
                }
            });

        }

        /**
         * If this URL equals the playing URL and the player is playing, the pause view is clicked;
         * otherwise, including when nothing is playing and curPlayUrl is null, the start view is
         * clicked. radioPath is set first so the start control has this URL when it runs.
         */
        public void playOrpauseMusic(Object objTag) {

            if (objTag instanceof String) {
                String curPlayUrl = RadioManger.getRadioManger().getPlayingUrl();
                radioHold.radioPath = (String) objTag;
                if (radioHold.radioPath.equals(curPlayUrl) && RadioManger.getRadioManger().isPlaying()) {
                    radioHold.radio_pause.callOnClick();
                } else {
                    radioHold.radio_start.callOnClick();
                }
                // Redraws every item, so both the item that stopped and the item that started get
                // their icons recomputed.
                LiveDetailWordAdapter.this.notifyDataSetChanged();
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mContext.getLayoutInflater().inflate(R.layout.item_livedetail_word, parent, false);
        return new RedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RedViewHolder viewHolder = (RedViewHolder) holder;
        ViewGroup.LayoutParams lp = viewHolder.redPacketLanternView.getLayoutParams();
        // item widths step through 180dp, 195dp and 210dp in turn
        if ((position % 3 == 0) & (position != 1) & (position != 2)) {
            lp.width = DensityUtils.dp2px(mContext, 180);
            viewHolder.redPacketLanternView.setLayoutParams(lp);
        } else if (position % 3 == 1) {
            lp.width = DensityUtils.dp2px(mContext, 180 + 15);
            viewHolder.redPacketLanternView.setLayoutParams(lp);
        } else if (position % 3 == 2) {
            lp.width = DensityUtils.dp2px(mContext, 180 + 15 + 15);
            viewHolder.redPacketLanternView.setLayoutParams(lp);
        }
        // An item of any other type leaves url null, and the recycled lantern keeps whatever a
        // previous binding showed.
        Object object = datas.get(position);
        String url = null;
        if (object instanceof MsgUserAndOtherEntity) {
            MsgUserAndOtherEntity msgUserAndOtherEntity = (MsgUserAndOtherEntity) object;
            // The duration is shown with a ″ mark added, followed by the province, the user name
            // and a flag fixed to true.
            viewHolder.redPacketLanternView.setViewDatas(msgUserAndOtherEntity.getAudio_time_length() + "\u2033", msgUserAndOtherEntity.getProvince(), msgUserAndOtherEntity.getUser_name(), true);
            viewHolder.itemView.setTag(url = msgUserAndOtherEntity.getAudio_url());


        } else if (object instanceof MsgUserEntity) {
            MsgUserEntity msgUserEntity = (MsgUserEntity) object;
            viewHolder.redPacketLanternView.setViewDatas(msgUserEntity.getAudio_time_length() + "\u2033", msgUserEntity.getAudit_pass(), msgUserEntity.getMessage_time(), msgUserEntity.iSaudit_pass());
            viewHolder.itemView.setTag(url = msgUserEntity.getAudio_url());


        }
        // Only the item whose URL matches the player's shows a non-play icon: progress while
        // radioHold's progress bar is visible, pause while playing, and play otherwise. Every
        // other item shows play.
        String curPlayUrl = RadioManger.getRadioManger().getPlayingUrl();

        if (curPlayUrl != null && curPlayUrl.equals(url)) {
            if (radioHold.progress_bar.getVisibility() == View.VISIBLE) {
                viewHolder.iv_sound_progress.setVisibility(View.VISIBLE);
                viewHolder.iv_sound_play.setVisibility(View.GONE);
                viewHolder.iv_sound_pause.setVisibility(View.GONE);
            } else if (RadioManger.getRadioManger().isPlaying()) {
                viewHolder.iv_sound_pause.setVisibility(View.VISIBLE);
                viewHolder.iv_sound_play.setVisibility(View.GONE);
                viewHolder.iv_sound_progress.setVisibility(View.GONE);
            } else {
                viewHolder.iv_sound_play.setVisibility(View.VISIBLE);
                viewHolder.iv_sound_pause.setVisibility(View.GONE);
                viewHolder.iv_sound_progress.setVisibility(View.GONE);
            }

        } else {
            viewHolder.iv_sound_play.setVisibility(View.VISIBLE);
            viewHolder.iv_sound_pause.setVisibility(View.GONE);
            viewHolder.iv_sound_progress.setVisibility(View.GONE);
        }

        // Set again on every bind, so a recycled holder never keeps an earlier item's URL.
        viewHolder.clickC.setTag(url);
    }


}
