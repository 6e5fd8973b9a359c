/*
 * Shows one game's detail page: the Game passed in the KEY_BEAN argument fills the title and
 * detail block at once, and a network request for that game's code later supplies the banner
 * images and description. The scroll view reports offsets back to this fragment, which turns the
 * top title bar from transparent to colored and fades it in over the banner's height. The back
 * arrow closes the fragment, the download button starts a download of the game's Android link, and
 * the website and fans page buttons each open a web fragment with a title and URL. Each of these
 * three buttons first sends a tracking event.
 */
package com.talnora.app.support.module.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnora.app.FragmentContainerManager;
import com.talnora.app.support.constant.PlatformConfig;
import com.talnora.app.support.fragment.CoerciveDoorFragment;
import com.talnora.app.support.module.game.adapter.GameBannerAdapter;
import com.talnora.app.support.module.web.SimpleWebFragment;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.utils.Transfer;
import com.talnora.app.support.widget.GameBannerContainer;
import com.talnora.app.support.widget.GameDetailContainer;
import com.talnora.app.support.widget.gadget.button.ArrowButton;
import com.talnora.app.support.widget.observable.ObservableScrollView;
import com.talnora.app.support.widget.observable.ObservableScrollViewCallbacks;
import com.talnora.app.support.widget.observable.ScrollState;
import com.talnora.core.tools.EfunResourceUtil;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

import librarys.entity.game.Game;
import librarys.entity.game.GameDetail;
import librarys.http.dao.Request;
import librarys.http.request.GameDetailRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.GameDetailResponse;
import librarys.utils.AppUtils;
import librarys.utils.Screen;
import librarys.utils.TrackingUtils;

/**
 * @ClassName: GameDetailFragment
 * @Description:the detail of game
 */
public class GameDetailFragment extends CoerciveDoorFragment implements ObservableScrollViewCallbacks {

    private ObservableScrollView scrollView;
    private ArrowButton backArrow;
    private GameBannerContainer gameBannerContainer;
    private GameDetailContainer gameDetailContainer;
    private TextView titleView;
    private TextView descriptView;
    private GameBannerAdapter bannerAdapter;

    /**
     * the view on the top
     */
    private View titleBarView;

