/*
 * Sends each server call as an HTTP POST and turns the reply into a typed response object. The
 * constructor resolves four base addresses once from SaveInstance. Every public method then does
 * the same steps: it takes a method name from a string resource run through DESCoder.deCode and
 * requires it to end in ".shtml". It builds POST parameters from the caller's BaseRequest, posts
 * them to one base address plus that name, and hands the raw reply to a new response object's
 * pares. Most calls use the platform base; image upload, game info, float control and platform
 * notices use the other three, and floatControl alone also stores the raw reply locally.
 */
package librarys.http.dao;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunResourceUtil;

import java.util.List;

import librarys.constant.FloatButton.SDKFloatControlValues;
import librarys.http.request.BaseRequest;
import librarys.http.request.CsAskRequest;
import librarys.http.request.CsReplyCountsRequest;
import librarys.http.request.CsReplyDeleteRequest;
import librarys.http.request.CsReplyDetailRequest;
import librarys.http.request.CsReplyListRequest;
import librarys.http.request.CsReplyQuestionRequest;
import librarys.http.request.FloatingRequest;
import librarys.http.request.GameDetailRequest;
import librarys.http.request.GameInfosRequest;
import librarys.http.request.GameRequest;
import librarys.http.request.GetGiftSerialRequest;
import librarys.http.request.GiftOwnedRequest;
import librarys.http.request.GiftRequest;
import librarys.http.request.MemberDetailRequest;
import librarys.http.request.MemberGetGiftRequest;
import librarys.http.request.MemberGetRewardRequest;
import librarys.http.request.MemberRequest;
import librarys.http.request.MemberUpdateRequest;
import librarys.http.request.NoticesRequest;
import librarys.http.request.PicShotSubmitRequest;
import librarys.http.request.ProblemRequest;
import librarys.http.request.SummaryRequest;
import librarys.http.request.UtilsRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.CsAskResponse;
import librarys.http.response.CsReplyCountsResponse;
import librarys.http.response.CsReplyDeleteResponse;
import librarys.http.response.CsReplyDetailResponse;
import librarys.http.response.CsReplyQuestionResponse;
import librarys.http.response.CsReplyResponse;
import librarys.http.response.FloatingResponse;
import librarys.http.response.GameDetailResponse;
import librarys.http.response.GameInfosResponse;
import librarys.http.response.GameResponse;
import librarys.http.response.GetGiftSerialResponse;
import librarys.http.response.GiftOwnedResponse;
import librarys.http.response.GiftResponse;
import librarys.http.response.MemberDetailResponse;
import librarys.http.response.MemberGetGiftResponse;
import librarys.http.response.MemberGetRewardResponse;
import librarys.http.response.MemberResponse;
import librarys.http.response.MemberUpdateResponse;
import librarys.http.response.NoticesResponse;
import librarys.http.response.PicShotSubmitResponse;
import librarys.http.response.ProblemResponse;
import librarys.http.response.SummaryResponse;
import librarys.http.response.UtilsResponse;
import librarys.security.DESCoder;
import librarys.utils.SaveInstance;

import org.apache.http.NameValuePair;

/**
 * Runs synchronously: each public method returns only after EfunHttpUtil.efunExecutePostRequest
 * has handed back the reply string and pares has finished.
 */
class RequestImpl implements Request {

	/**
	 * mMethod is overwritten by every public call with the name it is about to post to, while the
	 * four base fields are set once in the constructor and only read afterwards. mUrl serves most
	 * calls, mGameUrl serves gameInfos and floatControl, mImgUpLoadUrl serves submitPic and mFbUrl
	 * serves platformNotice.
	 */
	private String mMethod, mUrl, mGameUrl, mImgUpLoadUrl,mFbUrl;
	/**
	 * Kept from the constructor and reused to find and decode method names, to hand to each
	 * response through setContext, and for floatControl's local save.
	 */
	private Context mContext;

