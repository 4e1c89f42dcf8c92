/*
 * Tests that sending survives a restart command: one run sends 400 rows across a restart issued
 * mid-batch, the other checks the command listener keeps serving after a client resets its
 * connection.
 */
package com.iflytek.wdt2.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iflytek.automation.Restartor;
import com.iflytek.automation.inner.Node;

import java.net.ConnectException;
import java.net.Socket;
import java.util.Properties;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jms.connection.SingleConnectionFactory;
import org.springframework.jms.core.JmsTemplate;

public class RestartTest {

	@Test
	public void restartDuringSendJobIsCarriedOutAndSendingGoesOn() throws Exception {
		Properties st = PropertiesLoaderUtils.loadAllProperties("spring_core/st/st.properties");
		JdbcTemplate db = new JdbcTemplate(new DriverManagerDataSource(st.getProperty("jdbc.url"),
				st.getProperty("jdbc.user"), st.getProperty("jdbc.password")));
		db.update("delete from CKYJ_BJXF where YWBM like 'TX%'");
		db.update("delete from WDT_SND_STATUS where PK like 'TX%'");
		// seq_1_to_400 is a MariaDB sequence table, giving 400 ready rows TX1 to TX400.
		db.update("insert into CKYJ_BJXF select concat('TX', seq), 'OX', '340100', '0', '重启' from seq_1_to_400");
		String sent = "select count(*) from WDT_SND_STATUS where PK like 'TX%'";

		// The third argument is the command port that Restartor contacts below.
		Application.start(new String[] { "-ST", "-send", "4091" });
		// 第一批200条发送中途发出重启命令
		int count = 0;
		// Polls every 20 ms, for up to about 20 seconds, for the first send record so the restart
		// lands while the job is running.
		for (int i = 0; i < 1000 && count == 0; i++) {
			Thread.sleep(20);
			count = db.queryForObject(sent, Integer.class);
		}
		Restartor.restart(new Node("127.0.0.1", 4091));
		assertTrue("restart not sent while the job was in hand: " + count, count > 0 && count < 200);

		// Then waits up to 60 seconds for all 400 to be sent; an exact count of 400 means none
		// were lost or sent twice across the restart.
		for (int i = 0; i < 120 && count < 400; i++) {
			Thread.sleep(500);
			count = db.queryForObject(sent, Integer.class);
		}
		assertEquals(400, count);
		assertEquals(400, db.queryForObject("select count(*) from CKYJ_BJXF where YWBM like 'TX%' and XFZT='2'", Integer.class).intValue());
		assertEquals("0", Listener.RUN_FLAG);

		// 取走发出的消息，不留给其他测试
		JmsTemplate jms = new JmsTemplate(new SingleConnectionFactory(new ActiveMQConnectionFactory(st.getProperty("mq.brokerURL"))));
		jms.setReceiveTimeout(500);
		while (jms.receive(st.getProperty("queue.send")) != null) {
		}
	}

	@Test
	public void commandPortOutlivesAResetConnection() throws Exception {
		new Listener(4092).start();
		Socket reset = null;
		// Retries the connect for up to about 5 seconds while the listener thread opens its port.
		for (int i = 0; i < 50 && reset == null; i++) {
			try {
				reset = new Socket("127.0.0.1", 4092);
			} catch (ConnectException e) {
				Thread.sleep(100);
			}
		}
		// 以RST断开连接，侦听线程读命令时出错
		reset.setSoLinger(true, 0);
		reset.close();
		Thread.sleep(500);

		// A fresh client still gets served: quit makes the listener close the connection, so the
		// read sees end of stream.
		Socket client = new Socket("127.0.0.1", 4092);
		client.setSoTimeout(5000);
		client.getOutputStream().write("quit\n".getBytes());
		assertEquals(-1, client.getInputStream().read());
		client.close();
	}
}
