/*
 * Reads the bundled word_new.txt asset on a background thread, adding each line to the shared
 * Utils.SuggestionWords collection. All the work happens in doInBackground; the UI-thread
 * callbacks do nothing and the task returns the fixed string "load".
 */
package com.gardevex.utility;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class DictionaryLoad extends AsyncTask<File, String ,String > {
    Context context;
    private String resp = "load";

    public DictionaryLoad(Context context){
        this.context=context;
    }
    @Override
    protected void onProgressUpdate(String... values) {

    }

    @Override
    protected void onPreExecute() {

    }
    @Override
    protected void onPostExecute(String result) {

    }
    @Override
    protected String doInBackground(File... f) {
        // Catches anything other than the IOException already handled inside AddDictionaryWord, so
        // the task still completes and returns resp.
        try {
            AddDictionaryWord();
        } catch (Exception e) {

        }
        return resp;
    }

    /**
     * Each line becomes one entry, empty or repeated lines included; words are added as they are
     * read, so a failure midway leaves those read so far in the collection.
     */
    public void  AddDictionaryWord() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("word_new.txt")));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                Utils.SuggestionWords.add(mLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // reader stays null when opening the asset failed, so close only a reader that was
            // created.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
