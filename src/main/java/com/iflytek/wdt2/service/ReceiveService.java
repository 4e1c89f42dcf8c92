/*
 * Handles a received sent message by logging its keys and passing it to the injected business
 * bean's receive callback, together with the receive time and the JMS template inherited from
 * JmsGatewaySupport. Any failure is logged and the current Spring transaction is marked
 * rollback-only instead of being rethrown. createReplyMessage is a static helper that builds a
 * reply from a sent message.
 */
package com.iflytek.wdt2.service;

import com.iflytek.wdt2.domain.WDTReplyMessage;
import com.iflytek.wdt2.domain.WDTSendMessage;
import com.iflytek.wdt2.manager.AbstractBusinessBean;

import java.util.Date;

import org.springframework.jms.core.support.JmsGatewaySupport;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

public class ReceiveService extends JmsGatewaySupport implements IReceiveListener {

	private AbstractBusinessBean<Object> business;
	
	public AbstractBusinessBean<Object> getBusiness() {
		return business;
	}

	public void setBusiness(AbstractBusinessBean<Object> business) {
		this.business = business;
	}

	public void processReceiveMsg(WDTSendMessage message, Date jssj) {
		try {
			//将主键传递过去
			if(logger.isInfoEnabled()){
				logger.info("[Receive] PK=" + message.getContentPK() + ",wdtid=" + message.getWdtid());
			}
			business.receiveCallbackAction(message, getJmsTemplate(), jssj);
			
		} catch (Exception e) {
			if(logger.isErrorEnabled()){
				logger.error("[Receive]数据更新出错，将回滚事务！["+business.getBusinessTitle()+"],PK-->" + message.getContentPK() + ",LK--->" + message.getSourceId(),e);
			}
			// currentTransactionStatus needs a transaction active on this thread. Because the
			// exception is swallowed, the caller returns normally while the commit becomes a
			// rollback.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();//手动回滚事务
		}
		
	}
    
	/**
	 * The reply's pk and lk come from the caller. The wdtid, unit code, business code and the job,
	 * search and send times are copied from the original message, and jssj becomes the receive
	 * time.
	 */
	public static WDTReplyMessage createReplyMessage(WDTSendMessage message,Date jssj,String pk,String lk){
		WDTReplyMessage replyMessage=new WDTReplyMessage();
		replyMessage.setWdtid(message.getWdtid());
		replyMessage.setJsdwbm(message.getJsdwbm());
		replyMessage.setBusinessCode(message.getBusinessCode());
		replyMessage.setContentPK(pk);
		replyMessage.setContentLK(lk);
		// 抽取、发送、接收和批次时间
		replyMessage.setJobTime(message.getJobTime());
		replyMessage.setSearchTime(message.getSearchTime());
		replyMessage.setSendTime(message.getSendTime());
		replyMessage.setReceiveTime(jssj);
		return replyMessage;
	}
}
