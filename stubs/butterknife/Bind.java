// Stand-in for ButterKnife 7.0.1's @Bind (old screens): both ButterKnife generations are used at once,
// and no published jar serves both. No annotation processor runs; the checked-in $$ViewBinder files do the work.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS)
@Target(FIELD)
public @interface Bind {
  int[] value();
}
