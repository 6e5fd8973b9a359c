/*
 * Shows the gifts the member already owns, page by page, as a list in portrait or a grid in
 * landscape. onCreate records the orientation; create then shows one of the two views, attaches
 * the shared adapter and a paging listener to it, and requests the first page. Every later
 * callback picks the view through the same isPortrait flag, so only the visible view has its
 * paging state released or disabled. Each successful response appends a page to the adapter and
 * advances currentPage until the reported page index equals the total page count.
 */
package com.talnora.app.support.module.person.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.CoerciveDoorFragment;
import com.talnora.app.support.module.person.gift.adapter.OwnedGiftAdapter;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.widget.list.app.GridListView;
import com.talnora.app.support.widget.list.app.PagingListView;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.http.dao.Request;
import librarys.http.request.BaseRequest;
import librarys.http.request.GiftOwnedRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.GiftOwnedResponse;
import librarys.support.callback.OnPagingListener;
import librarys.utils.Screen;

public class OwnedGiftFragment extends CoerciveDoorFragment {

    private PagingListView listView;
    private GridListView gridListView;
    private OwnedGiftAdapter adapter;
    /**
     * Set in onCreate and read by create and every callback, so create relies on onCreate having
     * run first.
     */
    private boolean isPortrait;
    /**
     * Items per page, sent as a string in every owned-list request.
     */
    private final String pageSize = "10";
    /**
     * Zero-based count of loaded pages. createRequest sends currentPage + 1, so the first request
     * asks for page 1.
     */
    private int currentPage = 0;

    @Override
    public boolean loadImmediately() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPortrait = Screen.isPortrait(getActivity());
    }

    @Override
    protected int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_gift_owned");
    }

    @Override
    protected void create(@Nullable View view, Bundle savedInstanceState) {
        super.create(view, savedInstanceState);
        listView = (PagingListView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "paging_listview"));
        gridListView = (GridListView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "gridview"));
        adapter = new OwnedGiftAdapter(getActivity());
        // Only the visible view gets the paging listener and the adapter, so paging events come
        // from just that one view.
        if (isPortrait) {
            listView.setVisibility(View.VISIBLE);
            gridListView.setVisibility(View.GONE);
            listView.setOnPagingListener(new OnPagingListener() {
                @Override
                public void onPaging() {
                    requestData(createRequest(currentPage));
                }
            });
            listView.setAdapter(adapter);
        } else {
            listView.setVisibility(View.GONE);
            gridListView.setVisibility(View.VISIBLE);
            gridListView.setOnPagingListener(new OnPagingListener() {
                @Override
                public void onPaging() {
                    requestData(createRequest(currentPage));
                }
            });
            gridListView.setAdapter(adapter);
        }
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
        // The response is cast without checking reqType; the only request this fragment builds is
        // the owned-list request.
        GiftOwnedResponse response = (GiftOwnedResponse) baseResponse;
        adapter.appendGifts(response.getData());
        if (isPortrait) {
            listView.completePaging();
        } else {
            gridListView.completePaging();
        }
        // After page 1 arrives currentPage becomes 1, and the next paging event asks for page 2.
        // Paging is turned off only when the reported page index equals the total, for example
        // after page 3 of 3.
        currentPage++;
        if (response.getPageInfo().getPageIndex() == response.getPageInfo().getTotalPage()) {
            if (isPortrait) {
                listView.setEnable(false);
            } else {
                gridListView.setEnable(false);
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
        // Releases the paging state without changing currentPage, so the next paging event retries
        // the same page.
        if (isPortrait) {
            listView.completePaging();
        } else {
            gridListView.completePaging();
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
        if (isPortrait) {
            listView.completePaging();
        } else {
            gridListView.completePaging();
        }
    }

    private GiftOwnedRequest createRequest(int currentPage) {
        // The page index is the one-based value currentPage + 1. The argument order must match the
        // GiftOwnedRequest constructor.
        GiftOwnedRequest selfRequest = new GiftOwnedRequest(
                getMember().getUid(),
                getMember().getSign(),
                getMember().getTimestamp(),
                (currentPage + 1) + "", pageSize, getMember().getAccountName(),
                "phone",
                CommonUtil.addPrefixStringByName(getActivity(),"efun_pf_platform", getParam("area")),
                getMember().getGameCode(),
                PlatformConfig.Version.PACKAGE_VERSION,
                getParam("KEY_STRING_LANGUAGE"),
                "",
                "android"
        );
        selfRequest.setReqType(Request.REQ_GIFT_OWNED_LIST);
        return selfRequest;
    }

    @Override
    public boolean autoControlDoor() {
        return true;
    }
}
