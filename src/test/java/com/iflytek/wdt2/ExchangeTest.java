/*
 * End-to-end tests that load a real process context through ApplicationLoad, seed MariaDB rows and
 * put messages on ActiveMQ, then poll the tables for the state each process should leave. Each
 * test first deletes its own key prefix (TS, TR, TP) so reruns start clean, and close shuts the
 * context after every test.
 */
package com.iflytek.wdt2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.iflytek.wdt2.domain.CkyjBjxf;
import com.iflytek.wdt2.domain.WDTReplyMessage;
import com.iflytek.wdt2.domain.WDTSendMessage;
import com.iflytek.wdt2.manager.AbstractBusinessBean;
import com.iflytek.wdt2.running.ApplicationLoad;

import java.util.Date;
import java.util.List;

import javax.jms.ConnectionFactory;
import javax.jms.ObjectMessage;

import org.junit.After;
import org.junit.Test;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;

/**
 * 通过真实的Spring配置、MariaDB和ActiveMQ运行发送、接收、回复进程
 */
public class ExchangeTest {

	private AbstractApplicationContext context;
	private JdbcTemplate db;
	private JmsTemplate jms;

	/**
	 * city and type are passed to loadContext as command-line flags such as -ST and -send.
	 */
	private void load(String city, String type, String... queuesToDrain) {
		ApplicationLoad load = new ApplicationLoad();
		load.loadContext(city, type);
		context = load.getContext();
		db = context.getBean("jdbcTemplate", JdbcTemplate.class);
		jms = new JmsTemplate(context.getBean("connectionFactory", ConnectionFactory.class));
		// A short timeout lets the drain loops end quickly once queues are empty, so leftovers
		// from earlier runs are not mistaken for this test's messages; the long timeout then
		// serves real receives.
		jms.setReceiveTimeout(200);
		for (String queue : queuesToDrain) {
			while (jms.receive(queue) != null) {
			}
		}
		jms.setReceiveTimeout(20000);
	}

	@After
	public void close() {
		context.close();
	}

	private String await(String expected, String sql, Object... args) throws InterruptedException {
		String value = null;
		// Polls up to 60 times at 500 ms, about 30 seconds, since the processes update tables
		// asynchronously; the final assert reports the last value seen.
		for (int i = 0; i < 60; i++) {
			List<String> rows = db.queryForList(sql, String.class, args);
			value = rows.isEmpty() ? null : rows.get(0);
			if (expected.equals(value)) {
				break;
			}
			Thread.sleep(500);
		}
		assertEquals(sql, expected, value);
		return value;
	}

	/**
	 * XFZT 0 makes the send job pick the row up, as stSendsReadyRowsByUnitList shows.
	 */
	private static CkyjBjxf row(String ywbm, String dxid) {
		CkyjBjxf domain = new CkyjBjxf();
		domain.setYwbm(ywbm);
		domain.setDxid(dxid);
		domain.setJsdw("340100");
		domain.setXfzt("0");
		domain.setNr("内容" + ywbm);
		return domain;
	}

	@Test
	public void stSendsReadyRowsByUnitList() throws Exception {
		load("-ST", "-send", "WDT.ST2SJ.DATA");
		assertTrue(context.getBean("ckyjBjxfManager", AbstractBusinessBean.class).isDBConnection());
		db.update("delete from CKYJ_BJXF where YWBM like 'TS%'");
		db.update("delete from WDT_SND_STATUS where PK like 'TS%'");
		// The three rows target units configured to send, configured not to send, and not
		// configured at all.
		db.update("insert into CKYJ_BJXF values ('TS1','OS1','340100','0','发送'),"
				+ "('TS2','OS2','340200','0','不发送'),('TS3','OS3','340300','0','未配置')");

		// Only the sent row gets XFZT 2 and a send record; the skipped rows get 5 and 3 and no
		// record.
		await("2", "select XFZT from CKYJ_BJXF where YWBM='TS1'");
		await("5", "select XFZT from CKYJ_BJXF where YWBM='TS2'");
		await("3", "select XFZT from CKYJ_BJXF where YWBM='TS3'");
		assertEquals("2", db.queryForObject("select ZT from WDT_SND_STATUS where PK='TS1'", String.class));
		assertEquals(0, (int) db.queryForObject("select count(*) from WDT_SND_STATUS where PK in ('TS2','TS3')", Integer.class));

		// The queue was drained in load, so the first message received here is the one for TS1.
		WDTSendMessage message = (WDTSendMessage) ((ObjectMessage) jms.receive("WDT.ST2SJ.DATA")).getObject();
		assertEquals("TS1", message.getContentPK());
		assertEquals("OS1", message.getSourceId());
		assertEquals("CKYJ_BJXF", message.getBusinessCode());
		assertEquals("发送", ((CkyjBjxf) message.getContent()[0]).getNr());
	}

	private WDTSendMessage sendMessage(String wdtid, Object content, String pk) {
		WDTSendMessage message = new WDTSendMessage();
		message.setWdtid(wdtid);
		message.setBusinessCode("CKYJ_BJXF");
		message.setContentPK(pk);
		// The source ID is OR plus the key, which the reply must echo back as destid.
		message.setSourceId("OR" + pk);
		message.setJsdwbm("3401");
		message.setContent(new Object[] { content });
		message.setSendTime(new Date());
		return message;
	}

