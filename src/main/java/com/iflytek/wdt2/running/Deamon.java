/*
 * Background thread that every 120000 ms (two minutes) prints a check message and calls
 * Application.restart when its down flag is set.
 */
package com.iflytek.wdt2.running;

public class Deamon extends Thread {

	private Long checkPeriod = 120000L;

	/**
	 * Volatile so a value set from another thread reaches the loop.
	 */
	private volatile boolean down;// 队列宕机状态

	public void run() {
		while (true) {
			// 休眠
			try {
				Thread.sleep(checkPeriod);
				System.out.println("system checking is running");
				if (down) {
					// 重新启动监听队列
					Application.restart();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public boolean isDown() {
		return down;
	}

	public void setDown(boolean down) {
		this.down = down;
	}
}
