package com.tornelix.gw.activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: filled by its issue.
public class CompanyInfoActivity extends AppCompatActivity {
}
