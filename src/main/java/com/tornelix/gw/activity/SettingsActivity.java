package com.tornelix.gw.activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: filled by its issue.
public class SettingsActivity extends AppCompatActivity {
    public void onSettingSelected(int position) {
    }
}
