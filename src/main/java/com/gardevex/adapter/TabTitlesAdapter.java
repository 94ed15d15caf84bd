/*
 * Binds each CustomBgTitle's text. showText and hideText each toggle both the title text and the
 * titleView marker, and the owning screen calls them on the holder it treats as current. Hiding
 * uses INVISIBLE rather than GONE, so a cell keeps its width and the strip does not shift while it
 * scrolls.
 */
package com.gardevex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.model.CustomBgTitle;
import com.raltanor.colorful.keyboard.databinding.CustomTabTitleBinding;

import java.util.ArrayList;

/**
 * Titles of the DIY settings tabs in DiyActivity's scroll strip. The current tab shows its text
 * and marker; a scroll start hides them.
 */
public class TabTitlesAdapter extends RecyclerView.Adapter<TabTitlesAdapter.ViewHolder> {
    private final ArrayList<CustomBgTitle> titleList;

    public TabTitlesAdapter(ArrayList<CustomBgTitle> titleList) {
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CustomTabTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding sets only the text and leaves visibility to showText and hideText. A recycled
        // holder therefore keeps its last shown or hidden state until the screen updates it.
        holder.binding.txtTabTitle.setText(titleList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomTabTitleBinding binding;

        ViewHolder(CustomTabTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void showText() {
            binding.txtTabTitle.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.VISIBLE);
        }

        public void hideText() {
            binding.txtTabTitle.setVisibility(View.INVISIBLE);
            binding.titleView.setVisibility(View.INVISIBLE);
        }
    }
}
