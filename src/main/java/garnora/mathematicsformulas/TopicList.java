/*
 * Lists the topic strings received from MainActivity and opens each tapped topic in Webview.
 * onCreate reads the array ("s1") and heading ("s2") from the starting intent, binds the array to
 * the list and loads a banner and an interstitial ad. Taps on even positions try to show the
 * interstitial first and open the page after it closes. Taps on odd positions open the page at
 * once.
 */
package garnora.mathematicsformulas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TopicList extends AppCompatActivity {
    ArrayAdapter arrayAdapter;
    TextView title_name;
    String title;
    ListView mainlv;
    String[] topics;
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        // Reuses the banner's AdRequest for the interstitial; onAdClosed later builds a new
        // request for each reload.
        interstitial.loadAd(adRequest);
        title_name= findViewById(R.id.topic_name);
        Intent intent = getIntent();
        topics=intent.getStringArrayExtra("s1");
        title=intent.getStringExtra("s2");
        title_name.setText(title);
        mainlv= findViewById(R.id.main_lv);
        arrayAdapter = new ArrayAdapter<String>(this,
                R.layout.customise, R.id.customise_tv, topics);
        mainlv.setAdapter(arrayAdapter);
        mainlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Only positions 0, 2, 4 and so on go through the ad. For example, a tap on
                // position 3 skips straight to the else branch.
                if(i%2==0) {
                    try {

                        if (interstitial.isLoaded()) {
                            interstitial.show();

                        } else {
                            Intent intent = new Intent(TopicList.this, Webview.class);
                            // The topic string itself becomes the Webview page name, so each array
                            // entry must match an asset file name.
                            intent.putExtra("str", topics[i]);
                            startActivity(intent);

                        }
                    } catch (Exception e) {
                        Intent intent = new Intent(TopicList.this, Webview.class);
                        intent.putExtra("str", topics[i]);
                        startActivity(intent);
                    }
                    // When the ad is dismissed, the listener opens the topic at the final position
                    // i captured from this tap, then requests a new ad for later taps.
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(TopicList.this, Webview.class);
                            intent.putExtra("str", topics[i]);
                            startActivity(intent);
                            interstitial.loadAd(new AdRequest.Builder().build());
                        }
                    });
                }
                else {
                    Intent intent = new Intent(TopicList.this, Webview.class);
                    intent.putExtra("str", topics[i]);
                    startActivity(intent);
                }
            }
        });

    }
}
