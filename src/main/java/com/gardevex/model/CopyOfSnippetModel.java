/*
 * Recovers a word from typed characters by growing ordered subsequences of the input that begin
 * with its first character, keeping only those that some word in the supplied list still starts
 * with. getInstance seeds two-character candidates and recursiveOperation extends them; results
 * sit in fields, so getSuggestionList reflects only the latest getInstance call.
 */
package com.gardevex.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@Keep
public class CopyOfSnippetModel {
    public String longestString = "";
    public String[] dict;
    String first, last;
    ArrayList<String> finalResults = new ArrayList<>();
    private ArrayList<String> listOfMatchingWords;
    /**
     * Returns true at the first listed word that both starts with the joined prefix and ends with
     * the input's last character.
     */
    private boolean checkPossible(char[] word) {
        int i=0;
        String prefix="";
        for( i=0; i<word.length; i++){
            prefix+=word[i];
        }
        boolean possible=false;
        for (String item:listOfMatchingWords)
        {
            if(item.startsWith(prefix) && item.endsWith(last)){
                possible=true;
            }else{
                possible=false;
            }
            if(possible){
                break;
            }
        }
        return possible;
    }

    /**
     * Same scan without the ending check; the boolean argument only selects this overload.
     */
    private boolean checkPossible(char[] word, boolean b) {
        int i=0;
        String prefix="";
        for( i=0; i<word.length; i++){
            prefix+=word[i];
        }
        boolean possible=false;
        for (String item:listOfMatchingWords)
        {
                possible=item.startsWith(prefix);
            if(possible){
                break;
            }
        }
        return possible;
    }

    /**
     * longestString starts as dict[0], so an empty array throws here, and that value is returned
     * if no candidate forms.
     */
    public CopyOfSnippetModel(String[] dict) {
        this.dict = dict;
        longestString=dict[0];
    }


    // Extends each candidate prefix with later input characters until no candidate can grow further.
    private void recursiveOperation(ArrayList<SortingModel> childs) {
        ArrayList<SortingModel> childSuggestion = new ArrayList<>();
        for (SortingModel item : childs) {
            if (item.position + 1 < input.length) {
                for (int j = item.position + 1; j < input.length; j++) {
                    if (checkPossible((item.word + input[j]).toCharArray(), false)) {
                        childSuggestion.add(new SortingModel(item.word + input[j], j));
                    }
                }
            } else {
                finalResults.add(item.word);
            }
        }
        // Positions only increase, so recursion depth is bounded by the input length. Example:
        // input "helo" with words hello and help seeds ("he",1), grows to ("hel",2), then "helo"
        // matches nothing, so with no children and no finished items "hel" becomes longestString
        // and the sole result.
        if (childSuggestion.size() >= 1) {
            recursiveOperation(childSuggestion);
        } else {
            if (finalResults.size() > 0) {
                longestString = finalResults.get(finalResults.size() - 1);
            } else {
                longestString = childs.get(0).word;
                for (SortingModel item : childs) {
                    finalResults.add(item.word);
                }
            }
        }
    }


    char input[];
    int i;

    /**
     * Reads input[0] and the last character directly, so an empty array throws; finalResults is
     * cleared before recursion so earlier results do not mix in.
     */
    public String getInstance(ArrayList<String> listOfMatchingWords, int top, char[] input) {
        this.input = input;
        this.listOfMatchingWords = listOfMatchingWords;
        first = "" + input[0];
        last = "" + input[(input.length - 1)];
        ArrayList<SortingModel> secondCharSuggestion = new ArrayList<>();
        for (i = 1; i < input.length; i++) {

            if (checkPossible((first + this.input[i]).toCharArray())) {
                if (!(secondCharSuggestion.contains(first + this.input[i]))) {
                    SortingModel candidate = new SortingModel(first + this.input[i], i);
                    secondCharSuggestion.add(candidate);
                }

            }
        }
        finalResults.clear();
        if (secondCharSuggestion.size() > 0) {
            recursiveOperation(secondCharSuggestion);
        }
        return longestString;

    }

    /**
     * Deduplicates through a HashSet and refills finalResults in place, so order is lost and later
     * calls modify the returned list.
     */
    public ArrayList<String> getSuggestionList() {
        if (finalResults != null) {
            Set<String> hs = new HashSet<>();
            hs.addAll(finalResults);
            finalResults.clear();
            finalResults.addAll(hs);
            return finalResults;
        }
        return finalResults;
    }


    }
