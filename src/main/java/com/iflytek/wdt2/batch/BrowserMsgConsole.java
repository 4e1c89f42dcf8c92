/*
 * Console tool that reads messages on a JMS queue of an ActiveMQ broker and prints them. init
 * reads key=value arguments into static fields. queueList gets the connection factory from a
 * Spring context, points it at the broker and opens a connection. Without a messageID it walks a
 * QueueBrowser and prints a summary of each message. With a messageID it prints the content of
 * that one message. Both paths fetch message bodies through MessageQuery by JMS message ID, and
 * the connection and context are closed in a finally block.
 */
package com.iflytek.wdt2.batch;

import com.iflytek.iframework.utils.StringUtils;
import com.iflytek.wdt2.domain.WDTReplyMessage;
import com.iflytek.wdt2.domain.WDTSendMessage;

import java.util.Enumeration;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.activemq.spring.ActiveMQConnectionFactory;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public class BrowserMsgConsole {

	/**
	 * init overwrites these defaults. Because they are static, values set by an earlier call stay
	 * in place for later calls in the same JVM.
	 */
	private static String brokerURL = "tcp://127.0.0.1:61616";
	private static String queueName	= "ActiveMQ.DLQ";
	private static String messageID	= "";

	public static void main(String[] args) {
		browse(args);
	}

	public static void browse(String []args) {
		if(!init(args))
			return;
		 
		try {
			queueList();
		} catch (JMSException e) {
			System.out.println("MQ连接异常，请修复后再启动程序！");
			e.printStackTrace();
		}
		
	}
	
	private static boolean init(String[] args) {
		boolean flag = true;
		for(String arg:args){
			// Arguments match by prefix, and the value is everything after the first '='. For
			// example, queueName=Q gives Q. An argument with no '=' keeps its whole text, because
			// indexOf returns -1.
			if(arg.startsWith("brokerURL")){
				brokerURL = arg.substring(arg.indexOf("=")+1, arg.length());
			}else if(arg.startsWith("queueName")){
				queueName = arg.substring(arg.indexOf("=")+1, arg.length());
			}else if(arg.startsWith("messageID")){
				messageID = arg.substring(arg.indexOf("=")+1, arg.length());
			}else{
				System.out.println("存在非法参数，请检查命令！");
				flag = false;
			}
		}
		return flag;
	}

	public static void queueList() throws JMSException {
		FileSystemXmlApplicationContext ctx = new FileSystemXmlApplicationContext(
				"classpath:spring_core/BrowserMsg.xml");
		Connection connection = null;
		try {
			ActiveMQConnectionFactory connectionFactory = (ActiveMQConnectionFactory) ctx.getBean("connectionFactory");
			// Replaces the broker URL from the Spring bean definition with the argument, or with
			// the default.
			connectionFactory.setBrokerURL(brokerURL);
			connection = connectionFactory.createConnection();
			connection.start();
			
			Enumeration<?> iter;
			QueueBrowseQuery browseQuery = new QueueBrowseQuery(connection,queueName);
			
			// A blank messageID lists the queue; any other value shows only the message with that
			// ID.
			if(StringUtils.isBlank(messageID)){
				iter = browseQuery.getBrowser().getEnumeration();
				listProcess(connection, iter);
			}else{
				detailProcess(connection);
			}
		} finally {
			// 出错时也关闭连接和Spring上下文
			if (connection != null) {
				connection.close();
			}
			ctx.close();
		}
	}
	
	private static void detailProcess(Connection connection)
			throws JMSException {
		MessageQuery msgQuery = new MessageQuery(connection,queueName);
		msgQuery.setId(messageID);
		Object body = msgQuery.getBody();
		// A null body prints nothing.
		if(body != null){
			if(body instanceof WDTReplyMessage){
				System.out.println("WDTReplyMessage无详细信息！");
			}else if(body instanceof WDTSendMessage){
				showMsgDetail((WDTSendMessage)body);
			}else{
				System.out.println("Other Message："+body.getClass());
			}
		}
	}
	
	private static void showMsgDetail(WDTSendMessage body) {
		Object []content = body.getContent();
		for(Object obj:content){
			// Each content element is printed field by field through reflection, in multi-line
			// style.
			System.out.println(ToStringBuilder.reflectionToString(obj, ToStringStyle.MULTI_LINE_STYLE));
		}
	}
	
	private static void listProcess(Connection connection,
			Enumeration<?> iter) throws JMSException {
		Message item;
		int i=1;
		while (iter.hasMoreElements()) {
			// A new query for each browsed message fetches that message's body by its ID. A
			// QueueBrowser only reads, so the listed messages stay on the queue.
			MessageQuery msgQuery = new MessageQuery(connection,queueName);
			item = (Message) iter.nextElement();
			System.out.println("序号 ："+i);
			System.out.println("megID："+item.getJMSMessageID());
			msgQuery.setId(item.getJMSMessageID());
			Object body= msgQuery.getBody();
			System.out.println(new ToStringBuilder(body));
			// A null body (taken meanwhile, or not an object message) is listed without a class.
			System.out.println(body == null ? null : body.getClass());
			if(body instanceof WDTReplyMessage){
				showMsgList((WDTReplyMessage)body);
				// Reply messages get their summary and then a second ToStringBuilder line.
				System.out.println(new ToStringBuilder(body));
			}else if(body instanceof WDTSendMessage){
				showMsgList((WDTSendMessage)body);
			}else if(body != null){
				System.out.println("Other Message："+body.getClass());
			}
			System.out.println("--------------------------------------------------------------------------------------------------------------------");
			i++;
		}
	}

	/**
	 * The overload runs from the cast in listProcess, so it is chosen at compile time rather than
	 * at runtime.
	 */
	private static void showMsgList(WDTSendMessage msg) {
		System.out.println("wdtid ："+msg.getWdtid());
		System.out.println("业务名称 ："+msg.getBusinessCode());
		System.out.println("业务主键值 ："+msg.getContentPK());
		System.out.println("逻辑主键值："+msg.getSourceId());
		System.out.println("接收单位编码："+msg.getJsdwbm());
		System.out.println("发送时间："+msg.getSendTime());
		System.out.println("消息类型：WDTSendMessage");
	}

	private static void showMsgList(WDTReplyMessage msg) {
		System.out.println("wdtid ："+msg.getWdtid());
		System.out.println("业务名称 ："+msg.getBusinessCode());
		System.out.println("业务主键值 ："+msg.getContentPK());
		System.out.println("逻辑主键值："+msg.getContentLK());
		System.out.println("接收时间："+msg.getReceiveTime());
		System.out.println("消息类型：WDTReplyMessage");
	}

	
}
