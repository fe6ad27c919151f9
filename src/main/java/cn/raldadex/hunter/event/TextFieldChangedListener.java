/*
 * Callback that receives the new string value of a text field after it changes.
 */
package cn.raldadex.hunter.event;

public interface TextFieldChangedListener {

	void onTextFieldChanged(String value);
}
