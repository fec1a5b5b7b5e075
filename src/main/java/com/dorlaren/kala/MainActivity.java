package com.dorlaren.kala;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlaren.kala.tabfirst.view.HomeFragment;

/**
 * Launcher: hosts the home tab and keeps the study-hall url the home data delivers.
 */
public class MainActivity extends AppCompatActivity {
    private String studyHallUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }

    public void setStudyHallUrl(String studyHallUrl) {
        this.studyHallUrl = studyHallUrl;
    }
}
