/*
 * Base for each business exchange bean, covering both the sending and receiving sides. sendAction
 * checks whether the destination is active and enabled for sending, packs the master domain (plus
 * any composite extras) into a WDTSendMessage, sends it through SendJmsManager and saves a
 * WdtSndStatus row marked as sending. receiveCallbackAction validates incoming content, hands it
 * to the subclass's receiveCallback, stores a WdtRcvStatus row and replies over JMS.
 * replyCallbackAction applies a returned reply to the business table and then to the send status
 * row. The configured table and field names are spliced into HQL, so they must be set before any
 * query method runs.
 */
package com.iflytek.wdt2.manager;

import com.iflytek.orm.daos.HibernateGenericDao;
import com.iflytek.utils.CountTimes;
import com.iflytek.wdt2.common.CommonUtils;
import com.iflytek.wdt2.common.Constants;
import com.iflytek.wdt2.common.SystemConfig;
import com.iflytek.wdt2.domain.CompositeDomain;
import com.iflytek.wdt2.domain.ResultObject;
import com.iflytek.wdt2.domain.SendVo;
import com.iflytek.wdt2.domain.WDTReplyMessage;
import com.iflytek.wdt2.domain.WDTSendMessage;
import com.iflytek.wdt2.domain.WdtRcvStatus;
import com.iflytek.wdt2.domain.WdtSndStatus;
import com.iflytek.wdt2.service.ReceiveService;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Session;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;

public abstract class AbstractBusinessBean<T> extends HibernateGenericDao<T> {
	/**
	 * 每次查询数据集合的最大尺寸
	 */
	protected int pageSize = 200;

	/**
	 * 业务标题
	 */
	protected String businessTitle;
	/**
	 * 业务标识
	 */
	protected String businessCode;

	/**
	 * 主键字段名称
	 */
	protected String primaryKeyFieldName;

	/**
	 * 次建字段名称,多数指目的地字段
	 */
	protected String objectIdFieldName;

	/**
	 * 目的地字段名称
	 * 
	 */
	protected String destinationFieldName;

	/**
	 * 交换状态字段
	 */
	protected String statusFieldName;
	/**
	 * 扫描表名
	 */
	protected String scanTableName;

	/**
	 * 是否是组合类型
	 */
	protected boolean compositeDomain;

	/**
	 * 按照目的地查找所有的存在的数据
	 */
	@Autowired
	protected CommonUtils commonUtil;
	/**
	 * 系统配置
	 */
	@Autowired
	protected SystemConfig systemConfig;

	/**
	 * Used only by sendAction to put the finished message on JMS.
	 */
	@Autowired
	protected SendJmsManager sendJmsManager;

	/**
	 * 数据校验方法的实现,验证是否符合交换条件
	 * 
	 * @param object
	 *            验证的对象集
	 * @return
	 */
	public boolean validate(Object[] object) {
		// Default accepts everything; when an override returns false, receiveCallbackAction skips
		// receiveCallback, saves the record as a business error and still replies.
		return true;
	}

	/**
	 * 获得扫描出来的任务数据集
	 * 
	 * @return 返回扫描出来的数据集合
	 */
	public abstract List<? extends Serializable> getDataList();

	@Autowired
	protected JdbcTemplate jdbcTemplate;

	/**
	 * Subclass hook that runs only after validate passes; any status it sets on msg is what gets
	 * saved and sent, and it decides which log branch follows.
	 */
	public abstract void receiveCallback(WDTReplyMessage msg, Object[] object);

