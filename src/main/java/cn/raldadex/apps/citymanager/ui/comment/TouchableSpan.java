/*
 * Text span that holds a source string and leaves drawing unchanged; subclasses must supply
 * onTouchDelete, which returns a boolean.
 */
package cn.raldadex.apps.citymanager.ui.comment;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public  abstract  class TouchableSpan extends CharacterStyle implements UpdateAppearance {

    public   String source;
    public  TouchableSpan(String source){
        this.source = source;
    }
    @Override
    public void updateDrawState(TextPaint tp) {

    }

    public abstract boolean onTouchDelete();

}
