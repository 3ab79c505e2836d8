/*
 * Drives the app through Robolectric the way a user would: it builds each activity, taps its
 * buttons or list rows, and reads the intents the activity starts. Taps that go through an
 * interstitial start nothing until the main looper is idled, because the InterstitialAd stub posts
 * its close to that looper; taps that skip the ad start their activity at once. Each caught intent
 * is fed to the next activity, so data passes from home to TopicList to Webview. The last test
 * opens the .html asset for every title reached.
 */
package garnora.mathematicsformulas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's jobs, each started the way a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Takes the oldest started intent not yet read, or null when none is left. Each call uses one
     * up, so a null right after a tap proves that the tap has started nothing yet.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The title of the page that the activity started, checking that Webview was started. */
    private static String openedPage(Activity activity) {
        Intent started = next(activity);
        // If nothing was started, started is null and this line throws a NullPointerException
        // instead of failing an assertion.
        assertEquals(Webview.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("str");
    }

    private static MainActivity home() {
        // setup() runs create, start, resume and visible, so the buttons can be clicked straight
        // away.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Splash waits, opens MainActivity, and finishes when paused; also the README's start. */
    @Test
    public void splashOpensMainActivityAfterItsWait() throws InterruptedException {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        assertNull(next(splash.get()));
        Intent started = null;
        // Polls up to 50 times with 100 ms sleeps, about five seconds in all, and stops once an
        // intent appears. If none appears, started stays null and the assertion below throws.
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            started = next(splash.get());
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Pausing must leave Splash finishing, which shows it called finish once it had started
        // MainActivity.
        assertTrue(splash.pause().get().isFinishing());
    }

    /** inter() shows the interstitial and opens the list once it closes; listactivity() at once. */
    @Test
    public void homeOpensTopicLists() {
        MainActivity main = home();
        main.findViewById(R.id.basic_algebra).performClick();
        // The interstitial was shown, and its close is still queued on the main looper.
        assertNull(next(main));
        // Runs the queued close, whose listener then starts the list.
        shadowOf(getMainLooper()).idle();
        Intent list = next(main);
        assertEquals(TopicList.class.getName(), list.getComponent().getClassName());
        String[] rows = main.getResources().getStringArray(R.array.basic_algebra);
        // s1 must carry the topic's whole string array resource, in order.
        assertArrayEquals(rows, list.getStringArrayExtra("s1"));
        assertEquals("Basic Algebra Formulas", list.getStringExtra("s2"));

        // Hands the caught intent to a fresh TopicList, as the system would deliver it.
        TopicList topics = Robolectric.buildActivity(TopicList.class, list).setup().get();
        assertEquals("Basic Algebra Formulas", ((TextView) topics.findViewById(R.id.topic_name)).getText().toString());
        ListAdapter shown = ((ListView) topics.findViewById(R.id.main_lv)).getAdapter();
        assertEquals(rows.length, shown.getCount());
        // Each adapter item must match the row at the same position, so no row is dropped or
        // reordered.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], shown.getItem(i));
        }

        // A new interstitial was requested after the close, so the next inter() shows it too.
        main.findViewById(R.id.integration).performClick();
        // integration waits on the newly loaded ad, and its close stays queued because the looper
        // is not idled.
        assertNull(next(main));
        // derivatives opens without an ad, so its intent comes next even while integration's close
        // is pending.
        main.findViewById(R.id.derivatives).performClick();
        assertEquals("Derivative Formulas", next(main).getStringExtra("s2"));
    }

    /** A page button opens Webview with its title, and nothing else, even on a first tap. */
    @Test
    public void pageButtonsOpenOnlyTheirPage() {
        MainActivity main = home();
        main.findViewById(R.id.hyperbolic).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Hyperbolic Functions", openedPage(main));
        // The idle ran any queued close, so this shows the tap started Webview once and nothing
        // else.
        assertNull(next(main));
        // log is tapped without idling, so its page must open at once.
        main.findViewById(R.id.log).performClick();
        assertEquals("Logrithms Formulas", openedPage(main));
    }

    /** An even row opens its page once the interstitial closes, an odd row at once. */
    @Test
    public void rowsOpenTheirPages() {
        // The intent carries rows in s1 but no s2 title.
        Intent intent = new Intent().putExtra("s1", new String[] {"Circle", "Straight Line"});
        TopicList list = Robolectric.buildActivity(TopicList.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.main_lv);
        // Position 0 is even, so the page waits for the interstitial to close.
        rows.performItemClick(null, 0, 0);
        assertNull(next(list));
        shadowOf(getMainLooper()).idle();
        assertEquals("Circle", openedPage(list));
        // Position 1 is odd and opens without idling.
        rows.performItemClick(null, 1, 1);
        assertEquals("Straight Line", openedPage(list));
    }

    /** Webview shows its title and loads the page of that name, JavaScript on, links kept inside. */
    @Test
    public void webviewLoadsItsPage() {
        Intent intent = new Intent().putExtra("str", "Geomatery");
        Webview page = Robolectric.buildActivity(Webview.class, intent).setup().get();
        assertEquals("Geomatery", ((TextView) page.findViewById(R.id.title1)).getText().toString());
        WebView web = page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/Geomatery.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // With a client set, links that are followed stay in this WebView instead of going to a
        // browser.
        assertNotNull(shadowOf(web).getWebViewClient());
    }

    /** Every title that reaches Webview, from a home button or a list row, has its page in the assets. */
    @Test
    public void everyTitleHasItsPage() throws IOException {
        MainActivity main = home();
        int[] buttons = {R.id.basic_algebra, R.id.log, R.id.geomatry, R.id.matrix, R.id.sequence,
                R.id.trignometric, R.id.hyperbolic, R.id.analytical, R.id.derivatives, R.id.integration};
        for (int button : buttons) {
            main.findViewById(button).performClick();
            // Idling after every tap lets buttons gated by an ad deliver their intent before it is
            // read.
            shadowOf(getMainLooper()).idle();
            Intent started = next(main);
            // A list button sends its rows in s1, and each row can reach Webview. A page button
            // sends its single title in str.
            String[] titles = started.hasExtra("s1")
                    ? started.getStringArrayExtra("s1") : new String[] {started.getStringExtra("str")};
            for (String title : titles) {
                // open throws IOException, which fails the test, when the asset is missing. The
                // stream is closed at once because only its presence matters.
                main.getAssets().open(title + ".html").close();
            }
        }
    }
}
