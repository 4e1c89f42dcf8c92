/*
 * Hibernate entity for table WDT_SND_STATUS that tracks each envelope's state and the time of
 * every step it passes through. It has the same columns as the receive-side status entity plus
 * CREATETIME. It uses the same Hibernate settings: select before update, inserts and updates
 * limited to non-null or changed columns, and field access.
 */
package com.iflytek.wdt2.domain;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.AccessType;
import org.hibernate.annotations.Entity;

/**
 * 数据库实体类，用于表明每个信封的状态和每一步做的时间
 *
 */
@Entity(selectBeforeUpdate = true, dynamicInsert = true, dynamicUpdate = true)
@javax.persistence.Entity
@Table(name="WDT_SND_STATUS")
@AccessType("field")
public class WdtSndStatus {


	
	/**
	 * Assigned by the caller, since no generator is declared. nullable=false makes generated DDL
	 * reject a null key, and the value must fit in 20 characters.
	 */
	@Id
	@Column(name="WDTID" ,nullable=false,length=20)
	private String wdtid;
	
	@Column(name="JOBSJ" ,length=7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date jobsj;
	
	@Column(name="JCSJ" ,length=7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date jcsj;
	
	@Column(name="XFSJ",length=7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date xfsj;
	
	@Column(name="JSSJ" ,length=7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date jssj;
	
	/**
	 * Each step time stays null until it is set, and dynamicInsert leaves null columns out of the
	 * INSERT.
	 */
	@Column(name="FYSJ" ,length=7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date fysj;

	

	/**
	 * Limited to one character by the column length.
	 */
	@Column(name="ZT",length=1)
	private String zt;
	
	
	/**
	 * Neither this nor createtime is filled automatically; callers must set both.
	 */
	@Column(name="UPDATETIME",length=7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date updatetime;
	
	@Column(name="CREATETIME",length=7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date createtime;
	

	
	@Column(name="TABLENAME",length=50)
	private String tablename;
	
	@Column(name="SOURCEID",length=50)
	private String sourceid;
	
	@Column(name="DESTID",length=50)
	private String destid;
	
	
	@Column(name="PK",length=50)
	private String pk;
	
	@Column(name="SSDQ",length=50)
	private String ssdq;


	public String getWdtid() {
		return wdtid;
	}


	public void setWdtid(String wdtid) {
		this.wdtid = wdtid;
	}


	public Date getJobsj() {
		return jobsj;
	}


	public void setJobsj(Date jobsj) {
		this.jobsj = jobsj;
	}


	public Date getJcsj() {
		return jcsj;
	}


	public void setJcsj(Date jcsj) {
		this.jcsj = jcsj;
	}


	public Date getXfsj() {
		return xfsj;
	}


	public void setXfsj(Date xfsj) {
		this.xfsj = xfsj;
	}


	public Date getJssj() {
		return jssj;
	}


	public void setJssj(Date jssj) {
		this.jssj = jssj;
	}


	public Date getFysj() {
		return fysj;
	}


	public void setFysj(Date fysj) {
		this.fysj = fysj;
	}


	public String getZt() {
		return zt;
	}


	public void setZt(String zt) {
		this.zt = zt;
	}


	public Date getUpdatetime() {
		return updatetime;
	}


	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}


	public String getTablename() {
		return tablename;
	}


	public void setTablename(String tablename) {
		this.tablename = tablename;
	}


	public String getSourceid() {
		return sourceid;
	}

	public String getDestid() {
		return destid;
	}


	public void setDestid(String destid) {
		this.destid = destid;
	}


	public void setSourceid(String sourceid) {
		this.sourceid = sourceid;
	}


	public String getPk() {
		return pk;
	}


	public void setPk(String pk) {
		this.pk = pk;
	}


	public String getSsdq() {
		return ssdq;
	}


	public void setSsdq(String ssdq) {
		this.ssdq = ssdq;
	}


	public Date getCreatetime() {
		return createtime;
	}


	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
}
