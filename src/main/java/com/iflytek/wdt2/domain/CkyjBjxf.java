/*
 * JPA entity for one row of CKYJ_BJXF, keyed by the string YWBM; the send, receive and reply
 * processes move it between XFZT states, as the exchange tests show, and whole instances travel
 * inside JMS object messages.
 */
package com.iflytek.wdt2.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 出口延伸-毕结下发业务表
 */
@javax.persistence.Entity
@Table(name = "CKYJ_BJXF")
public class CkyjBjxf implements Serializable {

	/**
	 * Fixed version ID so serialized copies carried in object messages still deserialize on the
	 * receiving side.
	 */
	private static final long serialVersionUID = 1L;

	// 业务编码(主键)
	@Id
	@Column(name = "YWBM", length = 50)
	private String ywbm;

	// 对象编号(同源标识)
	@Column(name = "DXID", length = 50)
	private String dxid;

	// 接收单位编码
	@Column(name = "JSDW", length = 50)
	private String jsdw;

	// 下发状态
	@Column(name = "XFZT", length = 1)
	private String xfzt;

	// 内容
	@Column(name = "NR", length = 500)
	private String nr;

	public String getYwbm() {
		return ywbm;
	}

	public void setYwbm(String ywbm) {
		this.ywbm = ywbm;
	}

	public String getDxid() {
		return dxid;
	}

	public void setDxid(String dxid) {
		this.dxid = dxid;
	}

	public String getJsdw() {
		return jsdw;
	}

	public void setJsdw(String jsdw) {
		this.jsdw = jsdw;
	}

	public String getXfzt() {
		return xfzt;
	}

	public void setXfzt(String xfzt) {
		this.xfzt = xfzt;
	}

	public String getNr() {
		return nr;
	}

	public void setNr(String nr) {
		this.nr = nr;
	}
}
