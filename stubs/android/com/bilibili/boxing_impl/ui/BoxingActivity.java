/*
 * Stand-in for the Bilibili Boxing picker's screen (com.bilibili.boxing_impl), which no registry
 * serves: lists the image files of the device's pictures folder by name. One picture: the one
 * tapped comes back. Several: taps select and unselect (up to the max count) and 确定 returns
 * the selected ones, in the order tapped. Boxing.getResult reads them back.
 */
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class BoxingActivity extends Activity {

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private final ArrayList<String> selected = new ArrayList<>();
    private boolean multi;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multi = getIntent().getBooleanExtra(Boxing.EXTRA_MULTI, false);
        maxCount = getIntent().getIntExtra(Boxing.EXTRA_MAX_COUNT, 9);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final File file : imageFiles()) {
            final TextView row = new TextView(this);
            row.setText(file.getName());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPick(row, file.getAbsolutePath());
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(MATCH, WRAP));
        }
        scroll.addView(list, new ScrollView.LayoutParams(MATCH, WRAP));
        root.addView(scroll, new LinearLayout.LayoutParams(MATCH, 0, 1));
        if (multi) {
            TextView confirm = new TextView(this);
            confirm.setText("确定");
            confirm.setPadding(padding, padding, padding, padding);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected.isEmpty()) {
                        finishWith(selected);
                    }
                }
            });
            root.addView(confirm, new LinearLayout.LayoutParams(MATCH, WRAP));
        }
        setContentView(root);
    }

    // the image files of the pictures folder, by name
    private File[] imageFiles() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        ArrayList<File> images = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                images.add(file);
            }
        }
        File[] sorted = images.toArray(new File[0]);
        Arrays.sort(sorted);
        return sorted;
    }

    private void onPick(TextView row, String path) {
        if (!multi) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else if (selected.remove(path)) {
            row.setSelected(false);
            row.setBackgroundColor(Color.TRANSPARENT);
        } else if (selected.size() < maxCount) {
            selected.add(path);
            row.setSelected(true);
            row.setBackgroundColor(Color.LTGRAY);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(Boxing.EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
