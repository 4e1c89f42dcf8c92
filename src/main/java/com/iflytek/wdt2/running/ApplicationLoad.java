/*
 * Builds and refreshes a Spring XML context for a platform code and service type, then starts the
 * JMS listener container that the type needs. The platform code picks the directory (-ST gives st,
 * -DS gives sj) and the lower-cased type forms the file name. Each instance keeps one context,
 * read back with getContext after loadContext.
 */
package com.iflytek.wdt2.running;

import org.apache.log4j.Logger;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.jms.listener.AbstractJmsListeningContainer;

public class ApplicationLoad {

	private Logger logger = Logger.getLogger(ApplicationLoad.class);

	/**
	 * Null until loadContext sets it; start and restart each create a fresh ApplicationLoad, so
	 * each load begins with no context.
	 */
	private AbstractApplicationContext context;

	public ApplicationLoad() {

	}

	public AbstractApplicationContext getContext() {
		return context;
	}

	/**
	 * 加载Context配置文件
	 * 
	 * @param city
	 *            平台编号
	 * @param type
	 *            服务类型
	 * @return
	 */
	public boolean loadContext(String city, String type) {
		System.out.println("Platform Code:" + city + ",Services Type:" + type);
		boolean isActive = false;
		// City is trimmed and upper-cased, so " -st " matches; -ST with type -RECEIVE loads
		// classpath:spring_core/st/application-receive.xml.
		if ("-ST".equals(city.trim().toUpperCase())) {
			context = new FileSystemXmlApplicationContext("classpath:spring_core/st/application"
					+ type.trim().toLowerCase() + ".xml");
		}
		if ("-DS".equals(city.trim().toUpperCase())) {
			context = new FileSystemXmlApplicationContext("classpath:spring_core/sj/application"
					+ type.trim().toLowerCase() + ".xml");
		}
		// Any other platform code leaves context null, logs an error and exits with status 0.
		if (context == null) {
			logger.error("平台编号错误：" + city + "，应为-ST或-DS，请检查后重启！");
			System.exit(0);
		}
		// 刷新
		context.refresh();
		// The active state read after refresh is what loadContext returns.
		isActive = context.isActive();

		// 此处不在详细描述即将执行的功能逻辑，此处加载监听线程，将不同的监听线程 注入到总线程 ，操作监听线程则实现了对模块的操作
		if ("-RECEIVE".equals(type.trim().toUpperCase())) {
			loadReceiveListener();
			System.out.println("System is running for receive Message .......");
		} else if ("-REPLY".equals(type.trim().toUpperCase())) {
			loadReplyListener();
			System.out.println("System is running for receive ReplyMessage .......");
		} else if ("-SEND".equals(type.trim().toUpperCase())) {
			System.out.println("Sending triggers start.......");
		}

		if (logger.isInfoEnabled()) {
			logger.info("loading applicationContext, isActive: " + isActive + ".");
		}

		return isActive;
	}

	/**
	 * 执行ReceiveListener
	 * 
	 * @return
	 */
	public boolean loadReceiveListener() {
		if (logger.isDebugEnabled()) {
			logger.debug("loadReceiveListener()");
		}
		// Needs context set by loadContext; the bean must be an AbstractJmsListeningContainer or
		// the cast throws ClassCastException.
		AbstractJmsListeningContainer listenerContainer = (AbstractJmsListeningContainer) context
				.getBean("listenercontainerReceive");
		listenerContainer.start();
		// Reports the container state right after start; loadContext does not use this return
		// value.
		boolean isActive = listenerContainer.isActive();
		if (logger.isInfoEnabled()) {
			logger.info("loading ReceiveListener, isActive: " + isActive + ".");
		}

		return isActive;
	}

	/**
	 * 执行ReplyListener
	 * 
	 * @return
	 */
	public boolean loadReplyListener() {
		if (logger.isDebugEnabled()) {
			logger.debug("loadReplyListener()");
		}
		AbstractJmsListeningContainer listenerContainer = (AbstractJmsListeningContainer) context
				.getBean("listenercontainerReply");
		// Same steps as loadReceiveListener, but for the reply container bean.
		listenerContainer.start();
		boolean isActive = listenerContainer.isActive();
		if (logger.isInfoEnabled()) {
			logger.info("loading ReplyListener, isActive: " + isActive + ".");
		}

		return isActive;
	}
}
