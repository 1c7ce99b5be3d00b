package unnamed;

import com.example.cmsplayer.MainActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Joins the app's OkHttp client; it passes each request on unchanged. */
public final class RequestInterceptor implements Interceptor {
    public final MainActivity activity;

    public RequestInterceptor(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the request as built and returns the response without reading or altering either.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
