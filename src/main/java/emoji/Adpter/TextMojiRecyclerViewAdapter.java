/*
 * Shows an array of textmoji strings in a RecyclerView, one centred label per row. Unlike the
 * emoji adapter, each row displays and delivers on click exactly the same string. setTxtmojiArray
 * replaces the array and makes every visible row bind again.
 */
package emoji.Adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.colorful.keyboard.R;

@SuppressLint("All")
public class TextMojiRecyclerViewAdapter extends RecyclerView.Adapter<TextMojiRecyclerViewAdapter.ViewHolder>{

    private String[] txtmojiArray;
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView emojiTxtView;

        public ViewHolder(View view) {
            super(view);
            emojiTxtView = (TextView) view.findViewById(R.id.title1);
            // A smaller size than the emoji rows, because textmoji are wider strings of several
            // characters.
            emojiTxtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17.0f);
            emojiTxtView.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // The listener receives the same string the row shows, taken from the row's current
            // layout position.
            mOnClickListAdapter.onTextmojiClicked(getTextmojiString(getLayoutPosition()));
        }
    }

    /**
     * Set once in the constructor and shared by every holder this adapter creates.
     */
    private textmojiClickListener mOnClickListAdapter;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.emojiTxtView.setText(getTextmojiString(position));
    }


    @Override
    public TextMojiRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.textmoji_recycle_item, viewGroup, false));
    }


    public TextMojiRecyclerViewAdapter(Context context,String[] txtmojiArray, textmojiClickListener mOnClickListAdapter)
    {
        this.txtmojiArray=txtmojiArray;
        this.mOnClickListAdapter=mOnClickListAdapter;
    }




    @Override
    public int getItemCount() {
        // Row count follows the array length, so an empty recents array gives an empty page.
        return txtmojiArray.length;
    }

    public String getTextmojiString(int position)
    {
        return  txtmojiArray[position];
    }

    /**
     * notifyDataSetChanged rebinds every row because the old and new arrays are not compared.
     */
    public void setTxtmojiArray(String[] txtmojiArray) {
        this.txtmojiArray = txtmojiArray;
        notifyDataSetChanged();
    }

    public interface textmojiClickListener {
        void onTextmojiClicked(String txtmoji);
    }

}
