/*
 * Starts the service from three arguments (platform code, service type, control port), checks the
 * port, starts the command listener thread, points the log4j file at a type-specific name and
 * loads the Spring context through ApplicationLoad. init starts the Deamon thread and makes TERM
 * and INT exit the process. restart calls innerstop, which stops the scheduler and JMS containers,
 * destroys the context and stops its connection pool, then loads a new context from the saved city
 * and type. The context, city, type, prepareToStop and deamon are static fields shared by these
 * steps.
 */
package com.iflytek.wdt2.running;

import com.iflytek.wdt2.common.Constants;

import java.io.FileInputStream;
import java.net.URL;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;
import org.enhydra.jdbc.pool.StandardXAPoolDataSource;
import org.quartz.impl.StdScheduler;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.jms.listener.AbstractJmsListeningContainer;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * 
 * 此处是程序启动句柄,进行服务器指令监听
 * 
 */
public class Application {

	private final static Log logger = LogFactory.getLog(Application.class);

	/**
	 * Holds the live Spring context: start and restart assign it, and innerstop destroys it and
	 * sets it to null, so stop and innerstop need it to be non-null.
	 */
	private static AbstractApplicationContext context = null;

	/**
	 * Set to true by stop and back to false at the end of innerstop; volatile so other threads see
	 * the change without locking.
	 */
	public static volatile boolean prepareToStop = false;// 是否准备停机，需要随时判断这个标志位，决定是否继续

	/**
	 * Started by init; innerstop clears its down flag after stopping so the next check does not
	 * restart again.
	 */
	public static Deamon deamon;

	// Spring Application Context File
	public static String type;

	/**
	 * city and type keep args[0] and args[1] from start so that restart can load the same
	 * configuration files again.
	 */
	public static String city;

	public static void start(String[] args) throws Exception {
		// System initialization
		Application.init();
		// 初始化加载模块
		ApplicationLoad load = new ApplicationLoad();

		System.out.println("********************************************************************************");
		System.out.println("*                              Start Application                               *");
		System.out.println("********************************************************************************");

		// Expects platform code, service type and port, for example -ST -RECEIVE 9000; fewer than
		// three arguments logs an error and exits with status 0.
		if (args.length < 3) {
			if (logger.isErrorEnabled()) {
				logger.error("程序入口参数错误，请检查后重启！");
			}
			System.exit(0);
		} else {
			Application.city = args[0];
			Application.type = args[1];
			// Integer.valueOf throws NumberFormatException on a non-numeric port, which propagates
			// out of start.
			Listener lis = new Listener(Integer.valueOf(args[2]));
			// checkPort binds and releases the port once; if binding fails the process exits
			// before the listener thread is started.
			if (!lis.checkPort()) {
				// 端口已被占用，退出
				if (logger.isErrorEnabled()) {
					logger.error("无法在上" + args[2] + "侦听");
				}
				System.exit(0);
			}
			lis.start();

			// Log setup runs before the context loads, so logging during bean creation already
			// goes to the type-specific file.
			configLog4jLogFile(Application.type);

			// 加载Context入口
			load.loadContext(args[0], args[1]);
			// 加载Service入口
			Application.context = load.getContext();
		}

	}

