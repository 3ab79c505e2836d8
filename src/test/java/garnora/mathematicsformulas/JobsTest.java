package garnora.mathematicsformulas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's jobs, each started the way a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** J1, also the README's start: Splash waits, opens MainActivity, and finishes when paused. */
    @Test
    public void splashOpensMainActivityAfterItsWait() throws InterruptedException {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        assertNull(next(splash.get()));
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            started = next(splash.get());
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.pause().get().isFinishing());
    }

    /** J2: inter() shows the interstitial and opens the list once it closes; listactivity() at once. */
    @Test
    public void homeOpensTopicLists() {
        MainActivity main = home();
        main.findViewById(R.id.basic_algebra).performClick();
        assertNull(next(main));
        shadowOf(getMainLooper()).idle();
        Intent list = next(main);
        String[] rows = main.getResources().getStringArray(R.array.basic_algebra);
        assertArrayEquals(rows, list.getStringArrayExtra("s1"));
        assertEquals("Basic Algebra Formulas", list.getStringExtra("s2"));

        TopicList topics = Robolectric.buildActivity(TopicList.class, list).setup().get();
        assertEquals("Basic Algebra Formulas", ((TextView) topics.findViewById(R.id.topic_name)).getText().toString());
        ListAdapter shown = ((ListView) topics.findViewById(R.id.main_lv)).getAdapter();
        assertEquals(rows.length, shown.getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], shown.getItem(i));
        }

        // A new interstitial was requested after the close, so the next inter() shows it too.
        main.findViewById(R.id.integration).performClick();
        assertNull(next(main));
        main.findViewById(R.id.derivatives).performClick();
        assertEquals("Derivative Formulas", next(main).getStringExtra("s2"));
    }
}
