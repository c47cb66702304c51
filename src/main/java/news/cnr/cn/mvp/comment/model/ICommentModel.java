/*
 * Comment model interface that adds nothing to AbsModel's contract.
 */
package news.cnr.cn.mvp.comment.model;

import news.cnr.cn.common.model.AbsModel;

public interface ICommentModel extends AbsModel {
}