    /**
     * Required by ObservableScrollViewCallbacks; a touch down needs no handling here.
     */
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Any scroll past the top makes the title text white and paints the bar's background
        // color; the alpha set below decides how visible it is.
        if (scrollY > 0) {
            titleView.setTextColor(Color.WHITE);
            titleBarView.setBackgroundColor(getResources().getColor(EfunResourceUtil.findColorIdByName(getActivity(),
                    "efun_pf_person_title_bg")));
        } else {
            // Back at the top the bar and title go transparent and alpha is reset to 1, because
            // the range check below skips a ratio of 0.
            titleBarView.setBackgroundColor(Color.TRANSPARENT);
            titleView.setTextColor(Color.TRANSPARENT);
            ViewHelper.setAlpha(titleBarView, 1.0f);
        }
        // fade the title bar in while the banner scrolls away
        float scrollRatio = (float) scrollY / gameBannerContainer.getViewPagerHeight();
        // Ratios outside (0, 1] leave the alpha as last set: with a 400 px pager, scrollY 100
        // gives alpha 0.25, while scrollY 500 gives 1.25 and keeps the previous alpha. A zero
        // pager height gives an infinite or NaN ratio, which this check also skips.
        if (0 < scrollRatio && scrollRatio <= 1.0f) {
            ViewHelper.setAlpha(titleBarView, scrollRatio);
        }
    }

    /**
     * Required by the callbacks interface; lifting or cancelling a touch needs no handling here.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_game_detail");
    }

    @Override
    public void create(View mHolder, Bundle mBundle) {
        // Held as final so the click listeners below can read its name, links and code;
        // GameFragment puts it under KEY_BEAN when a grid item is tapped.
        final Game game = (Game) mBundle.getSerializable("KEY_BEAN");
        backArrow = (ArrowButton) mHolder.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "back"));
        scrollView = (ObservableScrollView) mHolder.findViewById(EfunResourceUtil.findViewIdByName(getActivity(),
                "ob_scrollview"));
        gameBannerContainer = (GameBannerContainer) mHolder.findViewById(EfunResourceUtil.findViewIdByName(getActivity(
                ), "game_banner_container"));
        gameDetailContainer = (GameDetailContainer) mHolder.findViewById(EfunResourceUtil.findViewIdByName(getActivity
                (), "game_detail_container"));
        titleBarView = mHolder.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "title"));
        titleView = (TextView) mHolder.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "title_text"));
        descriptView = (TextView) mHolder.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "description"));

        // Registering this fragment makes the scroll view call onScrollChanged, which drives the
        // title bar fading.
        scrollView.setScrollViewCallbacks(this);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Transfer.finishFragment(getActivity());
            }
        });

        titleView.setText(game.getGameName());
        // The title starts hidden because the bar sits over the banner at scroll 0;
        // onScrollChanged shows it once the page moves.
        titleView.setTextColor(Color.TRANSPARENT);
        // The banner adapter starts empty; onSuccess fills it with URLs, and the pager starts on
        // the first banner.
        bannerAdapter = new GameBannerAdapter(getActivity());
        gameBannerContainer.getViewPager().setAdapter(bannerAdapter);
        gameBannerContainer.getViewPager().setCurrentItem(0);

        // The detail block is filled straight from the passed Game, without waiting for the
        // network reply.
        gameDetailContainer.setInfos(game);
        gameDetailContainer.getDownloadView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking labels join the game name with a per-button suffix and carry the
                // member's game code.
                TrackingUtils.track(TrackingUtils.ACTION_GAME, game.getGameName() + TrackingUtils.NAME_GAME_DETAIL_DOWNLOAD, getMember().getGameCode());
                // Passes the game's Android download link and a string resource id to
                // AppUtils.download.
                AppUtils.download(getActivity(), game.getAndroidDownload(), EfunResourceUtil.findStringIdByName
                        (getActivity(), "efun_pf_uninstalled_google_play"));
            }
        });
        gameDetailContainer.getWebsiteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingUtils.track(TrackingUtils.ACTION_GAME, game.getGameName() + TrackingUtils.NAME_GAME_DETAIL_WEBSITE, getMember().getGameCode());
                // Opens the game's site in a SimpleWebFragment, passing title and URL through the
                // KEY_STRING_TITLE and KEY_STRING_URL arguments; the hosting activity must
                // implement FragmentContainerManager for the cast below.
                SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(),
                        "efun_pf_website"));
                mBundle.putString("KEY_STRING_URL", game.getUrl());
                mSimpleWebFragment.setArguments(mBundle);
                ((FragmentContainerManager) getActivity()).addFragment(mSimpleWebFragment, "web_common");
            }
        });
        gameDetailContainer.getFansPageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingUtils.track(TrackingUtils.ACTION_GAME, game.getGameName() + TrackingUtils.NAME_GAME_DETAIL_FB, getMember().getGameCode());
                // Same flow as the website button, but with the fans page title and the game's fb
                // URL.
                SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(),
                        "efun_pf_fans_page"));
                mBundle.putString("KEY_STRING_URL", game.getFbUrl());
                mSimpleWebFragment.setArguments(mBundle);
                ((FragmentContainerManager) getActivity()).addFragment(mSimpleWebFragment, "web_common");
            }
        });

        // request the data from netWork
        GameDetailRequest gameDetailRequest = new GameDetailRequest(game.getGameCode(),
                CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area")),
                "android", PlatformConfig.Version.PACKAGE_VERSION, getParam("KEY_STRING_LANGUAGE"));
        // This is the only request the fragment sends, so onSuccess casts any reply to
        // GameDetailResponse.
        gameDetailRequest.setReqType(Request.REQ_GAME_DETAIL);
        requestData(gameDetailRequest);
    }

    @Override
    public boolean loadImmediately() {
        return false;
    }

    @Override
    public boolean autoControlDoor() {
        return false;
    }

    @Override
    public void onSuccess(int reqType, BaseResponse response) {
        super.onSuccess(reqType, response);
        GameDetail mGameDetail = ((GameDetailResponse) response).getData();
        // Portrait screens use the big image group and landscape the small one, chosen from the
        // orientation at the time the reply arrives.
        String[] bannerUrls = Screen.isPortrait(getActivity())?mGameDetail.getBiggroup():mGameDetail
                .getSmallgroup();
        ArrayList<String> bannerInfos = new ArrayList<String>();
        // Copies the array into a list for the adapter; an empty array leaves the banner with no
        // pages.
        for (int i = 0; i < bannerUrls.length; i++) {
            bannerInfos.add(bannerUrls[i]);
        }
        bannerAdapter.refresh(bannerInfos);
        // The description is shown only from this reply, so it stays empty until the request
        // succeeds.
        descriptView.setText(mGameDetail.getDescription());
    }
}
