/*
 * Orders Comment objects by their numeric date, largest first, through one shared lazily created
 * instance.
 */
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
        long d1=Long.parseLong(cmt1.getDate());
        long d2=Long.parseLong(cmt2.getDate());
        // Descending order, for example dates "200" and "100" give -1, so "200" sorts first; equal
        // dates return 0.
        return d1>d2?-1:(d1<d2?1:0);
    }

}
