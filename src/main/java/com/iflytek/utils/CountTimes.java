/*
 * Measures the time since a start mark and logs it at info level. The mark is taken by a
 * constructor or reset by isMsStarted or isNsStarted. The start field holds either milliseconds or
 * nanoseconds, depending on how it was last set. Readings must therefore use the matching pair:
 * getMsTime and printMsInfoLog, or getNsTime and printNsInfoLog. The DB and MQ time fields are
 * separate holders that callers set and read; the timing methods never touch them.
 */
package com.iflytek.utils;

import org.apache.log4j.Logger;

/**
 * 记录代码执行耗时
 */
public class CountTimes {		
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Its unit depends on the constructor or start method used last. getMsTime after a nanosecond
	 * start subtracts values from different clocks, so the result means nothing.
	 */
	private long start =0;
	private long processDBTime=0;
	private long processMQTime=0;
	
	public CountTimes(){
		start = System.currentTimeMillis();
	}
	
	/**
	 * true uses System.nanoTime, whose values only make sense as differences taken with getNsTime.
	 */
	public CountTimes(boolean isNs){
		if(isNs){
			start = System.nanoTime();
		}else{
			start = System.currentTimeMillis();
		}
	}
		
	public void isMsStarted(){
		this.start = System.currentTimeMillis();
	}
		
	public void isNsStarted(){
		this.start = System.nanoTime();
	}
		
	/**
	 * 获取耗时(ms)
	 */
	public long getMsTime(){
		long mst = System.currentTimeMillis() - start;
		return mst;
	}
		
	/**
	 * 获取耗时(ns)
	 */
	public long getNsTime(){
		long nst = System.nanoTime() - start;
		return nst;
	}

	/**
	 * 输出日志(耗时)
	 * @param operName 操作名称
	 */
	public void printMsInfoLog(String operName){
		// The guard avoids building the message string, and reading the clock, when info logging
		// is off.
		if(this.logger.isInfoEnabled()){
			this.logger.info("执行" + operName + "结束,耗时[" + this.getMsTime() + "]ms...");
		}
	}
	
	/**
	 * 输出日志(耗时) 
	 */
	public void printMsInfoLog(){
		this.printMsInfoLog("操作");
	}
	
	/**
	 * 输出日志(耗时)
	 * @param operName 操作名称
	 */
	public void printNsInfoLog(String operName){
		if(this.logger.isInfoEnabled()){
			this.logger.info("执行"+operName+"结束,耗时["+this.getNsTime()+"]ns...");
		}
	}
	
	/**
	 * 输出日志(耗时) 
	 */
	public void printNsInfoLog(){
		this.printNsInfoLog("操作");
	}

	/**
	 * @return 数据库处理调用时间
	 */
	public long getProcessDBTime() {
		return processDBTime;
	}

	/**
	 * @param processDBTime 要设置成的数据库处理调用时间 
	 */
	public void setProcessDBTime(long processDBTime) {
		this.processDBTime = processDBTime;
	}

	/**
	 * @return 消息发送时间
	 */
	public long getProcessMQTime() {
		return processMQTime;
	}

	/**
	 * @param processMQTime 要设置成的消息发送时间 
	 */
	public void setProcessMQTime(long processMQTime) {
		this.processMQTime = processMQTime;
	}
	
}
