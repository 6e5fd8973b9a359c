package librarys.http.dao;

import android.content.Context;

import librarys.http.RequestProxy;
import librarys.http.ResponseProxy;
import librarys.http.request.BaseRequest;

/**
 * 请求、响应的统一管理类
 */
public class RequestDao implements RequestCallback {

    /** 请求的实现类 */
    private RequestImpl mImpl;
    /** 返回的装载类 */
    protected ResponseProxy mResponse;

    public RequestDao(Context context) {
        mImpl = new RequestImpl(context);
        mResponse = new ResponseProxy();
    }

    @Override
    public ResponseProxy request(RequestProxy reqInfo) {
        BaseRequest reqBean = reqInfo.getRequestBean();
        switch (reqBean.getReqType()) {
            case Request.REQ_SUMMARY:
                mResponse.setBaseResponseBean(mImpl.summary(reqBean));
                break;

            case Request.REQ_GAME_LIST:
                mResponse.setBaseResponseBean(mImpl.gameList(reqBean));
                break;

            case Request.REQ_PROBLEM_LIST:
                mResponse.setBaseResponseBean(mImpl.problemList(reqBean));
                break;

            case Request.REQ_GIFT_LIST:
                mResponse.setBaseResponseBean(mImpl.giftList(reqBean));
                break;

            case Request.REQ_MEMBER:
                mResponse.setBaseResponseBean(mImpl.member(reqBean));
                break;

            case Request.REQ_UTILS_LIST:
                mResponse.setBaseResponseBean(mImpl.utilsList(reqBean));
                break;

            case Request.REQ_GAME_INFO:
                mResponse.setBaseResponseBean(mImpl.gameInfos(reqBean));
                break;

            case Request.REQ_FLOAT_CONTROL:
                mResponse.setBaseResponseBean(mImpl.floatControl(reqBean));
                break;


            case Request.REQ_GAME_DETAIL:
                mResponse.setBaseResponseBean(mImpl.gameDetail(reqBean));
                break;
            case Request.REQ_GIFT_OWNED_LIST:
                mResponse.setBaseResponseBean(mImpl.giftOwnedList(reqBean));
                break;

            case Request.REQ_GIFT_GET_GIFT:
                mResponse.setBaseResponseBean(mImpl.giftGetGift(reqBean));
                break;
            case Request.REQ_CS_REPLY_LIST:
                mResponse.setBaseResponseBean(mImpl.csReplyList(reqBean));
                break;
            case Request.REQ_CS_ASK:
                mResponse.setBaseResponseBean(mImpl.CsAsk(reqBean));
                break;
            case Request.REQ_CS_REPLY_DETAIL:
                mResponse.setBaseResponseBean(mImpl.CsReplyDetail(reqBean));
                break;
            case Request.REQ_CS_REPLY_ASK:
                mResponse.setBaseResponseBean(mImpl.CsReplyQuestion(reqBean));
                break;
            case Request.REQ_CS_REPLY_DELETE:
                mResponse.setBaseResponseBean(mImpl.CsReplyDeleteQs(reqBean));
                break;
            case Request.REQ_CS_REPLY_CHECK_COUNT:
                mResponse.setBaseResponseBean(mImpl.CsReplyCheckCounts(reqBean));
                break;
            case Request.REQ_MEMBER_DETAIL:
                mResponse.setBaseResponseBean(mImpl.memberDetail(reqBean));
                break;
            case Request.REQ_MEMBER_UPDATE:
                mResponse.setBaseResponseBean(mImpl.memberUpdate(reqBean));
                break;
            case Request.REQ_MEMBER_GET_GIFT:
                mResponse.setBaseResponseBean(mImpl.memberGetGift(reqBean));
                break;
            case Request.REQ_MEMBER_GET_REWARD:
                mResponse.setBaseResponseBean(mImpl.memberGetReward(reqBean));
                break;
            case Request.REQ_PLATFORM_NOTICE:
                mResponse.setBaseResponseBean(mImpl.platformNotice(reqBean));
                break;

            case Request.REQ_PIC_ASK_FROM_PHONE:
                mResponse.setBaseResponseBean(mImpl.submitPic(reqBean));
                break;
            default:
                break;
        }

        return mResponse;
    }
}
