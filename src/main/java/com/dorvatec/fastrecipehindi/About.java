package com.dorvatec.fastrecipehindi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About screen: one text with the app's name and what it offers.
 */
public class About extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