	@Test
	public void sjReceiveStoresRowAndReplies() throws Exception {
		load("-DS", "-receive", "WDT.ST2SJ.DATA", "WDT.ST2SJ.REPLY", "ActiveMQ.DLQ");
		db.update("delete from CKYJ_BJXF where YWBM like 'TR%'");
		db.update("delete from WDT_RCV_STATUS where PK like 'TR%'");
		// The timestamp keeps each wdtid unique across runs.
		String stamp = String.valueOf(System.currentTimeMillis());

		jms.convertAndSend("WDT.ST2SJ.DATA", sendMessage("3401A" + stamp, row("TR1", "ORTR1"), "TR1"));
		WDTReplyMessage reply = (WDTReplyMessage) ((ObjectMessage) jms.receive("WDT.ST2SJ.REPLY")).getObject();
		// Status 0 echoes the key and source ID; the row lands with XFZT 1 and a receive record
		// with ZT 0.
		assertEquals(0, reply.getStatus());
		assertEquals("TR1", reply.getContentPK());
		assertEquals("ORTR1", reply.getDestid());
		assertNotNull(reply.getUpdateTime());
		// 收到的数据不再是就绪状态，本端发送任务不会发回
		await("1", "select XFZT from CKYJ_BJXF where YWBM='TR1'");
		await("0", "select ZT from WDT_RCV_STATUS where PK='TR1'");

		// 内容不是业务对象时无法保存，回复业务失败
		jms.convertAndSend("WDT.ST2SJ.DATA", sendMessage("3401B" + stamp, "非业务对象", "TR2"));
		reply = (WDTReplyMessage) ((ObjectMessage) jms.receive("WDT.ST2SJ.REPLY")).getObject();
		// Status 3 is both replied and recorded in WDT_RCV_STATUS.
		assertEquals(3, reply.getStatus());
		await("3", "select ZT from WDT_RCV_STATUS where PK='TR2'");

		// 处理出错时事务回滚，消息不丢失：重投后进入死信队列
		WDTSendMessage failing = sendMessage("3401C" + stamp, row("TR3", "ORTR3"), "TR3");
		// The null business code is what makes processing fail here; the count check below shows
		// the rollback leaves no receive record for TR3.
		failing.setBusinessCode(null);
		jms.convertAndSend("WDT.ST2SJ.DATA", failing);
		WDTSendMessage dead = (WDTSendMessage) ((ObjectMessage) jms.receive("ActiveMQ.DLQ")).getObject();
		assertEquals("TR3", dead.getContentPK());
		assertEquals(0, (int) db.queryForObject("select count(*) from WDT_RCV_STATUS where PK='TR3'", Integer.class));
	}

	/**
	 * Builds a reply as the receiving side would: contentLK and destid both carry the source ID
	 * lk, and status is the remote result code.
	 */
	private void reply(String wdtid, String pk, String lk, int status) {
		WDTReplyMessage reply = new WDTReplyMessage();
		reply.setWdtid(wdtid);
		reply.setBusinessCode("CKYJ_BJXF");
		reply.setContentPK(pk);
		reply.setContentLK(lk);
		reply.setDestid(lk);
		reply.setStatus(status);
		reply.setReceiveTime(new Date());
		reply.setUpdateTime(new Date());
		jms.convertAndSend("WDT.ST2SJ.REPLY", reply);
	}

	@Test
	public void stReplyUpdatesRowAndSendRecord() throws Exception {
		load("-ST", "-reply", "WDT.ST2SJ.REPLY");
		db.update("delete from CKYJ_BJXF where YWBM like 'TP%'");
		db.update("delete from WDT_SND_STATUS where PK like 'TP%'");
		// Both rows start at XFZT 2, and each key, including TP3 which has no business row, gets a
		// send record with ZT 2 before replies arrive.
		db.update("insert into CKYJ_BJXF values ('TP1','OP1','340100','2','成功'),('TP2','OP2','340100','2','失败')");
		String stamp = String.valueOf(System.currentTimeMillis());
		for (String pk : new String[] { "TP1", "TP2", "TP3" }) {
			db.update("insert into WDT_SND_STATUS (WDTID,ZT,PK) values (?,'2',?)", pk + stamp, pk);
		}

		reply("TP1" + stamp, "TP1", "OP1", 0);
		reply("TP2" + stamp, "TP2", "OP2", 3);
		reply("TP3" + stamp, "TP3", "OP3", 0);

		// A success reply sets XFZT 1 and ZT 0 and fills JSSJ, FYSJ and DESTID on the send record.
		await("1", "select XFZT from CKYJ_BJXF where YWBM='TP1'");
		await("0", "select ZT from WDT_SND_STATUS where PK='TP1'");
		assertEquals(1, (int) db.queryForObject("select count(*) from WDT_SND_STATUS where PK='TP1'"
				+ " and JSSJ is not null and FYSJ is not null and DESTID='OP1'", Integer.class));
		// 对方业务失败
		await("4", "select XFZT from CKYJ_BJXF where YWBM='TP2'");
		await("3", "select ZT from WDT_SND_STATUS where PK='TP2'");
		// 业务表中没有该记录
		await("4", "select ZT from WDT_SND_STATUS where PK='TP3'");
	}
}
