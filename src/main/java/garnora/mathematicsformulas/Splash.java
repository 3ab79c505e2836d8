/*
 * Shows a splash layout while a background thread sleeps three seconds, then starts MainActivity;
 * the splash finishes itself when paused.
 */
package garnora.mathematicsformulas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Thread(){
            @Override
            public void run() {
                try {
                    sleep(3000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    // Placed in finally, so MainActivity starts even if the sleep is interrupted.
                    Intent i=new Intent(Splash.this,MainActivity.class);
                    startActivity(i);
                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes the splash from the back stack, so Back from MainActivity
        // does not return here.
        finish();
    }

}
