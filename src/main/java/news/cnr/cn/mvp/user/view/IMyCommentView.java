/*
 * Own-comments screen: fills a list of strings, shows tips, switches fragments.
 */
package news.cnr.cn.mvp.user.view;

import java.util.ArrayList;

/**
 * 我的评论
 */
public interface IMyCommentView {
    void initNewListView(ArrayList<String> data);

    void tip(String str);

    void switch2CommentFragment();
}
