// Stand-in for alirezat775 CarouselView (not served): a RecyclerView adapter over a list of CarouselModel items.
package alirezat775.lib.carouselview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {
    private final List<CarouselModel> items = new ArrayList<>();

    public List<CarouselModel> getItems() {
        return items;
    }

    public void addAll(List<? extends CarouselModel> models) {
        items.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CarouselViewHolder extends RecyclerView.ViewHolder {
        public CarouselViewHolder(View itemView) {
            super(itemView);
        }
    }
}
