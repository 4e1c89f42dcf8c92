/*
 * Entry point that passes the command-line arguments unchanged to the start method of the running
 * package's Application.
 */
package com.iflytek.wdt2;

public class Application {
	public static void main(String[] args) throws Exception {
		com.iflytek.wdt2.running.Application.start(args);
	}
}
