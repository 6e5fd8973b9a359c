/*
 * Callback that receives a NoticesResult through its single obeyed method.
 */
package librarys.support.callback;

import librarys.entity.NoticesResult;

/**
 * 
 * 功能描述 : 判断公告是否拉完，是否可用
 */
public interface OnCheckNoticeListener {

	public void obeyed(NoticesResult result);
	
}
