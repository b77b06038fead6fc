/*
 * Exposes its suggestions list as a public field with no accessors; it starts null.
 */
package app.model;

import java.util.List;

public class SuggestionList extends BaseResponse{
    public List<TripEnvelope> suggestions;
}
