/*
 * Forwards each text change in one EditText to a one-method callback, passing that same field and
 * its full current text, so one callback can tell several watched fields apart.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextChangeWatcher implements TextWatcher
{
	private final EditText editText;
	private final TextChangeCallback callback;

	public TextChangeWatcher(EditText field, TextChangeCallback callback)
	{
		editText = field;
		this.callback = callback;
	}

	public interface TextChangeCallback
	{
		void onTextEdited(EditText field, String text);
	}


	@Override
	public void afterTextChanged(Editable s) 
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
		// Only this hook reports. It sends the whole text after each edit, not the changed range;
		// the before and after hooks do nothing.
		callback.onTextEdited(editText, s.toString());
	}
}
