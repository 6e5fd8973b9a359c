/*
 * Shows a paged list of gifts and lets the user claim one. create builds the adapter and paging
 * listener and fires the first list request. Each list response appends its page to the adapter,
 * advances currentPage and turns paging off once the reported page index reaches the total page
 * count. A tap on a row's claim control builds a serial request from that adapter row and sends it
 * through requestDataWithDoor, and the reply is shown as a toast. Both request kinds come back
 * through the same callbacks and are told apart by their request type.
 */
package com.talnora.app.support.module.person.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.CoerciveDoorFragment;
import com.talnora.app.support.module.person.gift.adapter.GameGiftAdapter;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.widget.list.app.PagingListView;
import com.talnora.core.tools.EfunResourceUtil;

import java.util.ArrayList;

import librarys.entity.person.Gift;
import librarys.http.dao.Request;
import librarys.http.request.BaseRequest;
import librarys.http.request.GetGiftSerialRequest;
import librarys.http.request.GiftRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.GetGiftSerialResponse;
import librarys.http.response.GiftResponse;
import librarys.support.callback.OnPagingListener;
import librarys.utils.ToastUtils;

public class GameGiftFragment extends CoerciveDoorFragment {

    private PagingListView listView;
    private GameGiftAdapter adapter;
    /**
     * Items per page, passed unchanged as the page size of every GiftRequest.
     */
    private final String pageSize = "2";
    /**
     * Zero-based count of pages already loaded. createRequest turns it into the one-based page to
     * ask for, so 0 requests page 1.
     */
    private int currentPage = 0;
    /**
     * Holds only the most recent page. The adapter keeps the full accumulated list.
     */
    private ArrayList<Gift> gifts;


    @Override
    public boolean loadImmediately() {
        return true;
    }

    @Override
    protected int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_paging_list");
    }

    @Override
    protected void create(@Nullable View view, Bundle savedInstanceState) {
        super.create(view, savedInstanceState);
        listView = (PagingListView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "paging_listview"));
        // Claim clicks go through requestDataWithDoor, while list loads go through requestData;
        // the adapter hands back the row position of the tapped control.
        adapter = new GameGiftAdapter(getActivity(), new GameGiftAdapter.giftGetNowOnClick() {
            @Override
            public void onClickItem(int position) {
                requestDataWithDoor(createGetGiftRequest(position));
            }
        });
        // The paging listener and the initial load both ask for page currentPage + 1. The counter
        // only moves in onSuccess, so a trigger that fires before a response arrives asks for the
        // same page again.
        listView.setOnPagingListener(new OnPagingListener() {
            @Override
            public void onPaging() {
                requestData(createRequest(currentPage));
            }
        });
        // The adapter must be attached before the first request so the first response has
        // somewhere to append.
        listView.setAdapter(adapter);
        requestData(createRequest(currentPage));
    }

    /**
     * 获取成功的回调
     *
     * @param reqType
     * @param baseResponse
     */
    @Override
    public void onSuccess(int reqType, BaseResponse baseResponse) {
        super.onSuccess(reqType, baseResponse);
        if (reqType == Request.REQ_GIFT_LIST) {
            GiftResponse response = (GiftResponse) baseResponse;
            gifts = response.getData();
            adapter.appendGifts(gifts);
            listView.completePaging();
            // Advanced after appending so the next request asks for the following page. For
            // example, after page 1 arrives currentPage becomes 1 and the next paging event
            // requests page 2.
            currentPage++;
            // Only an exact match of page index and total page count turns paging off. With a
            // total of 3, paging stops after the response for page 3.
            if (response.getPageInfo().getPageIndex() == response.getPageInfo().getTotalPage()) {
                listView.setEnable(false);
            }
        }else if (reqType == Request.REQ_GIFT_GET_GIFT){
            GetGiftSerialResponse response = (GetGiftSerialResponse) baseResponse;
            // The serial is shown only when the response code equals "1000"; any other code shows
            // the response message instead.
            if(response.getData().getCode().equals("1000")){
                ToastUtils.toast(getActivity(),response.getData().getSerial());
            }else{
                ToastUtils.toast(getActivity(),response.getData().getMessage());
            }
        }
    }

    /**
     * 调用超时的回调
     *
     * @param reqType
     * @param baseRequest
     */
    @Override
    public void onTimeout(int reqType, BaseRequest baseRequest) {
        super.onTimeout(reqType, baseRequest);
        // A failed page load releases the paging state so the list can start another load;
        // currentPage is left as it was.
        if (reqType == Request.REQ_GIFT_LIST) {
            listView.completePaging();
        }
    }

    /**
     * 调用失败的回调
     *
     * @param reqType
     * @param baseRequest
     */
    @Override
    public void onFailure(int reqType, BaseRequest baseRequest) {
        super.onFailure(reqType, baseRequest);
        // Only list loads release the paging state; a failed claim request leaves the list as it
        // is.
        if (reqType == Request.REQ_GIFT_LIST) {
            listView.completePaging();
        }
    }

    private GiftRequest createRequest(int currentPage) {
        // Shifts the zero-based counter to the one-based page index the request carries. The
        // parameter shadows the field, so the field itself is not changed here.
        currentPage = currentPage + 1;
        String platformCode = CommonUtil.addPrefixStringByName(getActivity(),"efun_pf_platform", getParam("area"));
        String pageIndex = currentPage + "";
        String uid = getMember().getUid();
        String sign = getMember().getSign();
        String timeStamp = getMember().getTimestamp();
        String gameCode = getMember().getGameCode();
        String sdkVersion = PlatformConfig.Version.PACKAGE_VERSION;
        String language = getParam("KEY_STRING_LANGUAGE");
        String clientType = "android";
        GiftRequest request =new GiftRequest(platformCode, pageIndex, pageSize, uid, sign, timeStamp, gameCode, sdkVersion, language, clientType);
        // onSuccess, onTimeout and onFailure use this request type to route the response.
        request.setReqType(Request.REQ_GIFT_LIST);
        return  request;
    }

    private GetGiftSerialRequest createGetGiftRequest(int position){
        // position indexes all pages shown by the adapter
        Gift gift = (Gift) adapter.getItem(position);
        // Combines the member's uid, sign and timestamp with the chosen gift's goods type and game
        // code. The argument order must match the GetGiftSerialRequest constructor.
        GetGiftSerialRequest request = new GetGiftSerialRequest(
                                getMember().getUid(),
                                CommonUtil.addPrefixStringByName(getActivity(),"efun_pf_platform", getParam("area")),
                                gift.getGoodsType(),
                                gift.getGameCode(),
                                "android",
                                "app",
                                PlatformConfig.Version.PACKAGE_VERSION,
                                getMember().getSign(),
                                getMember().getTimestamp(),
                                getParam("KEY_STRING_LANGUAGE"));

        // Marks the request so onSuccess treats the reply as a serial response rather than a list
        // page.
        request.setReqType(Request.REQ_GIFT_GET_GIFT);

        return  request;
    }


    @Override
    public boolean autoControlDoor() {
        return true;
    }
}
