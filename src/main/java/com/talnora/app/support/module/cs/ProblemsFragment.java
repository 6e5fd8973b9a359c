/*
 * Shows a paged list of problem entries of one type, loading ten per request into an adapter as
 * the list asks for more. create reads the type from the arguments, wires the paging listener to
 * the list and sends the first request. onSuccess appends rows, advances the page counter and
 * turns paging off at the last page, while timeout and failure only end the list's loading state.
 */
package com.talnora.app.support.module.cs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.CoerciveDoorFragment;
import com.talnora.app.support.module.cs.adapter.ProblemsAdapter;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.widget.list.app.PagingListView;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.http.dao.Request;
import librarys.http.request.BaseRequest;
import librarys.http.request.ProblemRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.ProblemResponse;
import librarys.support.callback.OnPagingListener;

/**
 * @ClassName: ProblemsFragment
 * @Description:the fragment of problems
 */
public class ProblemsFragment extends CoerciveDoorFragment {

    private final String pageSize = "10";
    private String type;
    /**
     * Pages loaded so far; it changes only in onSuccess, so after a timeout or failure the next
     * paging call asks for the same page again.
     */
    private int currentPage = 0;
    private PagingListView listView;
    private ProblemsAdapter adapter;

    @Override
    protected int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_paging_list");
    }

    @Override
    protected void create(@Nullable View mHolder, Bundle mBundle) {
        super.create(mHolder, mBundle);
        // The problem type comes from the KEY_STRING argument and is sent unchanged in every
        // request, so the arguments bundle must be set before create runs.
        type = mBundle.getString("KEY_STRING");
        listView = (PagingListView) mHolder.findViewById(EfunResourceUtil.findViewIdByName(getActivity(),
                "paging_listview"));
        adapter = new ProblemsAdapter(getActivity());
        listView.setOnPagingListener(new OnPagingListener() {

            @Override
            public void onPaging() {
                requestData(createRequest(currentPage));
            }
        });
        listView.setAdapter(adapter);
        // The first page is requested at once; later pages come only through the paging listener
        // above.
        requestData(createRequest(currentPage));

    }

    @Override
    public boolean loadImmediately() {
        return true;
    }

    @Override
    public boolean autoControlDoor() {
        return true;
    }

    @Override
    public void onSuccess(int reqType, BaseResponse response) {
        super.onSuccess(reqType, response);
        ProblemResponse mResponse = (ProblemResponse) response;
        adapter.appendProblems(mResponse.getData());
        // The loading state ends before the counter moves on; e.g. after the reply for page 1 the
        // counter is 1 and the next scroll requests page 2.
        listView.completePaging();
        currentPage++;

        // Paging is switched off only when the reported page index equals the total page count,
        // e.g. index 3 of 3; otherwise the list keeps offering more.
        if (mResponse.getPageInfo().getPageIndex() == mResponse.getPageInfo().getTotalPage()) {
            listView.setEnable(false);
        }
    }

    @Override
    public void onTimeout(int reqType, BaseRequest request) {
        super.onTimeout(reqType, request);
        listView.completePaging();
    }

    @Override
    public void onFailure(int reqType, BaseRequest request) {
        super.onFailure(reqType, request);
        listView.completePaging();
    }

    /**
     * @Title: createRequest
     * @Description: create a http request
     */
    private ProblemRequest createRequest(int currentPage) {
        // currentPage counts pages already loaded, so the request asks for the next one; starting
        // at 0 makes the first request ask for page 1.
        int pageIndex = currentPage + 1;
        // Besides type, page and size, the request carries the area-prefixed platform name, the
        // member's game code, the package version and the language param, with fixed app, phone
        // and android values.
        ProblemRequest mRequest = new ProblemRequest(type, CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area")), "app", pageIndex + "", pageSize, "phone", "android", getMember().getGameCode(),
                PlatformConfig.Version.PACKAGE_VERSION, getParam("KEY_STRING_LANGUAGE"));
        mRequest.setReqType(Request.REQ_PROBLEM_LIST);
        return mRequest;
    }
}
