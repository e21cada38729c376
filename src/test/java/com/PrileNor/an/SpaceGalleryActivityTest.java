/*
 * Tests the launcher's photo grid and how a tap on a cell passes through the interstitial ad
 * before the photo screen opens. Each test starts the activity that the launcher intent names and
 * keeps its RecyclerView; tap clicks a laid-out cell, and openedPhoto pops the next started intent
 * and reads its photo back. InterstitialAd becomes loaded only when the main looper runs the step
 * that loadAd posts, and show closes it at once, so these tests decide whether an ad is ready by
 * whether they idle the looper between taps.
 */
package com.PrileNor.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpaceGalleryActivityTest {

    private SpaceGalleryActivity activity;
    private RecyclerView grid;

    @Before
    public void startLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Building SpaceGalleryActivity directly is only valid because the manifest's launcher
        // names that class, which this assertion checks.
        assertEquals(SpaceGalleryActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(SpaceGalleryActivity.class, launch).setup().get();
        grid = activity.findViewById(R.id.rv_images);
    }

    @Test
    public void gridHoldsAllPhotosInTwoColumns() {
        assertEquals(65, SpacePhoto.getSpacePhotos().length);
        assertEquals(65, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Children exist only because setup has already run the first layout pass; tap depends on
        // this.
        assertTrue(grid.getChildCount() > 0);
        ImageView cell = grid.findViewById(R.id.iv_photo);
        // This is the same color the photo screen shows for an image that failed to load.
        assertEquals(Color.rgb(0xD3, 0x2F, 0x2F), ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0));
        View banner = activity.findViewById(R.id.adView1);
        // The banner's top lies at or below the grid's bottom, so the banner never covers a cell.
        assertTrue(banner instanceof AdView && banner.getTop() >= grid.getBottom());
    }

    @Test
    public void tapWhileNoInterstitialIsLoadedOpensThePhotoAtOnce() {
        tap(0); // shows the loaded interstitial; its close asks for a new one
        assertEquals("super1", openedPhoto().getTitle());
        // Closing the shown ad only posts the next load, and nothing has idled the looper since.
        assertFalse(activity.mInterstitialAd1.isLoaded());

        tap(3); // before the new interstitial has loaded
        SpacePhoto photo = openedPhoto();
        assertEquals("super4", photo.getTitle());
        assertEquals(SpacePhoto.getSpacePhotos()[3].getUrl(), photo.getUrl());
        // Nothing has idled the looper between the two taps, so the second tap still finds no
        // loaded ad.
        assertFalse(activity.mInterstitialAd1.isLoaded());
    }

    @Test
    public void tapWhileInterstitialIsLoadedOpensTheTappedPhotoWhenItCloses() {
        assertTrue(activity.mInterstitialAd1.isLoaded());
        tap(1);
        assertEquals("super2", openedPhoto().getTitle());
        assertFalse(activity.mInterstitialAd1.isLoaded());

        // Idling runs the load that the close posted, so the next tap meets a loaded ad again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mInterstitialAd1.isLoaded());
        tap(2);
        assertEquals("super3", openedPhoto().getTitle());
        assertFalse(activity.mInterstitialAd1.isLoaded());
    }

    @Test
    public void tapWhileLayoutIsPendingDoesNothing() {
        // This marks the data as changed without running a new layout, so the existing child's
        // adapter position is pending when it is clicked.
        grid.getAdapter().notifyDataSetChanged();
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.mInterstitialAd1.isLoaded());
    }

    private void tap(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only cells on screen can be tapped.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The photo of the activity started last, read back as SpacePhotoActivity gets it. */
    private SpacePhoto openedPhoto() {
        // getNextStartedActivity removes the intent it returns, so each call to openedPhoto sees
        // the next start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpacePhotoActivity.class.getName(), started.getComponent().getClassName());
        // A parcel round trip unmarshals the extra as the receiving activity would, instead of
        // handing back the object that was put in.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without SpacePhoto's class loader the parcelled extra could not be rebuilt.
        received.setExtrasClassLoader(SpacePhoto.class.getClassLoader());
        return received.getParcelableExtra(SpacePhotoActivity.EXTRA_SPACE_PHOTO);
    }
}
