package librarys.http.dao;

import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;

/**
 * 所有请求方法汇总
 */
public interface Request {

    /**
     * 本地数据提取 标志
     */
    int REQ_LOCAL_DATA = -1;

    /**
     * 概述
     */
    int REQ_SUMMARY = 1;

    /**
     * 游戏列表
     */
    int REQ_GAME_LIST = 2;
    /**
     * 问题列表
     */
    int REQ_PROBLEM_LIST = 3;
    /**
     * 礼包列表
     */
    int REQ_GIFT_LIST = 4;
    /**
     * 个人资料
     */
    int REQ_MEMBER = 6;
    /**
     * 工具列表
     */
    int REQ_UTILS_LIST = 7;

    /**
     * 游戏个人信息
     */
    int REQ_GAME_INFO = 8;

    /**
     * 浮动控制
     */
    int REQ_FLOAT_CONTROL = 9;

    /**
     * 游戏详情
     */
    int REQ_GAME_DETAIL = 21;

    /**
     * 已拥有礼品列表
     */
    int REQ_GIFT_OWNED_LIST = 41;

    /**
     * 领取礼品
     */
    int REQ_GIFT_GET_GIFT = 42;

    /**
     * CS回复列表
     */
    int REQ_CS_REPLY_LIST = 51;
    /**
     * 在线提问
     */
    int REQ_CS_ASK = 52;
    /**
     * 回复详情
     */
    int REQ_CS_REPLY_DETAIL = 53;

    /**
     * CS回复提问
     */
    int REQ_CS_REPLY_ASK = 54;
    /**
     * CS回复删除提问
     */
    int REQ_CS_REPLY_DELETE = 55;
    /**
     * CS检测回复数量
     */
    int REQ_CS_REPLY_CHECK_COUNT = 56;

    /**
     * 我的个人资料
     */
    int REQ_MEMBER_DETAIL = 61;

    int REQ_MEMBER_UPDATE = 62;
    /**
     * 领取用户礼品
     */
    int REQ_MEMBER_GET_GIFT = 63;

    /**
     * 领取用户奖励
     */
    int REQ_MEMBER_GET_REWARD = 64;

    /**
     * 平台公告
     */
    int REQ_PLATFORM_NOTICE = 91;

    /**
     * 上传截图 提交提问中获取的图片
     */
    int REQ_PIC_ASK_FROM_PHONE = 711;

    /**
     * 上传截图 提交提问中获取的缩略图
     */
    int REQ_PIC_ASK_FROM_THUMB = 712;

    /**
     * 上传截图 提交提问中获取的美图
     */
    int REQ_PIC_ASK_CUT = 713;

    /**
     * 获取概述信息
     */
    BaseResponse<?> summary(BaseRequest request);

    /**
     * 提交所选图片到服务器
     */
    BaseResponse<?> submitPic(BaseRequest request);

    /**
     * 获取游戏、游戏帖子信息
     */
    BaseResponse<?> gameList(BaseRequest request);

    /**
     * 获取帖子、相关问题列表
     */
    BaseResponse<?> problemList(BaseRequest request);

    /**
     * 充值礼包列表
     */
    BaseResponse<?> giftList(BaseRequest request);

    /**
     * 提交个人资料
     */
    BaseResponse<?> member(BaseRequest request);

    /**
     * 常用工具列表
     */
    BaseResponse<?> utilsList(BaseRequest request);

    /**
     * 游戏SDK个人信息
     */
    BaseResponse<?> gameInfos(BaseRequest request);

    /**
     * 浮动控制
     */
    BaseResponse<?> floatControl(BaseRequest request);

    /**
     * 游戏详情
     */
    BaseResponse<?> gameDetail(BaseRequest request);

    /**
     * 获取礼品列表
     */
    BaseResponse<?> giftOwnedList(BaseRequest request);

    /**
     * 获取礼品
     */
    BaseResponse<?> giftGetGift(BaseRequest request);

    /**
     * 获取CS回复List
     */
    BaseResponse<?> csReplyList(BaseRequest request);

    /**
     * 在线提问
     */
    BaseResponse<?> CsAsk(BaseRequest request);

    /**
     * 回复详情
     */
    BaseResponse<?> CsReplyDetail(BaseRequest request);

    /**
     * cs回复
     */
    BaseResponse<?> CsReplyQuestion(BaseRequest request);

    /**
     * cs删除
     */
    BaseResponse<?> CsReplyDeleteQs(BaseRequest request);

    /**
     * cs检测回复数量
     */
    BaseResponse<?> CsReplyCheckCounts(BaseRequest request);

    /**
     * 查看用户详情
     */
    BaseResponse<?> memberDetail(BaseRequest request);

    /**
     * 更新用户资料
     */
    BaseResponse<?> memberUpdate(BaseRequest request);

    /**
     * 获取用户奖励
     */
    BaseResponse<?> memberGetGift(BaseRequest request);

    /**
     * 获取用户的奖励积分
     */
    BaseResponse<?> memberGetReward(BaseRequest request);

    /**
     * 平台公告
     */
    BaseResponse<?> platformNotice(BaseRequest request);
}
