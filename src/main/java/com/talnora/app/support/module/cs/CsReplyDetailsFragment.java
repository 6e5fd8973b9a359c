/*
 * Shows one support question with its reply thread and lets the player add a reply. The question
 * arrives in the bundle under "KEY_BEAN", and its tgppid keys both the detail request sent on
 * creation and the reply request sent from the submit button. onSuccess renders the fetched thread
 * as one inflated row per ReplyDetail in replyContent. After a successful reply it appends a
 * player row built from the text held in mPlayerContent. Portrait and landscape each keep one of
 * two submit buttons, and both lead to the same validation.
 */
package com.talnora.app.support.module.cs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.OptionalDoorFragment;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.utils.Transfer;
import com.talnora.app.support.widget.gadget.button.ArrowButton;
import com.talnora.app.support.widget.material.MaterialEditText;
import com.talnora.core.tools.EfunResourceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import librarys.entity.cs.ReplyDetail;
import librarys.entity.cs.ReplyQuestion;
import librarys.http.dao.Request;
import librarys.http.request.BaseRequest;
import librarys.http.request.CsReplyDetailRequest;
import librarys.http.request.CsReplyQuestionRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.CsReplyDetailResponse;
import librarys.http.response.CsReplyQuestionResponse;
import librarys.utils.Screen;
import librarys.utils.TextToolUtils;
import librarys.utils.TimeFormat;
import librarys.utils.ToastUtils;

public class CsReplyDetailsFragment extends OptionalDoorFragment 
{
  
	private ReplyQuestion 		mReplyQuestion;
	private ArrowButton 		backArrow;
	private TextView 		 	csTitle;
	private TextView 		 	csDescription;
	private ImageView 		 	shotScreenImg;
	private ArrayList<ReplyDetail> replyDetails;
	private MaterialEditText    mPlayerContentEt;
	/**
	 * Text of the reply being sent, kept in a field so the reply response can echo it in a new
	 * row; it is cleared after that.
	 */
	private String          	mPlayerContent;
	/**
	 * Image value sent with a reply, reset to empty after each successful reply.
	 */
	private String              mPlayerImg;
	private TextView  			mSubmitBtn;
	private TextView            mSubmitBtnCopy;
	private LinearLayout   		replyContent;
    private FrameLayout         mBody;

	@Override
	protected int LayoutId() 
	{
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_cs_reply_detail");
	}

