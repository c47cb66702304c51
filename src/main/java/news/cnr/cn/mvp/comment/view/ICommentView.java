/*
 * View contract for the comment screen: switch fragments and show a list of strings.
 */
package news.cnr.cn.mvp.comment.view;

import java.util.ArrayList;

public interface ICommentView {
    void switch2CommentFragment();

    void initHotListView(ArrayList<String> list);
}
