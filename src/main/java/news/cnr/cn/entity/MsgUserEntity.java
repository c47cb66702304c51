/*
 * Holds one user message as a serializable bean: its text and time, an optional audio link with
 * its length, the sender's name, portrait and province, and the inquiry it belongs to by id and
 * name. The audit state lives in the integer is_audit_pass, and two read-only methods turn that
 * one code into a display label and a pass boolean, so changing the code changes both views at
 * once.
 */
package news.cnr.cn.entity;

import java.io.Serializable;

public class MsgUserEntity implements Serializable{
	private String message_time;
	private String message_content;
	private String audio_url;
	private int audio_time_length;
	private String user_name;
	private String messager_portrait;
	private String province;
	private int inquiries_id;
	private String inquiries_name;
	private int is_use;
	private int is_audit_pass;
	private boolean isaudit_pass;//审核是否通过
	private String audit_pass;
	
	/**
	 * Chooses the label from is_audit_pass alone: 1 gives 通过, 0 gives 审核中, and every other value,
	 * such as -1 or 2, falls to 不通过.
	 */
	public String getAudit_pass() {
		if(is_audit_pass==1){
			return "通过";
		}else if(is_audit_pass==0){
			return "审核中";
		}else{
			return "不通过";
		}
	}
	/**
	 * True only for is_audit_pass == 1, matching the 通过 branch above; 0 and any other value give
	 * false.
	 */
	public boolean iSaudit_pass() {
		if(is_audit_pass==1){
			return true;
		}else{
			return false ;
		}
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getMessage_time() {
		return message_time;
	}
	public void setMessage_time(String message_time) {
		this.message_time = message_time;
	}
	public String getMessage_content() {
		return message_content;
	}
	public void setMessage_content(String message_content) {
		this.message_content = message_content;
	}
	public String getAudio_url() {
		return audio_url;
	}
	public void setAudio_url(String audio_url) {
		this.audio_url = audio_url;
	}
	public int getAudio_time_length() {
		return audio_time_length;
	}
	public void setAudio_time_length(int audio_time_length) {
		this.audio_time_length = audio_time_length;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getMessager_portrait() {
		return messager_portrait;
	}
	public void setMessager_portrait(String messager_portrait) {
		this.messager_portrait = messager_portrait;
	}
	public int getInquiries_id() {
		return inquiries_id;
	}
	public void setInquiries_id(int inquiries_id) {
		this.inquiries_id = inquiries_id;
	}
	public String getInquiries_name() {
		return inquiries_name;
	}
	public void setInquiries_name(String inquiries_name) {
		this.inquiries_name = inquiries_name;
	}
	public int getIs_use() {
		return is_use;
	}
	public void setIs_use(int is_use) {
		this.is_use = is_use;
	}
	public int getIs_audit_pass() {
		return is_audit_pass;
	}
	public void setIs_audit_pass(int is_audit_pass) {
		this.is_audit_pass = is_audit_pass;
	}
	
}
