// Stand-in for bilibili boxing-impl's picker screen (library not served): lists the images in the
// device's Pictures folder, newest first, and returns the tapped one (copied as a JPEG to the crop
// destination when one is given) as an ImageMedia with RESULT_OK.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BoxingActivity extends Activity {
    private Uri mCropDest;
    private int mPlaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCropDest = getIntent().getParcelableExtra(Boxing.EXTRA_CROP_DEST);
        mPlaceHolder = getIntent().getIntExtra(Boxing.EXTRA_PLACEHOLDER, 0);
        final List<File> images = new ArrayList<>();
        // Scans only the public Pictures folder on disk, whereas the library's picker queries the
        // device's media store for images.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "没有图片" : "选择图片");
        title.setTextSize(18);
        title.setPadding(dp(16), dp(12), dp(16), dp(12));
        root.addView(title);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<File>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position));
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(images.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    private void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                out.add(f);
            }
        }
    }

    private View row(File file) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), dp(8), dp(16), dp(8));
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ImageCompressor.decode(file.getPath(), options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / dp(64));
        options.inJustDecodeBounds = false;
        Bitmap thumb = ImageCompressor.decode(file.getPath(), options);
        if (thumb != null) {
            iv.setImageBitmap(thumb);
        } else if (mPlaceHolder != 0) {
            iv.setImageResource(mPlaceHolder);
        }
        row.addView(iv, new LinearLayout.LayoutParams(dp(64), dp(64)));
        TextView name = new TextView(this);
        name.setText(file.getName());
        name.setPadding(dp(12), 0, 0, 0);
        row.addView(name);
        return row;
    }

    private void pick(File file) {
        String path = file.getPath();
        // With a crop destination, the whole image is re-encoded as a JPEG at quality 90 and no
        // crop step follows, whereas the library passes it to its configured crop engine so the
        // user can crop it.
        if (mCropDest != null) {
            Bitmap bitmap = ImageCompressor.decode(path, null);
            File dest = new File(mCropDest.getPath());
            try {
                dest.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(dest);
                boolean written = bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();
                if (!written) {
                    Toast.makeText(this, "图片无法读取", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (IOException e) {
                Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            path = dest.getPath();
        }
        ArrayList<BaseMedia> result = new ArrayList<>();
        result.add(new ImageMedia(path));
        setResult(RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, result));
        finish();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
