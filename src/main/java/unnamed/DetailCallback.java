/*
 * Retrofit callback for one page of videos. loading is cleared on success and in onFailure, so
 * further loads can start. A response without a list leaves the grid unchanged. Otherwise
 * pageIndex and pageCount are taken from the response when present, and the list is either
 * appended to the current VideoAdapter or put in a new adapter that replaces the grid.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cmsplayer.CmsResponse;
import com.example.cmsplayer.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A page of videos: replaces the grid on page 1, appends after it; loading ends on every outcome. */
public final class DetailCallback implements Callback<CmsResponse> {
    public final MainActivity activity;
    public final boolean append;

    public DetailCallback(MainActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public void onResponse(Call<CmsResponse> call, Response<CmsResponse> response) {
        MainActivity activity = this.activity;
        // Cleared before any checks so an error response does not block later loads.
        activity.loading = false;
        CmsResponse body = response.body();
        if (!response.isSuccessful() || body == null || body.getList() == null) {
            return;
        }
        if (body.getPage() != null) {
            activity.pageIndex = body.getPage();
        }
        if (body.getPagecount() != null) {
            activity.pageCount = body.getPagecount();
        }
        RecyclerView grid = activity.movieRecyclerView;
        // If append is asked for but the grid has no VideoAdapter yet, the page goes into a fresh
        // adapter.
        if (this.append && grid.getAdapter() instanceof VideoAdapter) {
            ((VideoAdapter) grid.getAdapter()).append(body.getList());
        } else {
            grid.setAdapter(new VideoAdapter(activity, body.getList()));
        }
    }

    @Override
    public void onFailure(Call<CmsResponse> call, Throwable t) {
        this.activity.loading = false;
    }
}
