/*
 * Callback for a click on an edit-text item, returning an int result.
 */
package cn.raldadex.hunter.event;

public interface EditTextItemClickListener {

	int onEditTextItemClick();
}
