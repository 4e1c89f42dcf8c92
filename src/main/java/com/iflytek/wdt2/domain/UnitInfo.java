/*
 * One configured receiving unit with its send flag held as text; the unit tests scan only units
 * flagged true.
 */
package com.iflytek.wdt2.domain;

/**
 * 接收单位：单位编码和是否发送标志（"true"时发送）
 */
public class UnitInfo {

	private String unitCode;

	private String sendFlag;

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getSendFlag() {
		return sendFlag;
	}

	public void setSendFlag(String sendFlag) {
		this.sendFlag = sendFlag;
	}
}