	/**
	 * The content array must hold at least one element, because element 0 is treated as the master
	 * object and the destination id is read from it through the objectIdFieldName property.
	 */
	public void receiveCallbackAction(WDTSendMessage message,
			JmsTemplate jmsTemplate, Date jssj) {
		// 获得接收的数据对象
		Object[] objects = message.getContent();
		// 主对象，其它的对象都是辅助从属该对象
		Object masterDomain = objects[0];
		// 获得业务字段名称，一般为目的字段
		String destid = String.valueOf(commonUtil.getMethod(masterDomain,
				getObjectIdFieldName()));
		// 获得回复消息
		WDTReplyMessage msg = ReceiveService.createReplyMessage(message, jssj,
				message.getContentPK(), message.getSourceId());
		// 设置目标地代码，接收ID值
		msg.setDestid(destid);
		// 进行交换条件检查
		if (this.validate(objects)) {
			// The callback runs before the record is saved, so the receive record stores whatever
			// status the callback left on the reply.
			this.receiveCallback(msg, objects);
			if (logger.isInfoEnabled())
				logger.info(String.format(
						"成功接收消息'%s',wdtid='%s',sourceid='%s',destid='%s'",
						this.getBusinessTitle(), message.getWdtid(),
						message.getSourceId(), destid));
			// The record is saved before the reply is sent, so an exception while saving means no
			// reply goes out.
			this.saveReceiveJiLu(msg);
			jmsTemplate.convertAndSend(msg);
			// The reply status is compared as text against the constant, so the numeric status is
			// turned into a string first.
			if (Constants.WDT_STATUS_BUSI_ERROR.equals(String.valueOf(msg.getStatus()))) {
				if (logger.isWarnEnabled())
					logger.warn("封装回复："
							+ this.getBusinessTitle() + ",PK-->"
							+ message.getContentPK() + ",LK--->"
							+ message.getSourceId() + "，接收失败的消息。");
				// 接收失败
			} else {
				if (logger.isInfoEnabled())
					logger.info("封装回复：" + this.getBusinessTitle() + ",PK-->"
							+ message.getContentPK() + ",LK--->"
							+ message.getSourceId() + "，接收成功的消息。");
				// 接收成功

			}
		} else {
			// 终止交换状态处理为3，接收失败。
			msg.setStatus(Integer.parseInt(Constants.WDT_STATUS_BUSI_ERROR));
			// The status is forced to business error before saving, so the stored record and the
			// reply both carry the failure.
			this.saveReceiveJiLu(msg);
			if (logger.isInfoEnabled())
				logger.info("保存接收："
						+ this.getBusinessTitle() + ",PK-->"
						+ message.getContentPK() + ",LK--->"
						+ message.getSourceId() + "，消息失败日志记录。");
			jmsTemplate.convertAndSend(msg);
			if (logger.isWarnEnabled())
				logger.warn("封装回复："
						+ this.getBusinessTitle() + "，接收失败的消息。");
			// 接收失败，验证未通过。
		}
	}

