/*
 * Shows one formula page. The "str" extra is both the heading text and the name of an HTML file
 * under the app's assets, which is loaded into a WebView with JavaScript enabled.
 */
package garnora.mathematicsformulas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Webview extends AppCompatActivity {
    TextView title1;
    WebView webView;
    String pageName,subtitle;
    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        title1= findViewById(R.id.title1);
        webView= findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        Intent intent = getIntent();
        pageName=intent.getStringExtra("str");
        title1.setText(pageName);
        String url="file:///android_asset/"+pageName+".html";
        webView.loadUrl(url);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
    }
}
