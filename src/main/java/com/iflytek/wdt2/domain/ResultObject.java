/*
 * Carries the outcome of handling one sent record: the new XFZT value for the business row plus a
 * result code and free-text detail.
 */
package com.iflytek.wdt2.domain;

/**
 * 发送处理结果：业务表发送状态、结果码和详细信息
 */
public class ResultObject {

	private String xfzt;

	private String result;

	private String detail;

	public String getXfzt() {
		return xfzt;
	}

	public void setXfzt(String xfzt) {
		this.xfzt = xfzt;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
