/*
 * Turns plain Latin letters and digits into decorative glyph strings by table lookup, with all
 * state held in static fields shared across the process. The glyph tables collect in stringarr in
 * one of two ways: addFont appends the ten built-in tables, and readSaved restores a list
 * serialized into SharedPreferences. readSaved does nothing once stringarr has entries, so
 * whichever runs first decides the tables. An instance's SelectFancyFonts then fills the static
 * myValues map from one table, so callers can look up the glyph for each character code.
 */
package com.gardevex.model;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.gardevex.utility.ObjectSerializer;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Silences the lint that suggests SparseArray for the Integer-keyed HashMap in myValues.
 */
@SuppressLint("UseSparseArrays")
@Keep
public class FancyFont {
    /**
     * Glyph tables indexed by style position, each read as a–z, then A–Z, then 0–9 for the first
     * two. Nothing guards against duplicates, so calling addFont twice appends the ten tables
     * again.
     */
    public static ArrayList<String[]> stringarr = new ArrayList<>();
    /**
     * Maps a character code (for example 97 for 'a') to its glyph for the selected style. It stays
     * null until a FancyFont is constructed.
     */
    public static HashMap<Integer, String> myValues = null;
    public static String[] FancyFontList1 = new String[]{"\u24d2\u24d8\u24e1\u24d2\u24db\u24d4\u24e2 \u24d5\u24de\u24dd\u24e3", "\uff55-\uff4c\uff49\uff47\uff48\uff54 \uff46\uff4f\uff4e\uff54", "\u2113\u03c3\u03bd\u0454\u2113\u0443 \u0192\u03c3\u03b7\u0442", "\ud83d\udce7\u264f\u2b55\ud83c\udfb7\ud83d\udccd \ud83c\udf8f\u2b55\u264c\ud83c\udf34", "\u0492R\u0394IGHT H\u03a9US\u03a3 \u0492\u03a9\u03a0T", "co\u043cpac\u0442 \u0493on\u0442", "\u0282\u0449\u03b3\u03b3\u03b3\u0131\u03b9\u03b9 \u0284\u01a1\u014b\u026c", "\u249d\u24ad\u249c\u24ae\u24ae \u24a1\u24aa\u24a9\u24af", "nds\u0131p\u0259 po\u028du \u025fou\u0287", "\u1e98\u212e\u0457\u0491\u2202 \u0192\u25ce\u03b7\u2020", "More FancyFont Download"};
    /**
     * Copied into an ArrayList so that readSaved can clear it and append to it, which the
     * fixed-size list from Arrays.asList would not allow. It holds 11 names against the ten tables
     * that addFont adds.
     */
    public static ArrayList<String> FancyFontList = new ArrayList<>(Arrays.asList(FancyFontList1));
    /**
     * Holds 62 entries, a–z, A–Z and then 0–9. The lower and upper halves repeat the same glyphs,
     * so case is lost after mapping.
     */
    static String[] FirstFont = new String[]{"ⓐ", "ⓑ", "ⓒ", "ⓓ", "ⓔ", "ⓕ", "ⓖ", "ⓗ", "ⓘ", "ⓙ", "ⓚ", "ⓛ", "ⓜ", "ⓝ", "ⓞ", "ⓟ", "ⓠ", "ⓡ", "ⓢ", "ⓣ", "ⓤ", "ⓥ", "ⓦ", "ⓧ", "ⓨ", "ⓩ", "ⓐ", "ⓑ", "ⓒ", "ⓓ", "ⓔ", "ⓕ", "ⓖ", "ⓗ", "ⓘ", "ⓙ", "ⓚ", "ⓛ", "ⓜ", "ⓝ", "ⓞ", "ⓟ", "ⓠ", "ⓡ", "ⓢ", "ⓣ", "ⓤ", "ⓥ", "ⓦ", "ⓧ", "ⓨ", "ⓩ", "⓪", "①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨"};
    static String[] SecondFont = new String[]{"ａ", "ｂ", "ｃ", "ｄ", "ｅ", "ｆ", "ｇ", "ｈ", "ｉ", "ｊ", "ｋ", "ｌ", "ｍ", "ｎ", "ｏ", "ｐ", "ｑ", "ｒ", "ｓ", "ｔ", "ｕ", "ｖ", "ｗ", "ｘ", "ｙ", "ｚ", "ａ", "ｂ", "ｃ", "ｄ", "ｅ", "ｆ", "ｇ", "ｈ", "ｉ", "ｊ", "ｋ", "ｌ", "ｍ", "ｎ", "ｏ", "ｐ", "ｑ", "ｒ", "ｓ", "ｔ", "ｕ", "ｖ", "ｗ", "ｘ", "ｙ", "ｚ", "０", "１", "２", "３", "４", "５", "６", "７", "８", "９"};
    /**
     * From here on SelectFancyFonts reads only letter entries from each table, because it reads
     * digits just at positions 0 and 1.
     */
    static String[] ThirdFont = new String[]{"\u03b1", "\u0432", "\u00a2", "\u2202", "\u0454", "\u04fb", "g", "\u043d", "\u03b9", "\u05e0", "\u043a", "\u2113", "\u043c", "\u0438", "\u03c3", "\u03c1", "q", "\u044f", "\u0455", "\u0442", "\u03c5", "\u03bd", "\u03c9", "\u03c7", "\u0443", "z", "\u03b1", "\u0412", "\u00a2", "\u2202", "\u0404", "\u04fa", "G", "\u041d", "\u0399", "\u029d", "\u041a", "\u2113", "\u041c", "\u0418", "\u03c3", "\u03c1", "q", "\u042f", "\u0405", "\u0422", "\u03c5", "\u03bd", "\u03c9", "\u03a7", "\u0423", "Z"};
    static String[] FourFont = new String[]{"\ud83c\udd70", "\ud83c\udd71", "\ud83c\udf49", "\ud83d\udc4c", "\ud83d\udce7", "\ud83c\udf8f", "\u2761", "\u2653", "\ud83d\udccd", "\ud83c\udfb7", "\ud83c\udf8b", "\ud83d\udc62", "\u264f", "\u264c", "\u2b55", "\ud83c\udd7f", "\ud83c\udf73", "\u00ae", "\u26a1", "\ud83c\udf34", "\u26ce", "\u2648", "\ud83d\udc50", "\u274c", "\ud83c\udf31", "\ud83c\udf43", "\ud83c\udd70", "\ud83c\udd71", "\ud83c\udf49", "\ud83d\udc4c", "\ud83d\udce7", "\ud83c\udf8f", "\u2761", "\u2653", "\ud83d\udccd", "\ud83c\udfb7", "\ud83c\udf8b", "\ud83d\udc62", "\u264f", "\u264c", "\u2b55", "\ud83c\udd7f", "\ud83c\udf73", "\u00ae", "\u26a1", "\ud83c\udf34", "\u26ce", "\u2648", "\ud83d\udc50", "\u274c", "\ud83c\udf31", "\ud83c\udf43"};
    static String[] FiveFont = new String[]{"\u0394", "\u03b2", "\u03c2", "\u2202", "\u03a3", "\u0492", "\u0262", "\u043d", "\u03ca", "\u0458", "\u03ba", "\u0142", "\u046b", "\u03b7", "\u03a9", "\u048f", "\u03c6", "\u0393", "\u03b4", "\u03c4", "\u03cb", "\u2207", "\u0428", "\u03c7", "\u03a8", "Z", "\u0394", "\u03b2", "\u03c2", "\u2202", "\u03a3", "\u0492", "\u0262", "\u0397", "\u03aa", "\u0408", "\u039a", "\u0141", "\u046b", "\u0438", "\u03a9", "\u048f", "\u03c6", "\u03b3", "\u0218", "\u03a4", "\u03c5", "\u2207", "\u0428", "\u04fe", "\u03a8", "\u046f"};
    static String[] SixFont = new String[]{"\u03b1", "\u0432", "c", "d", "e", "\u0493", "g", "\u043d", "\u03b9", "j", "\u0138", "l", "\u043c", "n", "o", "p", "q", "r", "\u0455", "\u0442", "\u03c5", "v", "\u03c9", "\u0445", "y", "z", "\u03b1", "\u0432", "c", "d", "e", "\u0493", "g", "\u043d", "\u03b9", "j", "\u0138", "l", "\u043c", "n", "o", "p", "q", "r", "\u0455", "\u0442", "\u03c5", "v", "\u03c9", "\u0445", "y", "z"};
    static String[] SevenFont = new String[]{"\u0105", "\u10ea", "\u00a2", "\u0256", "\u025b", "\u0284", "\u0260", "\u0267", "\u0131", "\u029d", "\u04a1", "l", "\u0271", "\u014b", "\u01a1", "\u2118", "\u0566", "\u03b3", "\u0282", "\u026c", "\u0173", "\u06f7", "\u0449", "\u04b3", "\u10e7", "\u0291", "\u0105", "\u10ea", "\u00a2", "\u0256", "\u025b", "\u0284", "\u0260", "\u0267", "\u0131", "\u029d", "\u04a1", "\u03b9", "\u0271", "\u014b", "\u01a1", "\u2118", "\u0566", "\u03b3", "\u0282", "\u026c", "\u0173", "\u06f7", "\u0449", "\u04b3", "\u10e7", "\u0291"};
    static String[] EighFont = new String[]{"⒜", "⒝", "⒞", "⒟", "⒠", "⒡", "⒢", "⒣", "⒤", "⒥", "⒦", "⒧", "⒨", "⒩", "⒪", "⒫", "⒬", "⒭", "⒮", "⒯", "⒰", "⒱", "⒲", "⒳", "⒴", "⒵", "⒜", "⒝", "⒞", "⒟", "⒠", "⒡", "⒢", "⒣", "⒤", "⒥", "⒦", "⒧", "⒨", "⒩", "⒪", "⒫", "⒬", "⒭", "⒮", "⒯", "⒰", "⒱", "⒲", "⒳", "⒴", "⒵"};
    static String[] NineFont = new String[]{"\u0250", "q", "\u0254", "p", "\u0259", "\u025f", "\u0411", "\u0265", "\u0131", "\u027e", "\u029e", "l", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n", "\u028c", "\u028d", "x", "\u028e", "z", "\u0250", "q", "\u0254", "p", "\u0259", "\u025f", "\u0411", "\u0265", "\u0131", "\u027e", "\u029e", "l", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n", "\u028c", "\u028d", "x", "\u028e", "z"};
    static String[] TenFont = new String[]{"\u0466", "\u266d", "\u00a2", "\u2202", "\u212e", "\u0192", "\u210a", "\u210c", "\u0457", "\u029d", "\u043a", "\u2113", "\u043c", "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491", "\ufe69", "\u2020", "\u028a", "\u1e7d", "\u1e98", "\u04fd", "\u00a5", "\u1e95", "\u0466", "\u266d", "\u00a2", "\u2202", "\u212e", "\u0192", "\u210a", "\u210c", "\u0457", "\u029d", "\u043a", "\u2113", "\u043c", "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491", "\ufe69", "\u2020", "\u028a", "\u1e7d", "\u1e98", "\u04fd", "\u00a5", "\u1e95"};

