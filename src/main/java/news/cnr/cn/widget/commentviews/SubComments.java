package news.cnr.cn.widget.commentviews;

import java.util.ArrayList;
import java.util.List;

import news.cnr.cn.mvp.comment.Comment;

/**
 * The quoted replies a comment stands on, from the first floor up; a floor that was not found is
 * left out.
 */
public class SubComments {
    private final List<Comment> comments = new ArrayList<>();

    public SubComments(List<Comment> floors) {
        if (floors != null) {
            for (Comment floor : floors) {
                if (floor != null) {
                    comments.add(floor);
                }
            }
        }
    }

    public int size() {
        return comments.size();
    }

    public Comment get(int index) {
        return comments.get(index);
    }
}
