/*
 * Serializable message built after XML parsing and sent on to the OFC queue. It holds the content
 * record key, source id, receiver unit code, business code and envelope id. It also holds
 * timestamps for the first three processing steps, an Object array payload, and a flag marking a
 * redelivered exchange feedback.
 */
package com.iflytek.wdt2.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 解析xml后生成向下面的ofc队列发送的消息体
 * 
 * 
 */
public class WDTSendMessage implements Serializable {
	private static final long serialVersionUID = -45654915259234401L;
	// 内容表记录主键
	private String contentPK;
	private String sourceId;
	private String jsdwbm;
	private String businessCode;
	private Date jobTime; // 1、Job事件（XML生成）
	private Date searchTime; // 2、FTPSearch事件（SFTP检出）
	private Date sendTime; // 3、OFCSend事件（直联单位OFC发送）
	private String wdtid;// 信封id
	/**
	 * Elements must be serializable for the message itself to serialize.
	 */
	private Object[] content;
	// 交换反馈信息是否重传
	private boolean redeliverd;

	/**
	 * Object fields start null and redeliverd starts false until they are set.
	 */
	public WDTSendMessage() {

	}

	public String getContentPK() {
		return contentPK;
	}

	public void setContentPK(String contentPK) {
		this.contentPK = contentPK;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	
	public String getJsdwbm() {
		return jsdwbm;
	}

	public void setJsdwbm(String jsdwbm) {
		this.jsdwbm = jsdwbm;
	}
	
	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
	
	public Date getJobTime() {
		return jobTime;
	}

	public void setJobTime(Date jobTime) {
		this.jobTime = jobTime;
	}
	
	public Date getSearchTime() {
		return searchTime;
	}

	public void setSearchTime(Date searchTime) {
		this.searchTime = searchTime;
	}
	
	public Date getSendTime() {
		return sendTime;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public Object[] getContent() {
		return content;
	}

	/**
	 * Stores the given array reference without copying it.
	 */
	public void setContent(Object[] content) {
		this.content = content;
	}

	public String getWdtid() {
		return wdtid;
	}

	public void setWdtid(String wdtid) {
		this.wdtid = wdtid;
	}

	public boolean isRedeliverd() {
		return redeliverd;
	}

	public void setRedeliverd(boolean redeliverd) {
		this.redeliverd = redeliverd;
	}
	
}
