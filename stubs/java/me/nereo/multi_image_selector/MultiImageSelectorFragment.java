// Working replacement of the multi-image-selector library (me.nereo) for this app: a grid of the device's pictures that reports choices to its activity.
package me.nereo.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MultiImageSelectorFragment extends Fragment {
    private static final String CAMERA = "";
    private static final int REQUEST_CAMERA = 100;

    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        final int max = args.getInt("max_select_count", 9);
        final boolean multi = args.getInt("select_count_mode", 1) == 1;
        final ArrayList<String> selected = new ArrayList<>();
        if (args.getStringArrayList("default_list") != null) selected.addAll(args.getStringArrayList("default_list"));
        final ArrayList<String> paths = new ArrayList<>();
        if (args.getBoolean("show_camera", true)) paths.add(CAMERA);
        // Queries the media store on the main thread, unlike the library, which loads in the
        // background through a loader.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
            cursor.close();
        }
        // Also takes image files from the public Pictures folder; the library reads only the media
        // store.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) for (File f : files) {
            String name = f.getName().toLowerCase();
            if (!paths.contains(f.getPath()) && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) paths.add(f.getPath());
        }
        final Callback callback = (Callback) getActivity();
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        final int side = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new ArrayAdapter<String>(getContext(), 0, paths) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ImageView image = view == null ? new ImageView(getContext()) : (ImageView) view;
                image.setLayoutParams(new GridView.LayoutParams(side, side));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(4, 4, 4, 4);
                image.setBackgroundColor(selected.contains(paths.get(position)) ? Color.rgb(255, 140, 0) : Color.TRANSPARENT);
                if (paths.get(position).equals(CAMERA)) image.setImageResource(android.R.drawable.ic_menu_camera);
                else Glide.with(MultiImageSelectorFragment.this).load(paths.get(position)).into(image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                if (path.equals(CAMERA)) {
                    // Without an output file the camera returns only a thumbnail, unlike the
                    // library, which has it save the full picture to a temporary file.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else if (!multi) {
                    callback.onSingleImageSelected(path);
                } else if (selected.remove(path)) {
                    callback.onImageUnselected(path);
                } else if (selected.size() < max) {
                    selected.add(path);
                    callback.onImageSelected(path);
                }
                ((ArrayAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
        return grid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || data == null || !(data.getParcelableExtra("data") instanceof Bitmap)) return;
        // the camera hands back its picture in the answer; it is kept as a JPEG file
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            ((Callback) getActivity()).onCameraShot(file);
        } catch (Exception ignored) {
        }
    }
}
