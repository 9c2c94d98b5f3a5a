/*
 * Shows a list of strings as single text rows and reports the clicked row's position and string to
 * the OnItemClickListener given at construction.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextViewBinding;

import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {
    Context context;
    List items;
    /**
     * Called from every row click with no null check, so it must be non-null.
     */
    OnItemClickListener itemClickListener;

    public TextListAdapter(Context context, List list, OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = list;

        this.itemClickListener = itemClickListener;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindText(TextViewHolder holder, final int position) {
        // A position past the end of the list leaves the row unbound instead of throwing.
        if (position >= items.size()) return;

        // Elements are cast to CharSequence here but to String in onItemClick, so they must be
        // Strings for clicks to work.
        holder.binding.textView7.setText((CharSequence) items.get(position));
        // The position is captured at bind time, so the listener receives the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener((v) -> onItemClick(position, v));
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextViewBinding binding = TextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TextViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        bindText(holder, position);
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        TextViewBinding binding;

        public TextViewHolder(TextViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void onItemClick(int position, View view) {
        itemClickListener.onItemSelected(position, (String) items.get(position));
    }


    /**
     * Receives the clicked index together with the string at that index.
     */
    public interface OnItemClickListener {
        void onItemSelected(int position, String str);
    }
}
