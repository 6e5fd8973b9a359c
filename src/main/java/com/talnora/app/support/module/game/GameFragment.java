/*
 * Shows a paged grid of games, fetching one page per request and appending each reply to the
 * adapter as the grid asks for more. The column count and page size are chosen from tablet and
 * orientation before the first request, and every request reads the pageSize field. Tapping a game
 * sends a tracking event and opens GameDetailFragment with that game in its arguments. A
 * successful reply advances the page counter and stops paging at the last page; timeouts and
 * failures only end the grid's loading state.
 */
package com.talnora.app.support.module.game;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talnora.app.FragmentContainerManager;
import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.CoerciveDoorFragment;
import com.talnora.app.support.module.game.adapter.GameAdapter;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.widget.list.app.GridListView;
import com.talnora.core.tools.EfunResourceUtil;

import librarys.entity.game.Game;
import librarys.http.dao.Request;
import librarys.http.request.BaseRequest;
import librarys.http.request.GameRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.GameResponse;
import librarys.support.callback.OnPagingListener;
import librarys.utils.Screen;
import librarys.utils.TrackingUtils;

/**
 * @ClassName: GameFragment
 * @Description:the fragment of game
 */
public class GameFragment extends CoerciveDoorFragment {

    /**
     * Pages loaded so far; createRequest asks for the one after it.
     */
    private int currentPage = 0;
    /**
     * Default of six per page, replaced with nine only on a portrait tablet; sent as a string in
     * each request.
     */
    private String pageSize = "6";
    private GridListView gridView;
    private GameAdapter adapter;

    @Override
    public int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_game");
    }

    @Override
    public void create(View mHolder, Bundle mBundle) {
        gridView = (GridListView) mHolder.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "gridview"));
        adapter = new GameAdapter(getActivity());
        // 平板 and 竖屏
        if (Screen.isTablet(getActivity())) {
            if (Screen.isPortrait(getActivity())) {
                gridView.setNumColumns(3);
                pageSize = "9";
            } else {
                // 平板 and 横屏
                gridView.setNumColumns(3);
            }
        } else {
            // 手机
            if (Screen.isPortrait(getActivity())) {
                gridView.setNumColumns(1);
            }
        }

        gridView.setAdapter(adapter);
        gridView.setOnPagingListener(new OnPagingListener() {

            @Override
            public void onPaging() {
                requestData(createRequest(currentPage));
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item is read from the grid's adapter at that position, so it is the
                // Game the adapter holds there.
                Game mGame = (Game) parent.getAdapter().getItem(position);
                TrackingUtils.track(TrackingUtils.ACTION_GAME, mGame.getGameName() + TrackingUtils.NAME_GAME_DETAIL, getMember().getGameCode());
                GameDetailFragment mGameDetailFragment = new GameDetailFragment();
                Bundle gameBundle = new Bundle();
                // GameDetailFragment reads this Game back from KEY_BEAN in its create method; the
                // activity must implement FragmentContainerManager for the cast below.
                gameBundle.putSerializable("KEY_BEAN", mGame);
                mGameDetailFragment.setArguments(gameBundle);
                ((FragmentContainerManager) getActivity()).addFragment(mGameDetailFragment, "game_detail");
            }
        });

        // Sent only after pageSize is settled above, so page 1 already uses the final page size.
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
        GameResponse mResponse = (GameResponse) response;
        adapter.appendGames(mResponse.getData());
        gridView.completePaging();
        // Not advanced on timeout or failure, so the next paging call repeats a failed page; e.g.
        // if page 2 fails, the counter stays 1 and the retry asks for page 2 again.
        currentPage++;

        // Paging stops only when the reported page index equals the total page count, e.g. index 4
        // of 4.
        if (mResponse.getPageInfo().getPageIndex() == mResponse.getPageInfo().getTotalPage()) {
            gridView.setEnable(false);
        }
    }

    @Override
    public void onTimeout(int reqType, BaseRequest request) {
        super.onTimeout(reqType, request);
        gridView.completePaging();
    }

    @Override
    public void onFailure(int reqType, BaseRequest request) {
        super.onFailure(reqType, request);
        gridView.completePaging();
    }

    /**
     * @Title: createRequest
     * @Description: create a request for game
     */
    private GameRequest createRequest(int currentPage) {

        int pageIndex = currentPage + 1;
        // Page index and size go as strings, along with the area-prefixed platform name, the
        // member's game code, the package version, the language param and a fixed android value.
        GameRequest mRequest = new GameRequest("" + pageIndex, pageSize ,
                CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform",getParam("area")), getMember().getGameCode(), PlatformConfig.Version.PACKAGE_VERSION, getParam("KEY_STRING_LANGUAGE"),
                "android");
        mRequest.setReqType(Request.REQ_GAME_LIST);
        return mRequest;
    }
}
