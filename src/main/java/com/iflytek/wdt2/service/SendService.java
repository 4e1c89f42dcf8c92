/*
 * Runs one scheduled send cycle for a configured business bean. While the run flag reports
 * running, it fetches pending records and resolves each record's destination, primary key and
 * source id. It then batch-marks those records and sends them one by one, writing a failure status
 * back for any send that does not come back as sending. The calling thread's id is registered with
 * Listener at the start and removed when the running branch finishes; otherwise
 * Listener.CommandProcessing receives that id.
 */
package com.iflytek.wdt2.service;

import com.iflytek.wdt2.common.Constants;
import com.iflytek.wdt2.domain.CompositeDomain;
import com.iflytek.wdt2.domain.ResultObject;
import com.iflytek.wdt2.domain.SendVo;
import com.iflytek.wdt2.manager.AbstractBusinessBean;
import com.iflytek.wdt2.running.Listener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SendService  implements IService {

	private Log logger = LogFactory.getLog(this.getClass());
	private AbstractBusinessBean<Object> business;

	public void doIt(){
		// The thread id is removed again on the RUN_FLAG "0" path, also when extraction fails and
		// returns early.
		Listener.addQuartzThreadId(Thread.currentThread().getId());
		if(Constants.SYSTEM_RUNING.equals(Listener.RUN_FLAG)){
			if(logger.isInfoEnabled()){
				logger.info("[" + Thread.currentThread().getId() +"] Cycle Execute("+business.getBusinessTitle()+"): " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			}
			List<?> list = null;
			try{
				// If the fetch throws, the cycle ends before any status is touched, after the
				// thread id is unregistered.
				list = business.getDataList();
				
				if(logger.isInfoEnabled()){
					logger.info("提取："+business.getBusinessTitle()+"，"+(list==null?0:list.size())+"条。");
				}
				
			}catch(Exception e){
				if(logger.isErrorEnabled()){
					logger.error("提取"+business.getBusinessTitle()+"信息失败. Exception：",e);
				}
				Listener.removeQuartzThreadId(Thread.currentThread().getId());
				return;
			}
			if(null != list && !list.isEmpty()){
				
				
				int success = 0;
				List<SendVo> sendlist = new ArrayList<SendVo>();
				// These are declared outside the loop, so each iteration overwrites them. Only a
				// fully resolved SendVo is added to sendlist.
				String realDest = null;
				String pk = null;
				String sourceId = null;
				
				for(Object obj:list){
					
					Object masterDomain = null;//业务原始对象
					//如果是复合对象,则取出主对象循环使用.发送原始MsgObj.
					if(business.isCompositeDomain()){
			    		//处理主对象是复合对象情形,抽取出主对象;
			    		masterDomain = ((CompositeDomain)obj).getMasterDomain(); 
					}else{
						masterDomain = obj;
					}
					
					try{
						// Field values are read reflectively through field names supplied by the
						// bean. String.valueOf turns a null field into the text "null" instead of
						// throwing.
						String dest = String.valueOf(business.getCommonUtil().getMethod(masterDomain,business.getDestinationFieldName()));
						realDest = business.getRealDest(dest);
						pk = String.valueOf(business.getCommonUtil().getMethod(masterDomain,business.getPrimaryKeyFieldName()));
						sourceId = String.valueOf(business.getCommonUtil().getMethod(masterDomain,business.getObjectIdFieldName()));
						
						if(logger.isDebugEnabled()){
							logger.debug("realDest="+realDest+", pk="+pk+", sourceId="+sourceId);
						}
						
						SendVo sendvo = new SendVo();
						sendvo.setMasterDomain(masterDomain);
						sendvo.setSendObject(obj);
						sendvo.setPk(pk);
						sendvo.setRealDest(realDest);
						sendvo.setSourceId(sourceId);
						sendlist.add(sendvo);
						
					}catch(Exception e){
						// A record whose lookup throws is saved with BUSI_STATUS_NO_DEST and never
						// enters sendlist, so the batch update and the send loop skip it.
						business.getCommonUtil().setString(masterDomain, business.getStatusFieldName(), Constants.BUSI_STATUS_NO_DEST);
						business.saveOrUpdate(masterDomain);//将目标单位无效的业务状态更新为:3
						
						if(logger.isWarnEnabled()){
							logger.warn(business.getBusinessTitle()+"，没有配置接收单位或地区。自动将发送状态变为【无法发送，value=3】。",e);
						}
					}
					
				}
			
				// 先批量更新待发送记录的发送状态
				business.updateBatchObjectXfzt(sendlist);
				
				// Sends run one at a time after the batch update. For example, if 5 records are
				// fetched and one lacks a destination, sendlist holds 4; if 3 of those come back
				// as sending, the final log reports total 4 and success 3.
				for(SendVo svo : sendlist){
					ResultObject result = null;
					try{
						result = business.sendAction(svo);
					}catch(Exception e){
						// A thrown send becomes a substitute result carrying BUSI_STATUS_FAIL,
						// result code "1" and the exception message. The checks below then
						// classify it like a returned result.
						result = new ResultObject();
						result.setXfzt(Constants.BUSI_STATUS_FAIL);
						result.setResult("1");//回滚事务
						result.setDetail(e.getMessage());
						if(logger.isErrorEnabled()){
							logger.error(String.format("%s,发送消息失败，该信息事务将回滚， pk='%s',sourceId='%s'",
									business.getBusinessTitle(),svo.getPk(),svo.getSourceId()));
						}
					}
					
					if(result != null){
						
						// This only logs; the loop carries on with the remaining records.
						if(Constants.CTX_STATUS_LOAD_FAIL.equals(result.getResult()) && logger.isFatalEnabled()){
							logger.fatal("接收地址列表未读取到， 可能是配置文件问题.本批数据将无法继续进行传输操作！");
						}
						
						// A send counts as a success only when the result code equals
						// WDT_STATUS_SENDING, ignoring case. Any other code writes back the status
						// that the result carries.
						if(Constants.WDT_STATUS_SENDING.equalsIgnoreCase(result.getResult())){
							success++;
						}else{
							//设置成发送失败,记录失败时的发送状态，并记录错误详细信息.
							int row = business.updateObjectXfzt(svo, result.getXfzt());
							if(logger.isErrorEnabled()){
								logger.error(business.getBusinessTitle()+" 发送消息失败！更新相关发送状态数量"+row+"条，PK="+svo.getPk()+"，Sourceid="+svo.getSourceId()+"，错误码为："+result.getResult()+"，还原发送状态为："+result.getXfzt()+"，错误信息为："+result.getDetail());
							}
						}
					}else{
						
						// A null result carries no status of its own, so BUSI_STATUS_FAIL is
						// written instead.
						int row = business.updateObjectXfzt(svo, Constants.BUSI_STATUS_FAIL);
						//设置成发送失败,记录失败时的发送状态.
						if(logger.isErrorEnabled()){
							logger.error(business.getBusinessTitle()+" 发送消息失败！更新相关发送状态数量"+row+"条。");
						}
					}
					
				}
				
				if(logger.isFatalEnabled()){
					logger.fatal(Thread.currentThread().getId()+" 总数："+sendlist.size()+",发送成功："+success);
				}
				
			}
			
			Listener.removeQuartzThreadId(Thread.currentThread().getId());
		}else{
			if(logger.isFatalEnabled()){
				logger.fatal("系统收到终止或重启的命令，暂停新的数据加载处理！id="+Thread.currentThread().getId()+",name="+Thread.currentThread().getName());
			}
			Listener.CommandProcessing(Thread.currentThread().getId());
			
		}		
	}

	public AbstractBusinessBean<Object> getBusiness() {
		return business;
	}

	public void setBusiness(AbstractBusinessBean<Object> business) {
		this.business = business;
	}
	
}
