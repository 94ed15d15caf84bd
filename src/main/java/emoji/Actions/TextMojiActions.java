/*
 * Wraps a textmoji popup that the constructor builds once from the host view, the context, a
 * collapsed flag, the textmoji click listener and the input service, and exposes that popup's view
 * to the caller through GetViews.
 */
package emoji.Actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.InputConnection;

import emoji.Adpter.TextMojiRecyclerViewAdapter;
import emoji.PopScreen.TextMojiPopup;

@SuppressLint("All")
public class TextMojiActions {

    /**
     * Still false when the constructor runs, so the popup is always created in its collapsed
     * state.
     */
    boolean expanded = false;
    TextMojiPopup popup;
    Context context;
    View view;
    TextMojiRecyclerViewAdapter.textmojiClickListener clickListener;
    InputConnection inputConnection;

    private final InputMethodService ims;

    public TextMojiActions(Context context, View view, InputConnection inputConnection, TextMojiRecyclerViewAdapter.textmojiClickListener cli, InputMethodService ims)
    {
        this.inputConnection=inputConnection;
        this.context=context;
        this.view=view;
        this.clickListener=cli;
        this.ims=ims;
        popup = new TextMojiPopup(view,context,expanded,clickListener,ims);

    }

    /**
     * Each call returns the view of the one popup made in the constructor.
     */
    public View GetViews()
    {
        return popup.getViewData();
    }

}
