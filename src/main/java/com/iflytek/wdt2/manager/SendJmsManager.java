/*
 * Sends each WDTSendMessage through the JmsTemplate inherited from JmsGatewaySupport, which must
 * be configured before sendObjectMessage is called.
 */
package com.iflytek.wdt2.manager;

import com.iflytek.wdt2.domain.WDTSendMessage;

import org.springframework.jms.core.support.JmsGatewaySupport;

/**
 * 发送消息调用基类
 */
public class SendJmsManager extends JmsGatewaySupport {
	/**
	 * 通过JmsGatewaySupport提供的JmsTemplate发送消息对象
	 * 
	 * @param message 消息对象
	 */
	public void sendObjectMessage(WDTSendMessage message) {
		getJmsTemplate().convertAndSend(message);
	}
}
