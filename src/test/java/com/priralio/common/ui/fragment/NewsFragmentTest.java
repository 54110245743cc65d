package com.priralio.common.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priralio.common.R;
import com.priralio.common.utils.NetUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort();
        NetUtils.API_GET_NEWS = base + "/news/book/news.json";
    }

    @After
    public void stopServer() throws Exception {
        NetUtils.API_GET_NEWS = api;
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private void showNews() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        NewsFragment fragment = new NewsFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        waitFor(() -> emptyShown() || ((RecyclerView) root.findViewById(R.id.rv_list)).getAdapter() != null);
    }

    private boolean emptyShown() {
        return root.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachItemWithIconTitleAndText() throws Exception {
        Buffer png = new Buffer().write(Files.readAllBytes(
                Paths.get("stubs/news-server/news/book/icons/reading.png")));
        server.enqueue(new MockResponse().setBody("{\"news\":["
                + "{\"icon\":\"" + base + "/1.png\",\"title\":\"One\",\"content\":\"First\",\"url\":\"u1\"},"
                + "{\"icon\":\"" + base + "/2.png\",\"title\":\"Two\",\"content\":\"Second\",\"url\":\"u2\"}]}"));
        server.enqueue(new MockResponse().setBody(png.clone()));
        server.enqueue(new MockResponse().setBody(png));
        showNews();
        RecyclerView list = root.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_empty).getVisibility());
        assertEquals("One", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("First", text(list.getChildAt(0), R.id.tv_content));
        assertEquals("Two", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("Second", text(list.getChildAt(1), R.id.tv_content));
        ImageView icon = list.getChildAt(0).findViewById(R.id.iv_icon);
        waitFor(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void emptyListShowsTheEmptyView() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"news\":[]}"));
        showNews();
        assertTrue(emptyShown());
        assertEquals(View.GONE, root.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void serverDownShowsTheEmptyView() throws Exception {
        server.shutdown();
        showNews();
        assertTrue(emptyShown());
        assertEquals(View.GONE, root.findViewById(R.id.rv_list).getVisibility());
    }
}
