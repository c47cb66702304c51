/*
 * Declares the same two callbacks as ICommentView in this package.
 */
package news.cnr.cn.mvp.comment.view;

import java.util.ArrayList;

public interface ICommentViewDetails {
    void switch2CommentFragment();

    void initHotListView(ArrayList<String> list);
}
