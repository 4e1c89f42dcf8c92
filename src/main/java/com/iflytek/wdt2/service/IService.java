/*
 * Contract for a job whose whole work is started by a single doIt call.
 */
package com.iflytek.wdt2.service;

public interface IService {

	/**
	 * 业务处理逻辑
	 */
	void doIt();
	
}
