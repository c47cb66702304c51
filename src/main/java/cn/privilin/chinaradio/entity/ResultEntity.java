package cn.privilin.chinaradio.entity;

import java.util.List;

/**
 * What a parser read: the list of items.
 */
public class ResultEntity<T> {
	private List<T> list;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}
}
