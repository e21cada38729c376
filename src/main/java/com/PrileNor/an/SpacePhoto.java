/*
 * Holds one photo's image address and title, and writes itself into a Parcel so that a SpacePhoto
 * can travel in an Intent extra from the gallery to the detail screen. writeToParcel and the
 * Parcel constructor handle the two strings in the same order, url first and then title. CREATOR
 * is the entry point the framework uses to rebuild an instance on the receiving side.
 * getSpacePhotos supplies the fixed catalogue that the gallery indexes by grid position.
 */
package com.PrileNor.an;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain mutable holder; the setters change only this object, not data already written into a
 * Parcel.
 */
public class SpacePhoto implements Parcelable{

    private String mUrl;
    private String mTitle;

    /**
     * Neither argument is checked. Parcel.writeString accepts null, and the Parcel constructor
     * reads it back as null.
     */
    public SpacePhoto(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; reversing either side would
     * swap url and title on the receiving screen.
     */
    protected SpacePhoto(Parcel in) {
        mUrl = in.readString();
        mTitle = in.readString();
    }

    /**
     * Required by Parcelable: getParcelableExtra in SpacePhotoActivity uses this field to rebuild
     * the object from the Intent.
     */
    public static final Creator<SpacePhoto> CREATOR = new Creator<SpacePhoto>() {
        @Override
        public SpacePhoto createFromParcel(Parcel in) {
            return new SpacePhoto(in);
        }

        @Override
        public SpacePhoto[] newArray(int size) {
            return new SpacePhoto[size];
        }
    };

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Builds a new array of 65 entries on every call, titled super1 through super65 in order, so
     * index i has title super followed by i+1. For example, tapping grid position 2 opens super3,
     * and downloading it saves super3.jpg. Because each call creates new objects, changing a
     * returned entry does not affect later calls or the gallery's own array.
     */
    public static SpacePhoto[] getSpacePhotos(){
        return new SpacePhoto[]{
                new SpacePhoto(
                        "https://i.pinimg.com/564x/48/1a/3c/481a3c8f0e929e66081e5a19bbcfdfd2.jpg"
                        ,"super1"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/09/6b/96/096b9641dc635613f16391580a07f3f2.jpg",
                        "super2"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/c1/25/d5/c125d523d33ed2cd4e078f081a22739a.jpg",
                        "super3"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/35/e5/c5/35e5c50c4f1771fbab8d26f7b86200b7.jpg",
                        "super4"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/09/2a/aa/092aaa8d6c91e36da38e42f5377d4eda.jpg",
                        "super5"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/82/1e/62/821e622a377a3d00d765cbcef2b517eb.jpg",
                        "super6"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/c8/2b/8e/c82b8e7a02ad58f8d36fddb5167f0f92.jpg",
                        "super7"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/26/df/2d/26df2d20fd32f91ac214ba7b9a1e0763.jpg",
                        "super8"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/92/58/f4/9258f4fc947a44da3071444c76929f3b.jpg",
                        "super9"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/df/11/69/df1169a460fd738091e819eb2fc61187.jpg",
                        "super10"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/29/30/7d/29307dcd4f91516685bb644ba84061a8.jpg",
                        "super11"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/ae/a7/43/aea743fd944aa096af21931ffcd8b2a6.jpg",
                        "super12"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/63/ce/54/63ce544fe6d60a3859082689245556a7.jpg",
                        "super13"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/9d/5c/b6/9d5cb63a09aeae63a1e5da05401184bc.jpg",
                        "super14"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/b7/5e/7c/b75e7cc731e6420d4cdb24057ca98d9a.jpg",
                        "super15"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/9f/ea/ac/9feaacf1a54fbcf0f729ad6ad1c6e6c8.jpg",
                        "super16"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/cd/cc/09/cdcc09f4082b335d3ba89a8192787c4b.jpg",
                        "super17"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/b4/96/a6/b496a6ce940ba62f7ccad7936140590d.jpg",
                        "super18"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/b1/05/6f/b1056fd752c46742bb2577368e49674a.jpg",
                        "super19"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/0e/ef/c9/0eefc9d2aa0f0db8f9ee71bca91ce61d.jpg",
                        "super20"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/25/c6/c2/25c6c2760b6fe3204dcbd613fbe49301.jpg",
                        "super21"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/c0/1c/cd/c01ccdf29f6ad915c69a32f077513f8f.jpg",
                        "super22"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/1b/87/63/1b87632d4ee1a6b0b67fc19096718eae.jpg",
                        "super23"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/1f/97/e2/1f97e2acf3b9941d55a02c8922506187.jpg",
                        "super24"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/89/37/93/8937933e1ddec5c7cf7b024b3f07563d.jpg",
                        "super25"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/34/ff/67/34ff6797bcc7013706f5bc4beef17a9f.jpg",
                        "super26"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/cc/b2/5d/ccb25d6ada0f2f3a936d879e60e8d65f.jpg",
                        "super27"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/24/ce/31/24ce31d7aef9eb1aa12a22f10900cf8f.jpg",
                        "super28"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/d8/2f/d0/d82fd016c415716900a57c59d30d11ff.jpg",
                        "super29"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/5b/f7/d9/5bf7d94cfcf5b5dd45fa08bed8ee45ad.jpg",
                        "super30"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/29/a9/78/29a978732e1fee19c15d547af3ca6a2c.jpg",
                        "super31"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/c5/ec/92/c5ec929a22c63d88102c5b1febf36017.jpg",
                        "super32"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/fb/32/0f/fb320f1f8812bad994293195a5308730.jpg",
                        "super33"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/9a/a2/dc/9aa2dc07a99291b14c0c458b5fb231dc.jpg",
                        "super34"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/4a/3d/f3/4a3df3b35a8f284cf0dcc1e789182e41.jpg",
                        "super35"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/b9/eb/5f/b9eb5f49153a2a675da6e4938cad2330.jpg",
                        "super36"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/7a/ea/ad/7aeaad10b90219566809e726d9beb1d4.jpg",
                        "super37"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/3a/c9/de/3ac9de59bc42cb6ccda3262101d27d6d.jpg",
                        "super38"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/80/e1/e5/80e1e5b58caa62c1b1da9daf386d3d12.jpg",
                        "super39"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/c0/f2/28/c0f228f86c3c12e5c2920bb3b193599b.jpg",
                        "super40"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/ff/04/21/ff0421a9c59a28e580780f1f6e3ad69e.jpg",
                        "super41"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/c7/99/e8/c799e8b72e0b6a966910eff4c16589d2.jpg",
                        "super42"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/7f/7e/a0/7f7ea092cf8698cbb982123624a6039c.jpg",
                        "super43"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/a0/c0/a0/a0c0a06c1e9a5ee21b2b039fd88ef276.jpg",
                        "super44"
                ),
                new SpacePhoto(
                        "https://i.pinimg.com/564x/da/ee/38/daee3883720159051cf0610863d99cfa.jpg",
                        "super45"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/86/ba/9b/86ba9b4440a7da4d9d8b2c6865e9e924.jpg",
                        "super46"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/a0/25/4d/a0254da83ed3eb9f9c995cb6a90e6ffb.jpg",
                        "super47"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/58/5b/5e/585b5eaf7646c622f9a9ed67fc210fed.jpg",
                        "super48"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/fa/d6/12/fad612629f7e4741764461b485da74c6.jpg",
                        "super49"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/4b/2d/20/4b2d20506857fd4d7690eec07abdb26f.jpg",
                        "super50"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/a6/7a/15/a67a15ee020500ab03e7bbf6f490c5ed.jpg",
                        "super51"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/d0/0b/c8/d00bc80c322c8bb0cd52e6338d67b499.jpg",
                        "super52"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/be/46/1b/be461bce86a14e07c1728dedb8feb543.jpg",
                        "super53"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/06/d3/56/06d356405396bb249f3d4e0c27197bc7.jpg",
                        "super54"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/09/b8/43/09b8439a55531947c88965f1bf1e5489.jpg",
                        "super55"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/1d/f8/c4/1df8c4e36689d9d6585fcd23dd3228df.jpg",
                        "super56"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/76/23/28/762328d1c62b8e6d7720c79826e4d1cc.jpg",
                        "super57"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/af/fb/7c/affb7c9935b4996770dc5ba600abd355.jpg",
                        "super58"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/f9/a6/c4/f9a6c460914e7b930035f49bc0013120.jpg",
                        "super59"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/0b/bb/de/0bbbdeebcd12f19232ba8b77d1f0bb18.jpg",
                        "super60"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/b1/05/82/b10582c770e11128d82f64d3069c363b.jpg",
                        "super61"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/54/b7/48/54b7483d0ce705bf8308e0f70842493f.jpg",
                        "super62"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/3d/1a/28/3d1a2818758040a5467118ced30e8b2d.jpg",
                        "super63"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/2b/b0/68/2bb068d3cf3b3ff48ec0fce29c765ff6.jpg",
                        "super64"
                ),new SpacePhoto(
                        "https://i.pinimg.com/564x/58/1f/0e/581f0e9ecb0364538b9fb24c7935e0a9.jpg",
                        "super65"
                )
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mUrl);
        parcel.writeString(mTitle);
    }
}
