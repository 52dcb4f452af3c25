/*
 * Shows a plain AppCompat screen from activity_main1. It switches to a light status bar, inflates
 * the layout, then looks up its title bar view.
 */
package com.prisavan.module_interaction.ui.page.faq;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.bar.TitleBar;
import com.prisavan.module_interaction.R;

import qiu.niorgai.StatusBarCompat;

public final class Main1Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸式状态栏
        StatusBarCompat.changeToLightStatusBar(this);
        setContentView(R.layout.activity_main1);
        TitleBar titleBar = findViewById(R.id.tb_main_bar_click);
    }
}
