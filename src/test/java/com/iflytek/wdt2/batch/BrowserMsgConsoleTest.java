/*
 * Puts one send and one reply message on a test queue, then calls BrowserMsgConsole.browse
 * in-process to check its listing, detail view and argument check while the messages stay queued.
 */
package com.iflytek.wdt2.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iflytek.wdt2.domain.CkyjBjxf;
import com.iflytek.wdt2.domain.WDTReplyMessage;
import com.iflytek.wdt2.domain.WDTSendMessage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.QueueBrowser;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;
import org.springframework.jms.core.BrowserCallback;
import org.springframework.jms.core.JmsTemplate;

public class BrowserMsgConsoleTest {

	private static final String QUEUE = "WDT.TEST.BROWSE";

	/**
	 * Captures what browse prints and restores System.out in finally, even if browse throws.
	 */
	private static String browse(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			BrowserMsgConsole.browse(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void listsAndShowsMessagesWithoutTakingThem() throws Exception {
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("tcp://127.0.0.1:61616");
		factory.setTrustAllPackages(true);
		JmsTemplate jms = new JmsTemplate(factory);
		jms.setReceiveTimeout(200);
		jms.setDefaultDestinationName(QUEUE);
		// Draining first leaves exactly the two messages sent below, which the two-slot ids array
		// relies on.
		while (jms.receive() != null) {
		}
		WDTSendMessage send = new WDTSendMessage();
		send.setWdtid("3401000000000099");
		CkyjBjxf content = new CkyjBjxf();
		content.setNr("浏览内容");
		send.setContent(new Object[] { content });
		WDTReplyMessage reply = new WDTReplyMessage();
		reply.setContentPK("PK-REPLY");
		final String[] ids = new String[2];
		jms.convertAndSend(send);
		jms.convertAndSend(reply);
		// Browsing with the same template records the broker-assigned message IDs in queue order:
		// ids[0] for the send message, ids[1] for the reply.
		jms.browse(new BrowserCallback<Object>() {
			public Object doInJms(Session session, QueueBrowser browser) throws JMSException {
				int i = 0;
				for (Object message : Collections.list(browser.getEnumeration())) {
					ids[i++] = ((Message) message).getJMSMessageID();
				}
				return null;
			}
		});

		String list = browse("queueName=" + QUEUE);
		// The listing must show both messages with their type, and the wdtid or key of each.
		assertTrue(list, list.contains("序号 ：2") && list.contains("megID：" + ids[0]));
		assertTrue(list, list.contains("wdtid ：3401000000000099") && list.contains("消息类型：WDTSendMessage"));
		assertTrue(list, list.contains("业务主键值 ：PK-REPLY") && list.contains("消息类型：WDTReplyMessage"));

		// A message ID shows the content's fields; a reply message has no detail view, and an
		// unknown parameter name gets the error line.
		assertTrue(browse("queueName=" + QUEUE, "messageID=" + ids[0]).contains("nr=浏览内容"));
		assertTrue(browse("messageID=" + ids[1]).contains("WDTReplyMessage无详细信息！"));
		assertEquals("存在非法参数，请检查命令！\n", browse("queue=x"));

		// 浏览后消息仍在队列中
		assertTrue(jms.receive() != null && jms.receive() != null);
	}
}
