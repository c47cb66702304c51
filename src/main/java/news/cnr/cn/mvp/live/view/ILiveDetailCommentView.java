package news.cnr.cn.mvp.live.view;

/**
 * Description: 实况详情 评论
 */
public interface ILiveDetailCommentView {
}
