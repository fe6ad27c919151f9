// Stand-in for cn.lemon RefreshRecyclerView (llxdaxia, jitpack only, not on Maven Central): the refresh / load-more action.
package cn.lemon.view.adapter;

public interface Action {
    void onAction();
}
