package com.jalvinor.map;

import java.util.ArrayList;

/**
 * Searches places by name; the items go to the listener (null when the search failed).
 */
public interface SuggestionService {
    /**
     * Returns nothing; items arrive only through the listener, so set the listener first.
     */
    void search(String streetName, String city);

    void setOnGetSuggestionResultListener(SuggestionListener listener);

    interface SuggestionListener {
        void onGetSuggestionResult(ArrayList<SuggestionItem> items);
    }
}
