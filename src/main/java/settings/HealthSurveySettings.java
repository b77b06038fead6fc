/*
 * Health survey settings in public fields: options, alert text, title, preview flag and questions.
 */
package settings;

import java.util.ArrayList;

public class HealthSurveySettings {
    public int featureOption;
    public int alertOption;
    public String alertText;
    public String surveyTitle;
    public boolean offerPreview;
    public ArrayList<SurveyQuestion> questions;
}
