/*
 * Describes one process endpoint by host and port, and builds its status text. fromSetting turns
 * each host in the wdt.nodes system property into three nodes, on ports 4001 to 4003. The static
 * map turns those ports into the process names that aliveMsg and restartMsg print.
 */
package com.iflytek.automation.inner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node {
	
	private static Map<Integer,String> map = new HashMap<Integer,String>();
	static{
		map.put(4001, "send");
		map.put(4002, "receive");
		map.put(4003, "reply");
	}
	/**
	 * 系统属性wdt.nodes(逗号分隔的节点地址)给出时，返回这些地址上的send、receive、reply进程，否则返回defaults
	 */
	public static List<Node> fromSetting(List<Node> defaults){
		String hosts = System.getProperty("wdt.nodes");
		if(hosts == null){
			return defaults;
		}
		List<Node> nodes = new ArrayList<Node>();
		// Example: "a, b" gives six nodes, a on 4001, 4002 and 4003 and then b on the same ports,
		// with the spaces trimmed off.
		for(String ip : hosts.split(",")){
			for(int port = 4001; port <= 4003; port++){
				nodes.add(new Node(ip.trim(), port));
			}
		}
		return nodes;
	}
	public Node(String ip, int port){
		this.ip=ip;
		this.port=port;
	}
	private String ip;
	private int port;
	
	public String aliveMsg(){
		// A port that is not in the map, such as one set through setPort outside 4001 to 4003,
		// prints as "null" here.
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
