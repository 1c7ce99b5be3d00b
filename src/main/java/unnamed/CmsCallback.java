/*
 * Retrofit callback for the category list request. A successful, non-empty list makes the strip
 * visible, hides the separate all-category button and puts an All entry (id 0) in front unless one
 * is already there. It then installs a new CategoryAdapter whose click handler is a ChannelEngine
 * bound to the same list. Failures, error statuses, null bodies and empty lists all go to
 * MainActivity.onCategoriesUnavailable.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cmsplayer.CmsCategory;
import com.example.cmsplayer.CmsResponse;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The category list's answer to loadList(): fills the category strip, or marks the categories as
 * unavailable. kind is the callback's kind (27); target is the MainActivity.
 */
public final class CmsCallback implements Callback {
    public final int kind;
    public final Object target;

    public CmsCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Any failure just marks the categories as unavailable.
        MainActivity.onCategoriesUnavailable((MainActivity) this.target);
    }

    @Override
    public void onResponse(Call call, Response response) {
        List<CmsCategory> list;
        MainActivity mainActivity = (MainActivity) this.target;
        // Error status codes and null bodies are both treated as unavailable.
        if (response.isSuccessful() && response.body() != null) {
            CmsResponse cmsResponse = (CmsResponse) response.body();
            if (cmsResponse != null) {
                list = cmsResponse.getCategoryList();
            } else {
                list = null;
            }
            if (list != null && !list.isEmpty()) {
                View view = mainActivity.categoryRecyclerView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    // The strip carries its own All entry, so the separate button is hidden.
                    View findViewById = mainActivity.findViewById(R.id.btn_all_category);
                    if (findViewById != null) {
                        findViewById.setVisibility(View.GONE);
                    }
                    ArrayList arrayList = new ArrayList();
                    // The scan stops at the first category with id 0 or the name 全部. For example,
                    // ids [1, 2] become [0 全部, 1, 2], while a list that already has id 0 is copied
                    // as it is.
                    boolean hasAllEntry = false;
                    if (!list.isEmpty()) {
                        Iterator<CmsCategory> it = list.iterator();
                        while (it.hasNext()) {
                            CmsCategory cmsCategory = it.next();
                            if (cmsCategory.getType_id() == 0 || Intrinsics.areEqual(cmsCategory.getType_name(), "全部")) {
                                hasAllEntry = true;
                                break;
                            }
                        }
                    }
                    if (!hasAllEntry) {
                        arrayList.add(new CmsCategory(0, "全部"));
                    }
                    arrayList.addAll(list);
                    // The adapter and the ChannelEngine share one list, so the index ChannelEngine
                    // looks up matches the row positions.
                    CategoryAdapter categoryAdapter = new CategoryAdapter(arrayList, new ChannelEngine(mainActivity, arrayList, 13));
                    RecyclerView view2 = mainActivity.categoryRecyclerView;
                    if (view2 != null) {
                        view2.setAdapter(categoryAdapter);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                        throw null;
                    }
                }
                // Throws when categoryRecyclerView was never set.
                Intrinsics.throwUninitializedPropertyAccessException("categoryRecyclerView");
                throw null;
            }
            // A null or empty category list ends up here.
            MainActivity.onCategoriesUnavailable(mainActivity);
            return;
        }
        MainActivity.onCategoriesUnavailable(mainActivity);
    }
}
