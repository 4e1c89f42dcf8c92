/*
 * Plain bean for one deployment target: platform type, host address and the FTP account used to
 * reach it; the deploy test reads instances from the Spring list nodeList.
 */
package com.iflytek.automation;

/**
 * 部署节点：类型(windows,linux,unix)、地址和FTP用户
 */
public class DeployNode {

	private String type;

	private String addr;

	private String ftpUserName;

	private String ftpPwd;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getFtpUserName() {
		return ftpUserName;
	}

	public void setFtpUserName(String ftpUserName) {
		this.ftpUserName = ftpUserName;
	}

	public String getFtpPwd() {
		return ftpPwd;
	}

	public void setFtpPwd(String ftpPwd) {
		this.ftpPwd = ftpPwd;
	}
}
