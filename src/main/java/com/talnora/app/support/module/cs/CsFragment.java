/*
 * Shows the customer-service menu and keeps a badge with the number of unread replies. On creation
 * it sends one reply-count request, and onSuccess stores the count in csReplyCounts and shows it
 * in redPoint. Three buttons each record a tracking event and push the FAQ, ask or reply-list
 * screen through the host activity, which must implement FragmentContainerManager. The reply-list
 * screen gets a callback that lowers the shared count by one each time it fires and redraws the
 * badge.
 */
package com.talnora.app.support.module.cs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.talnora.app.FragmentContainerManager;
import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.CoerciveDoorFragment;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.http.dao.Request;
import librarys.http.request.CsReplyCountsRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.CsReplyCountsResponse;
import librarys.utils.TrackingUtils;

public class CsFragment extends CoerciveDoorFragment {
 
	private TextView	redPoint;
	/**
	 * Unread-reply count from the server, lowered locally by the reply list's callback; it starts
	 * at 0, so the badge stays as laid out until the count request succeeds.
	 */
	private int 	 	csReplyCounts = 0;
	@Override
	public int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_cs");
	}
	
	@Override
	protected void create(@Nullable View view,Bundle bundle) {

		redPoint = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "cs_reply_count"));
		// redPoint must be assigned before this request, since onSuccess writes the result into
		// it.
		requestData(createCheckCountRequest());
		view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "normal_question")).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TrackingUtils.track(TrackingUtils.ACTION_CS, TrackingUtils.NAME_CS_FAQ, getMember().getGameCode());
				ProblemsContainerFragment fragment = new ProblemsContainerFragment();
				((FragmentContainerManager) getActivity()).addFragment(fragment, "cs_problem");
			}
		});
		
		view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "i_need_ask")).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track(TrackingUtils.ACTION_CS, TrackingUtils.NAME_CS_ASK, getMember().getGameCode());
				CsAskFragment mCsAskFragment = new CsAskFragment();
				((FragmentContainerManager) getActivity()).addFragment(mCsAskFragment, "cs_ask");
				
			}
		});
		
		view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "cs_reply")).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TrackingUtils.track(TrackingUtils.ACTION_CS, TrackingUtils.NAME_CS_REPLY, getMember().getGameCode());
				CsReplyFragment mCsReplyFragment = new CsReplyFragment();
				// The listener is set before the fragment is added, because CsReplyFragment
				// forwards its adapter's count events to it without a null check.
				mCsReplyFragment.setCountLinstener(new CsReplyFragment.ReplyCountLinstener() {
					
					@Override
					public void onCount() 
					{
						// With 2 unread, the first call shows 1 and the second hides the badge;
						// any count of 0 or below hides it.
						csReplyCounts--;
						if(csReplyCounts>0)
						{
							redPoint.setVisibility(View.VISIBLE);
							redPoint.setText(String.valueOf(csReplyCounts));
						}
						else
							redPoint.setVisibility(View.GONE);
						
					}
				});
				((FragmentContainerManager) getActivity()).addFragment(mCsReplyFragment, "cs_reply");
			}
		});

	}
	@Override
	public boolean loadImmediately()
	{
		return false;
	}
	@Override
	public void onSuccess(int requestType,BaseResponse<?> baseResponse) 
	{
		super.onSuccess(requestType,baseResponse);
		// reply count request
		if(requestType == Request.REQ_CS_REPLY_CHECK_COUNT)
		{
			CsReplyCountsResponse mResponse = (CsReplyCountsResponse) baseResponse;
			// Only code "1000" updates the count, and any other code hides the badge; a count of 0
			// with code "1000" leaves the badge as it was.
			if(mResponse.getData().getCode().equals("1000"))
			{
				csReplyCounts  = mResponse.getData().getCount();
				if(csReplyCounts>0)
				{
					redPoint.setVisibility(View.VISIBLE);
					redPoint.setText(String.valueOf(csReplyCounts));
				}
			}
			else
				redPoint.setVisibility(View.GONE);
		}
	}
	
	private CsReplyCountsRequest createCheckCountRequest() 
	{
		CsReplyCountsRequest mRequest = new CsReplyCountsRequest("app", PlatformConfig.Version.PACKAGE_VERSION, getMember().getUid(), CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area")),
				getMember().getSign(), getMember().getTimestamp(), getMember().getGameCode(),
		getParam("KEY_STRING_LANGUAGE"), "android");
		
		// The request type routes the response to the count branch of onSuccess.
		mRequest.setReqType(Request.REQ_CS_REPLY_CHECK_COUNT);
		return mRequest;
	}
   
	@Override
	public boolean autoControlDoor()
	{
		return false;
	}
}
