package com.ixtevo.playlet.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An episode (App.Movie.EpisodeV2 items, App.MovieEpisode.Info), with the user's state sent along:
 * is_buy 1 when this user may watch it (free, bought or covered by VIP); is_vip 3 when coins can't
 * buy it (VIP only); is_buyout 1 when it can be bought out through Google Play (price, symbol,
 * google_product_id); is_ads 1 when watching ads unlocks it (ads_current of ads_count watched,
 * watch_ads 1 a rewarded ad with url_ads as the unit id, else the url_ads page for times seconds).
 * user_vip_status, user_coins and user_coupon are the user's, as in UserInfo.
 */
public class VideoChapter implements Parcelable {
    public int id;
    public int video_id;
    public String source_path;
    public int coins;
    private int is_vip;
    private int is_buy;
    private int is_buyout;
    private int is_ads;
    public int ads_current;
    public int ads_count;
    public int watch_ads;
    public int times;
    public String url_ads;
    public String price;
    public String symbol;
    public String google_product_id;
    public int user_vip_status;
    public int user_coins;
    public int user_coupon;

    public VideoChapter() {
    }

    public int get_is_vip() {
        return is_vip;
    }

    public void set_is_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int is_buyout() {
        return is_buyout;
    }

    public boolean is_ads() {
        return is_ads == 1;
    }

    public boolean isCanWatch() {
        return is_buy == 1;
    }

    protected VideoChapter(Parcel in) {
        id = in.readInt();
        video_id = in.readInt();
        source_path = in.readString();
        coins = in.readInt();
        is_vip = in.readInt();
        is_buy = in.readInt();
        is_buyout = in.readInt();
        is_ads = in.readInt();
        ads_current = in.readInt();
        ads_count = in.readInt();
        watch_ads = in.readInt();
        times = in.readInt();
        url_ads = in.readString();
        price = in.readString();
        symbol = in.readString();
        google_product_id = in.readString();
        user_vip_status = in.readInt();
        user_coins = in.readInt();
        user_coupon = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(video_id);
        dest.writeString(source_path);
        dest.writeInt(coins);
        dest.writeInt(is_vip);
        dest.writeInt(is_buy);
        dest.writeInt(is_buyout);
        dest.writeInt(is_ads);
        dest.writeInt(ads_current);
        dest.writeInt(ads_count);
        dest.writeInt(watch_ads);
        dest.writeInt(times);
        dest.writeString(url_ads);
        dest.writeString(price);
        dest.writeString(symbol);
        dest.writeString(google_product_id);
        dest.writeInt(user_vip_status);
        dest.writeInt(user_coins);
        dest.writeInt(user_coupon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoChapter> CREATOR = new Creator<VideoChapter>() {
        @Override
        public VideoChapter createFromParcel(Parcel in) {
            return new VideoChapter(in);
        }

        @Override
        public VideoChapter[] newArray(int size) {
            return new VideoChapter[size];
        }
    };
}
