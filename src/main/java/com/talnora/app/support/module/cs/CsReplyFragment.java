/*
 * Lists the player's support questions ten at a time and lets the player delete one. Pages are
 * inclusive index ranges held in startIndex and endIndex. Each list response appends to both the
 * adapter and datas, then either advances the range or turns paging off. A delete confirmed in the
 * dialog records its position in deleteIndex, and the delete response removes that position from
 * both lists and pulls the range back by one. Count events from the adapter are forwarded to the
 * listener set through setCountLinstener.
 */
package com.talnora.app.support.module.cs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.OptionalDoorFragment;
import com.talnora.app.support.module.cs.adapter.CsReplyListAdapter;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.utils.Transfer;
import com.talnora.app.support.widget.gadget.button.ArrowButton;
import com.talnora.app.support.widget.list.app.PagingListView;
import com.talnora.core.tools.EfunResourceUtil;

import java.util.ArrayList;

import librarys.entity.cs.ReplyQuestion;
import librarys.http.dao.Request;
import librarys.http.request.BaseRequest;
import librarys.http.request.CsReplyDeleteRequest;
import librarys.http.request.CsReplyListRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.CsReplyDeleteResponse;
import librarys.http.response.CsReplyResponse;
import librarys.support.callback.OnPagingListener;
import librarys.utils.ToastUtils;

public class CsReplyFragment extends OptionalDoorFragment {

	private PagingListView      mList;
	private CsReplyListAdapter  adapter;
	private ArrowButton 		backArrow;
	/**
	 * Parallel copy of the adapter's items in the same order, so a position reported by the
	 * adapter finds its tgppid here.
	 */
	private ArrayList<ReplyQuestion> datas;
	private int 				startIndex = 0;
	/**
	 * Inclusive end of the next page; with itemCounts 10, the first request covers 0 to 9.
	 */
	private int 				endIndex = 9;
	private FrameLayout         container;
	/**
	 * Position confirmed last in the delete dialog, read back when the delete response arrives.
	 */
	private int 				deleteIndex;
	private ReplyCountLinstener mCountLinstener;
	private int 				itemCounts = 10;
	@Override
	protected int LayoutId() {
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_cs_reply");
	}