	/**
	 * Each base address is found the same way: EfunResourceUtil.findStringIdByName locates a
	 * string resource by key, DESCoder.deCode turns it into a key, and
	 * SaveInstance.getPlatUrlByKey returns the address for that key. The results are cached in
	 * fields, so a value SaveInstance holds after construction is not seen by this instance.
	 */
	public RequestImpl(Context context) {
		// Platform base, the target of every call that does not name another base below.
		mUrl = SaveInstance.get().getPlatUrlByKey(
				context,
				DESCoder.deCode(
						context,
						EfunResourceUtil.findStringIdByName(context,
								"epd_key_platform")));
		// Game base, used by gameInfos and floatControl.
		mGameUrl = SaveInstance.get().getPlatUrlByKey(
				context,
				DESCoder.deCode(
						context,
						EfunResourceUtil.findStringIdByName(context,
								"epd_key_game")));
		// Upload base, used only by submitPic.
		mImgUpLoadUrl = SaveInstance.get().getPlatUrlByKey(
				context,
				DESCoder.deCode(
						context,
						EfunResourceUtil.findStringIdByName(context,
								"epd_key_img_upload")));
		// Base used only by platformNotice.
		mFbUrl = SaveInstance.get().getPlatUrlByKey(
				context,
				DESCoder.deCode(
						context,
						EfunResourceUtil.findStringIdByName(context,
								"epd_key_fb")));
		// Assigned after the lookups above, which use the context parameter directly rather than
		// this field.
		mContext = context;
	}

	/**
	 * Guard run after every method-name lookup. A name such as "list.shtml" passes, while
	 * "list.html" or an empty string throws IllegalAccessError. That is an Error rather than an
	 * Exception, so a caller's catch of Exception does not stop it. A null name fails with
	 * NullPointerException at endsWith.
	 */
	private void checkMethod(String method) {
		if (!method.endsWith(".shtml"))
			throw new IllegalAccessError("Method Illeagel");
	}

