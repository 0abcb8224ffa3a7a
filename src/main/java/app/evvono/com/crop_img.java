package app.evvono.com;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;

import e.p.a.d_2;
import e.p.a.f.c_2;

import java.io.File;
import java.io.IOException;

/**
 * Crops the image at the intent's data URI. Done returns the cropped file's URI with RESULT_OK,
 * and Cancel returns RESULT_CANCELED. If loading, cropping or saving fails, no result is set and
 * the activity stays open.
 */
public class crop_img extends AppCompatActivity implements View.OnClickListener {

    public CropImageView cropImageView;
    public ImageButton rotateLeftButton;
    public ImageButton rotateRightButton;
    public ImageButton doneButton;
    public ImageButton cancelButton;

    public Uri sourceUri = null;
    /**
     * Keep in step with the ".jpg" suffix in createOutputUri, or the file name will not match its
     * content.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public final c_2 cropCallback = new c_2() {
        @Override
        public void a() {
        }

        @Override
        public void d(final Throwable e) {

        }
    };

    public final e.p.a.f.b_2 bitmapCallback = new e.p.a.f.b_2() {
        @Override
        public void c(final Bitmap cropped) {
            // Second step of Done: crop, then save to a new cache file, then saveCallback returns
            // the URI.
            d_2 request = cropImageView.B0(cropped);
            request.b(compressFormat);
                request.c(createOutputUri(), saveCallback);
        }

        @Override
        public void d(final Throwable e) {

        }
    };

    public final e.p.a.f.d_2 saveCallback = new e.p.a.f.d_2() {
        @Override
        public void b(final Uri outputUri) {
            final Intent intent = new Intent();
            intent.setData(outputUri);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void d(final Throwable e) {

        }
    };

    /**
     * Each call creates a new, uniquely named file in the cache dir, such as cropped12345.jpg. An
     * IOException is rethrown unchecked and ends the save.
     */
    public final Uri createOutputUri() {
        try {
            return Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
        } catch (final IOException e) {
            throw new RuntimeException("Failed to create temp file for output image", e);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonDone:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cropImageView.H(sourceUri).b(bitmapCallback);
                    }
                });
                break;
            case R.id.buttonRotateLeft:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cropImageView.z0(CropImageView.j_2.ROTATE_M90D);
                    }
                });

                break;
            case R.id.buttonRotateRight:

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cropImageView.z0(CropImageView.j_2.ROTATE_90D);
                    }
                });
                break;
            case R.id.buttonCancel:
                setResult(RESULT_CANCELED);
                finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);

        if (getSupportActionBar() != null) {
            getSupportActionBar().r(true);
            getSupportActionBar().s(true);
        }

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        rotateLeftButton = (ImageButton) findViewById(R.id.buttonRotateLeft);
        rotateRightButton = (ImageButton) findViewById(R.id.buttonRotateRight);
        doneButton = (ImageButton) findViewById(R.id.buttonDone);
        cancelButton = (ImageButton) findViewById(R.id.buttonCancel);

        final Intent intent = getIntent();
        // Null when the activity is started without data.
        sourceUri = intent.getData();


        rotateLeftButton.setOnClickListener(this);
        rotateRightButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // FREE lets the crop frame take any aspect ratio.
        cropImageView.setCropMode(CropImageView.i_2.FREE);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                e.p.a.b_2 loadRequest = cropImageView.l0(sourceUri);
                loadRequest.b(true);
                loadRequest.a(cropCallback);
            }
        });
    }
}
