// Stand-in for ButterKnife's @OnClick (same in 7 and 8): both ButterKnife generations are used at once,
// and no published jar serves both. The checked-in binders set the click listeners.
package butterknife;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS)
@Target(METHOD)
public @interface OnClick {
  int[] value() default { View.NO_ID };
}
