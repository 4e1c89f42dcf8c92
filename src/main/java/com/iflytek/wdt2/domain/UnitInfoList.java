/*
 * Wrapper around a list of UnitInfo receivers.
 */
package com.iflytek.wdt2.domain;

import java.util.ArrayList;

/**
 * <p>
 * 接收单位列表。
 * </p>
 * 
 * <p>
 * 说明：该对象用于保存接收方信息
 * </p>
 * 
 */

public class UnitInfoList {

	private ArrayList<UnitInfo> unitList;

	/**
	 * Starts with an empty list, so getUnitList returns non-null unless setUnitList is given null.
	 */
	public UnitInfoList() {
		unitList = new ArrayList<UnitInfo>();
	}

	public ArrayList<UnitInfo> getUnitList() {
		return unitList;
	}

	public void setUnitList(ArrayList<UnitInfo> unitList) {
		this.unitList = unitList;
	}
}
