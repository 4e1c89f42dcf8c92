/*
 * Sends a restart command to a fixed set of host and port pairs, one node after another. The pairs
 * are first passed through Node.fromSetting, and only the list it returns is used.
 */
package com.iflytek.automation;

import com.iflytek.automation.inner.Node;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 批量重启节点
 * 
 */
public class Restartor {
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
			restart(node);
		}
	}

	/**
	 * Writes the line restart over a fresh socket and closes it without reading a reply, so the
	 * printed restart message only means the command was sent. Connection failures print the down
	 * message.
	 */
	public static void restart(Node node) {
		try {
			Socket socket = new Socket(node.getIp(), node.getPort());
			PrintWriter pw = new PrintWriter(socket.getOutputStream());
			pw.println("restart");
			pw.flush();
			pw.close();
			socket.close();
			System.out.println(node.restartMsg());
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println(node.downMsg());
		}
	}
}