	/**
	 * 动态配置运行日志文件的保存路径
	 * 区分不同模式的运行日志
	 * 
	 */
	private static void configLog4jLogFile(String end) {
		// getResource("") resolves the classpath root; log4j.properties is read from its resources
		// subdirectory.
		URL classpath = Thread.currentThread().getContextClassLoader().getResource("");
		Properties props = new Properties();
		try {
			FileInputStream istream = new FileInputStream(classpath.toURI().getPath() + "/resources/log4j.properties");
			try {
				props.load(istream);
			} finally {
				istream.close();
			}
			// The type is appended to the configured path, so logs/app.log with type -RECEIVE
			// becomes logs/app.log-RECEIVE.
			String logFile = props.getProperty("log4j.appender.logfile.File") + end;
			props.setProperty("log4j.appender.logfile.File", logFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even after a read failure, so log4j is then configured from whatever props holds,
		// possibly nothing.
		PropertyConfigurator.configure(props);
	}

	/**
	 * System initialization
	 */
	public static void init() {
		// add hook
		deamon = new Deamon();
		deamon.start();
		// TERM and INT share one handler that logs the signal name and exits with status -1.
		SignalHandler handler = new SignalHandler() {
			public void handle(Signal signal) {
				if (logger.isInfoEnabled()) {
					logger.info(signal.getName());
				}
				// If The System was shutdown signal , it should be called
				// forcibly.
				System.exit(-1);
			}
		};
		Signal.handle(new Signal("TERM"), handler);
		Signal.handle(new Signal("INT"), handler);
	}

	/**
	 * Order matters: the flag is raised first, the Quartz scheduler is shut down waiting for
	 * running jobs, and only after a 5 second pause are the receive and reply JMS containers
	 * stopped.
	 */
	private static void stop() {
		System.out.println("开始处理进程中断前的工作...");
		// 标志停机状态
		prepareToStop = true;
		// 停止调度器
		try {
			System.out.println(context.getBean("schedulerFactoryBean"));
			// A missing scheduler bean or a failed cast lands in the catch and is logged as a
			// warning, so stopping carries on.
			StdScheduler scheduler = (StdScheduler) context.getBean("schedulerFactoryBean");
			scheduler.shutdown(true);
		} catch (Exception e) {
			if (logger.isWarnEnabled()) {
				logger.warn("没有启动任务调度器！", e);
			}
		}

		// 等待5s 中断某些线程
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		System.out.println("停止SchedulerFactory...");

		// Exceptions from these lookups are not caught here; they propagate through innerstop to
		// the catch in restart.
		AbstractJmsListeningContainer listenerReceive = (AbstractJmsListeningContainer) context
				.getBean("listenercontainerReceive");
		listenerReceive.stop();
		System.out.println("停止ReceiveListener...");

		AbstractJmsListeningContainer listenerReply = (AbstractJmsListeningContainer) context
				.getBean("listenercontainerReply");
		listenerReply.stop();
		System.out.println("停止ReplyListener...");

		System.out.println("进程中断完成...");

	}

	/**
	 * Called by Deamon and by the restart thread from Listener; errors while stopping are logged
	 * and the new context is loaded anyway.
	 */
	public static void restart() {
		try {
			// 停止所有程序
			Application.innerstop();
		} catch (Exception e) {
			logger.error("停止应用时出错", e);
		}
		// 重启后恢复运行标志，否则新的任务和消息又会触发重启
		Listener.RUN_FLAG = Constants.SYSTEM_RUNING;
		// 初始化加载模块
		ApplicationLoad load = new ApplicationLoad();
		// 加载Context入口
		load.loadContext(Application.city, Application.type);
		// 加载Service入口
		Application.context = load.getContext();
		// Prints the new pool size to compare with the old count printed by innerstop.
		StandardXAPoolDataSource datasource = (StandardXAPoolDataSource) context.getBean("dataSource");
		System.out.println("connection count in datasource pool: " + datasource.getPool().getCount());
	}

	/**
	 * The old datasource is fetched before context.destroy so its pool can still be stopped
	 * afterwards.
	 */
	public static void innerstop() {
		StandardXAPoolDataSource old = (StandardXAPoolDataSource) context.getBean("dataSource");
		System.out.println("connection count in old datasource pool: " + old.getPool().getCount());

		System.out.println("********************************************************************************");
		System.out.println("*                              Restart Application                             *");
		System.out.println("********************************************************************************");

		Application.stop();
		// 调用spring的close 方法停止所有的 bean
		context.destroy();
		// 调度器和监听容器停下后再停止连接池，正在执行的任务不会失去连接
		old.getUsedPool().stop();
		// The used pool, the free pool and then the pool itself are stopped in that order.
		old.getPool().stop();
		old.stopPool();
		// Nulling context before the 5 second pause leaves restart to assign the new one.
		context = null;
		System.gc();
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		// down and prepareToStop are cleared last, after the old context and pool are gone.
		deamon.setDown(false);
		Application.prepareToStop = false;
	}

}
