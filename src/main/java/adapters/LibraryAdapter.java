/*
 * Shows a row of library tabs, styled by each model's selected flag. A tap sets the tapped model's
 * flag and reports its id, name, pro flag, folder, parsed count and position to the listener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.LibraryModel;

import java.util.List;

import app.ui.binding.TitleOnlyBinding;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.LibraryViewHolder> {
    Context context;
    List items;
    LibraryListener listener;
    RecyclerView recyclerView;

    public LibraryAdapter(Context context, List items, LibraryListener folderListener, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.listener = folderListener;
        this.recyclerView = recyclerView;
    }

    public interface LibraryListener {
        void onLibrarySelected(int id, String libraryName, String isPro, String selectedLibrary, int itemCount, int position);
    }

    @NonNull
    @Override
    public LibraryAdapter.LibraryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // create binding
        TitleOnlyBinding binding = TitleOnlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new LibraryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LibraryViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(LibraryViewHolder holder, int position) {
        holder.binding.titleText.setText(((LibraryModel) items.get(position)).getName());

        // The selected flag alone picks between the selected and normal text colour and
        // background.
        if (((LibraryModel) items.get(position)).getSelected()){
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.tab_selected_text));
            holder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab_selected));

        }else{
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
            holder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab));
        }
        // The position is captured at bind time and used without a bounds check when tapped.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    /**
     * Only the tapped model is marked here and no notify call is made, so the new colours show
     * only when rows are rebound.
     */
    private void onItemClicked(int position, View view) {
        ((LibraryModel) items.get(position)).setSelected(true);

        // getCount is parsed with Integer.parseInt and nothing catches here, so a non-numeric
        // count throws to the caller after the model is already marked selected.
        listener.onLibrarySelected(((LibraryModel) items.get(position)).getId(),((LibraryModel) items.get(position)).getName(), ((LibraryModel) items.get(position)).getIsPro(), ((LibraryModel) items.get(position)).getFolder(), Integer.parseInt(((LibraryModel) items.get(position)).getCount()), position);
    }

    public static class LibraryViewHolder extends RecyclerView.ViewHolder {
        TitleOnlyBinding binding;
        public LibraryViewHolder(@androidx.annotation.NonNull TitleOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
