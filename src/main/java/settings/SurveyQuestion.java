/*
 * One survey question: ids, code, text and an int answerToBook.
 */
package settings;

public class SurveyQuestion {
    public String uniqueId;
    public String code;
    public String text;
    public int answerToBook;
}
