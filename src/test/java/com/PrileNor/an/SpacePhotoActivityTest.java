/*
 * Tests the photo screen against a local HTTP server that answers paths ending in .png with one
 * solid-color PNG and any other path with 404. Each test opens SpacePhotoActivity with a
 * SpacePhoto whose URL points at that server. Image loads complete asynchronously, so results are
 * polled with waitFor, which idles the main looper between checks. The tests cover the palette
 * tint behind the image, the placeholder on failure, the saved file and its media-scan broadcast,
 * a download that cannot be written, and the wallpaper that gets set.
 */
package com.PrileNor.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SpacePhotoActivityTest {

    /**
     * As wide as the screen and lower than it, so that Glide fits the image into R.id.image as it
     * is: Robolectric's default graphics draw no pixels when a bitmap is scaled onto a canvas.
     */
    private static final int WIDTH = 320;
    private static final int HEIGHT = 200;
    /** Dark and saturated, so the palette finds it as the dark vibrant swatch, unchanged. */
    private static final int COLOR = Color.rgb(16, 32, 120);

    /**
     * Each test gets its own server, started before the test and stopped after it.
     */
    private HttpServer server;

    @Before
    public void serveImage() throws Exception {
        // Every pixel gets COLOR, so any pixel read back can be compared to it, and the palette
        // sees only that one color.
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) {
                image.setRGB(x, y, COLOR);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system choose a free port, which open reads back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            // A length of -1 tells HttpServer that no body follows, so a 404 sends headers only.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            // Closing the body stream ends the exchange, and this happens for the 404 case as
            // well.
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    png.writeTo(body);
                }
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private SpacePhotoActivity open(String file, String title) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpacePhotoActivity.class)
                .putExtra(SpacePhotoActivity.EXTRA_SPACE_PHOTO, new SpacePhoto(url, title));
        // setup takes the activity through create, start and resume, so the image request has
        // already been made when this returns.
        return Robolectric.buildActivity(SpacePhotoActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds. Each round idles the main looper so that
        // callbacks posted from loading threads can run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A final check makes a timeout fail the test instead of passing silently.
        assertTrue(condition.getAsBoolean());
    }

    private static int shownColor(ImageView view) {
        // Reading one pixel is enough because the served image is a single solid color.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void showsTheImageOnItsDarkVibrantColor() throws Exception {
        SpacePhotoActivity activity = open("wall.png", "super1");
        ImageView image = activity.findViewById(R.id.image);
        // The tinted view is the image's grandparent.
        View background = (View) image.getParent().getParent();
        // The background is set only when the palette result arrives, so the test waits for it to
        // be non-null.
        waitFor(() -> background.getBackground() != null);
        assertEquals(COLOR, ((ColorDrawable) background.getBackground()).getColor());
        assertEquals(COLOR, shownColor(image));
    }

    @Test
    public void failedImageShowsThePlaceholderAndTintsNothing() throws Exception {
        // "missing" does not end in .png, so the server answers 404.
        SpacePhotoActivity activity = open("missing", "super1");
        ImageView image = activity.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(Color.rgb(0xD3, 0x2F, 0x2F), shownColor(image));
        // After a failed load no palette runs, so the tinted view keeps no background.
        assertNull(((View) image.getParent().getParent()).getBackground());
    }

    @Test
    public void downloadSavesTheFullImageNamedAfterItsTitle() throws Exception {
        File folder = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "SuperMan_Wall");
        // Two titles show that the file name follows the title and that the second save does not
        // replace the first; the count at the end checks this.
        for (String title : new String[] {"super1", "super2"}) {
            File saved = new File(folder, title + ".jpg");
            SpacePhotoActivity activity = open("wall.png", title);
            activity.findViewById(R.id.llDownloadWallpaper).performClick();
            waitFor(saved::exists);

            Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
            // The saved size matches the served image, not the size of the view on screen.
            assertEquals(WIDTH, bitmap.getWidth());
            assertEquals(HEIGHT, bitmap.getHeight());
            List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            // Only the latest broadcast is checked, since earlier rounds of the loop leave their
            // own.
            Intent scan = broadcasts.get(broadcasts.size() - 1);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            assertEquals(Uri.fromFile(saved), scan.getData());
            assertEquals("Download Successful!", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, folder.list().length);
    }

    @Test
    public void failedDownloadReportsNoSuccess() throws Exception {
        File blocked = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "SuperMan_Wall/super1.jpg");
        // Putting a directory at the file's path makes the write fail. mkdirs returning true also
        // shows that nothing was there before.
        assertTrue(blocked.mkdirs());
        SpacePhotoActivity activity = open("wall.png", "super1");
        activity.findViewById(R.id.llDownloadWallpaper).performClick();
        // The same full-size load, so its result comes after the download's.
        activity.findViewById(R.id.llSetWallpaper1).performClick();
        waitFor(() -> "Wallpaper Changed!".equals(ShadowToast.getTextOfLatestToast()));
        // showedToast searches every toast shown, not only the latest one.
        assertFalse(ShadowToast.showedToast("Download Successful!"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .noneMatch(intent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())));
    }

    @Test
    public void setAsWallpaperSetsTheFullImage() throws Exception {
        SpacePhotoActivity activity = open("wall.png", "super1");
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        activity.findViewById(R.id.llSetWallpaper1).performClick();
        waitFor(() -> "Wallpaper Changed!".equals(ShadowToast.getTextOfLatestToast()));
        // The shadow records the bitmap set for the system wallpaper, so its full size can be
        // checked.
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(WIDTH, wallpaper.getWidth());
        assertEquals(HEIGHT, wallpaper.getHeight());
    }
}
