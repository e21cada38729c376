// Stand-in for a piece of the host: Robolectric 4.18.1's WallpaperManager shadow names this API 36
// class, which the SDK 35 android-all lacks. Only the member that the shadow calls.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {

    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
