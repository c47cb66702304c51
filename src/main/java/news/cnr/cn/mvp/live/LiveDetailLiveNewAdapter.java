/*
 * Shows a live room's message stream in a RecyclerView. Every row inflates the same layout, which
 * holds four alternative message views, and onBindViewHolder makes at most one of them visible
 * according to the item's checktype string. The list is held by reference, so the owner that
 * passes it in shares it with this adapter. addItem inserts at the head and announces just that
 * one row, while bindData swaps the list and redraws everything. MyViewHolde gets its views
 * through ButterKnife in its constructor.
 */
package news.cnr.cn.mvp.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import news.cnr.cn.R;
import news.cnr.cn.entity.LiveDetailLiveCommentRespondEntity;
import news.cnr.cn.widget.LiveVideoDetailMessagePicView;
import news.cnr.cn.widget.LiveVideoDetailMessageTextView;

/**
 * 新直播间文字适配器
 */
public class LiveDetailLiveNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //评论列表
    private  List<LiveDetailLiveCommentRespondEntity> datas;
    private Activity mContext;

    public  LiveDetailLiveNewAdapter(Activity mContext,List<LiveDetailLiveCommentRespondEntity> datas) {
        this.mContext =mContext;
        this.datas=datas;
    }

    /**
     * Replaces the context and the list, then redraws all rows; passing the list already held also
     * works as a full refresh after the caller changed it in place.
     */
    public void bindData(Activity mContext,List<LiveDetailLiveCommentRespondEntity> list){
        this.mContext=mContext;
        this.datas=list;
        notifyDataSetChanged();

    }

    /**
     * Inserts at index 0 so the newest message sits at the top; the list must be mutable, and
     * notifyItemInserted(0) animates only that one row.
     */
    public void addItem(LiveDetailLiveCommentRespondEntity commentRespond){
        datas.add(0,commentRespond);
        notifyItemInserted(0);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_livedetail_newlivevideo,parent,false);
        RecyclerView.ViewHolder viewHolder=new MyViewHolde(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolde viewHolde= (MyViewHolde) holder;
       String Chtype=datas.get(position).getChecktype();
        // Every view is hidden first because recycled holders keep the visibility from their
        // previous item; with an empty checktype, or any value other than 1, 2, 3 or 5, the row
        // stays fully hidden.
        viewHolde.presenterAndGuestComment.setVisibility(View.GONE);
        viewHolde.commentOther.setVisibility(View.GONE);
        viewHolde.commentMine.setVisibility(View.GONE);
        viewHolde.systemMsg.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(Chtype)){

            //主持人
            if(datas.get(position).getChecktype().equals("1")){
                // Hosts and guests both arrive as checktype "1" and use the picture view with
                // avatar, name, message and time.
                viewHolde.presenterAndGuestComment.setData(datas.get(position).getUimage(),datas.get(position).getUname(),datas.get(position).getMsg(),datas.get(position).getCreatetime());
                viewHolde.presenterAndGuestComment.setVisibility(View.VISIBLE);
                viewHolde.commentOther.setVisibility(View.GONE);
                viewHolde.commentMine.setVisibility(View.GONE);
                viewHolde.systemMsg.setVisibility(View.GONE);

            }
            //自己
            if(datas.get(position).getChecktype().equals("2")){
                // The trailing number passed to setData equals this branch's checktype, 2 here and
                // 3 for other users.
                viewHolde.commentMine.setData(datas.get(position).getUname(),datas.get(position).getMsg(),datas.get(position).getCreatetime(),2);
                viewHolde.commentMine.setVisibility(View.VISIBLE);
                viewHolde.presenterAndGuestComment.setVisibility(View.GONE);
                viewHolde.commentOther.setVisibility(View.GONE);
                viewHolde.systemMsg.setVisibility(View.GONE);
            }
            //其他用户
            if(datas.get(position).getChecktype().equals("3")){
                viewHolde.commentOther.setData(datas.get(position).getUname(),datas.get(position).getMsg(),datas.get(position).getCreatetime(),3);
                viewHolde.commentOther.setVisibility(View.VISIBLE);
                viewHolde.presenterAndGuestComment.setVisibility(View.GONE);
                viewHolde.commentMine.setVisibility(View.GONE);
                viewHolde.systemMsg.setVisibility(View.GONE);
            }


            //系统消息
            if(datas.get(position).getChecktype().equals("5")){
                // The message is parsed as HTML, so tags in msg become formatting rather than
                // literal text.
                viewHolde.systemMsg.setText( Html.fromHtml(datas.get(position).getMsg()));
                viewHolde.systemMsg.setVisibility(View.VISIBLE);
                viewHolde.commentMine.setVisibility(View.GONE);
                viewHolde.commentOther.setVisibility(View.GONE);
                viewHolde.presenterAndGuestComment.setVisibility(View.GONE);
            }



        }

    }

    @Override
    public int getItemCount() {

        // The count comes straight from the shared list, so the constructor and bindData must
        // never be given null.
        return datas.size();
    }


    /**
     * Holds the four alternative views of one row; onBindViewHolder decides which one shows.
     */
    public  class  MyViewHolde extends  RecyclerView.ViewHolder{


        @Bind(R.id.comment_other)
        LiveVideoDetailMessageTextView commentOther;
        @Bind(R.id.livevideo_pic_new)
        LiveVideoDetailMessagePicView presenterAndGuestComment;
        @Bind(R.id.comment_mine)
        LiveVideoDetailMessageTextView commentMine;
        @Bind(R.id.tv_message)
        TextView systemMsg;


        public MyViewHolde( View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView using the same IDs the binder class looks up.
            ButterKnife.bind(this,itemView);
        }


    }
}
