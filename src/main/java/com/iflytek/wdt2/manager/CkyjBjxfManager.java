/*
 * Business bean for CKYJ_BJXF rows: getDataList feeds the send job, and receiveCallback stores a
 * row arriving from the other side and sets the reply status.
 */
package com.iflytek.wdt2.manager;

import com.iflytek.wdt2.common.Constants;
import com.iflytek.wdt2.domain.CkyjBjxf;
import com.iflytek.wdt2.domain.WDTReplyMessage;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 出口延伸-毕结下发：扫描就绪数据发送，保存收到的数据
 */
public class CkyjBjxfManager extends AbstractBusinessBean<CkyjBjxf> {

	public List<? extends Serializable> getDataList() {
		// The ready status binds the single ?, and getHqlSegment narrows destinations, for example
		// to jsdw like clauses.
		String hql = "from " + scanTableName + " t where t." + statusFieldName + "=? and (" + getHqlSegment("t") + ")";
		return getTopQuery(hql, Constants.BUSI_STATUS_READY);
	}

	public void receiveCallback(WDTReplyMessage msg, Object[] object) {
		try {
			// Content that is not a CkyjBjxf throws ClassCastException, caught below and reported
			// as a business error.
			CkyjBjxf domain = (CkyjBjxf) object[0];
			// 收到的数据置为成功，本端的发送任务不再发回
			domain.setXfzt(Constants.BUSI_STATUS_OK);
			saveOrUpdate(domain);
			msg.setStatus(Integer.parseInt(Constants.WDT_STATUS_OK));
		} catch (RuntimeException e) {
			logger.error(businessTitle + "，保存接收数据失败", e);
			msg.setStatus(Integer.parseInt(Constants.WDT_STATUS_BUSI_ERROR));
		}
		msg.setUpdateTime(new Date());
	}
}