	/**
	 * 更新发送和接收标志
	 * 
	 * @param msg
	 *            回复消息
	 * @return 发送状态
	 */
	public String updateReplyCallback(WDTReplyMessage msg) {
		// state and zt stay empty when the reply status is neither OK nor business error, so the
		// status field is written as an empty string and an empty status is returned unless no row
		// matches.
		String state = "";
		String zt = "";
		if (Constants.WDT_STATUS_OK.equals(msg.getStatus() + "")) {
			state = Constants.BUSI_STATUS_OK;
			zt = Constants.WDT_STATUS_OK;
			// 发送成功
		} else if (Constants.WDT_STATUS_BUSI_ERROR.equals(msg.getStatus() + "")) {
			state = Constants.BUSI_STATUS_FAIL;
			zt = Constants.WDT_STATUS_BUSI_ERROR;
			// 发送失败
		}
		// 重建语句
		StringBuilder hql = new StringBuilder();
		// The statement is built from the scan table, status, primary key and object id field
		// names, for example "update T t set t.S=:xfzt where t.P=:pkey and t.O=:clk". A row must
		// match both the content PK and the content LK.
		hql.append("update ").append(this.getScanTableName());
		hql.append(" t set t.").append(this.statusFieldName);
		hql.append("=:xfzt where t.").append(this.getPrimaryKeyFieldName());
		hql.append("=:pkey and t.").append(this.getObjectIdFieldName());
		hql.append("=:clk");
		int update = super.getSession().createQuery(hql.toString())
				.setString("xfzt", state)
				.setString("pkey", msg.getContentPK())
				.setString("clk", msg.getContentLK()).executeUpdate();
		// 未更新到业务表记录时，状态为4
		if (update > 0) {
			if (logger.isInfoEnabled()) {
				logger.info(this.businessTitle + ",更新[" + update
						+ "]条业务表状态,PK->" + msg.getContentPK() + ", LK->"
						+ msg.getContentLK() + ", 发送状态->" + state + ", 接收保存主键值："
						+ msg.getDestid());
			}
		} else {
			// When no business row matched, the returned status becomes the database error value
			// whatever the reply said, and this is what replyCallbackAction writes to the send
			// status row.
			zt = Constants.WDT_STATUS_DB_ERROR;
			if (logger.isErrorEnabled()) {
				logger.error(this.businessTitle + ",查不到数据，无法更新业务表状态PK->"
						+ msg.getContentPK() + ", LK->" + msg.getContentLK()
						+ " 状态->" + state + ",接收保存主键值：" + msg.getDestid());
			}
		}
		return zt;
	}

	/**
	 * 更新发送日志表中发送日志记录,以及更新正常表的发送状态值
	 * 
	 * @param message
	 *            回复的消息
	 */
	public void replyCallbackAction(WDTReplyMessage message) {
		// The business table is updated first because its returned status, which may be the
		// database error, is what gets written to the send status record.
		String zt = this.updateReplyCallback(message);
		// 日志记录信息
		if (logger.isDebugEnabled()) {
			logger.debug("接收："
					+ this.getBusinessTitle()
					+ "，回复的消息，以此来更新交换数据的状态。PK->"
					+ message.getContentPK() + ", LK-->"
					+ message.getContentLK() + ",消息状态：" + zt);
		}
		this.updateReplyJilu(message, zt);
		// 日志记录
		if (logger.isDebugEnabled()) {
			logger.debug("保存："
					+ this.getBusinessTitle()
					+ "，发送消息的状态日志记录。PK->" + message.getContentPK()
					+ ", LK->" + message.getContentLK());
		}
	}