    /**
     * Each new instance swaps in a fresh, empty shared map, which drops the style that any earlier
     * instance selected.
     */
    public FancyFont() {
        myValues = new HashMap<>();
    }

    /** Reads the styles and their names back as they were last saved ("FancyList", "FancyFontList"), once a process. */
    @SuppressWarnings("unchecked")
    public static void readSaved(SharedPreferences prefs) {
        // Skips the restore when tables are already loaded, so it neither duplicates entries nor
        // overrides what addFont added. It also skips when nothing was saved under "FancyList".
        if (!stringarr.isEmpty() || !prefs.contains("FancyList")) return;
        try {
            // If deserializing or the cast fails, the catch below runs before any name is touched,
            // and both lists stay unchanged.
            stringarr.addAll((ArrayList<String[]>) ObjectSerializer.deserialize(prefs.getString("FancyList", "")));
            JSONArray names = new JSONArray(prefs.getString("FancyFontList", "[]"));
            // The built-in names stay unless at least one saved name exists. A malformed
            // "FancyFontList" throws after stringarr has already been filled.
            if (names.length() > 0) FancyFontList.clear();
            for (int i = 0; i < names.length(); i++) {
                FancyFontList.add(names.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The append order fixes the position each style is selected by; for example, position 3 picks
     * FourFont.
     */
    public static void addFont() {
        stringarr.add(FirstFont);
        stringarr.add(SecondFont);
        stringarr.add(ThirdFont);
        stringarr.add(FourFont);
        stringarr.add(FiveFont);
        stringarr.add(SixFont);
        stringarr.add(SevenFont);
        stringarr.add(EighFont);
        stringarr.add(NineFont);
        stringarr.add(TenFont);
    }

    /**
     * For position 1, 'c' maps to entry 2, 'C' to entry 28 and '5' to entry 57.
     */
    public void SelectFancyFonts(int position) {
        // Cleared first, so a bad position leaves an empty map rather than the previous style.
        myValues.clear();
        try {
            if (stringarr != null) {
                // An out-of-range position, or a table shorter than the loops expect, throws into
                // the empty catch, and myValues keeps whatever was put before the failure.
                String[] mystring = stringarr.get(position);
                char ch = 'a';
                // j keeps counting across all three loops, which ties each character to its offset
                // in the flat table.
                int j = 0;
                while (ch <= 'z') {
                    myValues.put((int) ch, mystring[j]);
                    ch++;
                    j++;
                }
                char ch2 = 'A';
                while (ch2 <= 'Z') {
                    myValues.put((int) ch2, mystring[j]);
                    ch2++;
                    j++;
                }
                // only the first two fonts carry digit glyphs
                if (position == 0 || position == 1) {
                    char ch3 = '0';
                    while (ch3 <= '9') {
                        myValues.put((int) ch3, mystring[j]);
                        ch3++;
                        j++;
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
