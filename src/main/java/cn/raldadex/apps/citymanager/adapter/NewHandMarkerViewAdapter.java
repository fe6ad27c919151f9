/*
 * Supplies the Mapbox marker view for a HunterMarker. The view is inflated from a layout once and
 * reused through the ViewHolder kept in its tag. A tap on the view is handed to the hosting
 * fragment's onMarkerClick. setFragment must be given a MapFragment before any marker is tapped,
 * because the click handler casts the stored fragment to that type.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.bean.response.Clue;
import cn.raldadex.apps.citymanager.ui.home.BaseFragment;
import cn.raldadex.apps.citymanager.ui.home.MapFragment;
import cn.raldadex.apps.citymanager.view.CustomTextView;
import cn.raldadex.apps.citymanager.view.HunterMarker;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public class NewHandMarkerViewAdapter extends MapboxMap.MarkerViewAdapter<HunterMarker> {

    private LayoutInflater inflater;
    Context context;
    private BaseFragment fragment;
    private Clue newHandClue;

    public void setNewHandClue(Clue newHandClue) {
        this.newHandClue = newHandClue;
    }

    public NewHandMarkerViewAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public View getView(@NonNull final HunterMarker marker, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // Mapbox may pass back a previously built view; only when none is given is the layout
        // inflated and its holder attached as the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_newhand_marker, parent, false);
            viewHolder.price = (CustomTextView) convertView.findViewById(R.id.tv_marker_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is set again on every call because a reused view may belong to a different
        // marker now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MapFragment) fragment).onMarkerClick(marker,null,null);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        CustomTextView price;
    }

}
