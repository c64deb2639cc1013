// Plain stand-in for the image-preview library, which no public registry serves: a full-screen
// dialog paging through the images from the given index, with a close button and a download
// button when their flags are set.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<String> images = new ArrayList<>();
    private boolean showDownload;
    private boolean showClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context value) {
        context = value;
        return this;
    }

    /** The image shown first. */
    public ImagePreview setIndex(int value) {
        index = value;
        return this;
    }

    public ImagePreview setImageList(List<String> value) {
        images = new ArrayList<>(value);
        return this;
    }

    public ImagePreview setShowDownButton(boolean value) {
        showDownload = value;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean value) {
        showClose = value;
        return this;
    }

    /** Shows the preview. */
    public void start() {
        // Shows a Dialog on the given context, where the library's start() opens its own preview
        // activity; this is why tests reach the pager through ShadowDialog.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        List<String> list = images;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                Glide.with(context).load(list.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index, false);
        root.addView(pager);
        if (showClose) {
            root.addView(button("关闭", v -> dialog.dismiss()), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        if (showDownload) {
            root.addView(button("下载", v -> download(list.get(pager.getCurrentItem()))), new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(32, 32, 32, 32);
        button.setOnClickListener(listener);
        return button;
    }

    /** Copies the image into the app's pictures folder. */
    private void download(String url) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            String message;
            File target = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Uri.parse(url).getLastPathSegment());
            String asset = "file:///android_asset/";
            try (InputStream in = url.startsWith(asset) ? app.getAssets().open(url.substring(asset.length()))
                    : url.startsWith("http") ? new URL(url).openStream()
                    : app.getContentResolver().openInputStream(Uri.parse(url))) {
                target.getParentFile().mkdirs();
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                message = "已保存到 " + target.getPath();
            } catch (Exception e) {
                message = "保存失败";
            }
            String text = message;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
