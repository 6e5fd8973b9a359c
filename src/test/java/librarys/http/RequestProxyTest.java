package librarys.http;

import static com.talnora.app.PlatformTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import librarys.entity.BaseResult;
import librarys.entity.cs.ReplyDetail;
import librarys.entity.cs.ReplyQuestion;
import librarys.entity.game.Game;
import librarys.entity.member.Member;
import librarys.entity.person.Gift;
import librarys.entity.person.GiftOwned;
import librarys.http.request.*;
import librarys.http.response.*;
import platformserver.PlatformServer;

/**
 * Every request type through RequestProxy, as the pages send it, to the platform server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestProxyTest {

    private static final String UID = "1001", GAME = "demo", SIGN = "s1", TIME = "t1", LANG = "en";

    /** Loads the platform URLs as the SDK does, with the settings' root as every default. */
    @Before
    public void setUp() throws Exception {
        startPlatform();
    }

    @After
    public void tearDown() {
        PlatformServer.stop();
    }

    private static String code(BaseResponse<?> response) {
        // The code is read from the data as a BaseResult, so it must not be used where data can be
        // null.
        return ((BaseResult) response.getData()).getCode();
    }

    @Test
    public void gameListPagesToTheLastPageAndAGameHasDetails() throws Exception {
        ArrayList<String> names = new ArrayList<String>();
        GameResponse page;
        int index = 0;
        do {
            // The index is raised before use, so the first request asks for page "1", and the page
            // reported back must equal it.
            page = (GameResponse) send(new GameRequest("" + ++index, "6", "efun", GAME, "2.6.3", LANG, "android"), 2);
            assertEquals(index, page.getPageInfo().getPageIndex());
            for (Game game : page.getData()) {
                names.add(game.getGameName());
            }
        } while (page.getPageInfo().getPageIndex() != page.getPageInfo().getTotalPage() && index < 10);
        // Two pages give eight games.
        assertEquals(2, index);
        assertEquals(8, names.size());
        assertEquals("Demo Saga", names.get(0));

        GameDetailResponse detail = (GameDetailResponse) send(
                new GameDetailRequest(GAME, "efun", "android", "2.6.3", LANG), 21);
        assertEquals(2, detail.getData().getBiggroup().length);
        assertTrue(detail.getData().getDescription().startsWith("The demo game"));
    }

    @Test
    public void problemsComeByType() throws Exception {
        ProblemResponse problems = (ProblemResponse) send(
                new ProblemRequest("102", "efun", "app", "0", "10", "phone", "android", GAME, "2.6.3", LANG), 3);
        assertEquals(2, problems.getData().size());
        assertEquals("I forgot my password", problems.getData().get(0).getTitle());
        // A single page: its index equals the total.
        assertEquals(problems.getPageInfo().getTotalPage(), problems.getPageInfo().getPageIndex());
    }

    @Test
    public void askedQuestionIsListedCountedAnsweredAndDeleted() throws Exception {
        GameInfosResponse info = (GameInfosResponse) send(
                new GameInfosRequest(GAME, "3", UID, "2.6.3", SIGN, TIME, LANG), 8);
        assertEquals("Demo Saga", info.getData().getGameName());
        assertEquals(1, info.getData().getRoles().size());

        byte[] image = {(byte) 0xff, (byte) 0xd8, 0x01, 0x7f};
        PicShotSubmitResponse upload = (PicShotSubmitResponse) send(new PicShotSubmitRequest(SIGN, TIME, UID, GAME,
                "shot", "jpg", "efun", "2.6.3", LANG, "ffd8017f"), 711);
        String imgUrl = upload.getData().getImgUrl();
        InputStream in = new URL(imgUrl).openStream();
        // There is room for more than four bytes, so a longer stored file would show as a read
        // count above 4.
        byte[] served = new byte[8];
        assertEquals(4, in.read(served));
        in.close();
        assertArrayEquals(image, Arrays.copyOf(served, 4));

        assertEquals("1000", code(send(new CsAskRequest("101", "efun", GAME, "Top-up lost", "I paid twice", "3",
                "true", "", "a@b.c", "app", "r1", UID, imgUrl, "2.6.3", SIGN, TIME, LANG, "phone", "0",
                "android"), 52)));

        CsReplyResponse list = (CsReplyResponse) send(new CsReplyListRequest("app", "android", "2.6.3", 0, 9, UID,
                "efun", SIGN, TIME, GAME, LANG), 51);
        assertEquals(1, list.getData().getTotal());
        ReplyQuestion question = list.getData().getmReplyQuestions().get(0);
        assertEquals("Top-up lost", question.getQuestionTitle());
        assertEquals(imgUrl, question.getImg());
        // The asked question has one unread reply until its detail is read.
        assertEquals(1, countReplies());

        // reading the answer leaves no unread reply
        CsReplyDetailResponse detail = (CsReplyDetailResponse) send(new CsReplyDetailRequest(question.getTgppid(),
                UID, GAME, "2.6.3", SIGN, TIME, LANG, "android", "efun"), 53);
        ArrayList<ReplyDetail> replies = detail.getData().getmDetails();
        assertEquals("I paid twice", replies.get(0).getContent());
        // Entry 0 is the question itself and entry 1 is the answer; the follow-up below lands at
        // 2.
        assertEquals("cs", replies.get(1).getReplyRole());
        assertEquals(0, countReplies());

        assertEquals("1000", code(send(new CsReplyQuestionRequest(question.getTgppid(), "Player", "Still missing",
                "player", "check", "app", "", "", UID, "2.6.3", GAME, SIGN, TIME, LANG, "efun", "android"), 54)));
        detail = (CsReplyDetailResponse) send(new CsReplyDetailRequest(question.getTgppid(),
                UID, GAME, "2.6.3", SIGN, TIME, LANG, "android", "efun"), 53);
        assertEquals("Still missing", detail.getData().getmDetails().get(2).getContent());

        assertEquals("1000", code(send(new CsReplyDeleteRequest("app", "2.6.3", UID, "efun", SIGN, TIME, GAME,
                question.getTgppid(), LANG, "android"), 55)));
        list = (CsReplyResponse) send(new CsReplyListRequest("app", "android", "2.6.3", 0, 9, UID, "efun", SIGN,
                TIME, GAME, LANG), 51);
        assertEquals(0, list.getData().getTotal());
        assertTrue(list.getData().getmReplyQuestions().isEmpty());
    }

    private int countReplies() throws Exception {
        CsReplyCountsResponse counts = (CsReplyCountsResponse) send(new CsReplyCountsRequest("app", "2.6.3", UID,
                "efun", SIGN, TIME, GAME, LANG, "android"), 56);
        return counts.getData().getCount();
    }

    @Test
    public void claimedGiftGetsASerialAndIsOwnedUntilNoneAreLeft() throws Exception {
        GiftResponse gifts = (GiftResponse) send(new GiftRequest("efun", "1", "2", UID, SIGN, TIME, GAME, "2.6.3",
                LANG, "android"), 4);
        Gift vip = gifts.getData().get(1);
        assertEquals("vip", vip.getGoodsType());
        // Not yet claimed by this user; after the claim it reads 1.
        assertEquals(0, vip.getUserHasGot());

        GetGiftSerialResponse claim = (GetGiftSerialResponse) send(new GetGiftSerialRequest(UID, "efun",
                vip.getGoodsType(), vip.getGameCode(), "android", "app", "2.6.3", SIGN, TIME, LANG), 42);
        assertEquals("1000", claim.getData().getCode());
        String serial = claim.getData().getSerial();
        assertFalse(serial.isEmpty());

        GiftOwnedResponse owned = (GiftOwnedResponse) send(new GiftOwnedRequest(UID, SIGN, TIME, "0", "10",
                "player", "phone", "efun", GAME, "2.6.3", LANG, "", "android"), 41);
        GiftOwned gift = owned.getData().get(0);
        assertEquals(serial, gift.getSerial());
        assertEquals("VIP Pack", gift.getGoodsName());

        gifts = (GiftResponse) send(new GiftRequest("efun", "1", "2", UID, SIGN, TIME, GAME, "2.6.3", LANG,
                "android"), 4);
        assertEquals(1, gifts.getData().get(1).getUserHasGot());
        assertEquals(1, gifts.getData().get(1).getHasUse());

        // the VIP pack had one serial: the next claim answers another code with a message
        claim = (GetGiftSerialResponse) send(new GetGiftSerialRequest("2002", "efun", "vip", GAME, "android", "app",
                "2.6.3", SIGN, TIME, LANG), 42);
        assertNotEquals("1000", claim.getData().getCode());
        assertEquals("This gift is out of stock", claim.getData().getMessage());
    }

    @Test
    public void memberUpdateShowsInMemberDetail() throws Exception {
        MemberResponse member = (MemberResponse) send(new MemberRequest(UID, "efun", SIGN, TIME, GAME, "app",
                "2.6.3", LANG, "android"), 6);
        assertEquals(UID, member.getData().getUid());
        // The member carries back the sign it was asked with.
        assertEquals(SIGN, member.getData().getSign());

        assertEquals("1000", code(send(new MemberUpdateRequest(UID, "efun", SIGN, TIME, GAME, "app", "2.6.3", "7",
                "f", "2000-01-02", "A123", "0912", "a@b.c", "Main St", "north", "lineId", "wx", "cook", LANG,
                "android", "Demo Saga"), 62)));

        Member detail = ((MemberDetailResponse) send(new MemberDetailRequest(UID, "efun", SIGN, TIME, GAME, "app",
                "2.6.3", LANG, "android"), 61)).getData();
        assertEquals("1000", detail.getCode());
        assertEquals("2000-01-02", detail.getBirthday());
        assertEquals("0912", detail.getPhone());
        assertEquals("cook", detail.getProfession());
        assertEquals("Demo Saga", detail.getFavoriteGames());
    }

    @Test
    public void noticesAndTheOtherRequestsAreAnswered() throws Exception {
        NoticesResponse notices = (NoticesResponse) send(new NoticesRequest(GAME, TIME, LANG, "demoPlatform", "mac",
                "r1", "1.0", "com.efunen.euzslm", "efun", "sig", "notice", "2.6.3", "{}"), 91);
        assertEquals("1000", notices.getData().getCode());
        // The activity URL points at the local server.
        assertTrue(notices.getData().getActivityUrl().startsWith("http://127.0.0.1:"));

        assertEquals("1000", code(send(new SummaryRequest("efun", "small", GAME, "2.6.3", LANG, "android"), 1)));
        assertEquals("1000", code(send(new UtilsRequest("app", "efun", LANG, "1", "android", "2.6.3", GAME), 7)));
        assertEquals("1000", code(send(new FloatingRequest(GAME, "1", "1", "1", "app", "1", "1", "0", UID, "2.6.3",
                LANG, SIGN, TIME), 9)));
        assertEquals("1000", code(send(new MemberGetGiftRequest(UID, "efun", SIGN, TIME, GAME, "app", "2.6.3", "1",
                "1", LANG, "android"), 63)));
        assertEquals("1000", code(send(new MemberGetRewardRequest(UID, "efun", SIGN, TIME, GAME, "2.6.3", "1",
                LANG, "android"), 64)));
    }

    @Test
    public void aCodeOtherThan1000LeavesNoData() throws Exception {
        BaseResponse<?> detail = send(new GameDetailRequest("nosuchgame", "efun", "android", "2.6.3", LANG), 21);
        // A code other than 1000 still counts as answered but leaves no data. This differs from
        // the case below, where there is no answer at all.
        assertTrue(detail.isAnswered());
        assertNull(detail.getData());
    }

    @Test
    public void noAnswerWhenTheServerIsDown() throws Exception {
        PlatformServer.stop();
        BaseResponse<?> games = send(new GameRequest("1", "6", "efun", GAME, "2.6.3", LANG, "android"), 2);
        assertFalse(games.isAnswered());
        assertNull(games.getData());
    }
}
