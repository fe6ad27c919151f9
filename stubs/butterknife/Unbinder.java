// Stand-in for ButterKnife 8.5's Unbinder: both ButterKnife generations are used at once,
// and no published jar serves both.
package butterknife;

/** An unbinder contract that will unbind views when called. */
public interface Unbinder {
  void unbind();

  Unbinder EMPTY = new Unbinder() {
    @Override public void unbind() { }
  };
}
