// Stand-in for butterknife.ButterKnife: the code uses ButterKnife 7.0.1 ($$ViewBinder, Finder, ViewBinder)
// and 8.5 (_ViewBinding, Unbinder) at once; both define this class, so no published jar serves both.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Field and method binding for Android views. {@link #bind(Object)} / {@link #bind(Object, View)} look up the
 * generated binder of the target's class ({@code <Class>_ViewBinding}, else {@code <Class>$$ViewBinder}),
 * walking up the superclasses until a framework class.
 */
public final class ButterKnife {
  private ButterKnife() {
    throw new AssertionError("No instances.");
  }

  /** DO NOT USE: Exposed for generated code (ButterKnife 7). */
  public enum Finder {
    VIEW {
      @Override protected View findView(Object source, int id) {
        return ((View) source).findViewById(id);
      }
    },
    ACTIVITY {
      @Override protected View findView(Object source, int id) {
        return ((Activity) source).findViewById(id);
      }
    },
    DIALOG {
      @Override protected View findView(Object source, int id) {
        return ((Dialog) source).findViewById(id);
      }
    };

    public <T> T findRequiredView(Object source, int id, String who) {
      T view = findOptionalView(source, id, who);
      if (view == null) {
        throw new IllegalStateException("Required view with ID "
            + id
            + " for "
            + who
            + " was not found. If this view is optional add '@Nullable' annotation.");
      }
      return view;
    }

    public <T> T findOptionalView(Object source, int id, String who) {
      View view = findView(source, id);
      return castView(view, id, who);
    }

    @SuppressWarnings("unchecked") // That's the point.
    public <T> T castView(View view, int id, String who) {
      return (T) view;
    }

    protected abstract View findView(Object source, int id);
  }

  /** DO NOT USE: Exposed for generated code (ButterKnife 7). */
  public interface ViewBinder<T> {
    void bind(Finder finder, T target, Object source);
    void unbind(T target);
  }

  /** Bind annotated fields and methods in the specified {@link Activity}, {@link View} or {@link Dialog}. */
  public static Unbinder bind(Object target) {
    if (target instanceof Activity) {
      Activity activity = (Activity) target;
      return createBinding(target, activity.getWindow().getDecorView(), activity, Finder.ACTIVITY);
    }
    if (target instanceof Dialog) {
      Dialog dialog = (Dialog) target;
      return createBinding(target, dialog.getWindow().getDecorView(), dialog, Finder.DIALOG);
    }
    View view = (View) target;
    return createBinding(target, view, view, Finder.VIEW);
  }

  /** Bind annotated fields and methods in the specified {@code target} using the {@code source} view. */
  public static Unbinder bind(Object target, View source) {
    return createBinding(target, source, source, Finder.VIEW);
  }

  /** Simpler version of {@link View#findViewById(int)} which infers the target type. */
  @SuppressWarnings({ "unchecked", "UnusedDeclaration" }) // Checked by runtime cast. Public API.
  public static <T extends View> T findById(View view, int id) {
    return (T) view.findViewById(id);
  }

  /**
   * Unlike ButterKnife, which caches each class's binder, this stub looks the binders up again on
   * every bind.
   */
  @SuppressWarnings("unchecked")
  private static Unbinder createBinding(final Object target, View sourceView, Object finderSource, Finder finder) {
    for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
      String clsName = cls.getName();
      if (clsName.startsWith("android.") || clsName.startsWith("java.")) {
        break;
      }
      ClassLoader loader = cls.getClassLoader();
      Class<?> bindingClass = loadClass(loader, clsName + "_ViewBinding");
      if (bindingClass != null) {
        try {
          Constructor<?> constructor = bindingClass.getConstructor(cls, View.class);
          return (Unbinder) constructor.newInstance(target, sourceView);
        } catch (NoSuchMethodException e) {
          throw new RuntimeException("Unable to find binding constructor for " + clsName, e);
        } catch (IllegalAccessException e) {
          throw new RuntimeException("Unable to invoke " + bindingClass, e);
        } catch (InstantiationException e) {
          throw new RuntimeException("Unable to invoke " + bindingClass, e);
        } catch (InvocationTargetException e) {
          Throwable cause = e.getCause();
          if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
          }
          if (cause instanceof Error) {
            throw (Error) cause;
          }
          throw new RuntimeException("Unable to create binding instance.", cause);
        }
      }
      Class<?> viewBinderClass = loadClass(loader, clsName + "$$ViewBinder");
      if (viewBinderClass != null) {
        final ViewBinder<Object> viewBinder;
        try {
          viewBinder = (ViewBinder<Object>) viewBinderClass.newInstance();
        } catch (Exception e) {
          throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
        }
        viewBinder.bind(finder, target, finderSource);
        return new Unbinder() {
          @Override public void unbind() {
            viewBinder.unbind(target);
          }
        };
      }
    }
    return Unbinder.EMPTY;
  }

  private static Class<?> loadClass(ClassLoader loader, String name) {
    try {
      return Class.forName(name, true, loader);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
}
