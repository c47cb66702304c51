/*
 * Serializable holder for one topic code string with a single getter and setter.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

public class Theme implements Serializable{
	/**
	 * 专题code
	 */
	String theme_code;
	
	public String getTheme_code() {
		return theme_code;
	}
	public void setTheme_code(String theme_code) {
		this.theme_code = theme_code;
	}
	
}
