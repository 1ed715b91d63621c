/*
 * Drives the background picker end to end under Robolectric, against a local HTTP server process
 * that the class starts once and stops after all tests. Before each test the shared Global fields
 * are pointed at that server and at a fresh temporary folder, so downloads land there and no
 * selection carries over. The tests cover choosing a category online, loading thumbnails,
 * downloading a picture back to the blender screen, the offline list of stored files, a failed
 * download, and the list task and JSON fetcher on their own. Background results are awaited by
 * idling the main looper in waitFor, and rows are read after item lets layout run.
 */
package com.talrizo.photo.blender.doubleexposure.utbgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.talrizo.photo.blender.doubleexposure.Global;
import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.ulblder.AdptE_Utimateacti_balnder;
import com.talrizo.photo.blender.doubleexposure.ulblder.AdptE_Utimateacti_cropiing;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdptE_Utimatebgs_selbckgorundTest {

    static Process server;
    /**
     * Free port chosen in startServer; pointAtServer and the tests build every URL from it, so it
     * must be the port the server process was given.
     */
    static int port;

    /**
     * A new empty folder for each test, deleted afterwards; as Global.backgroundFolder it keeps a
     * picture downloaded in one test from counting as already stored in the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // The stand-in server of stubs/server, started as the README starts it, on a free port.
    @BeforeClass
    public static void startServer() throws Exception {
        // Binding port 0 lets the system pick a free port; the socket is closed at once so the
        // server process can bind the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Runs the server source directly with the running JDK's java launcher, which compiles and
        // runs a single-file program; the relative paths need the project root as working
        // directory, and inheritIO puts the server's output in the test log.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/BackgroundServer.java", String.valueOf(port)).inheritIO().start();
        // Tries up to 300 times at 100 ms, about 30 seconds; the first accepted connection shows
        // the server is listening.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("background server did not start");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void pointAtServer() {
        // Set before any activity is built, so the list and download requests the screens make go
        // to the local server.
        Global.encryptedBaseUrl = "http://127.0.0.1:" + port + "/";
        Global.backgroundFolder = folder.getRoot();
        // Cleared so a path chosen in an earlier test cannot satisfy a later assertion;
        // aFailedDownloadReturnsNoPicture needs it to stay null.
        Global.selectedImagePath = null;
    }

    @Test
    public void listsCategoryFromServerAndReturnsDownloadToBlender() throws Exception {
        AdptE_Utimateacti_balnder blender = Robolectric.buildActivity(AdptE_Utimateacti_balnder.class).setup().get();
        blender.findViewById(R.id.pixabaylinervuew).performClick();
        // The picker was started for a result; its intent is kept both to build the picker as the
        // blender opens it and to send the result back below.
        ShadowActivity.IntentForResult request = shadowOf(blender).getNextStartedActivityForResult();
        assertEquals(1925, request.requestCode);

        final AdptE_Utimatebgs_selbckgorund screen = Robolectric.buildActivity(AdptE_Utimatebgs_selbckgorund.class, request.intent).setup().get();
        // The first category list loads in the background as the screen starts, so the grid is
        // only touched once the adapter has been set.
        waitFor(() -> screen.adapter != null);
        // Kept to tell when the city click has replaced the adapter; the progress dialog check
        // also makes sure loading has ended, not just begun.
        final BackgroundAdapter animals = screen.adapter;
        screen.findViewById(R.id.imgviewcitys).performClick();
        waitFor(() -> screen.adapter != animals && !screen.progressDialog.isShowing());
        GridView grid = screen.findViewById(R.id.onlinedatas);
        // The server lists every .png of the category folder sorted by name, so city1.png comes
        // first.
        assertEquals(3, grid.getAdapter().getCount());
        // While online, BackgroundLists.localNames holds the picture URLs from the JSON, not file
        // names.
        assertEquals("http://127.0.0.1:" + port + "/Blender/City/city1.png", BackgroundLists.localNames.get(0));

        View item = item(grid, 0);
        // The download badge shows because city1.png is not yet in the temporary folder; in the
        // offline test a stored file has it GONE.
        assertEquals(View.VISIBLE, item.findViewById(R.id.donalimgviews).getVisibility());
        // Glide puts the server's thumbnail in the grid.
        final ImageView thumbnail = item.findViewById(R.id.stickitmeviews);
        // Glide crossfades from the placeholder, so a loaded thumbnail is a TransitionDrawable
        // whose second layer holds the bitmap.
        waitFor(() -> thumbnail.getDrawable() instanceof TransitionDrawable);
        Bitmap shown = ((GlideBitmapDrawable) ((TransitionDrawable) thumbnail.getDrawable()).getDrawable(1)).getBitmap();
        int want = BitmapFactory.decodeFile("stubs/server/Blender/City/city1.png").getPixel(120, 120);
        // RGB_565 keeps 5 bits of red and blue and 6 of green, so dropping low bits alone can move
        // them by up to 7, 3 and 7, a sum of 17, under the 24 allowed below.
        int got = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Glide decodes to RGB_565, so the colour is close, not equal.
        assertTrue(Math.abs(Color.red(want) - Color.red(got)) + Math.abs(Color.green(want) - Color.green(got))
                + Math.abs(Color.blue(want) - Color.blue(got)) < 24);
        // The click downloads the full picture into Global.backgroundFolder; once that succeeds
        // the screen finishes itself, which waitFor polls for.
        thumbnail.performClick();
        waitFor(screen::isFinishing);
        // The download is saved under the last segment of its URL, so city1.png from the server
        // becomes city1.png in the folder.
        File picture = new File(folder.getRoot(), "city1.png");
        assertTrue(Files.readAllBytes(picture.toPath()).length > 0);
        assertEquals(picture.getPath(), Global.selectedImagePath);

        // The result is RESULT_CANCELED with no data, yet the blender still starts cropping with
        // the picture's path, so that path reaches it by other means than the result.
        shadowOf(blender).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult crop = shadowOf(blender).getNextStartedActivityForResult();
        assertEquals(AdptE_Utimateacti_cropiing.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(picture.getPath(), crop.intent.getStringExtra("imagePath"));
    }

    @Test
    public void offlineListsDownloadedFilesAndAsksForConnection() throws Exception {
        // Copied before the screen starts so the offline list, which holds only files already in
        // the folder, has exactly this one entry.
        Files.copy(new File("stubs/server/Blender/Animal/animal1.png").toPath(), new File(folder.getRoot(), "animal1.png").toPath());
        // Built with no intent; the screen still loads the animal category from the server first.
        final AdptE_Utimatebgs_selbckgorund screen = Robolectric.buildActivity(AdptE_Utimatebgs_selbckgorund.class).setup().get();
        waitFor(() -> screen.adapter != null);
        GridView grid = screen.findViewById(R.id.onlinedatas);

        // The network is cut only after the online list has loaded, so the grid still shows server
        // rows but a row that isn't stored must not be downloaded.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Row 1 is an animal picture other than animal1.png, the only file copied, so picking it
        // needs the network.
        View missing = item(grid, 1);
        missing.findViewById(R.id.stickitmeviews).performClick();
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Reloading the animals offline builds the list from the folder with no progress dialog,
        // giving one row for the one copied file.
        screen.findViewById(R.id.aniatextview).performClick();
        assertFalse(screen.progressDialog.isShowing());
        assertEquals(1, grid.getAdapter().getCount());
        View stored = item(grid, 0);
        // Stored files show no download badge; picking one returns its local path and finishes at
        // once, with no download.
        assertEquals(View.GONE, stored.findViewById(R.id.donalimgviews).getVisibility());
        stored.findViewById(R.id.stickitmeviews).performClick();
        assertEquals(new File(folder.getRoot(), "animal1.png").getPath(), Global.selectedImagePath);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedDownloadReturnsNoPicture() throws Exception {
        final AdptE_Utimatebgs_selbckgorund screen = Robolectric.buildActivity(AdptE_Utimatebgs_selbckgorund.class).setup().get();
        waitFor(() -> screen.adapter != null);
        // Points the first row at a file the server lacks, so it answers 404; notifyDataSetChanged
        // redraws the row with this URL before the click.
        BackgroundLists.localPaths.set(0, "http://127.0.0.1:" + port + "/Blender/Animal/missing.png");
        screen.adapter.notifyDataSetChanged();
        item(screen.findViewById(R.id.onlinedatas), 0).findViewById(R.id.stickitmeviews).performClick();
        // The adapter's own progress dialog covers the download; once it closes, the failure must
        // leave no selected path and the screen open.
        waitFor(() -> !screen.adapter.progressDialog.isShowing());
        assertNull(Global.selectedImagePath);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void reloadingKeepsTheShownRowsAndAFetchOfNoJsonGivesNoList() throws Exception {
        final AdptE_Utimatebgs_selbckgorund screen = Robolectric.buildActivity(AdptE_Utimatebgs_selbckgorund.class).setup().get();
        waitFor(() -> screen.adapter != null);
        String base = "http://127.0.0.1:" + port + "/Blender/";
        // The next category is fetched, as the task does off the main thread, while the grid shows the last one.
        Global.jsonPath = "Blender/City/city.json";
        // Called directly on the test thread; after this load and a redraw row 0 must still be the
        // animal picture, so the shown rows change only when the task posts its result.
        new BackgroundListTask(screen).loadApplications();
        screen.adapter.notifyDataSetChanged();
        View row = item(screen.findViewById(R.id.onlinedatas), 0);
        assertEquals(base + "Animal/animal1.png", row.findViewById(R.id.stickitmeviews).getTag());

        // fetchJson gives a result for the category JSON and null for a body that is not JSON,
        // here a PNG served with status 200.
        assertNotNull(new JsonFetcher().fetchJson(base + "City/city.json"));
        assertNull(new JsonFetcher().fetchJson(base + "City/city1.png"));
    }

    // Lets the grid lay out its rows.
    static View item(GridView grid, int position) {
        // idleFor moves the paused main looper's clock on 100 ms and runs what falls due, layout
        // included; getChildAt counts from the first visible row, so positions match adapter
        // positions only while the grid is at the top, and a row not laid out gives null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return grid.getChildAt(position);
    }

    // Runs the main looper until the background tasks have posted their results.
    static void waitFor(Callable<Boolean> done) throws Exception {
        // 500 rounds of idling and a 20 ms sleep give the background threads about 10 seconds;
        // idling runs the results they posted, since the main looper runs nothing on its own in
        // these tests.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
