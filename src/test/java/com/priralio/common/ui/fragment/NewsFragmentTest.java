/*
 * Runs NewsFragment against a MockWebServer on a free loopback port. Each test points the static
 * NetUtils.API_GET_NEWS at the server and restores it afterwards, so later tests see the old
 * address. Responses are queued in the order the fragment requests them: the news JSON first, then
 * one image per row. Each check first polls, idling the main looper so posted work runs, until the
 * list or the empty view appears.
 */
package com.priralio.common.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priralio.common.R;
import com.priralio.common.TestUi;
import com.priralio.common.utils.NetUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private final String api = NetUtils.API_GET_NEWS;
    private final MockWebServer server = new MockWebServer();
    private String base;
    private View root;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getPort reads back.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort();
        NetUtils.API_GET_NEWS = base + "/news/book/news.json";
    }

    @After
    public void stopServer() throws Exception {
        NetUtils.API_GET_NEWS = api;
        server.shutdown();
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and then running up to 50 ms of main-looper work, so
     * about 5 s of real time at most; on timeout it returns quietly and the later assertions fail
     * instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private void showNews() throws Exception {
        NewsFragment fragment = new NewsFragment();
        TestUi.host(fragment);
        root = fragment.getView();
        // Either outcome ends the wait: the empty view for no news or a failed call, or an adapter
        // once data has arrived.
        waitFor(() -> emptyShown() || ((RecyclerView) root.findViewById(R.id.rv_list)).getAdapter() != null);
    }

    private boolean emptyShown() {
        return root.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE;
    }

    private String item(int i) {
        // %2$d reuses i for title and content: item(1) gives an icon at base/1.png, the title
        // Title 1 and the text Text 1.
        return String.format("{\"icon\":\"%s/%d.png\",\"title\":\"Title %2$d\",\"content\":\"Text %2$d\"}", base, i);
    }

    private static boolean iconShown(RecyclerView list, int i) {
        return ((ImageView) list.getChildAt(i).findViewById(R.id.iv_icon)).getDrawable() != null;
    }

    @Test
    public void listShowsEachItemWithIconTitleAndText() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"news\":[" + item(0) + "," + item(1) + "]}"));
        MockResponse png = new MockResponse().setBody(new Buffer().write(
                Files.readAllBytes(Paths.get("stubs/news-server/news/book/icons/reading.png"))));
        // The same image response is queued twice, one for each icon request, so the order in
        // which the rows ask does not matter.
        server.enqueue(png);
        server.enqueue(png);
        showNews();
        RecyclerView list = root.findViewById(R.id.rv_list);
        // Rows can be laid out before their icons arrive, so the wait covers both.
        waitFor(() -> list.getChildCount() == 2 && iconShown(list, 0) && iconShown(list, 1));
        assertFalse(emptyShown());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            assertEquals("Title " + i, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("Text " + i, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
            assertTrue(iconShown(list, i));
        }
    }

    @Test
    public void emptyListShowsTheEmptyView() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"news\":[]}"));
        showNews();
        assertTrue(emptyShown());
    }

    @Test
    public void serverDownShowsTheEmptyView() throws Exception {
        // Shutting the server down first makes the request fail, which must also end in the empty
        // view.
        server.shutdown();
        showNews();
        assertTrue(emptyShown());
    }
}
