/*
 * Shows the language labels in a list with checkboxes and lets the user add or remove a label from
 * the shared selection in Utils.langueges by tapping either the row or its checkbox. Each
 * checkbox's state is read from that shared list on every bind, not kept in the adapter. Adding
 * inserts the label in langs_code order, then writes the chosen language, its index, a display
 * name and keyboard name through PreferenceManager and the "indicFlag" preferences file. Labels
 * containing "Indic" take a separate path that selects English and stores the text in parentheses
 * as the Indic language. Removal goes ahead only while more than two labels are selected, and
 * stores English defaults. Both click paths end by calling Utils.setLangAdapter.
 */
package com.gardevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base_module.PreferenceManager;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.ListOnlineThemeActivity;
import com.gardevex.utility.Utils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Each tap writes several preference keys in sequence, so the listeners below must be kept in step
 * with each other: the row and checkbox paths repeat the same steps with small differences noted
 * where they occur.
 */
public class LangAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    ArrayList<String> languages;
    /**
     * Bound in the constructor to the private "THEME_PREFS" file; the click handlers write through
     * PreferenceManager and the "indicFlag" file instead.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    /**
     * One field shared by every row: each click overwrites it with the tapped label's langs_code
     * index, or -1 if absent, and the non-Indic add paths read it to pick the keyboard name
     * suffix.
     */
    private int index;


    private final String TAG = "LangAdapter++++++";

    @Override
    public String getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list, as
        // ArrayList.get does.
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a label when setNewData swaps in a
        // reordered list.
        return position;
    }

    /**
     * Stored as the row view's tag so a recycled row reuses its looked-up views instead of calling
     * findViewById again.
     */
    class ViewHolder {
        protected TextView label;
        protected CheckBox checkBox;
        RelativeLayout layout;
    }

    /**
     * The list is kept by reference, so changes made to items by the caller show after
     * notifyDataSetChanged.
     */
    public LangAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        languages = items;
        prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the layout params declared on the item's root element
            // are not applied.
            convertView = inflater.inflate(R.layout.item_language, null);
            holder = new ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.textlang);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_lang);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.langselection);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(languages.get(position));
        // Both branches set the state because a recycled row still carries the previous row's
        // check mark. Membership uses equals, so the label must match the stored entry exactly.
        if (Utils.langueges.contains(languages.get(position))) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // The listeners are rebuilt on every bind, so they always refer to this row's current
        // position and holder.
        final ViewHolder finalHolder = holder;
        // A row tap flips the checkbox itself, so here isChecked gives the state before the tap:
        // unchecked means add, checked means remove.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap, accepted or refused, first clears backupWord and resets the change
                // flag.
                Utils.backupWord.clear();
                Utils.flg_lang_change = 0;
                // No membership check is made before adding; the checkbox mirroring
                // Utils.langueges is what keeps a label from being inserted twice.
                if (!finalHolder.checkBox.isChecked()) {
                    finalHolder.checkBox.setChecked(true);
                    Log.w("msg", "ch_true1-" + languages.get(position) + "." + position);
                    // Indic path: the in-memory selection becomes English at index 0, while
                    // lang_name still stores the tapped Indic label.
                    if (languages.get(position).contains("Indic")) {
                        index = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                        // k ends as the first selected position whose langs_code rank is greater
                        // than the new label's rank, or -1 to append. Example: selected [A(0),
                        // C(2)], adding B(1), gives k = 1 and [A, B, C]. A selected entry missing
                        // from langs_code has rank -1, so it never sets k.
                        int k = -1;

                        // find the insertion position following the order of langs_code
                        for (int j = 0; j < Utils.langueges.size(); j++) {
                            String myLang = Utils.langueges.get(j);
                            int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang);
                            String AllLng = languages.get(position);
                            int AllLngIndex = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                            Log.w("msg", "index==" + Utils.langueges.get(j) + "--myLang " + myLang + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + AllLngIndex);
                            if (k == -1 && myLangIndex > AllLngIndex) {
                                k = j;
                            }
                            Log.w("msg", " lastIndex " + k);

                        }
                        // List.add(k, ...) shifts the entry at k and those after it one place
                        // right; with k = -1 the label goes to the end.
                        if (k != -1) {
                            Utils.langueges.add(k, languages.get(position));
                        } else {
                            Utils.langueges.add(languages.get(position));
                        }
                        Utils.selectLangName = "English";
                        Utils.selectedLang = 0;
                        Utils.CurrentLang = 0;


                        PreferenceManager.saveData(context,"lang_name",languages.get(position));

                        PreferenceManager.saveData(context,"CurrentLang",Utils.CurrentLang);

                        Utils.flg_lang_change = 0;
                        // The whole ordered selection is stored as one JSON text, for example
                        // ["A","B","C"] after the insertion traced above.
                        JSONArray jsonArr = new JSONArray(Utils.langueges);
                        PreferenceManager.saveData(context,"SelectedLanguages",jsonArr.toString());

                        // CurrLang is written as 0 on the Indic add paths and both removal paths;
                        // the non-Indic add paths leave it as it was.
                        PreferenceManager.saveData(context,"CurrLang",0);

                        PreferenceManager.saveData(
                                context,
                                "SelectLang",
                                0
                        );
                        Log.w("msg", "SelectLang" + 0);
                        PreferenceManager.saveData(
                                context,
                                "SelectLangName",
                                "English"
                        );
                        Log.w("msg", "SelectLangName" + Utils.selectLangName);
                        PreferenceManager.saveData(
                                context,
                                "flg_lang_change",
                                0
                        );
                        Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);

                        Log.w("msg", "lang--" + Utils.selectLangName);
                        Log.w("msg", "ch_fal>1_pos2-" + languages.get(position) + "." + position);


                        // The text between the first "(" and the first ")" names the Indic
                        // language. Example: "Foo (Bar)" gives indx1 = 4, indx2 = 8, substring(5,
                        // 8) = "Bar", and KeyboardLangName "Bar - Indic". A label with "(" must
                        // also have a ")" after it, or substring throws.
                        if (languages.get(position).indexOf("(") != -1) {
                            int indx1 = languages.get(position).indexOf("(");
                            int indx2 = languages.get(position).indexOf(")");
                            Log.w("msg", "indic_lang_name==" + languages.get(position).substring(indx1 + 1, indx2));
                            PreferenceManager.saveData(context,"indic_lang",languages.get(position).substring(indx1 + 1, indx2));
                            PreferenceManager.saveData(context,"KeyboardLangName",languages.get(position).substring(indx1 + 1, indx2) + " - Indic");

                            // Writes the same extracted name under indic_lang_name in the separate
                            // "indicFlag" file.
                            setIndic_Lang(context, languages.get(position).substring(indx1 + 1, indx2));
                        }
                        PreferenceManager.saveData(context,"indic",true);
                        // Only the row path stores indic_lang_flg on adding an Indic label; the
                        // checkbox path skips this call.
                        setIndicData(context, position, languages.get(position));
                    } else {
                        // Non-Indic add path: the tapped label becomes the current and selected
                        // language by its langs_code index.
                        Log.w("msg", "index====" + Utils.langueges.size() + "------" + ListOnlineThemeActivity.langs_code.indexOf(languages.get(position)));
                        index = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                        Log.w("msg", "langs_code.indexOf=" + index);
                        int k = -1;

                        // find the insertion position following the order of langs_code
                        for (int j = 0; j < Utils.langueges.size(); j++) {
                            String myLang = Utils.langueges.get(j);
                            int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang);
                            String AllLng = languages.get(position);
                            int AllLngIndex = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                            Log.w("msg", "index==" + Utils.langueges.get(j) + "--myLang " + myLang + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + AllLngIndex);
                            if (k == -1 && myLangIndex > AllLngIndex) {
                                k = j;
                            }
                            Log.w("msg", " lastIndex " + k);

                        }
                        // Same placement as the Indic branch: insert before the first selected
                        // label ranked later, else append.
                        if (k != -1) {
                            Utils.langueges.add(k, languages.get(position));
                        } else {
                            Utils.langueges.add(languages.get(position));

                        }
                        // A label missing from langs_code gives -1 here, and that -1 is stored as
                        // CurrentLang.
                        Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                        PreferenceManager.saveData(context,"lang_name",languages.get(position));

                        PreferenceManager.saveData(context,"CurrentLang",Utils.CurrentLang);

                        // selectedLang is the langs_code index, as on the checkbox path.
                        Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                        // Sets Utils.selectLangName from the label text, which is then saved under
                        // SelectLangName.
                        setSelectLangName(languages.get(position));

                        Utils.flg_lang_change = 0;
                        JSONArray jsonArr = new JSONArray(Utils.langueges);

                        PreferenceManager.saveData(context,"SelectedLanguages",jsonArr.toString());
                        PreferenceManager.saveData(
                                context,
                                "SelectLang",
                                Utils.selectedLang
                        );
                        Log.w("msg", "SelectLang" + Utils.selectedLang);
                        PreferenceManager.saveData(
                                context,
                                "SelectLangName",
                                Utils.selectLangName
                        );
                        Log.w("msg", "SelectLangName" + Utils.selectLangName);
                        PreferenceManager.saveData(
                                context,
                                "flg_lang_change",
                                Utils.flg_lang_change
                        );
                        // Indexes 0, 1 and 2 get "(UK)" appended with no space. Example: label
                        // "Abc" at index 1 is stored as "Abc(UK)"; at index 5 it is stored as
                        // "Abc".
                        if (index == 0 || index == 1 || index == 2) {
                            PreferenceManager.saveData(context,"KeyboardLangName","" + languages.get(position) + "(UK)");

                        } else {
                            PreferenceManager.saveData(context,"KeyboardLangName",languages.get(position));
                        }
                        Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);
                        // Only this row path stores indic = false on a non-Indic add; the checkbox
                        // path leaves the flag unchanged.
                        PreferenceManager.saveData(
                                context,
                                "indic",
                                false
                        );
                    }
                } else {
                    // Remove path. The checkbox is cleared first and set back on if the removal is
                    // refused.
                    Log.w("msg", "ch_fal1-" + languages.get(position) + "." + position);

                    finalHolder.checkBox.setChecked(false);
                    // The size is checked before removing. Example: with 3 selected the label is
                    // removed, leaving 2; with 2 selected the tap is refused and a toast is shown.
                    if (Utils.langueges.size() > 2) {
                        // These English defaults are stored only when the removal goes ahead.
                        PreferenceManager.saveData(context,"KeyboardLangName","English (UK)");
                        PreferenceManager.saveData(context,"indic_lang","English");
                        PreferenceManager.saveData(
                                context,
                                "indic",
                                false
                        );

                        setIndic_Lang(context, "English");
                        Utils.selectLangName = "English";
                        Utils.selectedLang = 0;
                        PreferenceManager.saveData(context,"lang_name","English");
                        // remove(Object) drops only the first equal entry; the indexOf guard skips
                        // labels that are not in the list.
                        if (Utils.langueges.indexOf(languages.get(position)) != -1) {
                            Log.w("msg", "lang_remove=" + Utils.langueges.indexOf(languages.get(position)));
                            Utils.langueges.remove(languages.get(position));
                        }
                        // After a removal the current and selected language both fall back to
                        // index 0 and the name to English, whichever label was removed.
                        Utils.CurrentLang = 0;
                        PreferenceManager.saveData(context,"CurrentLang",0);

                        Utils.flg_lang_change = 0;
                        JSONArray jsonArr = new JSONArray(Utils.langueges);
                        PreferenceManager.saveData(context,"SelectedLanguages",jsonArr.toString());
                        PreferenceManager.saveData(context,"CurrLang",0);

                        PreferenceManager.saveData(
                                context,
                                "SelectLang",
                                0
                        );
                        Log.w("msg", "SelectLang" + 0);
                        PreferenceManager.saveData(
                                context,
                                "SelectLangName",
                                "English"
                        );
                        Log.w("msg", "SelectLangName" + Utils.selectLangName);
                        PreferenceManager.saveData(
                                context,
                                "flg_lang_change",
                                0
                        );
                        Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);

                        Log.w("msg", "lang--" + Utils.selectLangName);
                        Log.w("msg", "ch_fal>1_pos2-" + languages.get(position) + "." + position);
                    } else {
                        Log.w("msg", "ch_fal1<1-" + languages.get(position) + "." + position);
                        finalHolder.checkBox.setChecked(true);
                        Toast.makeText(context, "need atLeast One Language selected !", Toast.LENGTH_SHORT).show();
                    }

                }
                // Runs after every tap, including a refused removal, so the shared adapter is
                // rebuilt from the updated selection.
                Utils.setLangAdapter(context, null);

                // Stores flg_lang_change = 0 again when only one label remains selected.
                if (Utils.langueges.size() == 1) {
                    Utils.flg_lang_change = 0;

                    PreferenceManager.saveData(
                            context,
                            "flg_lang_change",
                            0
                    );
                }
            }
        });
        // A CheckBox toggles itself before onClick runs, so isChecked here gives the new state:
        // checked means add, unchecked means remove.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                Utils.backupWord.clear();
                Utils.flg_lang_change = 0;

                if (finalHolder.checkBox.isChecked()) {
                    Log.w("msg", "ch_true1-" + languages.get(position) + "." + position);

                    // Unlike the row path, this Indic branch sets CurrentLang and selectedLang to
                    // the label's langs_code index, stores lang_eng = 1 and lang_hi = 0, and does
                    // not call setIndicData.
                    if (languages.get(position).contains("Indic")) {
                        finalHolder.checkBox.setChecked(true);
                        index = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                        // Same ordering rule as the row path: k is the first selected position
                        // ranked after the new label in langs_code, or -1 to append.
                        int k = -1;

                        // find the insertion position following the order of langs_code
                        for (int j = 0; j < Utils.langueges.size(); j++) {
                            String myLang = Utils.langueges.get(j);
                            int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang);
                            String AllLng = languages.get(position);
                            int AllLngIndex = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                            Log.w("msg", "index==" + Utils.langueges.get(j) + "--myLang " + myLang + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + AllLngIndex);
                            if (k == -1 && myLangIndex > AllLngIndex) {
                                k = j;
                            }
                            Log.w("msg", " lastIndex " + k);

                        }
                        if (k != -1) {
                            Utils.langueges.add(k, languages.get(position));
                        } else {
                            Utils.langueges.add(languages.get(position));
                        }
                        Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));

                        PreferenceManager.saveData(context,"lang_name",languages.get(position));

                        PreferenceManager.saveData(context,"CurrentLang",Utils.CurrentLang);
                        Log.w("msg", "check_CurrentLang==" + Utils.CurrentLang);
                        Log.w("msg", "check_Lang_Name==" + languages.get(position));


                        Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));

                        // Both values go to the "indicFlag" file with apply, so the write finishes
                        // in the background.
                        saveOtherDataData(context, "lang_eng", 1);
                        saveOtherDataData(context, "lang_hi", 0);
                        Utils.selectLangName = "English";

                        Utils.flg_lang_change = 0;
                        JSONArray jsonArr = new JSONArray(Utils.langueges);
                        PreferenceManager.saveData(context,"SelectedLanguages",jsonArr.toString());
                        // The in-memory CurrentLang keeps the langs_code index while CurrLang and
                        // SelectLang are stored as 0.
                        PreferenceManager.saveData(context,"CurrLang",0);

                        PreferenceManager.saveData(
                                context,
                                "SelectLang",
                                0
                        );
                        Log.w("msg", "SelectLang" + 0);
                        PreferenceManager.saveData(
                                context,
                                "SelectLangName",
                                "English"
                        );
                        Log.w("msg", "SelectLangName" + Utils.selectLangName);
                        PreferenceManager.saveData(
                                context,
                                "flg_lang_change",
                                0
                        );
                        Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);

                        Log.w("msg", "lang--" + Utils.selectLangName);
                        Log.w("msg", "ch_fal>1_pos2-" + languages.get(position) + "." + position);

                        // Same parenthesis extraction as on the row path; the label needs a ")"
                        // after its "(".
                        if (languages.get(position).indexOf("(") != -1) {
                            int indx1 = languages.get(position).indexOf("(");
                            int indx2 = languages.get(position).indexOf(")");
                            Log.w("msg", "indic_lang_name==" + languages.get(position).substring(indx1 + 1, indx2));
                            PreferenceManager.saveData(context,"indic_lang",languages.get(position).substring(indx1 + 1, indx2));
                            PreferenceManager.saveData(context,"KeyboardLangName",languages.get(position).substring(indx1 + 1, indx2) + " - Indic");

                            setIndic_Lang(context, languages.get(position).substring(indx1 + 1, indx2));
                        }
                        PreferenceManager.saveData(context,"indic",true);

                    } else {
                        // Same steps as the row path's non-Indic add, except that the indic flag
                        // is not written here.
                        index = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                        int k = -1;

                        // find the insertion position following the order of langs_code
                        for (int j = 0; j < Utils.langueges.size(); j++) {
                            String myLang = Utils.langueges.get(j);
                            int myLangIndex = ListOnlineThemeActivity.langs_code.indexOf(myLang);
                            String AllLng = languages.get(position);
                            int AllLngIndex = ListOnlineThemeActivity.langs_code.indexOf(AllLng);
                            Log.w("msg", "index==" + Utils.langueges.get(j) + "--myLang " + myLang + "-- myLangIndex " + myLangIndex + "-- AllLng " + AllLng + "--- " + AllLngIndex);
                            if (k == -1 && myLangIndex > AllLngIndex) {
                                k = j;
                            }
                            Log.w("msg", " lastIndex " + k);

                        }
                        if (k != -1) {
                            Utils.langueges.add(k, languages.get(position));
                        } else {
                            Utils.langueges.add(languages.get(position));
                        }
                        // A label missing from langs_code gives -1 for both CurrentLang and
                        // selectedLang.
                        Utils.CurrentLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                        PreferenceManager.saveData(context,"CurrentLang",Utils.CurrentLang);
                        Utils.selectedLang = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                        PreferenceManager.saveData(context,"lang_name",languages.get(position));

                        setSelectLangName(languages.get(position));

                        Utils.flg_lang_change = 0;
                        JSONArray jsonArr = new JSONArray(Utils.langueges);
                        PreferenceManager.saveData(context,"SelectedLanguages",jsonArr.toString());

                        PreferenceManager.saveData(
                                context,
                                "SelectLang",
                                Utils.selectedLang
                        );
                        Log.w("msg", "SelectLang" + Utils.selectedLang);
                        PreferenceManager.saveData(
                                context,
                                "SelectLangName",
                                Utils.selectLangName
                        );
                        Log.w("msg", "SelectLangName" + Utils.selectLangName);
                        PreferenceManager.saveData(
                                context,
                                "flg_lang_change",
                                Utils.flg_lang_change
                        );

                        // Same "(UK)" rule as the row path, read from the index set just above.
                        if (index == 0 || index == 1 || index == 2) {
                            PreferenceManager.saveData(context,"KeyboardLangName",languages.get(position) + "(UK)");

                        } else {
                            PreferenceManager.saveData(context,"KeyboardLangName",languages.get(position));

                        }

                    }
                } else {
                    Log.w("msg", "ch_fal1-" + languages.get(position) + "." + position);
                    // index is updated on removal too, though this branch does not read it
                    // afterwards.
                    index = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
                    // Same threshold as the row path: removal only while more than two labels are
                    // selected.
                    if (Utils.langueges.size() > 2) {
                        // As on the row path, these English defaults are stored only when the
                        // removal goes ahead.
                        PreferenceManager.saveData(context,"KeyboardLangName","English (UK)");
                        PreferenceManager.saveData(context,"indic_lang","English");

                        PreferenceManager.saveData(
                                context,
                                "indic",
                                false
                        );

                        setIndic_Lang(context, "English");
                        Utils.selectLangName = "English";
                        Utils.selectedLang = 0;
                        PreferenceManager.saveData(context,"lang_name","English");
                        if (Utils.langueges.indexOf(languages.get(position)) != -1) {
                            Log.w("msg", "lang_removee=" + Utils.langueges.indexOf(languages.get(position)));
                            Utils.langueges.remove(languages.get(position));
                        }
                        Utils.CurrentLang = 0;
                        PreferenceManager.saveData(context,"CurrentLang",0);

                        Utils.flg_lang_change = 0;
                        JSONArray jsonArr = new JSONArray(Utils.langueges);
                        PreferenceManager.saveData(context,"SelectedLanguages",jsonArr.toString());
                        PreferenceManager.saveData(context,"CurrLang",0);
                        PreferenceManager.saveData(context,"SelectLang",0);
                        Log.w("msg", "SelectLang" + 0);
                        PreferenceManager.saveData(context,"SelectLangName","English");
                        Log.w("msg", "SelectLangName" + Utils.selectLangName);
                        PreferenceManager.saveData(context,"flg_lang_change",0);

                        Log.w("msg", "flg_lang_change" + Utils.flg_lang_change);

                        Log.w("msg", "lang--" + Utils.selectLangName);
                        Log.w("msg", "ch_fal>1_pos2-" + languages.get(position) + "." + position);


                    } else {
                        Log.w("msg", "ch_fal1<1-" + languages.get(position) + "." + position);
                        // The CheckBox already cleared itself, so a refused removal must set it
                        // back on to match Utils.langueges.
                        finalHolder.checkBox.setChecked(true);
                        Toast.makeText(context, "need atLeast One Language selected !", Toast.LENGTH_SHORT).show();
                    }

                }
                // Called after every checkbox tap, as on the row path.
                Utils.setLangAdapter(context, null);

                if (Utils.langueges.size() == 1) {
                    Utils.flg_lang_change = 0;
                    PreferenceManager.saveData(context,"flg_lang_change",0);

                }
            }
        });

        return convertView;
    }

    /**
     * Writes to the "indicFlag" file with commit, which blocks until the value is stored, unlike
     * saveOtherDataData's apply.
     */
    private void setIndic_Lang(Context context, String indic_lang) {

        SharedPreferences prefs = context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("indic_lang_name", indic_lang);
        prefsEditor.commit();

    }

    /**
     * Takes the text before the first "(", otherwise before the first ".", otherwise falls back to
     * "English". Examples: "Abc (Def)" gives "Abc " with its trailing space kept; "Abc.x" gives
     * "Abc"; "Abc" gives "English".
     */
    private void setSelectLangName(String lang) {
        if (lang.contains("(")) {
            Utils.selectLangName = lang.substring(0, lang.indexOf("("));
        } else if (lang.contains(".")) {
            Utils.selectLangName = lang.substring(0, lang.indexOf("."));
        } else {
            Utils.selectLangName = "English";
        }
    }

    /**
     * Stores one int in the "indicFlag" file with apply, so the call returns before the write is
     * saved.
     */
    public void saveOtherDataData(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(
                "indicFlag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * The flag is taken from the adapter's label at position, looked up in langs_code.
     */
    public void setIndicData(Context context, int position, String myLang) {
        int indicLangFlg = 0;
        SharedPreferences prefs = context.getSharedPreferences("indicFlag", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        indicLangFlg = ListOnlineThemeActivity.langs_code.indexOf(languages.get(position));
        Log.w("msg", "keypad setIndicData " + indicLangFlg);

        // A label not found in langs_code gives -1 from indexOf, which is stored as 0.
        if (indicLangFlg >= 0) {
            prefsEditor.putInt("indic_lang_flg", indicLangFlg);
        } else {
            prefsEditor.putInt("indic_lang_flg", 0);
        }
        prefsEditor.commit();
    }

    /**
     * Only the displayed labels change; the selection in Utils.langueges stays as it is, so
     * checkboxes are recomputed from it when rows rebind.
     */
    public void setNewData(ArrayList<String> languageslist) {
        this.languages = languageslist;
        notifyDataSetChanged();
    }

}
