/*
 * Screen showing a grid of patterns from PatternGridAdapter above a banner loaded with a default
 * AdRequest. onCreate sets the content view first, because both the ad lookup and setupGrid find
 * views in activity_paternlist.
 */
package com.normerio.monogram;

import adapter.PatternGridAdapter;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PatternListActivity  extends AppCompatActivity {

    private GridView gridView;
    private PatternGridAdapter gridAdapter;

    private void setupGrid(){
        gridView = findViewById(R.id.grid_view);
        // The adapter gets only the activity; the grid's contents come from PatternGridAdapter
        // itself.
        gridAdapter = new PatternGridAdapter(this);
        gridView.setAdapter(gridAdapter);
    }

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paternlist);


        AdRequest adRequest = new AdRequest.Builder().build();
        adView = findViewById(R.id.ad_view);
        adView.loadAd(adRequest);

        setupGrid();

    }
}
