/*
 * Looks up one queued message by ID without consuming it: setId installs a browser with a
 * JMSMessageID selector, and getBody reads that browser, so setId must come first.
 */
package com.iflytek.wdt2.batch;

import java.util.Enumeration;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * 按JMS消息ID浏览队列中的一条消息，不从队列取走
 */
public class MessageQuery extends QueueBrowseQuery {

	public MessageQuery(Connection connection, String queueName) throws JMSException {
		super(connection, queueName);
	}

	public void setId(String id) throws JMSException {
		setBrowser(getSession().createBrowser(getQueue(), "JMSMessageID='" + id + "'"));
	}

	/**
	 * 返回该消息的对象内容，找不到或不是对象消息时返回null
	 */
	public Object getBody() throws JMSException {
		Enumeration<?> iter = getBrowser().getEnumeration();
		// Only the first element is examined; any further matches are ignored.
		if (iter.hasMoreElements()) {
			Object message = iter.nextElement();
			if (message instanceof ObjectMessage) {
				return ((ObjectMessage) message).getObject();
			}
		}
		return null;
	}
}