	/**
	 * Every method below follows this same sequence: look up name, check it, build parameters,
	 * post, create response, set context, parse.
	 */
	@Override
	public BaseResponse<?> summary(BaseRequest request) {
		// The name is read and decoded from resources on every call rather than cached, and stored
		// in mMethod before it is checked.
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_summary"));
		// Checking before parameters are built means a name without the ".shtml" ending never
		// reaches the network.
		checkMethod(mMethod);
		// The class literal passed here is the request type that matches this endpoint; each
		// method passes a different one.
		List<NameValuePair> params = request
				.buildPostParams(SummaryRequest.class);
		// Base and name are joined with no separator, so base B and name "s.shtml" give
		// "Bs.shtml"; any slash must already be part of one of the two strings.
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		// A new response object per call, so separate calls share no response state here.
		SummaryResponse response = new SummaryResponse();
		// In every method setContext comes before pares, so the context is already set when
		// parsing starts.
		response.setContext(mContext);
		// The original request travels with the reply text; every method here passes false as the
		// third argument.
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, GameRequest parameters, GameResponse result.
	 */
	@Override
	public BaseResponse<?> gameList(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_game_list"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(GameRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		GameResponse response = new GameResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Same flow as gameList, with the detail method name and the GameDetail request and response
	 * types.
	 */
	@Override
	public BaseResponse<?> gameDetail(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_game_detail"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(GameDetailRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		GameDetailResponse response = new GameDetailResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, ProblemRequest parameters, ProblemResponse result.
	 */
	@Override
	public BaseResponse<?> problemList(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_problem_list"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(ProblemRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		ProblemResponse response = new ProblemResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Lists gifts through the platform base; giftOwnedList below uses its own method name and
	 * GiftOwned types.
	 */
	@Override
	public BaseResponse<?> giftList(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_gift_list"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(GiftRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		GiftResponse response = new GiftResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	@Override
	public BaseResponse<?> giftOwnedList(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_gift_owned_list"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(GiftOwnedRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		GiftOwnedResponse response = new GiftOwnedResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Builds parameters from CsReplyListRequest but parses into CsReplyResponse, so the request
	 * and response names differ here, unlike most calls.
	 */
	@Override
	public BaseResponse<?> csReplyList(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_cs_reply_list"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(CsReplyListRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		CsReplyResponse response = new CsReplyResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, MemberRequest parameters, MemberResponse result; memberDetail and
	 * memberUpdate use separate method names.
	 */
	@Override
	public BaseResponse<?> member(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_member_info"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(MemberRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		MemberResponse response = new MemberResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * The only call that posts to mImgUpLoadUrl; its data goes through the same name-value
	 * parameter list as every other call, built from PicShotSubmitRequest.
	 */
	@Override
	public BaseResponse<?> submitPic(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_upload_img"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(PicShotSubmitRequest.class);
		// Upload base plus the decoded name, joined the same way as in summary.
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mImgUpLoadUrl
				+ mMethod, params);
		PicShotSubmitResponse response = new PicShotSubmitResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Uses mGameUrl rather than mUrl; floatControl is the only other method that posts to that
	 * base.
	 */
	@Override
	public BaseResponse<?> gameInfos(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_find_game_info"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(GameInfosRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mGameUrl
				+ mMethod, params);
		GameInfosResponse response = new GameInfosResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, CsAskRequest parameters, CsAskResponse result.
	 */
	@Override
	public BaseResponse<?> CsAsk(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_cs_ask"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(CsAskRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		CsAskResponse response = new CsAskResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base; the CsReply methods each use their own method name and request/response pair.
	 */
	@Override
	public BaseResponse<?> CsReplyDetail(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_cs_reply_detail"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(CsReplyDetailRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		CsReplyDetailResponse response = new CsReplyDetailResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Same flow with the question method name and CsReplyQuestion types.
	 */
	@Override
	public BaseResponse<?> CsReplyQuestion(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_cs_reply_question"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(CsReplyQuestionRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		CsReplyQuestionResponse response = new CsReplyQuestionResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Uses the gift_get_gift method name with GetGiftSerial request and response types;
	 * memberGetGift below is a separate endpoint with its own types.
	 */
	@Override
	public BaseResponse<?> giftGetGift(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_gift_get_gift"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(GetGiftSerialRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		GetGiftSerialResponse response = new GetGiftSerialResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, MemberDetail request and response types.
	 */
	@Override
	public BaseResponse<?> memberDetail(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_member_detail"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(MemberDetailRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		MemberDetailResponse response = new MemberDetailResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, MemberUpdate request and response types.
	 */
	@Override
	public BaseResponse<?> memberUpdate(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_member_update"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(MemberUpdateRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		MemberUpdateResponse response = new MemberUpdateResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, MemberGetGift request and response types.
	 */
	@Override
	public BaseResponse<?> memberGetGift(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_member_get_gift"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(MemberGetGiftRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		MemberGetGiftResponse response = new MemberGetGiftResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, CsReplyDelete request and response types.
	 */
	@Override
	public BaseResponse<?> CsReplyDeleteQs(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_cs_reply_delete"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(CsReplyDeleteRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl
				+ mMethod, params);
		CsReplyDeleteResponse response = new CsReplyDeleteResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, UtilsRequest parameters, UtilsResponse result.
	 */
	@Override
	public BaseResponse<?> utilsList(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_utils"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(UtilsRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl + mMethod,
				params);
		UtilsResponse response = new UtilsResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}
	
	/**
	 * Posts to mGameUrl and, unlike every other method here, writes the reply to local storage as
	 * well as parsing it.
	 */
	@Override
	public BaseResponse<?> floatControl(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_float_control"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(FloatingRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mGameUrl
				+ mMethod, params);
		// The raw reply text is saved under SDK_CONTROL_FILE and KEY_INPAY before pares runs. The
		// stored copy is therefore written whatever parsing finds, even if pares throws, and a
		// later reply overwrites it.
		EfunDatabase.saveSimpleInfo(mContext, SDKFloatControlValues.SDK_CONTROL_FILE, SDKFloatControlValues.KEY_INPAY, responseStr);
		FloatingResponse response = new FloatingResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, CsReplyCounts request and response types.
	 */
	@Override
	public BaseResponse<?> CsReplyCheckCounts(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_cs_reply_check_counts"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(CsReplyCountsRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl + mMethod,
				params);
		CsReplyCountsResponse response = new CsReplyCountsResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * The only call that posts to mFbUrl; everything else in the flow matches summary.
	 */
	@Override
	public BaseResponse<?> platformNotice(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_platform_notices"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(NoticesRequest.class);
		// Notice base plus decoded name, joined without a separator like the other calls.
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mFbUrl + mMethod,
				params);
		NoticesResponse response = new NoticesResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}

	/**
	 * Platform base, MemberGetReward request and response types, following the same sequence as
	 * summary.
	 */
	@Override
	public BaseResponse<?> memberGetReward(BaseRequest request) {
		mMethod = DESCoder.deCode(mContext, EfunResourceUtil
				.findStringIdByName(mContext, "epd_method_member_get_reward"));
		checkMethod(mMethod);
		List<NameValuePair> params = request
				.buildPostParams(MemberGetRewardRequest.class);
		String responseStr = EfunHttpUtil.efunExecutePostRequest(mUrl + mMethod,
				params);
		MemberGetRewardResponse response = new MemberGetRewardResponse();
		response.setContext(mContext);
		response.pares(request, responseStr,false);
		return response;
	}
}
