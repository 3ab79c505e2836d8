/*
 * Builds the home screen of ten topic buttons and sends each tap to a next screen. Every handler
 * first writes the shared fields title and, where a topic list follows, array. listactivity later
 * reads both fields, so they must be set before it runs. Three buttons pass title straight to
 * Webview as a page name, and three go straight to TopicList. The other four go through inter(),
 * which shows the interstitial ad when one is loaded and opens TopicList either at once or after
 * the ad closes.
 */
package garnora.mathematicsformulas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    ImageButton basic_algebra,log,geomatry,matrix,sequence,trignometric,hyperbolic,analytical,derivative,integration;
    /**
     * Topic strings for the button last tapped, which listactivity passes as extra "s1". Buttons
     * that open Webview directly leave it as it was.
     */
    String[] array;
    /**
     * Heading of the last tapped section. It is sent as "s2" to TopicList, or as "str" to Webview,
     * where it also becomes the asset file name.
     */
    String title;
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // One interstitial is created per activity and loaded up front so inter() can usually show
        // it at once; onAdClosed reloads it for the next tap.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(new AdRequest.Builder().build());
        basic_algebra= findViewById(R.id.basic_algebra);
        log= findViewById(R.id.log);
        geomatry= findViewById(R.id.geomatry);
        matrix= findViewById(R.id.matrix);
        sequence= findViewById(R.id.sequence);
        trignometric= findViewById(R.id.trignometric);
        hyperbolic= findViewById(R.id.hyperbolic);
        analytical= findViewById(R.id.analytical);
        derivative= findViewById(R.id.derivatives);
        integration= findViewById(R.id.integration);
        basic_algebra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                array=getResources().getStringArray(R.array.basic_algebra);
                title="Basic Algebra Formulas";
                inter();
            }
        });
        log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title="Logrithms Formulas";
                Intent intent = new Intent(MainActivity.this, Webview.class);
                intent.putExtra("str", title);
                startActivity(intent);

            }
        });
        geomatry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same Webview route as the logarithm button; the exact spelling here selects the
                // asset file.
                title="Geomatery";
                Intent intent = new Intent(MainActivity.this, Webview.class);
                intent.putExtra("str", title);
                startActivity(intent);
            }
        });
        matrix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                array=getResources().getStringArray(R.array.matrix);
                title="Matrix";
                inter();
            }
        });
        sequence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                array=getResources().getStringArray(R.array.sequences);
                title="Sequence and Series";
                inter();
            }
        });
        trignometric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                array=getResources().getStringArray(R.array.trignometric);
                title="Trignometric Formulas";
                // This button skips the ad and goes straight to TopicList.
                listactivity();
            }
        });
        hyperbolic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = "Hyperbolic Functions";
                Intent intent = new Intent(MainActivity.this, Webview.class);
                intent.putExtra("str", title);
                startActivity(intent);

            }
        });
        analytical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                array=getResources().getStringArray(R.array.analytical);
                title="Analytical Geometry";
                listactivity();
            }
        });
        derivative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                array=getResources().getStringArray(R.array.derivatives);
                title="Derivative Formulas";
                listactivity();
            }
        });
        integration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                array=getResources().getStringArray(R.array.integration);
                title="Integration  Formulas";
                inter();
            }
        });
    }

    /**
     * Shows the interstitial if it is loaded, otherwise opens the list now. Any exception thrown
     * by isLoaded or show also falls back to the list, so the tap still leads somewhere.
     */
    public void inter(){
        try {

            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {

                listactivity();
            }
        }catch (Exception e){
            listactivity();
        }
        // When the ad is dismissed, the listener opens the list for the current array and title,
        // then requests a fresh ad for later taps.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                listactivity();
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    /**
     * Starts TopicList with the current array as "s1" and title as "s2". TopicList reads these
     * exact keys, so renaming either side breaks the hand-off.
     */
    public void listactivity(){
        Intent intent = new Intent(MainActivity.this, TopicList.class);
        intent.putExtra("s1", array);
        intent.putExtra("s2", title);
        startActivity(intent);

    }
}
