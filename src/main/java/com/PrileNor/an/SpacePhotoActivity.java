/*
 * Displays the one SpacePhoto passed in the launching Intent and tints the screen behind it from
 * the image's colours. It offers two actions on that image: saving it as a JPEG under the public
 * Pictures folder, or setting it as the device wallpaper. Each action starts its own Glide load of
 * the photo's URL and does its work only in the callback once the bitmap arrives. onClick
 * dispatches by view id to download or setaswallpaper; initialize wires both buttons up after the
 * image load has started.
 */
package com.PrileNor.an;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SpacePhotoActivity extends AppCompatActivity implements View.OnClickListener{

    public static final String EXTRA_SPACE_PHOTO = "SpacePhotoActivity.SPACE_PHOTO";
    private ImageView mImageView;
    LinearLayout llSetWallpaper, llDownload;
    Button btn;
    SpacePhoto spacePhoto;
    public static int n;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);

        mImageView = findViewById(R.id.image);

        // SpaceGalleryActivity puts this extra on both of its paths to this screen.
        spacePhoto = getIntent().getParcelableExtra(EXTRA_SPACE_PHOTO);

        Glide.with(this)
                .load(spacePhoto.getUrl())
                .asBitmap()
                .error(R.drawable.ic_cloud_off_red)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        onPalette(Palette.from(resource).generate());
                        mImageView.setImageBitmap(resource);
                        return false;
                    }

                    public void onPalette(Palette palette) {
                        if (null != palette) {
                            // The tinted view is the ImageView's grandparent, so this depends on
                            // the layout nesting the image exactly two containers deep.
                            ViewGroup parent = (ViewGroup) mImageView.getParent().getParent();
                            // Gray is the fallback when the palette finds no dark vibrant swatch.
                            parent.setBackgroundColor(palette.getDarkVibrantColor(Color.GRAY));
                        }
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mImageView);

        initialize();
    }

    private void initialize() {
        llSetWallpaper = findViewById(R.id.llSetWallpaper1);
        llSetWallpaper.setOnClickListener(this);
        // setAlpha takes 0 to 255, so 70 gives about 27% opacity and lets the image show through
        // both button backgrounds.
        llSetWallpaper.getBackground().setAlpha(70);

        llDownload = findViewById(R.id.llDownloadWallpaper);
        llDownload.setOnClickListener(this);
        llDownload.getBackground().setAlpha(70);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDownloadWallpaper:
                download(v);
                break;
            case R.id.llSetWallpaper1:
                setaswallpaper(v);
                break;
        }
    }

    /**
     * SIZE_ORIGINAL asks Glide for the full-resolution bitmap rather than one scaled to fit a
     * view.
     */
    public void download(View view) {
        Glide.with(this)
                .load(spacePhoto.getUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                        saveImage(bitmap);
                    }
                });
    }

    /**
     * Writes the file as the photo title plus .jpg, for example super3.jpg, into a fixed subfolder
     * of the public Pictures folder. An existing file with the same name is overwritten. Returns
     * the absolute path, or null when the folder cannot be created or the write fails.
     */
    private String saveImage(Bitmap bitmap) {
        String savedImagePath = null;
        String imageFileName = spacePhoto.getTitle() + ".jpg";
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES) + "/SuperMan_Wall");
        boolean success = true;
        // mkdirs also creates any missing parent folders; success stays true when the folder
        // already exists.
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }
        if (success) {
            File imageFile = new File(storageDir, imageFileName);
            savedImagePath = imageFile.getAbsolutePath();
            try {
                OutputStream fOut = new FileOutputStream(imageFile);
                // Quality 100 is the JPEG maximum. compress returns false when the write fails.
                success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
            if (!success) {
                // Nothing valid was written, so there is nothing to scan and no success to report.
                return null;
            }
            //Add the image to the system gallery
            galleryAddPic(savedImagePath);
            Toast.makeText(getApplication(),"Download Successful!",Toast.LENGTH_LONG).show();
        }
        return savedImagePath;
    }

    private void galleryAddPic(String imagePath) {
        // The media scanner indexes the new file so gallery apps list it without waiting for a
        // full rescan.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    public void setaswallpaper(View view) {
        Glide.with(this)
                .load(spacePhoto.getUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());

                        try {
                            // setBitmap replaces the system wallpaper; on IOException only the
                            // stack trace is printed and no toast is shown.
                            myWallpaperManager.setBitmap(bitmap);
                            Toast.makeText(getApplication(),"Wallpaper Changed!" ,Toast.LENGTH_SHORT).show();
                        } catch(IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
