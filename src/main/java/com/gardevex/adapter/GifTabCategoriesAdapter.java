/*
 * Shows category tabs and tracks one selected position. The selected tab gets #5499fa title text
 * and the selected_state drawable behind its second text view; the others get white text and the
 * screen background color. A tap or setCurrentSelectedPosition moves the selection and rebinds
 * only the old and new cells. Taps also report the category and a one-based id to the listener.
 */
package com.gardevex.adapter;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.model.TabCategoryModel;

import java.util.ArrayList;

public class GifTabCategoriesAdapter extends RecyclerView.Adapter {
    /**
     * -1 means nothing is selected, so every tab binds as unselected until the first selection.
     */
    private int currentSelectedPosition = -1;
    private ArrayList<TabCategoryModel> categories;
    private TabCategorySelectionListener selectionListener = null;
    /**
     * One timestamp for all tabs, so a tap on any tab within 700 ms of the last accepted tap is
     * dropped.
     */
    private long lastTimeClicked = 0;
    private int nonSelectedTextColor, selectedTextColor;

    public class CategoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tabTitleView,tabTitleView1;

        public CategoryItemHolder(View itemView) {
            super(itemView);
            tabTitleView = (TextView) itemView.findViewById(R.id.category_title);
            tabTitleView1 = (TextView) itemView.findViewById(R.id.category_title1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Example: an accepted tap at 5,000 ms blocks one at 5,500 ms; one at 5,800 ms is
            // handled.
            if (SystemClock.elapsedRealtime() - lastTimeClicked < 700){
                return;
            }
            lastTimeClicked = SystemClock.elapsedRealtime();
            final int previousSelectedPosition = currentSelectedPosition;
            currentSelectedPosition = getAdapterPosition();
            if (selectionListener != null) {
                // The id is the adapter position plus one, so the first tab reports 1.
                selectionListener.onCategorySelected(categories.get(getAdapterPosition()), (getAdapterPosition() + 1));
            }
            // Rebinding both cells clears the old highlight and draws the new one, without
            // refreshing the whole list.
            notifyItemChanged(previousSelectedPosition);
            notifyItemChanged(currentSelectedPosition);
        }
    }

    public interface TabCategorySelectionListener {
        void onCategorySelected(TabCategoryModel category, int id);
    }

    public GifTabCategoriesAdapter(ArrayList<TabCategoryModel> categories, int def_color, int selected_color) {
        this.categories = categories;
        // Both text colors are parsed from fixed hex strings here.
        selectedTextColor = Color.parseColor("#5499fa");
        nonSelectedTextColor = Color.parseColor("#ffffff");
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItemHolder itemHolder = (CategoryItemHolder) holder;
        itemHolder.tabTitleView.setText(categories.get(position).getName());
        itemHolder.tabTitleView.setTextColor(position == currentSelectedPosition ? selectedTextColor : nonSelectedTextColor);

        itemHolder.tabTitleView1.setBackgroundResource(position == currentSelectedPosition ? R.drawable.selected_state : R.color.diy_main_bg_color);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif_category_, parent, false);
        return new CategoryItemHolder(view);
    }

    /**
     * Moves the highlight without calling the listener, so changing it from code reports no
     * selection.
     */
    public void setCurrentSelectedPosition(int currentSelectedPosition) {
        final int previousSelectedPosition = this.currentSelectedPosition;
        this.currentSelectedPosition = currentSelectedPosition;
        notifyItemChanged(previousSelectedPosition);
        notifyItemChanged(this.currentSelectedPosition);
    }

    /**
     * Null by default; taps then only move the highlight.
     */
    public void setSelectionListener(TabCategorySelectionListener listener) {
        selectionListener = listener;
    }
}
