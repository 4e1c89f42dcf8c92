/*
 * Handles an incoming reply by logging its keys and passing it to the injected business bean's
 * reply callback; the receive time jssj is accepted but not passed on. On any exception it logs
 * the PK and LK and marks the current Spring transaction rollback-only instead of rethrowing.
 */
package com.iflytek.wdt2.service;

import com.iflytek.wdt2.domain.WDTReplyMessage;
import com.iflytek.wdt2.manager.AbstractBusinessBean;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

public class ReplyService implements IReplyListener {
	private static Log logger = LogFactory.getLog(ReplyService.class);
	private AbstractBusinessBean<Object> business;
	
	public AbstractBusinessBean<Object> getBusiness() {
		return business;
	}

	public void setBusiness(AbstractBusinessBean<Object> business) {
		this.business = business;
	}

	public void processReplyMsg(WDTReplyMessage msg, Date jssj) {
		try {
			if(logger.isInfoEnabled()){
				logger.info("[Reply] PK=" + msg.getContentPK() + ",wdtid=" + msg.getWdtid());
			}
			business.replyCallbackAction(msg);
		} catch (Exception e) {
			if(logger.isErrorEnabled()){
				logger.error("[Reply]数据更新出错，事务将回滚。["+business.getBusinessTitle()+"],PK-->" + msg.getContentPK() + ",LK-->" + msg.getContentLK(),e);
			}
			// Requires a transaction active on this thread, otherwise this call itself throws.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();//手动回滚事务
		}
		
	}
}
