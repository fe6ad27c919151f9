// Stand-in for ijkplayer 0.8.x (IjkLibLoader): ijkplayer plays through native libraries (libijkplayer.so) that cannot load
// under Robolectric.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
