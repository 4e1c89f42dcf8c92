/*
 * Probes a fixed set of host and port pairs by opening a TCP socket to each and printing that
 * node's alive or down message. The pairs first pass through Node.fromSetting, and only the list
 * it returns is probed.
 */
package com.iflytek.automation;

import com.iflytek.automation.inner.Node;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量判断节点是否存活
 * 
 */
public class AliveTester {
	public static void main(String[] args) {
		List<Node> nodes = new ArrayList<Node>();
		nodes.add(new Node("10.78.201.111", 4001));
		nodes.add(new Node("10.78.201.111", 4002));
		nodes.add(new Node("10.78.201.111", 4003));
		nodes.add(new Node("10.78.201.159", 4001));
		nodes.add(new Node("10.78.201.159", 4002));
		nodes.add(new Node("10.78.201.159", 4003));
		nodes = Node.fromSetting(nodes);
		for (Node node : nodes) {
			isAlive(node);
		}
	}
	
	/**
	 * Opening the socket is the whole test. An unresolvable host prints a stack trace rather than
	 * the down message.
	 */
	private static void isAlive(Node node){
		try {
			Socket socket = new Socket(node.getIp(),node.getPort());
			socket.close();
			System.out.println(node.aliveMsg());
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println(node.downMsg());
		}
	}
	
}
