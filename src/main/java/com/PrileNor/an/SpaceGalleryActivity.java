/*
 * Shows the photo catalogue in a two-column grid under a banner ad, and places an interstitial ad
 * between a tap on a photo and the detail screen. A tap stores its adapter position in the static
 * position1. If the interstitial is loaded, the ad is shown and the ad's close callback later
 * opens the detail screen using position1. Otherwise the detail screen opens at once. Both paths
 * pass the chosen SpacePhoto as a parcelable extra, and closing the ad triggers a new ad request
 * so a later tap can show one again.
 */
package com.PrileNor.an;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SpaceGalleryActivity extends AppCompatActivity {

    private AdView mAdView;
    /**
     * Position of the last tapped grid item, kept here because the ad's close callback receives no
     * position of its own and reads this value to pick the photo.
     */
    public static int position1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_gallery);

        mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is loaded once here and is reloaded only from onAdClosed, so after it
        // has been shown it is not ready again until that reload completes.
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.interAd1));
        AdRequest ad = new AdRequest.Builder().build();
        mInterstitialAd1.loadAd(ad);

        // Two columns, so the 65 photos from getSpacePhotos fill 33 rows, with the last row
        // holding a single item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);

        RecyclerView rv_photos = findViewById(R.id.rv_images);
        rv_photos.setHasFixedSize(true);
        rv_photos.setLayoutManager(gridLayoutManager);
        rv_photos.setAdapter(new ImageGalleryAdapter(this, SpacePhoto.getSpacePhotos()));

    }

    /**
     * Assigned in onCreate and reached by the adapter's holders and listener through the enclosing
     * activity.
     */
    InterstitialAd mInterstitialAd1;
    private void showInterstitial() {

        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
    }

    /**
     * Builds a fresh request on each call; it runs from onAdClosed after every shown ad.
     */
    public void requestNewInterstitial1() {
        AdRequest ad = new AdRequest.Builder().build();
        mInterstitialAd1.loadAd(ad);
    }

    private class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.MyViewHolder>{

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            public ImageView mPhotoImageView;

            public MyViewHolder(View itemView) {
                super(itemView);
                mPhotoImageView = itemView.findViewById(R.id.iv_photo);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while a holder is not bound to an adapter
                // item, hence the check before indexing mSpacePhotos.
                int pos = getAdapterPosition();
                position1 = pos;
                if (pos != RecyclerView.NO_POSITION){
                    SpacePhoto spacePhoto = mSpacePhotos[pos];

                    // When the ad is ready the detail screen is not started here; onAdClosed
                    // starts it later from position1, which was stored just above.
                    if (mInterstitialAd1.isLoaded()) {
                        mInterstitialAd1.show();
                    } else {
                        Intent intent = new Intent(mContext, SpacePhotoActivity.class);
                        intent.putExtra(SpacePhotoActivity.EXTRA_SPACE_PHOTO, spacePhoto);
                        startActivity(intent);
                    }
                }

            }
        }

        private Context mContext;
        private SpacePhoto[] mSpacePhotos;

        public ImageGalleryAdapter(Context context, SpacePhoto[] spacePhotos) {
            mContext = context;
            mSpacePhotos = spacePhotos;
        }

        @Override
        public ImageGalleryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Runs for every new view holder and replaces the listener on the one shared
            // interstitial each time; all the listeners are identical, so whichever was set last
            // behaves the same.
            mInterstitialAd1.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed() {

                    SpacePhoto spacePhoto = mSpacePhotos[position1];

                    Intent intent = new Intent(mContext, SpacePhotoActivity.class);
                    intent.putExtra(SpacePhotoActivity.EXTRA_SPACE_PHOTO, spacePhoto);
                    startActivity(intent);

                    // Load the next interstitial.
                    requestNewInterstitial1();

                }

                @Override
                public void onAdLoaded() {}
            });

            // attachToRoot is false because RecyclerView attaches the view itself; parent is still
            // passed so the item layout's size parameters are resolved against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo,parent,false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            SpacePhoto spacePhoto = mSpacePhotos[position];

            // The placeholder stays in the cell until the image finishes loading; it also remains
            // if the load fails, since no error drawable is set.
            Glide.with(mContext)
                    .load(spacePhoto.getUrl())
                    .placeholder(R.drawable.ic_cloud_off_red)
                    .into(holder.mPhotoImageView);
        }

        @Override
        public int getItemCount() {
            return mSpacePhotos.length;
        }
    }
}
