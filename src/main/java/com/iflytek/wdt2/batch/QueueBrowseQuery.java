/*
 * Wraps a session and a queue made from one connection. It creates a QueueBrowser on first request
 * and reuses it until setBrowser replaces it.
 */
package com.iflytek.wdt2.batch;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;

/**
 * @description 作为MQ浏览器的连接器，session会话和queue队列资源查询维护
 */
public class QueueBrowseQuery {
	private Session 	session;
    private Queue 		queue;
    private QueueBrowser browser;
    
	public QueueBrowseQuery(Connection connection,String queueName)
			throws JMSException {
		// The session is transacted, so JMS ignores the AUTO_ACKNOWLEDGE argument.
		this.session = connection.createSession(Boolean.TRUE, Session.AUTO_ACKNOWLEDGE);
		this.queue = session.createQueue(queueName);
	}

	public Session getSession() {
		return session;
	}
	public Queue getQueue() {
		return queue;
	}
	public QueueBrowser getBrowser() throws JMSException {
		if(null==browser){
			browser = session.createBrowser(queue);
		}
		return browser;
	}
	public void setBrowser(QueueBrowser browser) {
		this.browser = browser;
	}
}
