// Working replacement of the ImagePicker library (com.lzy) for this app: a grid of the device's pictures, or with EXTRAS_TAKE_PICKERS
// the device camera writing into a new file among the app's pictures; the chosen or taken ones go back as ImageItems.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button done;
    private File taken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            taken = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", taken)), 1);
            return;
        }
        // Only one flat grid of all pictures is shown, with no folder list, preview or crop as the
        // library offers.
        final int limit = ImagePicker.getInstance().getSelectLimit();
        final ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
            cursor.close();
        }
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) for (File f : files) {
            String name = f.getName().toLowerCase();
            if (!paths.contains(f.getPath()) && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) paths.add(f.getPath());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setEnabled(false);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final int side = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = view == null ? new ImageView(getContext()) : (ImageView) view;
                image.setLayoutParams(new GridView.LayoutParams(side, side));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(4, 4, 4, 4);
                image.setBackgroundColor(indexOf(paths.get(position)) >= 0 ? Color.rgb(255, 140, 0) : Color.TRANSPARENT);
                Glide.with(ImageGridActivity.this).load(paths.get(position)).into(image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = indexOf(paths.get(position));
                if (index >= 0) selected.remove(index);
                else if (selected.size() < limit) selected.add(new ImageItem(paths.get(position)));
                // Here a limit of 1 ends the screen at the first tap; in the library that
                // behaviour follows multi-select mode, not the limit.
                if (limit == 1 && selected.size() == 1) {
                    finishWithSelection();
                    return;
                }
                done.setEnabled(!selected.isEmpty());
                done.setText("完成" + selected.size() + "/" + limit);
                ((ArrayAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) finish();
        else {
            selected.add(new ImageItem(taken.getPath()));
            finishWithSelection();
        }
    }

    private int indexOf(String path) {
        for (int i = 0; i < selected.size(); i++) if (selected.get(i).path.equals(path)) return i;
        return -1;
    }

    private void finishWithSelection() {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selected));
        finish();
    }
}
