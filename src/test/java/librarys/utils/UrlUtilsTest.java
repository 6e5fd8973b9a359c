package librarys.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.efunen.euzslm.R;
import com.talnora.app.PlatformTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import platformserver.PlatformServer;

/**
 * UrlUtils.initUrl against the platform server stand-in: the URLs it hands out, or the defaults.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    /** Nothing listens there. */
    private static final String DEAD_ROOT = "http://127.0.0.1:1/", DEFAULT = "http://127.0.0.1:1/default/";

    private Context context;
    private String root, platformKey;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        root = context.getString(R.string.efun_platform_root_url);
        platformKey = context.getString(R.string.epd_key_platform);
    }

    @After
    public void tearDown() {
        PlatformServer.stop();
    }

    /** Runs initUrl with defaults for the platform key and for a key the URL file lacks. */
    private void initUrl(String cdnRoot, String serverRoot) throws Exception {
        HashMap<String, String> defaults = new HashMap<String, String>();
        defaults.put(platformKey, DEFAULT);
        // A key missing from the URL file shows that defaults fill gaps even when the server
        // answers.
        defaults.put("noSuchUrl", DEFAULT + "other/");
        PlatformTestSupport.initUrl(cdnRoot, serverRoot, defaults);
    }

    @Test
    public void loadsTheUrlsFromTheServerWhenTheCdnFails() throws Exception {
        PlatformServer.start(context);
        // The CDN root is dead, so the URLs must come from the server root.
        initUrl(DEAD_ROOT, root);
        // The server's file maps the platform key to the root plus "platform/", while the key the
        // file lacks still gets its default.
        assertEquals(root + "platform/", SaveInstance.get().getPlatUrlByKey(context, platformKey));
        assertEquals(DEFAULT + "other/", SaveInstance.get().getPlatUrlByKey(context, "noSuchUrl"));
    }

    @Test
    public void fallsBackToTheDefaultsWhenTheServerIsDown() throws Exception {
        initUrl(DEAD_ROOT, DEAD_ROOT);
        // With both roots dead, every key falls back to its default.
        assertEquals(DEFAULT, SaveInstance.get().getPlatUrlByKey(context, platformKey));
    }
}
