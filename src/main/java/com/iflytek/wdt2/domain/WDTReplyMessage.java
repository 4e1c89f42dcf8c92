/*
 * Serializable message passed between the steps of asynchronous reply handling. It carries routing
 * data (receiver unit code, destination id, envelope id), the content record keys and an integer
 * status. It also holds a timestamp for each of the four steps, the time the record is written,
 * and an Object array payload.
 */
package com.iflytek.wdt2.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 异步回复，四步之间的传递都封装成这一种对象
 * 其中contentLK、wdtid、jsdwbm、destid等业务信息存在，需要四步之间通过这个对象在流程中传递
 * 
 *
 */
public class WDTReplyMessage implements Serializable {
	private static final long serialVersionUID = -8529917516521948102L;
	private String jsdwbm;
	private String businessCode;
	
	private String contentPK;
	private String contentLK;
	
	/**
	 * This is a primitive int, so an unset status reads as 0.
	 */
	private int status;
	private Date jobTime; // 1、Job事件（XML生成）
	private Date searchTime; // 2、FTPSearch事件（SFTP检出）
	private Date sendTime; // 3、OFCSend事件（直联单位OFC发送）
	private Date receiveTime;// 4、接收事件
	private Date updateTime;//记录每次记录要写数据库的时间
	private String destid;
	private String wdtid;// 信封id
	
	/**
	 * For Java serialization of the message to succeed, each element placed here must itself be
	 * serializable.
	 */
	private Object[] content;

	/**
	 * Leaves every field null or zero; callers fill the message through setters at each step.
	 */
	public WDTReplyMessage() {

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

	public String getContentPK() {
		return contentPK;
	}

	public void setContentPK(String contentPK) {
		this.contentPK = contentPK;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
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

	public Date getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(Date receiveTime) {
		this.receiveTime = receiveTime;
	}
	
	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller affect this message.
	 */
	public Object[] getContent() {
		return content;
	}
	
	public void setContent(Object[] content) {
		this.content = content;
	}
	
	public String getContentLK() {
		return contentLK;
	}

	public void setContentLK(String contentLK) {
		this.contentLK = contentLK;
	}

	public String getDestid() {
		return destid;
	}

	public void setDestid(String destid) {
		this.destid = destid;
	}

	public String getWdtid() {
		return wdtid;
	}

	public void setWdtid(String wdtid) {
		this.wdtid = wdtid;
	}
}
