package com.iflytek.wdt2.listener;

import com.iflytek.wdt2.common.Constants;
import com.iflytek.wdt2.domain.WDTSendMessage;
import com.iflytek.wdt2.running.Listener;
import com.iflytek.wdt2.service.ReceiveService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 
 * ClassName: ReceiveListenerProcess <br/>
 * Function: 消息接收处理类. <br/>
 *
 */
public class ReceiveListenerProcess {
	private final Log logger = LogFactory.getLog(this.getClass());// 日志工具
	
	private List<ReceiveService> receiverList;	// 业务处理类清单
	
	/**
	 * 数据消息接收，解析并根据业务清单进行业务处理
	 * @param msgObject 接收到的消息
	 */
	public void receiverObjectMsg(WDTSendMessage msgObject){
		// Registers this thread with Listener before the run check, so a stop or restart command
		// can track it; it is deregistered once the message is handled, also when handling throws.
		Long threadId = Thread.currentThread().getId();
		Listener.addQuartzThreadId(threadId);
		// Only "0" lets messages through; any other RUN_FLAG value marks the thread for command
		// processing and rolls back the transaction, so the message is not consumed.
		if(Constants.SYSTEM_RUNING.equals(Listener.RUN_FLAG)){
			try{
				Date jssj = new Date();
				boolean flag = true;
				// The first service whose business code matches handles the message; later services
				// with the same code are never called. A null business code on the message throws
				// here.
				for(ReceiveService receiver : receiverList){
					if(msgObject.getBusinessCode().equals(receiver.getBusiness().getBusinessCode())){
						receiver.processReceiveMsg(msgObject,jssj);
						flag = false;
						break;
					}
				}
				if(flag){
					// Assumes getContent() holds at least one element; an empty array throws before
					// the warning is logged.
					String logs = new ToStringBuilder(msgObject.getContent()[0],ToStringStyle.SIMPLE_STYLE).toString();
					if(logger.isWarnEnabled()){
						logger.warn("没有相应的接收处理业务：-->" + logs);
					}
				}
			}finally{
				Listener.removeQuartzThreadId(threadId);
			}
		}else{
			if(logger.isFatalEnabled()){
				logger.fatal("系统收到终止或重启的命令，暂停新的消息收到回复处理！");
			}
			Listener.CommandProcessing(threadId);
			// Requires an active Spring-managed transaction on this thread, otherwise
			// currentTransactionStatus() throws.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
	}
	
	public List<ReceiveService> getReceiverList() {
		return receiverList;
	}

	public void setReceiverList(List<ReceiveService> receiverList) {
		this.receiverList = receiverList;
	}
}
