/*
 * Lists red packets in a RecyclerView, one row per RedPacketEntity from the list held by
 * BaseRecycleAdapter. Each row shows the sender's name followed by the amount. It picks one of
 * three images by the amount and one of three widths that repeat every three positions.
 */
package news.cnr.cn.mvp.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.common.BaseRecycleAdapter;
import news.cnr.cn.entity.RedPacketEntity;
import news.cnr.cn.utils.DensityUtils;

/**
 * 红包适配器
 */
public class LiveDetailRedAdapter extends BaseRecycleAdapter {
    public LiveDetailRedAdapter(Activity mContext, List datas) {
        super(mContext, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mContext.getLayoutInflater().inflate(R.layout.item_livedetail_redpacket, parent, false);
        RecyclerView.ViewHolder viewHolder = new RedViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RedViewHolder redViewHolder = (RedViewHolder) holder;
        ViewGroup.LayoutParams lp =redViewHolder.itemView.getLayoutParams();

        // Widths cycle by position % 3: position 3 gets 180 dp, 4 gets 195 dp and 5 gets 210 dp,
        // each converted to pixels for the current screen density.
        if(position%3==0&&position!=1&&position!=2){
            lp.width= DensityUtils.dp2px(mContext,180);
            redViewHolder.itemView.setLayoutParams(lp);
        }else if(position%3==1){
            lp.width= DensityUtils.dp2px(mContext,195);
            redViewHolder.itemView.setLayoutParams(lp);
        }else if(position%3==2){
            lp.width= DensityUtils.dp2px(mContext,210);
            redViewHolder.itemView.setLayoutParams(lp);
        }

        // Items are cast to RedPacketEntity, so the shared list must hold nothing else.
        RedPacketEntity redPacketEntity= (RedPacketEntity) datas.get(position);
        redViewHolder.tvLivedetailRedName.setText(redPacketEntity.getUname()+redPacketEntity.getMoney());
        // money must be an integer string, or parseInt throws; below 50 uses the first image, 50
        // to 99 the second, and 100 or more the third.
        int money=Integer.parseInt(redPacketEntity.getMoney());

        if(money<50){
            redViewHolder.ivRedPicNum.setImageResource(R.drawable.ic_red_one);
        }else if(money<100){
            redViewHolder.ivRedPicNum.setImageResource(R.drawable.ic_red_two);
        }else{
            redViewHolder.ivRedPicNum.setImageResource(R.drawable.ic_red_three);
        }



    }

    class RedViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        @Bind(R.id.tv_livedetail_red_name)
        TextView tvLivedetailRedName;
        @Bind(R.id.iv_livedetail_red_numpic)
        ImageView ivRedPicNum;
        public RedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