	@Override
	protected void create(View view, Bundle bundle) {
        container  = (FrameLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "container"));
		super.create(view, bundle);
		datas = new ArrayList<ReplyQuestion>();
		mList = (PagingListView)  view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "cs_reply_list"));
		backArrow = (ArrowButton) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "back"));
		mList.setDivider(null);
		adapter = new CsReplyListAdapter(getActivity());
		mList.setOnPagingListener(new OnPagingListener() {
			
			@Override
			public void onPaging() {
				requestData(createRequest(startIndex, endIndex)); 
			}
		});
		backArrow.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Transfer.finishFragment(getActivity()); 
				
			}
		});
		
		adapter.setOnDeleteListener(new CsReplyListAdapter.DeleteClickLinstener() {
			
			@Override
			public void onClick(int index) 
			{
				dialog(index);
				
			}
		});
		adapter.setCountItemLinstener(new CsReplyListAdapter.CountItemLinstener() {
			
			@Override
			public void onCount() 
			{
				// mCountLinstener must be set before the adapter fires this; CsFragment sets it
				// before adding the fragment.
				mCountLinstener.onCount();
			}
		});
		mList.setAdapter(adapter);
		requestData(createRequest(startIndex, endIndex)); 
	}
	
	@Override
	public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
		super.onSuccess(requestType, baseResponse);
		if(requestType == Request.REQ_CS_REPLY_LIST)
		{
			CsReplyResponse mResponse = (CsReplyResponse) baseResponse;
			if(mResponse.getData().getCode().equals("1000"))
			{
				adapter.appendProblems(mResponse.getData().getmReplyQuestions());
				datas.addAll(mResponse.getData().getmReplyQuestions());
				
				// Paging stops once endIndex reaches or passes the last index, total-1. With total
				// 25, the ranges go 0-9, then 10-19, then 20-29; because 29 is beyond 24, the list
				// is disabled after the third page.
				mList.completePaging();
				//否则就判断是否有下个位置的数据。
                if(endIndex == (mResponse.getData().getTotal()-1))
                	mList.setEnable(false);
              
                else if(endIndex>(mResponse.getData().getTotal()-1))
                {
                	mList.setEnable(false);
                }
                else
				{
					startIndex += itemCounts;
					endIndex = startIndex + itemCounts-1;
				}
				
			}
		}
		else if(requestType == Request.REQ_CS_REPLY_DELETE)
		{
			CsReplyDeleteResponse mResponse = (CsReplyDeleteResponse) baseResponse;
			if(mResponse.getData().getCode().equals("1000"))
			{
				ToastUtils.toast(getActivity(), mResponse.getData().getMessage());
				// The range is pulled back by one so the next page does not skip the item that
				// moved down. After two pages (start 20, end 29), a delete gives 19 to 28.
				startIndex--;
				endIndex = startIndex +itemCounts-1;
				// datas and the adapter lose the same position, which keeps them aligned.
				datas.remove(deleteIndex);
				adapter.removeView(deleteIndex);
			}
		}
	}
	
	
	
	@Override
	public void onTimeout(int requestType, BaseRequest baseRequest) {
		super.onTimeout(requestType, baseRequest);
		// Paging is completed on timeout and failure as it is on success, and the range is left
		// unchanged, so the same page is requested next.
		mList.completePaging();
	}
	
	@Override
	public void onFailure(int requestType, BaseRequest baseRequest) {
		super.onFailure(requestType, baseRequest);
		mList.completePaging();
	}
	
	/**
	 * start and end are passed as given, asking the server for that inclusive range.
	 */
	private CsReplyListRequest createRequest(int start,int end)
	{
		CsReplyListRequest mRequest = new CsReplyListRequest(
				"app",
				"android",
				PlatformConfig.Version.PACKAGE_VERSION,
				start,
				end, 
				getMember().getUid(), CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area")), 
				getMember().getSign(),
				getMember().getTimestamp(), 
				getMember().getGameCode(),
				getParam("KEY_STRING_LANGUAGE"));
		mRequest.setReqType(Request.REQ_CS_REPLY_LIST);
		return mRequest;
	}
	
	private CsReplyDeleteRequest createDeleteRequest(String tgppid)
	{
		CsReplyDeleteRequest mRequest = new CsReplyDeleteRequest(
				"app",
				PlatformConfig.Version.PACKAGE_VERSION,
				getMember().getUid(), 
				CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area")),
				getMember().getSign(),
				getMember().getTimestamp(),
				getMember().getGameCode(),
				tgppid,
				getParam("KEY_STRING_LANGUAGE"),
				"android");
		mRequest.setReqType(Request.REQ_CS_REPLY_DELETE); 
		
		return mRequest;
	}

	@Override
	public ViewGroup[] needDoorViews() {
		return new ViewGroup[]{container};
	}

	@Override
	public int[] needDoorTaskId() {
		return new int[]{Request.REQ_CS_REPLY_LIST}; 
	}
	
	public static interface ReplyCountLinstener
	{
		public void onCount();
	}
    public void setCountLinstener(ReplyCountLinstener mLinstener)
    {
    	mCountLinstener = mLinstener;
    }
    
    private void dialog(final int index)
	{
		// Cancel does nothing; only confirm records the position and sends the delete.
		new AlertDialog.Builder(getActivity()).setCancelable(true).
		setMessage(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_hint_cs_reply_delete")).
		setNegativeButton(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_float_hint_cancel"), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
					
			}
		}).
		setPositiveButton(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_float_hint_confirm"), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				deleteIndex = index;
				// Uses the tgppid from datas at the confirmed position; deleteIndex has to stay
				// unchanged until the response arrives, because the response removes that
				// position.
				requestData(createDeleteRequest(datas.get(deleteIndex).getTgppid()));
					
			}
		}).
		show();
	}
}
