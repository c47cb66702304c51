package news.cnr.cn.mvp.comment;

import java.util.Comparator;

public class CommentComparator implements Comparator<Comment>{

    private static CommentComparator comparator=null;

    private CommentComparator(){

    }

    public static CommentComparator getInstance(){
        return comparator==null?comparator=new CommentComparator():comparator;
    }

    @Override
    public int compare(Comment cmt1, Comment cmt2) {
        // A larger date value sorts first, so the newest comment ends up at the top of the list.
        return Long.parseLong(cmt1.getDate())>Long.parseLong(cmt2.getDate())?-1:1;
    }

}
