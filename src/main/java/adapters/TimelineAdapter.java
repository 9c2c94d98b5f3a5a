package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

/**
 * The time line under the audio trimmer's selection: one mark per second of the track, numbered
 * every five seconds. The first mark in view is where the trimmed part starts.
 */
public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.SecondViewHolder> {
    int seconds;

    public TimelineAdapter(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public int getItemCount() {
        return seconds;
    }

    @Override
    public void onBindViewHolder(SecondViewHolder holder, int position) {
        holder.label.setText(position % 5 == 0 ? String.valueOf(position) : "\u00b7");
    }

    @Override
    public SecondViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecondViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_second_item, parent, false));
    }

    static class SecondViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        SecondViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.timeline_second);
        }
    }
}