	@Override
	protected void create(View view, Bundle bundle) 
	{
        // Looked up before super.create, so needDoorViews already returns this view if the base
        // class asks for it there.
        mBody = (FrameLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "body"));
		super.create(view, bundle);
		initView(view,bundle);
		// Sent after initView, because the request reads the tgppid of mReplyQuestion.
		requestData(createReplyDetailRequest());
	}
	
	private void initView(View view, Bundle bundle) 
	{
		backArrow   			= (ArrowButton) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "back"));
		csTitle	    			= (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "title_text"));
		csDescription			= (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "description"));
		shotScreenImg			= (ImageView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "shot_img"));
		replyContent            = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "container"));
		mPlayerContentEt        = (MaterialEditText) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "question_description"));
		mSubmitBtn              = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "submit"));
		mSubmitBtnCopy          = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "submit_copy"));
		// The bundle must carry a ReplyQuestion here; each later step reads it without a null
		// check.
		mReplyQuestion 			= (ReplyQuestion) bundle.getSerializable("KEY_BEAN");
		
		// Only one submit button stays visible: the copy in portrait, the original in landscape.
		if(Screen.isPortrait(getActivity()))
			mSubmitBtn.setVisibility(View.GONE);
		else
			mSubmitBtnCopy.setVisibility(View.GONE);
		csTitle.setText(mReplyQuestion.getQuestionTitle());
		if(!TextUtils.isEmpty(mReplyQuestion.getTheQuestions()))
			csDescription.setText(mReplyQuestion.getTheQuestions());
		// The image is loaded only for a non-empty URL; the same placeholder drawable covers
		// loading, failure and an empty URI, and results are cached in memory and on disk.
		if(!TextUtils.isEmpty(mReplyQuestion.getImg()))
			ImageLoader.getInstance().displayImage(mReplyQuestion.getImg(), shotScreenImg, new DisplayImageOptions.Builder()
						.showImageForEmptyUri(EfunResourceUtil.findDrawableIdByName(getActivity(), "efun_pf_game_bg"))
						.showImageOnFail(EfunResourceUtil.findDrawableIdByName(getActivity(), "efun_pf_game_bg"))
						.showImageOnLoading(EfunResourceUtil.findDrawableIdByName(getActivity(), "efun_pf_game_bg"))
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.build());
		// a closed question takes no further replies
		if(mReplyQuestion.getReplyStatus().equals("9"))
		{
			mPlayerContentEt.setVisibility(View.GONE);
			mSubmitBtn.setVisibility(View.GONE);
			mSubmitBtnCopy.setVisibility(View.GONE);
		}
 
		addListeners();
	}

	private void addListeners() 
	{
		
		backArrow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Transfer.finishFragment(getActivity());
				
			}
		});
		
		mSubmitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View paramView) 
			{
				mPlayerContent = mPlayerContentEt.getText().toString();
				// Checks run in order: empty text first, then the length bound tested by
				// TextToolUtils.isStringLimited with 0 and 1500; only text that passes both is
				// sent.
				if(TextUtils.isEmpty(mPlayerContent))
					ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "efun_pf_cs_empty_advice"));
				else if(!TextToolUtils.isStringLimited(mPlayerContent, 0, 1500))
					ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "efun_pf_cs_limited_advice"));
				else
					requestDataWithDoor(createPlayerReplyRequest());
			}
		});
		mSubmitBtnCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delegates to the other button so both share one validation path; performClick
				// runs that button's listener even while it is GONE.
				mSubmitBtn.performClick();
			}
		});
	} 
	
	@Override
	public void onSuccess(int requestType,BaseResponse baseResponse) 
	{ 
		super.onSuccess(requestType,baseResponse);
		if(requestType == Request.REQ_CS_REPLY_DETAIL)
		{
			CsReplyDetailResponse mResponse = (CsReplyDetailResponse) baseResponse;
			// Only code "1000" renders the thread; any other code adds no rows.
			if(mResponse.getData().getCode().equals("1000"))
			{
				replyDetails = mResponse.getData().getmDetails();
				createCsAndPlayerDialog(replyDetails);
			}
		}
		else if(requestType == Request.REQ_CS_REPLY_ASK)
		{
			CsReplyQuestionResponse mResponse = (CsReplyQuestionResponse) baseResponse;
			if(mResponse.getData().getCode().equals("1000"))
			{
				// The echoed row is built locally rather than fetched again: text from
				// mPlayerContent, the self label and the current time as HH:mm, appended after the
				// existing rows.
				View contentView = LayoutInflater.from(getActivity()).inflate(EfunResourceUtil.findLayoutIdByName(getActivity(),"efun_pf_cs_reply_details_player_item"), null);
				TextView mCategory 		= (TextView) contentView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "item_category"));
				TextView mContent 		= (TextView) contentView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "item_content"));
				TextView mTime 			= (TextView) contentView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "item_time"));
				mCategory.setText(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_role_self"));
				mContent.setText(mPlayerContent);
				mTime.setText(TimeFormat.long2Date(System.currentTimeMillis(), "HH:mm"));
				replyContent.addView(contentView);
				ToastUtils.toast(getActivity(),EfunResourceUtil.findStringByName(getActivity(), "efun_pf_cs_submit_success"));
				// The fields are cleared only after success, so a failed reply keeps the typed
				// text in the input.
				mPlayerContent = "";
				mPlayerImg = "";
				mPlayerContentEt.setText("");
			}
		}
	}
	
	/**
	 * Appends one row per detail in list order, below any rows already present.
	 */
	private void createCsAndPlayerDialog(ArrayList<ReplyDetail> replyDetails) 
	{
		for(int  i = 0;i<replyDetails.size();i++)
		{
			String replyRole  = replyDetails.get(i).getReplyRole();
			String replyTime  = replyDetails.get(i).getReplyTime();
			String mReplyContent = replyDetails.get(i).getContent();
		    // a reply of any other role is shown as customer service's
		    int layoutId      = EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_cs_reply_details_cs_item");
		   
		    // Role "player" gets the player layout; a null, empty or other role keeps the
		    // customer-service layout chosen above.
		    if(!TextUtils.isEmpty(replyRole))
		    {
				    if(replyRole.equals("player"))
				    	layoutId = EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_cs_reply_details_player_item");
		    }
		   
			View convertView  = LayoutInflater.from(getActivity()).inflate(layoutId, null);
			TextView mCategory 		= (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "item_category"));
			TextView mTime 			= (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "item_time"));
			TextView mContent 		= (TextView) convertView.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "item_content"));
			
			// A label is set only for "cs" and "player"; any other role keeps the layout's own
			// label text.
			if(!TextUtils.isEmpty(replyRole))
			{
				 if(replyRole.equals("cs"))
			    	mCategory.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_role_cs"));
			    else if(replyRole.equals("player"))
			    	mCategory.setText(EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_role_self"));
			}
		    
			if(!TextUtils.isEmpty(replyTime))
			{ 
				String time = replyTime;
				try
				{
					 // Reformats "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd HH:mm", dropping the
					 // seconds; on any exception, time keeps the raw string.
					 time = TimeFormat.long2Date(TimeFormat.string2Long(replyTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm");
				}
			    catch (Exception e)
				{
				 // unparsable time is shown as received
				}
			    mTime.setText(time);
			}
			// Empty content leaves the layout's default text in place.
			if(!TextUtils.isEmpty(mReplyContent))
				mContent.setText(mReplyContent);
			replyContent.addView(convertView);
		}
	}
	
	private CsReplyDetailRequest createReplyDetailRequest()
	{
		// Fetches the thread of the question passed in the bundle by its tgppid, with the member's
		// credentials and the area-prefixed platform name.
		CsReplyDetailRequest mRequest = new CsReplyDetailRequest(mReplyQuestion.getTgppid(), getMember().getUid(), getMember().getGameCode(), PlatformConfig.Version.PACKAGE_VERSION, getMember().getSign(),
				   getMember().getTimestamp(), getParam("KEY_STRING_LANGUAGE"), "android", CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area")));
		mRequest.setReqType(Request.REQ_CS_REPLY_DETAIL);
		return mRequest;
	}
	
	private CsReplyQuestionRequest createPlayerReplyRequest() 
	{
		// Sends the reply as role "player" with mPlayerContent and mPlayerImg, so both are read at
		// build time; the submit listener sets the content just before.
		CsReplyQuestionRequest mRequest = new CsReplyQuestionRequest(mReplyQuestion.getTgppid(), getMember().getUsername(), mPlayerContent, "player", "check", "app", getMember().getIcon(), mPlayerImg,
				getMember().getUid(), PlatformConfig.Version.PACKAGE_VERSION, getMember().getGameCode(), 
				getMember().getSign(), getMember().getTimestamp(), getParam("KEY_STRING_LANGUAGE"), CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area")), "android");
		
		mRequest.setReqType(Request.REQ_CS_REPLY_ASK);
		return mRequest;
	}

	@Override
	public ViewGroup[] needDoorViews() {
		return new ViewGroup[]{mBody};
	}

	/**
	 * Only the detail load is listed here; the reply request is listed in controllRequest instead.
	 */
	@Override
	public int[] needDoorTaskId() {
		return new int[]{Request.REQ_CS_REPLY_DETAIL};
	}
	
	@Override
	public void onTimeout(int requestType, BaseRequest baseRequest)
	{
		super.onTimeout(requestType, baseRequest);
	}
	
	@Override
	public void onFailure(int requestType, BaseRequest baseRequest) 
	{
		super.onFailure(requestType, baseRequest);
	}
	
	@Override
	public int[] controllRequest() {
		return new int[]{Request.REQ_CS_REPLY_ASK};
	}
}
