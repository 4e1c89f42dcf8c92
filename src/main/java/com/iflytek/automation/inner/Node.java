package com.iflytek.automation.inner;

import java.util.HashMap;
import java.util.Map;

public class Node {
	
	/**
	 * Only ports 4001, 4002 and 4003 have a name; any other port makes aliveMsg and restartMsg
	 * print "null" in place of the process name.
	 */
	private static Map<Integer,String> map = new HashMap<Integer,String>();
	static{
		map.put(4001, "send");
		map.put(4002, "receive");
		map.put(4003, "reply");
	}
	public Node(String ip, int port){
		this.ip=ip;
		this.port=port;
	}
	private String ip;
	private int port;
	
	public String aliveMsg(){
		// The port doubles as the key that picks the process name from the static map.
		return ip + "上的" + map.get(port)+" wdt 进程已启动";
	}
	public String downMsg(){
		return ip + "上的wdt未启动或未在端口"+ port +"侦听";
	}
	public String restartMsg(){
		return ip + "上的" + map.get(port)+" wdt 进程已重新启动";
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	
}
