/*
 * Supplies the on-map view for each city marker: a recycled image view that shows the marker's own
 * icon bitmap. A tap on it is passed to the fragment set through setFragment as a marker click.
 */
package cn.raldadex.apps.citymanager.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.ui.home.BaseFragment;
import cn.raldadex.apps.citymanager.ui.home.MapFragment;
import cn.raldadex.apps.citymanager.view.CityMarker;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public class HunterMarkerViewAdapter extends MapboxMap.MarkerViewAdapter<CityMarker> {
    Context context;
    MapboxMap map;
    private LayoutInflater inflater;
    private BaseFragment fragment;

    public HunterMarkerViewAdapter(Context context, MapboxMap map) {
        super(context);
        this.context = context;
        this.map = map;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This fragment is cast to MapFragment on every marker tap, so a MapFragment must be set here
     * before any marker can be clicked.
     */
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Nullable
    @Override
    public View getView(@NonNull final CityMarker marker, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // A view is inflated only when there is none to recycle; the holder tag saves the image
        // lookup when a view is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_image_marker, parent, false);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.imageView.setImageBitmap(marker.getIcon().getBitmap());
        // The listener is replaced on each bind so it refers to the marker now shown, and it
        // passes null for the last two arguments of onMarkerClick.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MapFragment) fragment).onMarkerClick(marker, null, null);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
