package cn.privilin.chinaradio.adapter;

import android.content.Context;

import java.util.ArrayList;

import cn.privilin.chinaradio.entity.ResultEntity;
import news.cnr.cn.entity.CommentEntity;

/**
 * 跟帖列表: user and time, then the comment.
 */
public class CommentAdapter extends TwoLineAdapter<CommentEntity> {
	public CommentAdapter(Context context) {
		super(context, new ArrayList<CommentEntity>());
	}

	/** The first page, in place of what was shown. */
	public void initData(ResultEntity<CommentEntity> result) {
		list.clear();
		add(result);
	}

	/** A further page, after what is shown. */
	public void addData(ResultEntity<CommentEntity> result) {
		add(result);
	}

	@Override
	String firstLine(CommentEntity item) {
		return item.getUsername() + "  " + item.getDateline();
	}

	@Override
	String secondLine(CommentEntity item) {
		return item.getMessage();
	}
}
