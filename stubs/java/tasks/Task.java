// Stand-in for the Google Play services Task (Firebase Installations results); no member is called.
package tasks;

public abstract class Task<TResult> {
}
