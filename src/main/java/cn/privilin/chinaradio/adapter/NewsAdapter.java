package cn.privilin.chinaradio.adapter;

import android.content.Context;

import java.util.ArrayList;

import cn.privilin.chinaradio.entity.NewsEntity;
import cn.privilin.chinaradio.entity.ResultEntity;

/**
 * 新闻列表: title, then time and summary.
 */
public class NewsAdapter extends TwoLineAdapter<NewsEntity> {
	public NewsAdapter(Context context) {
		super(context, new ArrayList<NewsEntity>());
	}

	/** The first page, in place of what was shown. */
	public void initData(ResultEntity<NewsEntity> result) {
		list.clear();
		add(result);
	}

	/** A further page, after what is shown. */
	public void addList(ResultEntity<NewsEntity> result) {
		add(result);
	}

	@Override
	String firstLine(NewsEntity item) {
		return item.getTittle();
	}

	@Override
	String secondLine(NewsEntity item) {
		return item.getEdittime() + "  " + item.getZhaiyao();
	}
}
