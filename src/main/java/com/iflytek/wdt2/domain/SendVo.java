/*
 * Mutable carrier that groups an object to send with its master domain, the destination actually
 * used, a key and a source id. Every field starts null and is filled only through setters, so
 * readers must expect unset values.
 */
package com.iflytek.wdt2.domain;

public class SendVo {
	private Object sendObject = null;

	private Object masterDomain = null;

	private String realDest = null;

	private String pk = null;

	private String sourceId = null;

	public Object getSendObject() {
		return sendObject;
	}

	public void setSendObject(Object sendObject) {
		this.sendObject = sendObject;
	}

	public Object getMasterDomain() {
		return masterDomain;
	}

	public void setMasterDomain(Object masterDomain) {
		this.masterDomain = masterDomain;
	}

	public String getRealDest() {
		return realDest;
	}

	public void setRealDest(String realDest) {
		this.realDest = realDest;
	}

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

}
