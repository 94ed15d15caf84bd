/*
 * Displays a list of emoji code strings in a RecyclerView. Each row shows the label that
 * CodesArrayParser derives from its entry, but a tap hands the listener the raw entry rather than
 * the shown text. setEmojiArray swaps in a new list and makes every visible row bind again.
 */
package emoji.Adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;

import emoji.Parser.CodesArrayParser;

import java.util.ArrayList;

@SuppressLint("All")
public class EmojiDataRecyclerViewAdapter  extends RecyclerView.Adapter<EmojiDataRecyclerViewAdapter.ViewHolder> {

    private ArrayList<String> emojiArray;
    private EmojiClickListener mOnClickListAdapter;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView emojiTxtView;

        public ViewHolder(View view) {
            super(view);
            emojiTxtView = (TextView) view.findViewById(R.id.title1);
            // Every row gets the same fixed size of 28 density-independent pixels, set once when
            // the holder is made.
            emojiTxtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28.0f);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener receives the unparsed entry at the row's current layout position, not
            // the label shown on screen.
            mOnClickListAdapter.onEmojiClicked(getEmojiString1(getLayoutPosition()));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.emojiTxtView.setText(getEmojiString(position));
    }


    @Override
    public EmojiDataRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoji_recycle_item, viewGroup, false));
    }


    public EmojiDataRecyclerViewAdapter(Context context,ArrayList<String> emojiArray, EmojiClickListener mOnClickListAdapter)
    {
        this.emojiArray=emojiArray;
        this.mOnClickListAdapter=mOnClickListAdapter;
    }


    public String getEmojiString(int position)
    {

        // Used for display only, so what the user sees can differ from what the click delivers.
        return  CodesArrayParser.parseLabel(emojiArray.get(position));
    }
    public String getEmojiString1(int position)
    {

        return  emojiArray.get(position);
    }


    @Override
    public int getItemCount() {
        return emojiArray.size();
    }


    public interface EmojiClickListener {
        void onEmojiClicked(String emoji);
    }

    /**
     * notifyDataSetChanged rebinds every row because no finer change information is available.
     */
    public void setEmojiArray(ArrayList<String> emojiArray) {
        this.emojiArray = emojiArray;
        notifyDataSetChanged();
    }



}
