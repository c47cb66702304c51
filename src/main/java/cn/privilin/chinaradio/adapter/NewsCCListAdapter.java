package cn.privilin.chinaradio.adapter;

import android.content.Context;

import java.util.List;

import cn.privilin.chinaradio.entity.CCNewsEntity;

/**
 * 缓存的新闻列表, shown while offline.
 */
public class NewsCCListAdapter extends TwoLineAdapter<CCNewsEntity> {
	public NewsCCListAdapter(Context context, List<CCNewsEntity> list) {
		super(context, list);
	}

	@Override
	String firstLine(CCNewsEntity item) {
		return item.getNewstitle();
	}

	@Override
	String secondLine(CCNewsEntity item) {
		return item.getNewstime() + "  " + item.getNewsdetail();
	}
}