	/**
	 * 从数据库值中返回真实接收单位
	 * 
	 * @param dbDestValue
	 * @return
	 */
	public String getRealDest(String dbDestValue) {
		// Null or empty input gives an empty string. Otherwise the first four characters are
		// returned, for example "ABCD1234" gives "ABCD", and input shorter than four characters
		// throws StringIndexOutOfBoundsException.
		if (null == dbDestValue || "".equals(dbDestValue)
				|| dbDestValue.length() == 0) {
			return "";
		} else {
			return dbDestValue.substring(0, 4);
		}
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getObjectIdFieldName() {
		return objectIdFieldName;
	}

	public void setObjectIdFieldName(String objectIdFieldName) {
		this.objectIdFieldName = objectIdFieldName;
	}

	public String getPrimaryKeyFieldName() {
		return primaryKeyFieldName;
	}

	public void setPrimaryKeyFieldName(String primaryKeyFieldName) {
		this.primaryKeyFieldName = primaryKeyFieldName;
	}

	public String getDestinationFieldName() {
		return destinationFieldName;
	}

	public void setDestinationFieldName(String destinationFieldName) {
		this.destinationFieldName = destinationFieldName;
	}

	public String getStatusFieldName() {
		return statusFieldName;
	}

	public void setStatusFieldName(String statusFieldName) {
		this.statusFieldName = statusFieldName;
	}

	public void setBusinessTitle(String businessTitle) {
		this.businessTitle = businessTitle;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public String getBusinessTitle() {
		return businessTitle;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setScanTableName(String scanTableName) {
		this.scanTableName = scanTableName;
	}

	public String getScanTableName() {
		return scanTableName;
	}

	public boolean isCompositeDomain() {
		return compositeDomain;
	}

	public void setCompositeDomain(boolean compositeDomain) {
		this.compositeDomain = compositeDomain;
	}

	public CommonUtils getCommonUtil() {
		return commonUtil;
	}

	public void setCommonUtil(CommonUtils commonUtil) {
		this.commonUtil = commonUtil;
	}

	public SendJmsManager getSendJmsManager() {
		return sendJmsManager;
	}

	public void setSendJmsManager(SendJmsManager sendJmsManager) {
		this.sendJmsManager = sendJmsManager;
	}

	public String generateID(String areaCode, String seqName) {
		// Uses the Oracle sequence's next value, left-padded with '0' to 12 characters. For
		// example, next value 123 with areaCode "X1" gives "X1000000000123".
		String sql = " select lpad(" + seqName + ".nextval,12,'0') from dual ";
		String id = super.getSession().createSQLQuery(sql).uniqueResult()
				.toString();
		return areaCode + id;
	}

	/**
	 * 如果存在该发送状态记录，获得发送记录
	 * 
	 * @param wdtid
	 *            数据交换号wdtid
	 * @return 返回实体类
	 */
	public WdtSndStatus getWdtSendStatus(String wdtid) {
		String hql = "from WdtSndStatus where wdtid=?";
		return (WdtSndStatus) super.findUnique(hql, wdtid);
	}

	/**
	 * 返回一个目的地HQL语句的片段，单个地址的片段类似：<br>
	 * <code>destinationFieldName like '52%'</code><br>
	 * 多个地址的片段以 or 连接：<br>
	 * <code>destinationFieldName like '52%' or <br>
	 * destinationFieldName like '53%'</code><br>
	 * 未开启智能加载时返回 1=1。
	 * 
	 * @param tableAlias
	 *            表别名，可为空
	 * @return 返回HQL片段。
	 */
	public String getHqlSegment(String tableAlias) {
		// With smart loading off, an always-true condition is returned so callers can embed it
		// unchanged.
		if (!commonUtil.isSmartLoad()) {
			return " 1=1 ";
		}
		StringBuilder sb = new StringBuilder();
		// An empty code list skips the loop and yields an empty string.
		List<String> clist = commonUtil.getSendCityCodeList();
		String[] jsdwArr = new String[clist.size()];
		clist.toArray(jsdwArr);
		for (int i = 0; i < jsdwArr.length; i++) {
			if (!StringUtils.isBlank(tableAlias)) {
				sb.append(tableAlias).append(".");
			}
			// For alias "t" and codes ["52","53"] the result is "t.F like '52%' or t.F like
			// '53%'". No parentheses are added, so a caller joining this with "and" must wrap it.
			sb.append(this.destinationFieldName).append(" like ").append("'")
					.append(jsdwArr[i]).append("%").append("'");
			if (i < jsdwArr.length - 1) {
				sb.append(" or ");
			}
		}
		return sb.toString();
	}

	/**
	 * 返回数据库的连接状态,通过SQL语句来进行检测。
	 * 
	 * @return 如果数据库联接正常返回 true，否则为false
	 */
	public boolean isDBConnection() {
		boolean ok = true;
		String sql = "select sysdate from dual";
		try {
			// Any exception is reported as no connection.
			super.createSqlQuery(sql).list();
		} catch (Exception e) {
			ok = false;
		}
		return ok;
	}

	/**
	 * 返回实体数据的顶部记录
	 * 
	 * @param querySql
	 *            HQL查询语句
	 * @param values
	 *            参数集
	 * @return 返回对象的实体集
	 */
	public List<T> getTopQuery(String querySql, Object... values) {
		// Always fetches from offset 0, at most pageSize rows.
		return super.getTopQuery(querySql, 0, this.getPageSize(), values);
	}

	/**
	 * 执行发送工作
	 * 
	 * @param sendvo
	 *            发送所必须的值对象
	 * @return 发送处理结果
	 */
	public ResultObject sendAction(SendVo sendvo) {
		ResultObject result = new ResultObject();
		Date nowTime = new Date();
		// 提取公共数据用于处理
		// 业务主表对象
		Object masterDomain = sendvo.getMasterDomain();
		// 获得数据交换目的地
		String realDest = sendvo.getRealDest();
		// 获得业务主键值
		String pk = sendvo.getPk();
		// 获得同源标识
		String sourceId = sendvo.getSourceId();

		// 获得收发单位
		String busiStatus = commonUtil.isActiveCity(realDest,
				this.isToProvince());
		// Three results are handled. Any other value falls through, and the returned ResultObject
		// has nothing set.
		if (Constants.ACTIVE_CITY_FALSE.equals(busiStatus)) {
			if (logger.isWarnEnabled()) {
				logger.warn(this.getBusinessTitle() + "，没有接收单位");
			}
			result.setXfzt(Constants.BUSI_STATUS_NO_DEST);
			result.setResult(Constants.WDT_STATUS_NO_DEST);
			result.setDetail(this.getBusinessTitle() + "，没有接收单位");
		} else if (Constants.ACTIVE_CITY_TRUE.equals(busiStatus)) {
			String sendFlag = commonUtil.getCitySendFlag(realDest);
			// Sending needs the city flag to be "true" in any letter case; when toProvince is set
			// the flag is ignored.
			if (!"true".equalsIgnoreCase(sendFlag) && !this.isToProvince()) {
				result.setXfzt(Constants.BUSI_STATUS_DONOT_SEND);
				result.setDetail(String.format("%s,接收编码[%s],不需要进行数据交换处理,"
						+ "该数据发送状态[%s]变更为[%s]，pk='%s',sourceId='%s'", this
						.getBusinessTitle(), realDest, statusFieldName, result
						.getXfzt(), pk, sourceId));
				result.setResult(Constants.WDT_STATUS_DONOT_SEND);
			} else {
				if (logger.isInfoEnabled()) {
					logger.info(this.getBusinessTitle() + "，接收单位" + realDest
							+ "开始封装消息。");
				}
				Object[] objectDomains = null;
				// Non-composite beans send only the master. Composite ones cast the send object to
				// CompositeDomain and put the master first, followed by the other objects in
				// order; two extras give an array of three.
				if (!this.isCompositeDomain()) {
					objectDomains = new Object[1];
					objectDomains[0] = masterDomain;
				} else {
					Object[] otherObjects = ((CompositeDomain) sendvo
							.getSendObject()).getOtherObjects();
					int otherCount = otherObjects.length;
					objectDomains = new Object[otherCount + 1];
					objectDomains[0] = masterDomain;
					for (int i = 0; i < otherCount; i++) {
						objectDomains[i + 1] = otherObjects[i];
					}

				}
				// 生成 wdtid
				String wdtid = this.generateID(realDest, "SEQ_WDT_SND_STATUS");
				if (logger.isDebugEnabled()) {
					logger.debug("产生wdtid=" + wdtid);
				}
				// 开始封装消息发送出去
				WDTSendMessage finalMessage = new WDTSendMessage();
				// 设置城市代码 + 12位序列号
				finalMessage.setWdtid(wdtid);
				finalMessage.setContentPK(pk);
				finalMessage.setSourceId(sourceId);
				finalMessage.setJsdwbm(realDest);
				finalMessage.setBusinessCode(this.getBusinessCode());
				finalMessage.setContent(objectDomains);
				finalMessage.setJobTime(nowTime);
				finalMessage.setSearchTime(nowTime);
				finalMessage.setSendTime(nowTime);
				// The message goes out before the status row is saved, so a failing save leaves a
				// sent message with no WdtSndStatus row.
				sendJmsManager.sendObjectMessage(finalMessage);
				if (logger.isInfoEnabled()) {
					logger.info(String.format("%s,消息封装发送完成，"
							+ "wdtid='%s',pk='%s',sourceId='%s'", this
							.getBusinessTitle(), wdtid, pk, sourceId));
				}
				// 保存发送状态表

				WdtSndStatus wdtSndStatus = new WdtSndStatus();
				wdtSndStatus.setWdtid(wdtid);
				// 业务表英文名称
				wdtSndStatus.setTablename(this.getBusinessCode());
				wdtSndStatus.setSourceid(sourceId);
				wdtSndStatus.setPk(pk);
				wdtSndStatus.setJobsj(nowTime);
				wdtSndStatus.setCreatetime(nowTime);
				wdtSndStatus.setJcsj(nowTime);
				wdtSndStatus.setXfsj(nowTime);
				wdtSndStatus.setSsdq(realDest);
				// The row stays in the sending state until updateReplyJilu writes the status
				// carried back by the reply.
				wdtSndStatus.setZt(Constants.WDT_STATUS_SENDING);
				super.save(wdtSndStatus);
				// 设置消息发送处理状态，以便于更新表结构
				result.setDetail(wdtid);
				result.setResult(Constants.WDT_STATUS_SENDING);
				if (logger.isInfoEnabled()) {
					logger.info(String.format("%s,保存发送记录成功，"
							+ "wdtid='%s',pk='%s',sourceId='%s'", this
							.getBusinessTitle(), wdtid, pk, sourceId));
				}
			}
		} else if (Constants.CTX_STATUS_LOAD_FAIL.equals(busiStatus)) {
			if (logger.isInfoEnabled()) {
				logger.info(this.getBusinessTitle() + "，地址列表未读到。");
			}
			result.setXfzt(Constants.BUSI_STATUS_FAIL);
			result.setResult(Constants.CTX_STATUS_LOAD_FAIL);
			result.setDetail("地址列表未读取到， 可能是配置文件问题。");
		}
		return result;
	}

	/**
	 * 更新发送状态记录表中的记录
	 * 
	 * @param msg
	 *            回复消息
	 * @param zt
	 *            发送状态
	 */
	public void updateReplyJilu(WDTReplyMessage msg, String zt) {
		if (logger.isInfoEnabled()) {
			logger.info("开始更新下记录：PK->" + msg.getContentPK() + ", LK->"
					+ msg.getContentLK() + " destid-> " + msg.getDestid()
					+ ",状态：" + zt);
		}
		// The row is matched only by wdtid, the id sendAction generated and stored.
		String hql = "update WdtSndStatus set fysj=:fysj,jssj=:jssj,updatetime=:updatetime,zt=:zt,destid=:destid where wdtid=:wdtid";
		int allupdate = super.getSession().createQuery(hql)
				.setTimestamp("fysj", msg.getUpdateTime())
				.setTimestamp("jssj", msg.getReceiveTime())
				.setTimestamp("updatetime", new Date()).setString("zt", zt)
				.setString("destid", msg.getDestid())
				.setString("wdtid", msg.getWdtid()).executeUpdate();
		// Zero matched rows are only logged; no exception is raised and the caller is not told.
		if (allupdate > 0) {
			if (logger.isInfoEnabled()) {
				logger.info("成功更新下记录表[" + allupdate + "]条记录：PK->"
						+ msg.getContentPK() + ", LK->" + msg.getContentLK()
						+ " destid-> " + msg.getDestid() + ",状态：" + zt);
			}
		} else {
			if (logger.isErrorEnabled()) {
				logger.error("没有找到发送记录：PK->" + msg.getContentPK()
						+ ",wdtid=" + msg.getWdtid());
			}
		}
	}

	/**
	 * 保存接收记录到接收状态记录表
	 * 
	 * @param msg
	 *            回复消息
	 */
	public void saveReceiveJiLu(WDTReplyMessage msg) {
		WdtRcvStatus rec = new WdtRcvStatus();
		rec.setWdtid(msg.getWdtid());
		rec.setJobsj(msg.getJobTime());
		rec.setJcsj(msg.getSearchTime());
		rec.setXfsj(msg.getSendTime());
		rec.setJssj(msg.getReceiveTime());
		rec.setFysj(msg.getUpdateTime());
		rec.setZt(msg.getStatus() + "");
		// 业务表英文名称
		rec.setTablename(this.getBusinessCode());
		rec.setJssj(msg.getReceiveTime());
		rec.setPk(msg.getContentPK());
		// The source id is taken from the reply's content LK.
		rec.setSourceid(msg.getContentLK());
		rec.setDestid(msg.getDestid());
		// 数据来源(发送单位)
		rec.setSsdq(msg.getJsdwbm());
		this.save(rec);
	}

	/**
	 * 查找出某一实例对象并直接在主表结构中更新状态表值
	 * 
	 * @param sendvo
	 *            发送值对象
	 * @param xfzt
	 *            发送处理状态
	 * @return 更新的记录数
	 */
	public int updateObjectXfzt(SendVo sendvo, String xfzt) {
		int update = 0;
		// A null value object returns 0 without running any query.
		if (sendvo != null) {
			CountTimes ct = new CountTimes();
			// The entity name comes from the runtime class of the master domain, so the update
			// targets that mapped entity rather than scanTableName.
			String hql = "update " + sendvo.getMasterDomain().getClass().getName()
					+ " c set c." + this.statusFieldName + "=:xfzt where c."
					+ this.primaryKeyFieldName + " = :ywbm";
			update += super.getSession().createQuery(hql)
					.setString("xfzt", xfzt).setString("ywbm", sendvo.getPk())
					.executeUpdate();
			if (logger.isDebugEnabled()) {
				logger.debug("成功更新数据【" + update + "】条。耗时：" + ct.getMsTime()
						+ " ms.");
			}
		}
		return update;
	}

	/**
	 * 更新业务表状态表状态值。
	 * 
	 * @param list
	 *            源更新SendVo数据集。
	 * @return 总共更新的条数
	 */
	public int updateBatchObjectXfzt(List<SendVo> list) {
		int allupdate = 0;
		if (list != null && !list.isEmpty()) {
			CountTimes ct = new CountTimes();
			// The first element's class is used for every update, so all elements must share one
			// master domain class.
			SendVo svo = list.get(0);
			String hqlUpdate = "update "
					+ svo.getMasterDomain().getClass().getName() + " c set c."
					+ this.statusFieldName + "=:xfzt where c."
					+ this.primaryKeyFieldName + " = :ywbm";
			Session session = super.getSession();
			long i = 0;
			for (SendVo sv : list) {
				allupdate += session.createQuery(hqlUpdate)
						.setString("xfzt", Constants.BUSI_STATUS_SENT).setString("ywbm", sv.getPk())
						.executeUpdate();
				i++;
				// After each 50 updates the session is flushed and cleared to keep it from growing
				// across large lists; entities it held become detached.
				if (i % 50 == 0) {
					session.flush();
					session.clear();
				}
			}
			if (logger.isInfoEnabled()) {
				logger.info("计划更新数据【" + list.size() + "】条，成功【" + allupdate
						+ "】条。耗时：" + ct.getMsTime() + " ms.");
			}
		}
		return allupdate;
	}

	/**
	 * Passed to isActiveCity in sendAction, and when true it bypasses the city send flag check.
	 */
	public boolean isToProvince() {
		return this.toProvince;
	}

	public void setToProvince(boolean toProvince) {
		this.toProvince = toProvince;
	}

	/**
	 * 是否是发送到省厅
	 */
	protected boolean toProvince;
}
