/*
 * RecyclerView adapter for the category strip over a fixed list. The row at selectedPosition gets
 * a green background with white text, and the other rows get grey. Each row's click goes to an
 * UpdateNowClickListener of kind 0, which holds this adapter, the holder and the category.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cmsplayer.CmsCategory;
import com.example.cmsplayer.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The category strip: the selected category is highlighted, a tap runs onCategoryClick. */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    public final List<CmsCategory> categories;
    public final Function1 onCategoryClick;
    /**
     * Starts at 0, so the first row is highlighted until the value changes; it is only compared
     * with bind positions.
     */
    public int selectedPosition;

    public CategoryAdapter(List<CmsCategory> categories, Function1 onCategoryClick) {
        this.categories = categories;
        this.onCategoryClick = onCategoryClick;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CmsCategory category = this.categories.get(position);
        holder.name.setText(category.getType_name());
        boolean selected = position == this.selectedPosition;
        holder.name.setBackgroundColor(Color.parseColor(selected ? "#00B578" : "#333333"));
        holder.name.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#CCCCCC"));
        // A fresh listener is set on every bind, so a recycled row never keeps the previous
        // category.
        holder.itemView.setOnClickListener(new UpdateNowClickListener(this, holder, category, 0));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
