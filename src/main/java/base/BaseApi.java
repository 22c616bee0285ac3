package base;

/** Marker of the app's Retrofit service interfaces. */
public interface BaseApi {
}
