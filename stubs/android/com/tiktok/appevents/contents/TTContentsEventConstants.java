// Stand-in for the TikTok Business SDK's TTContentsEventConstants: the currencies the app reports.
package com.tiktok.appevents.contents;

public class TTContentsEventConstants {
    public enum Currency {
        USD
    }
}
