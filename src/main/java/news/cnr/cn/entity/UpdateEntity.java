/*
 * Carries the fields of an app update record: name, version, build, description text, a dateline
 * and the download URL. All are strings with plain getters and setters, and nothing here parses or
 * compares version, build or date, so any such check must be done by the code that reads this
 * object.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

public class UpdateEntity implements Serializable {
	private String appname;
	private String appversion;
	private String appbuild;
	private String descs;
    private String dateline;
    private String appurl;
    
	public String getAppname() {
		return appname;
	}
	public void setAppname(String appname) {
		this.appname = appname;
	}
	public String getAppversion() {
		return appversion;
	}
	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}
	public String getAppbuild() {
		return appbuild;
	}
	public void setAppbuild(String appbuild) {
		this.appbuild = appbuild;
	}
	public String getDescs() {
		return descs;
	}
	public void setDescs(String descs) {
		this.descs = descs;
	}
	public String getDateline() {
		return dateline;
	}
	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
	public String getAppurl() {
		return appurl;
	}
	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}
	
    
}
