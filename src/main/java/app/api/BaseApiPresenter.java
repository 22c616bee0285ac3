package app.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixtevo.playlet.MyApplication;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.callback.ResultCallback;
import app.callback.SimpleCallback;
import core.BasePresenter;
import errors.ApiError;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Presenter base of the app's requests: builds the Retrofit services and delivers each reply on
 * the main thread to the presenter's screen. The server's address is the system property
 * "playlet.api.url" (e.g. http://127.0.0.1:8080/), set by the start command and the tests.
 * A reply is {"ret":200,"msg":"","data":...}: data goes to the result callback, any other ret
 * to the error path as an ApiError.
 */
public class BaseApiPresenter<V> extends BasePresenter<V> {

    public static final String URL_PROPERTY = "playlet.api.url";
    private static Retrofit retrofit;

    /** Set when the screen goes: requests already made still reach the server, their replies are dropped. */
    private volatile boolean destroyed;

    public <S> S createService(Class<S> service) {
        return retrofit().create(service);
    }

    private static synchronized Retrofit retrofit() {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) throw new IllegalStateException("set -D" + URL_PROPERTY + " to the server's address");
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(new ReplyConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public <R> void request(Observable<R> call, ResultCallback<V, R> notify) {
        requestWithError(call, notify, null);
    }

    public <R> void requestSimple(Observable<R> call, SimpleCallback<R> notify) {
        requestWithError(call, (view, data) -> notify.onResult(data), null);
    }

    public <R> void requestWithError(Observable<R> call, ResultCallback<V, R> notify, ResultCallback<V, ApiError> onError) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(data -> !destroyed)
                .subscribe(data -> notify.onResult(getView(), data), e -> {
                    Log.w("BaseApiPresenter", "request failed", e);
                    if (destroyed) return;
                    if (onError != null) {
                        onError.onResult(getView(), ApiError.of(e));
                    } else {
                        MyApplication.getInstance().getAppViewModel().getNetworkError().setValue(true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /** Unwraps the reply envelope; a ret other than 200 becomes an ApiError. */
    static final class ReplyConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try (ResponseBody reply = body) {
                    JsonObject envelope = JsonParser.parseString(reply.string()).getAsJsonObject();
                    int ret = envelope.get("ret").getAsInt();
                    if (ret != 200) {
                        JsonElement msg = envelope.get("msg");
                        throw new ApiError(ret, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                    }
                    return gson.getAdapter(TypeToken.get(type)).fromJsonTree(envelope.get("data"));
                }
            };
        }
    }
}
