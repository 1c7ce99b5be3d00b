/*
 * Backs the video grid with a list it owns: the constructor copies the first page in, append adds
 * later pages and notifies only the new range, and each bind fills a cached Holder and ties its
 * click to the video at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.cmsplayer.CmsVideo;
import com.example.cmsplayer.MainActivity;
import com.example.cmsplayer.R;

import java.util.ArrayList;
import java.util.List;

/** The video grid: poster, name and remarks; a tap opens the video's episodes dialog. */
public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    public final MainActivity activity;
    public final ArrayList<CmsVideo> videos = new ArrayList<>();

    public VideoAdapter(MainActivity activity, List<CmsVideo> videos) {
        this.activity = activity;
        // Copies into its own list, so later changes to the caller's list don't reach the grid.
        this.videos.addAll(videos);
    }

    public final void append(List<CmsVideo> more) {
        // start is the old size: 6 rows plus 6 more inserts positions 6 to 11, leaving the rows
        // already bound untouched.
        int start = this.videos.size();
        this.videos.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CmsVideo video = this.videos.get(position);
        holder.name.setText(video.getVod_name());
        holder.remarks.setText(video.getVod_remarks() == null ? "" : video.getVod_remarks());
        Glide.with(this.activity).load(video.getVod_pic()).placeholder(R.drawable.placeholder_poster).into(holder.poster);
        // Set on every bind because holders are recycled; the captured video keeps the tap tied to
        // this row's item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showEpisodesDialog(video);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView name;
        public final TextView remarks;

        public Holder(View itemView) {
            super(itemView);
            // Lookups are done once per holder rather than on each bind.
            this.poster = (ImageView) itemView.findViewById(R.id.img_video_poster);
            this.name = (TextView) itemView.findViewById(R.id.tv_video_name);
            this.remarks = (TextView) itemView.findViewById(R.id.tv_video_remarks);
        }
    }
}
