/*
 * On each resume, lists the files in StoragePaths.outputDir, newest first by modification time. It
 * keeps only those named with the "Photo_" prefix and shows them as square thumbnails in a
 * two-column grid. An empty-state view shows when nothing matches. A tap stores the whole list in
 * the GalleryPicker singleton, then starts PMDetailViewPoster with extras naming the tapped file.
 * savedFiles is the same list object that GalleryPicker receives, so the clear and refill in the
 * next onResume also change the list that GalleryPicker holds.
 */
package poster.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.PMDetailViewPoster;
import o5.GalleryPicker;
import utils.StoragePaths;

// The posters the user exported (the saved images), newest first; one opens in the poster detail.
public class MediaFragment extends Fragment {
    private RecyclerView mediaList;
    private TextView emptyView;
    private final List<File> savedFiles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template, container, false);
        mediaList = view.findViewById(R.id.template_list);
        emptyView = view.findViewById(R.id.template_empty);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up posters saved or removed while the screen was away.
        loadSavedPosters();
    }

    private void loadSavedPosters() {
        savedFiles.clear();
        // listFiles returns null when the folder is missing or unreadable. The list then stays
        // empty and the empty view shows.
        File[] files = new File(StoragePaths.outputDir).listFiles();
        if (files != null) {
            // The comparator puts f2 before f1, so larger lastModified values, meaning newer
            // files, come first; sorting happens before filtering.
            Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            for (File file : files) {
                // Only names beginning with "Photo_" are kept; other files in the folder are
                // skipped.
                if (file.getName().startsWith("Photo_")) {
                    savedFiles.add(file);
                }
            }
        }
        mediaList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // A new adapter is set on each reload, which rebinds every cell.
        mediaList.setAdapter(new MediaListAdapter());
        emptyView.setVisibility(savedFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openPoster(File file) {
        // The list is stored before the activity starts, because the detail screen gets the list
        // from GalleryPicker, not from the intent.
        GalleryPicker.getInstance().setFileList(savedFiles);
        Intent intent = new Intent(getActivity(), PMDetailViewPoster.class);
        intent.putExtra("Fragment", "POSTER_FRAGMENT");
        // The tapped file's absolute path is passed as SELECTED_POSTER; the Fragment extra is the
        // fixed string POSTER_FRAGMENT.
        intent.putExtra("SELECTED_POSTER", file.getAbsolutePath());
        startActivity(intent);
    }

    private class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Each cell is half the screen width square, matching the two grid columns.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 2;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            File file = savedFiles.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes at a quarter of each side, so a 2000x2000 poster becomes
            // a 500x500 thumbnail.
            options.inSampleSize = 4;
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
            holder.itemView.setOnClickListener(v -> openPoster(file));
        }

        @Override
        public int getItemCount() {
            return savedFiles.size();
        }
    }
}
