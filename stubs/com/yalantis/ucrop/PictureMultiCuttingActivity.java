// Stand-in for PictureSelector's fork of uCrop (PictureMultiCuttingActivity, the multi-crop screen): published only on jitpack.
// With no crop gestures to make, it crops every picture of the cut list as the screen opens (centred, to the
// aspect ratio, within the maximum size, JPEG at the compression quality), then returns the CutInfo list.
// Needs <activity android:name="com.yalantis.ucrop.PictureMultiCuttingActivity"/> in the manifest (the library's
// own manifest declares it).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.CutInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureMultiCuttingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> cuts = intent.getStringArrayListExtra(UCropMulti.Options.EXTRA_CUT_CROP);
        Uri output = intent.getParcelableExtra(UCropMulti.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCropMulti.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCropMulti.EXTRA_ASPECT_RATIO_Y, 0);
        int maxWidth = intent.getIntExtra(UCropMulti.EXTRA_MAX_SIZE_X, 0);
        int maxHeight = intent.getIntExtra(UCropMulti.EXTRA_MAX_SIZE_Y, 0);
        int quality = intent.getIntExtra(UCropMulti.Options.EXTRA_COMPRESSION_QUALITY, 90);

        ArrayList<CutInfo> list = new ArrayList<>();
        try {
            for (int i = 0; cuts != null && i < cuts.size(); i++) {
                String path = cuts.get(i);
                File outFile = i == 0 && output != null
                        ? new File(output.getPath())
                        : new File(getCacheDir(), System.currentTimeMillis() + "_" + i + ".jpg");
                crop(path, outFile, ratioX, ratioY, maxWidth, maxHeight, quality);
                list.add(new CutInfo(path, outFile.getAbsolutePath()));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(UCropMulti.EXTRA_OUTPUT_URI_LIST, list);
        setResult(RESULT_OK, result);
        finish();
    }

    private static void crop(String path, File outFile, float ratioX, float ratioY, int maxWidth, int maxHeight,
                             int quality) throws IOException {
        // The file is decoded as stored, with no EXIF orientation applied, unlike uCrop, which
        // reads the EXIF orientation and turns the picture upright before cropping; a photo stored
        // sideways with an orientation tag comes out sideways here.
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("cannot decode " + path);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                cropWidth = Math.round(height * ratioX / ratioY);
            } else {
                cropHeight = Math.round(width * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / cropped.getWidth(), (float) maxHeight / cropped.getHeight()));
        }
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(outFile);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }
}
