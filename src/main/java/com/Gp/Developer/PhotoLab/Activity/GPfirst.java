/*
 * Entry screen that loads a banner into the adView1 view and opens GPArtsStartActivity each time
 * the rl_edit1 layout is tapped.
 */
package com.Gp.Developer.PhotoLab.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.Gp.Developer.PhotoLab.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GPfirst extends AppCompatActivity
{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gpfirst);
        AdView adView1 = (AdView) findViewById(R.id.adView1);
        // addTestDevice makes requests from the device with this id count as test requests, so
        // that device gets test ads while other devices get normal ones.
        AdRequest adRequest = new AdRequest
                .Builder()
                .addTestDevice("75651DDCBB98C2A2F79A0300315EFD00")
                .build();
        adView1.loadAd(adRequest);
        LinearLayout rl_edit1 = (LinearLayout) findViewById(R.id.rl_edit1);
        rl_edit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new intent is built on each tap, and this screen is not finished, so it stays
                // on the back stack.
                Intent i = new Intent(GPfirst.this, GPArtsStartActivity.class);
                startActivity(i);
            }
        });

}
}
