/*
 * Serves a blocking TCP command loop on one port, one client at a time: quit closes the
 * connection, while restart and stop set RUN_FLAG to 2 or 1 and call CommandProcessing. Quartz
 * thread ids are recorded in a shared map as running or finished. CommandProcessing marks the
 * given id finished and acts on RUN_FLAG only when no recorded id is still running; otherwise the
 * command waits for a later call.
 */
package com.iflytek.wdt2.running;

import com.iflytek.wdt2.common.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 监听，处理进程中断前的工作，并重启
 * 
 */
public class Listener extends Thread {

	private static Log logger = LogFactory.getLog(Listener.class);

	// 设定两个控制量来控制操作
	public static volatile String RUN_FLAG = Constants.SYSTEM_RUNING;

	// 关闭线程池(先检测所有线程) - 操作前任务是否还在执行？
	private static ConcurrentHashMap<Long, Boolean> QUARTZ_THREAD_POOL = new ConcurrentHashMap<Long, Boolean>();

	/**
	 * Ids are marked true while running; entries are only ever set to false, never removed from
	 * the map.
	 */
	public static void addQuartzThreadId(Long id) {
		QUARTZ_THREAD_POOL.put(id, true);
		if (logger.isDebugEnabled()) {
			logger.debug("添加一个线程：" + id);
		}
	}

	/**
	 * Unknown ids are ignored, so CommandProcessing(0L) from the socket loop changes no entry
	 * unless 0 was added.
	 */
	public static void removeQuartzThreadId(Long id) {
		if (QUARTZ_THREAD_POOL.containsKey(id)) {
			QUARTZ_THREAD_POOL.put(id, false);
			if (logger.isDebugEnabled()) {
				logger.debug("删除一个线程：" + id);
			}
		}
	}

	private int port;

	public Listener(int port) {
		this.port = port;
	}

	@Override
	public void run() {
		try {
			startListen();
		} catch (IOException e) {
			// A failed bind in startListen ends the whole process with status -1.
			Runtime.getRuntime().exit(-1);
		}
	}

	public boolean checkPort() {

		try {

			ServerSocket serverSocket = new ServerSocket(port);

			serverSocket.close();

			return true;

		} catch (IOException e) {

			e.printStackTrace();

		}

		return false;

	}

	public void startListen() throws IOException {
		ServerSocket serverSocket = null;

		try {
			serverSocket = new ServerSocket(port);

			System.out.println("在" + port + "上侦听");

		} catch (IOException e) {
			System.err.println("Could not listen on port: " + port + ".");
			throw e;
		}
		while (true) {
			Socket clientSocket = null;
			try {
				// Clients are served one at a time; a second connection waits until the current
				// one closes.
				clientSocket = serverSocket.accept();
			} catch (IOException e) {
				System.err.println("Accept failed.");
				continue;
			}
			try {
				PrintWriter out = new PrintWriter(clientSocket.getOutputStream(), true);

				BufferedReader in = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));

				String inputLine;

				// 连接关闭时 readLine 返回 null，回到 accept 等待下一个连接
				while ((inputLine = in.readLine()) != null) {

					System.out.println("收到命令：" + inputLine);

					// Commands are matched exactly, case-sensitive and untrimmed; any other line
					// is only printed.
					if ("quit".equals(inputLine)) {

						out.close();

						in.close();

						clientSocket.close();

						System.out.println("远程请求断开");

						break;
					}

					if ("restart".equals(inputLine)) {
						// 标志停机状态
						Listener.RUN_FLAG = "2";
						// If no job is marked running, the command runs at once; otherwise it
						// waits for a later CommandProcessing call.
						Listener.CommandProcessing(0L);
					}

					if ("stop".equals(inputLine)) {
						// 标志停机状态
						Listener.RUN_FLAG = "1";
						Listener.CommandProcessing(0L);
					}
				}
			} catch (IOException e) {
				// 一个连接异常断开，不影响侦听
				System.err.println("连接异常断开：" + e.getMessage());
			} finally {
				// Also runs after quit; closing an already closed Socket does nothing.
				clientSocket.close();
			}
		}
	}

	/**
	 * synchronized serialises the socket thread and any other callers, so checking RUN_FLAG and
	 * moving it to 3 happen once per command.
	 */
	public static synchronized void CommandProcessing(Long id) {
		// 如果还有任务在执行,不能立即执行，需要等待执行完成
		int run = 0;
		Listener.removeQuartzThreadId(id);
		boolean action = false;
		// For ids 5 marked true and 7 marked false, run is 1, so the command waits and logs a
		// warning.
		if (QUARTZ_THREAD_POOL == null || QUARTZ_THREAD_POOL.isEmpty()) {
			action = true;
		} else {
			// 如果还有任务在执行,不能立即执行，需要等待执行完成
			for (Long qid : QUARTZ_THREAD_POOL.keySet()) {
				if (QUARTZ_THREAD_POOL.get(qid)) {
					run++;
				}
			}
			if (run == 0) {
				action = true;
			}
		}
		if (action) {
			// 1 means stop: the process exits with status 0.
			if ("1".equals(RUN_FLAG)) {
				logger.fatal("即将停止应用......");
				System.exit(0);
			} else if ("2".equals(RUN_FLAG)) {
				logger.fatal("即将重启应用......");
				// 一个命令只重启一次；在新线程中停止并重启，本线程(任务或消息线程)照常结束，调度器和容器才能停下
				RUN_FLAG = "3";
				new Thread() {
					public void run() {
						Application.restart();
					}
				}.start();
			}
		} else {
			if (logger.isWarnEnabled()) {
				logger.warn("还有[" + run + "]个线程任务未结束！命令等待中......");
			}
		}
	}

}
