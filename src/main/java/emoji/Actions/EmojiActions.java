/*
 * Wraps a sticker popup that the constructor builds once from the host view, the context, a
 * collapsed flag, the emoji click listener and the input service, and exposes that popup's view to
 * the caller through GetViews.
 */
package emoji.Actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.InputConnection;

import emoji.Adpter.EmojiDataRecyclerViewAdapter;
import emoji.PopScreen.StickerPopup;

@SuppressLint("All")
public class EmojiActions {

    /**
     * Still false when the constructor runs, so the popup is always created in its collapsed
     * state.
     */
    boolean expanded = false;
    StickerPopup popup;
    Context context;
    View view;
    EmojiDataRecyclerViewAdapter.EmojiClickListener clickListener;
    InputConnection inputConnection;

    private final InputMethodService ims;

    public EmojiActions(Context context, View view, InputConnection inputConnection, EmojiDataRecyclerViewAdapter.EmojiClickListener cli, InputMethodService ims)
    {
        this.inputConnection=inputConnection;
        this.context=context;
        this.view=view;
        this.clickListener=cli;
        this.ims=ims;
        popup = new StickerPopup(view,context,expanded,clickListener,ims);

    }

    /**
     * Each call returns the view of the one popup made in the constructor.
     */
    public View GetViews()
    {
        return popup.getViewData();
    }

}
