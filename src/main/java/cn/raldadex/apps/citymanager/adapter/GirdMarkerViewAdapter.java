/*
 * Supplies the view shown for each map marker of this type: a single label with the count of
 * points in the marker's clue. A view is inflated only when the map passes none to reuse. The
 * label is then found through a holder kept in the view's tag. setFragment only stores the
 * fragment passed to it.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.Clue;
import cn.raldadex.apps.citymanager.ui.home.BaseFragment;
import cn.raldadex.apps.citymanager.view.GirdMarker;

import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.text.MessageFormat;

public class GirdMarkerViewAdapter extends MapboxMap.MarkerViewAdapter<GirdMarker> {

    private LayoutInflater inflater;
    Context context;
    private BaseFragment fragment;

    public GirdMarkerViewAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public View getView(@NonNull GirdMarker girdMarker, @Nullable View view, @NonNull ViewGroup parent) {

        ViewHolder viewHolder;

        // A view handed back by the map already carries its holder in the tag, so inflation and
        // lookup happen only here.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.view_gird_marker, parent, false);
            viewHolder.clueCount = (TextView) view.findViewById(R.id.tv_gird_clue_count);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Clue clue = girdMarker.getClue();
        // With no clue, the label keeps whatever text the reused view last showed.
        if (clue != null)
            viewHolder.clueCount.setText(MessageFormat.format("{0}",clue.getPoiCount()+""));
        return view;
    }

    private static class ViewHolder {
        TextView clueCount;
    }

}
