/*
 * Shows the image given as intent data in a free-form crop view, with rotate buttons, and returns
 * the cropped result to the caller. Done chains three asynchronous steps. First it crops
 * sourceUri. cropCallback then saves the bitmap as JPEG into a new cache file. saveCallback then
 * sets RESULT_OK with that file's URI and finishes. Cancel returns RESULT_CANCELED without
 * touching the view.
 */
package app.evvono.com;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.LoadRequest;
import com.isseiaoki.simplecropview.SaveRequest;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;
import java.io.IOException;

public class crop_img extends AppCompatActivity implements View.OnClickListener {

    public CropImageView cropImageView;
    public ImageButton rotateLeftButton;
    public ImageButton rotateRightButton;
    public ImageButton doneButton;
    public ImageButton cancelButton;

    /**
     * Assigned from intent data in onCreate. Both the load and the crop read it, so the crop is
     * taken from the source image, not from the thumbnail on screen.
     */
    public Uri sourceUri = null;
    /**
     * Used only by the save step; it matches the ".jpg" suffix of the output file.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public final LoadCallback loadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(final Throwable e) {

        }
    };

    public final CropCallback cropCallback = new CropCallback() {
        @Override
        public void onSuccess(final Bitmap cropped) {
            // Each crop writes to a freshly created temp file; the saved URI then reaches
            // saveCallback.
            SaveRequest request = cropImageView.save(cropped);
            request.compressFormat(compressFormat);
                request.execute(createOutputUri(), saveCallback);
        }

        @Override
        public void onError(final Throwable e) {

        }
    };

    public final SaveCallback saveCallback = new SaveCallback() {
        @Override
        public void onSuccess(final Uri outputUri) {
            final Intent intent = new Intent();
            intent.setData(outputUri);
            // The caller reads the cropped file's URI from getData on the result intent.
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError(final Throwable e) {

        }
    };

    /**
     * Creates a new empty file named "cropped…jpg" in the app cache directory. An IOException is
     * rethrown unchecked, and because this runs inside cropCallback it surfaces from that
     * callback.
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
                // onClick already runs on the main thread, so runOnUiThread runs the block at
                // once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cropImageView.crop(sourceUri).execute(cropCallback);
                    }
                });
                break;
            case R.id.buttonRotateLeft:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rotation applies to the view, and the crop then uses the rotated frame
                        // on the source.
                        cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    }
                });

                break;
            case R.id.buttonRotateRight:

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    }
                });
                break;
            case R.id.buttonCancel:
                // Cancel finishes with no data, so the caller can tell it apart from a saved crop.
                setResult(RESULT_CANCELED);
                finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_img);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        cropImageView = findViewById(R.id.cropImageView);
        rotateLeftButton = findViewById(R.id.buttonRotateLeft);
        rotateRightButton = findViewById(R.id.buttonRotateRight);
        doneButton = findViewById(R.id.buttonDone);
        cancelButton = findViewById(R.id.buttonCancel);

        sourceUri = getIntent().getData();


        rotateLeftButton.setOnClickListener(this);
        rotateRightButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // FREE lets the frame take any aspect ratio.
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadRequest loadRequest = cropImageView.load(sourceUri);
                // Loads a reduced image for display only; crop(sourceUri) reads the source again.
                loadRequest.useThumbnail(true);
                loadRequest.execute(loadCallback);
            }
        });
    }
}
