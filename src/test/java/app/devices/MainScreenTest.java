/*
 * Starts the app as the car host does, once per test, against a fresh HomeServer loaded from
 * stubs/home.json, and reads the grid back through HeadUnit.lines(). The server's address reaches
 * RetrofitClient through the api.base.url property before the app starts. Tests then change the
 * server or click items and check both the server's stored state and the redrawn lines.
 */
package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.car.app.HeadUnit;

import homeserver.HomeServer;

import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The favourites grid, started as the car host starts it, against the home-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private HomeServer server;
    /**
     * quiet() prints nothing; the assertions read lines() instead.
     */
    private final HeadUnit headUnit = HeadUnit.quiet();

    @Before
    public void startServer() throws Exception {
        server = HomeServer.fromFile(Path.of("stubs/home.json"));
        // Set before start: RetrofitClient rebuilds whenever this property differs from its last
        // build, so each test's server is used.
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.close();
    }

    private void start(String token) throws Exception {
        // The token must be stored before start, since start runs the first load to completion.
        HeadUnit.storeToken(token);
        headUnit.start();
    }

    @Test
    public void showsAllFiveListsAfterStart() throws Exception {
        start("demo-token");
        assertEquals(List.of("Favourite Accessories",
                "Hall Light: On [ceiling_light_on]",
                "Bedroom AC: Off [ac_off]",
                "Kitchen Group: Off [bulb_off]",
                "Desk Lamp: On [bulb_on]",
                "Lounge Hue: Off [bulb_off]",
                "Front Door: Lock [lock_on]"), headUnit.lines());
    }

    @Test
    public void refreshPicksUpAChangeOnTheServer() throws Exception {
        start("demo-token");
        // This changes only the server; the grid shows the old state until refresh fetches again.
        server.setState("favHueLight", 30, 1);
        headUnit.refresh();
        assertEquals("Lounge Hue: On [hue_on]", headUnit.lines().get(5));
    }

    /**
     * Each toggle test clicks an item, lets the request finish, then checks the server's state and
     * that item's line. Desk Lamp starts On, so its toggle goes to 0.
     */
    @Test
    public void togglesAFavouriteLoad() throws Exception {
        start("demo-token");
        headUnit.click("Bedroom AC");
        assertEquals(1, server.stateOf("favLoads", 2));
        assertEquals("Bedroom AC: On [ac_on]", headUnit.lines().get(2));
    }

    @Test
    public void togglesADaliGroup() throws Exception {
        start("demo-token");
        headUnit.click("Kitchen Group");
        assertEquals(1, server.stateOf("favDaliGroups", 10));
        assertEquals("Kitchen Group: On [bulb_on]", headUnit.lines().get(3));
    }

    @Test
    public void togglesADaliLight() throws Exception {
        start("demo-token");
        headUnit.click("Desk Lamp");
        assertEquals(0, server.stateOf("favDaliLight", 20));
        assertEquals("Desk Lamp: Off [bulb_off]", headUnit.lines().get(4));
    }

    @Test
    public void togglesAHueLight() throws Exception {
        start("demo-token");
        headUnit.click("Lounge Hue");
        assertEquals(1, server.stateOf("favHueLight", 30));
        assertEquals("Lounge Hue: On [hue_on]", headUnit.lines().get(5));
    }

    @Test
    public void doorLockKeepsItsSpinnerUntilTheDelayedReload() throws Exception {
        start("demo-token");
        headUnit.click("Front Door");
        assertEquals(0, server.stateOf("favDoorLock", 40));
        // The server already holds 0, but the line keeps its spinner rather than updating from the
        // toggle's answer.
        assertEquals("Front Door: Lock [loading]", headUnit.lines().get(6));
        // Nine seconds in, the spinner remains; one more second reaches the reload, which shows
        // Open with lock_off.
        headUnit.waitSeconds(9);
        assertEquals("Front Door: Lock [loading]", headUnit.lines().get(6));
        headUnit.waitSeconds(1);
        assertEquals("Front Door: Open [lock_off]", headUnit.lines().get(6));
    }

    @Test
    public void withoutATokenTheGridStaysLoading() throws Exception {
        // With no token stored, the grid stays on its loading title with no items, and a toast
        // reports it.
        start(null);
        assertEquals("TOKEN IS NULLLL", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Favourite Accessories (loading)"), headUnit.lines());
    }

    @Test
    public void aWrongTokenShowsAnEmptyGridAndAToast() throws Exception {
        start("wrong-token");
        // The wrong token ends loading with an empty list and one toast, instead of leaving the
        // spinner.
        assertEquals(List.of("Favourite Accessories"), headUnit.lines());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedToggleShowsTheServersMessage() throws Exception {
        start("demo-token");
        // The removed Hue light makes the toggle fail with the server's message as the toast. Six
        // lines remain (the title and five items), so Lounge Hue is gone from the grid afterwards.
        server.remove("favHueLight", 30);
        headUnit.click("Lounge Hue");
        assertEquals("No device with id 30", ShadowToast.getTextOfLatestToast());
        assertEquals(6, headUnit.lines().size());
    }

    @Test
    public void aToggleAnsweredAfterAReloadShortenedItsListIsDropped() throws Exception {
        start("demo-token");
        server.remove("favLoads", 2);
        // Both clicks are made on the grid shown before either answer. The refresh answer, lacking
        // Bedroom AC, reaches the app first, so the toggle's later failure must not alter the
        // shorter list.
        headUnit.clickBeforeAnswers(server, "refresh", "Bedroom AC");
        assertEquals("No device with id 2", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Favourite Accessories",
                "Hall Light: On [ceiling_light_on]",
                "Kitchen Group: Off [bulb_off]",
                "Desk Lamp: On [bulb_on]",
                "Lounge Hue: Off [bulb_off]",
                "Front Door: Lock [lock_on]"), headUnit.lines());
    }

    @Test
    public void aFailedFirstLoadEndsTheLoadingGrid() throws Exception {
        // With the server closed, the first fetch fails at the network level, yet the grid must
        // still leave loading.
        server.close();
        start("demo-token");
        assertEquals(List.of("Favourite Accessories"), headUnit.lines());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aNetworkFailureKeepsTheGridAndShowsAToast() throws Exception {
        start("demo-token");
        // A failed refresh keeps the last loaded items on screen and shows one toast.
        server.close();
        headUnit.refresh();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Hall Light: On [ceiling_light_on]", headUnit.lines().get(1));
    }
}
