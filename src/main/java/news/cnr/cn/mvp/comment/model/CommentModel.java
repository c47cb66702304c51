/*
 * An implementation of ICommentModel that declares no members of its own.
 */
package news.cnr.cn.mvp.comment.model;

public class CommentModel implements ICommentModel {
}
