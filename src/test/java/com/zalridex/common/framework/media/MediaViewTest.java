package com.zalridex.common.framework.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zalridex.common.framework.R;
import com.zalridex.common.framework.media.activity.GifMediaActivity;
import com.zalridex.common.framework.media.model.MediaConfig;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A GIF in a media card, as the app's screens show one: a tap opens the full-screen GIF screen
 * with the card's media, which fetches the GIF and swaps its thumbnail for the first frame.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {

    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xff, (byte) 0xff, (byte) 0xff, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, ';'};

    private HttpServer server;

    @Before
    public void serveTheGif() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/offer.gif", exchange -> {
            exchange.sendResponseHeaders(200, GIF.length);
            exchange.getResponseBody().write(GIF);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void tappingAGifCardOpensTheGifFullScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaView card = new MediaView(host);
        MediaConfig media = new MediaConfig();
        media.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/offer.gif");
        MediaViewConfig config = new MediaViewConfig();
        config.setType(MediaViewConfig.TYPE_GIF);
        config.setTitle("Your offer");
        config.setMedia(media);
        card.setMediaViewConfig(config);

        card.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GifMediaActivity.class.getName(), started.getComponent().getClassName());

        GifMediaActivity screen = Robolectric.buildActivity(GifMediaActivity.class, started).setup().get();
        View thumbnail = screen.findViewById(R.id.img_thumbnail);
        long deadline = System.currentTimeMillis() + 10_000;
        while (thumbnail.getVisibility() != View.GONE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.GONE, thumbnail.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gif_view).getVisibility());
    }

    @Test
    public void tappingACardWithoutATypeOpensNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaView card = new MediaView(host);
        MediaViewConfig config = new MediaViewConfig();
        config.setTitle("Your offer");
        card.setMediaViewConfig(config);

        card.performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
