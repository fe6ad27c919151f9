/*
 * Feeds a list of integer status codes to a NavAdapter. Count, item and status all read the same
 * list by position, and getView returns null. The list can be read or swapped out as a whole.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.view.View;

import cn.raldadex.hunter.nav.NavAdapter;

import java.util.List;

public class ProgressBarAdapter extends NavAdapter<Integer> {

    List<Integer> status;
    public ProgressBarAdapter(List<Integer> status){
        this.status = status;
    }

    @Override
    public int getCount() {
        return status.size();
    }

    @Override
    public Integer getItem(int position) {
        return status.get(position);
    }

    @Override
    public int getStatus(int position) {
        // The Integer is auto-unboxed here, so a null entry throws NullPointerException.
        return status.get(position);
    }

    @Override
    public View getView(int position) {
        return null;
    }

    public List<Integer> getStatus() {
        return status;
    }

    public void setStatus(List<Integer> status) {
        this.status = status;
    }


}
