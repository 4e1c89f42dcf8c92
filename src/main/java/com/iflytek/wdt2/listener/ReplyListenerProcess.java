/*
 * Hands a reply to the first ReplyService in the injected list whose business code equals the
 * reply's, passing the receive time, and logs a warning when none matches. While the system runs,
 * the thread id is registered with Listener for the call and removed in the finally block.
 * Otherwise the thread is handed to Listener.CommandProcessing and the current Spring transaction
 * is marked rollback-only.
 */
package com.iflytek.wdt2.listener;

import com.iflytek.wdt2.common.Constants;
import com.iflytek.wdt2.domain.WDTReplyMessage;
import com.iflytek.wdt2.running.Listener;
import com.iflytek.wdt2.service.ReplyService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 
 * ClassName: ReplyListenerProcess <br/>
 * Function: 消息回复处理类. <br/>
 *
 */
public class ReplyListenerProcess {
	private final Log logger = LogFactory.getLog(this.getClass());// 日志工具
	
	private List<ReplyService> replyList;	// 业务处理类清单
	
	/**
	 * 回复消息接收，解析并根据业务清单进行业务处理
	 * @param msgObject 接收到的回复消息
	 */
	public void replyObjectMsg(WDTReplyMessage msgObject){
		// Registers this thread with Listener before the run check; it is removed once the reply
		// is handled, also when handling throws.
		Long threadId = Thread.currentThread().getId();
		Listener.addQuartzThreadId(threadId);
		if(Constants.SYSTEM_RUNING.equals(Listener.RUN_FLAG)){
			try{
				Date jssj = new Date();
				// Stays true only when no service matched; the break means only the first matching
				// service handles the reply.
				boolean flag = true;
				for(ReplyService reply : replyList){
					if(msgObject.getBusinessCode().equals(reply.getBusiness().getBusinessCode())){
						reply.processReplyMsg(msgObject,jssj);
						flag = false;
						break;
					}
				}
				if(flag){
					// Only the first content element is written to the warning.
					String logs = new ToStringBuilder(msgObject.getContent()[0],ToStringStyle.SIMPLE_STYLE).toString();
					if(logger.isWarnEnabled()){
						logger.warn("没有相应的回复处理业务：-->" + logs);
					}
				}
			}finally{
				Listener.removeQuartzThreadId(threadId);
			}
		}else{
			if(logger.isFatalEnabled()){
				logger.fatal("系统收到终止或重启的命令，暂停新的消息接收处理！");
			}
			Listener.CommandProcessing(threadId);
			// Needs an active Spring transaction on this thread; the surrounding transaction is
			// then rolled back instead of committed.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
	}

	public List<ReplyService> getReplyList() {
		return replyList;
	}

	public void setReplyList(List<ReplyService> replyList) {
		this.replyList = replyList;
	}
}
