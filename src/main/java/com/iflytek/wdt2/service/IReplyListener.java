/*
 * Callback contract for handling an incoming reply message together with the time it was received.
 */
package com.iflytek.wdt2.service;

import com.iflytek.wdt2.domain.WDTReplyMessage;

import java.util.Date;

public interface IReplyListener {
	void processReplyMsg(WDTReplyMessage msg, Date jssj);
}
