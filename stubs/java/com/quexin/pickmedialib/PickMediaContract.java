// Stand-in for the media picker's activity-result contract (see PickMediaOptions.java): opens Android's own
// picker and gives back the picked items.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickMediaOptions, PickMediaResult> {
    private PickMediaOptions options = new PickMediaOptions();

    @Override
    public Intent createIntent(Context context, PickMediaOptions input) {
        options = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.imagesOnly ? "image/*" : "*/*");
        if (input.maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickMediaResult parseResult(int resultCode, Intent intent) {
        List<PickedMedia> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && picked.size() < options.maxCount; i++) {
                    picked.add(new PickedMedia(clip.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                picked.add(new PickedMedia(intent.getData().toString()));
            }
        }
        return new PickMediaResult(resultCode == Activity.RESULT_OK, options.requestCode, picked);
    }
}
