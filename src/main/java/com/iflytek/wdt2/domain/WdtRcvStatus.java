/*
 * Hibernate entity for table WDT_RCV_STATUS, one row per envelope id. Each row records the time of
 * each processing step, a one-character status and an update time. It also holds string columns
 * for the table name, source, destination, key and SSDQ. Hibernate reads and writes the fields
 * directly rather than through the getters and setters.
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
 * selectBeforeUpdate makes Hibernate load the row before updating a detached instance, so an
 * unchanged object issues no UPDATE. dynamicInsert and dynamicUpdate limit the SQL to non-null and
 * changed columns.
 */
@Entity(selectBeforeUpdate = true, dynamicInsert = true, dynamicUpdate = true)
@javax.persistence.Entity
@Table(name="WDT_RCV_STATUS")
@AccessType("field")
public class WdtRcvStatus {


	
	/**
	 * No generator is declared, so the caller must set wdtid, at most 20 characters, before
	 * saving.
	 */
	@Id
	@Column(name="WDTID" ,length=20)
	private String wdtid;
	
	/**
	 * TIMESTAMP keeps the time of day, not just the date.
	 */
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
	
	@Column(name="FYSJ" ,length=7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date fysj;
	
	
	/**
	 * Only one character fits in this column.
	 */
	@Column(name="ZT",length=1)
	private String zt;
	
	
	/**
	 * Set by callers; nothing in this class updates it automatically.
	 */
	@Column(name="UPDATETIME",length=7)
	@Temporal(TemporalType.TIMESTAMP)
	private Date updatetime;
	

	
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


	public String getDestid() {
		return destid;
	}


	public void setDestid(String destid) {
		this.destid = destid;
	}
}
