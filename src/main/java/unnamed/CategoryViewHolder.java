/*
 * Holds one category row's view and looks up its name TextView once, when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cmsplayer.R;

/** One category cell. */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.name = (TextView) itemView.findViewById(R.id.tv_category_name);
    }
}
