/*
 * Listener container that stops reading from the consumer once Application.prepareToStop is set
 * and otherwise behaves as Spring's DefaultMessageListenerContainer.
 */
package com.iflytek.wdt2.listener;

import com.iflytek.wdt2.running.Application;

import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.springframework.jms.listener.DefaultMessageListenerContainer;

/**
 * 
 * ClassName: WdtMessageListenerContainer <br/>
 * Function: 覆盖mq中的默认消息容器. <br/>
 *
 */
public class WdtMessageListenerContainer extends DefaultMessageListenerContainer {
	 
	@Override
	protected boolean receiveAndExecute(Object invoker, Session session, MessageConsumer consumer) throws JMSException {
		// Returns true without reading a message, so the invoker does not count this as an idle
		// receive.
		if (Application.prepareToStop) {
			return true;
		} else {
			return super.receiveAndExecute(invoker, session, consumer);
		}
	}
}
