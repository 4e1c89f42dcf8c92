/*
 * Serializable holder that lets a master object and an array of related objects travel together as
 * one value.
 */
package com.iflytek.wdt2.domain;

import java.io.Serializable;

/**
 * <p>
 * 组合对象。
 * </p>
 * 
 * <p>
 * 说明：可用该对象将一个主对象和多个附属对象组合到一起，作为一个对象来传递。
 * </p>
 * 
 */
public class CompositeDomain implements Serializable {
	/**
	 * A fixed version id keeps serialized forms compatible across builds while the fields stay the
	 * same.
	 */
	private static final long serialVersionUID = 949619544507355767L;
	
	/**
	 * 主对象
	 */
	private Object masterDomain;
	/**
	 * 附属对象
	 */
	private Object[] otherObjects;

	public Object getMasterDomain() {
		return masterDomain;
	}

	public void setMasterDomain(Object masterDomain) {
		this.masterDomain = masterDomain;
	}
	
	public Object[] getOtherObjects() {
		return otherObjects;
	}
	
	public void setOtherObjects(Object[] otherObjects) {
		this.otherObjects = otherObjects;
	}
	
}
