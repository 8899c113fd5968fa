/*
 * Builds one location entry for a sign record, showing a position number, the user name, and
 * either the end or the begin time and address. Tapping the map view opens a map at the matching
 * coordinates. The view is inflated without being attached, so the caller must add getView() to
 * its parent.
 */
package com.zennolor.panasonicworkorder.home.business.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.commons.utils.DateUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.BusinessSignResponse;
import com.zennolor.panasonicworkorder.map.LocationMapActivity;
import com.jalvinor.map.GeoPoint;

public class LocationView {

    private BusinessSignResponse.DataBeanX.DataBean locationItem;
    private View view;


    /**
     * index is only shown as text; isEnd picks which of the record's two sets of time, address and
     * coordinates this entry uses.
     */
    public LocationView(final BusinessSignResponse.DataBeanX.DataBean locationItem,int index, boolean isEnd, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        this.view = layoutInflater.inflate(R.layout.item_location, parent, false);
        this.locationItem = locationItem;
        TextView item_location_position = (TextView) view.findViewById(R.id.item_location_position);
        item_location_position.setText(index+"");
        TextView item_Location_name = (TextView) view.findViewById(R.id.item_Location_name);
        item_Location_name.setText(locationItem.getUserName() + " 位置记录");

            TextView item_Location_time = (TextView) view.findViewById(R.id.item_Location_time);
            TextView item_Location_address = (TextView) view.findViewById(R.id.item_Location_address);

        if (isEnd) {
            // Both timestamps go through the same year-less date format.
            item_Location_time.setText(DateUtils.getFormatDateNoYear(locationItem.getEndTime()));
            item_Location_address.setText(locationItem.getEndAddress());
        } else {
            item_Location_time.setText(DateUtils.getFormatDateNoYear(locationItem.getBeginTime()));
            item_Location_address.setText(locationItem.getBeginAddress());
        }

        View item_Location_map = view.findViewById(R.id.item_Location_map);
        item_Location_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is made at tap time from the captured isEnd, and the context comes
                // from the inflated view.
                if (isEnd) {
                   LocationMapActivity.start(getView().getContext(),new GeoPoint(locationItem.getEndLatitude(),locationItem.getEndLongitude()));
                } else {
                    LocationMapActivity.start(getView().getContext(),new GeoPoint(locationItem.getBeginLatitude(),locationItem.getBeginLongitude()));
                }
            }
        });

        TextView item_Location_line = (TextView) view.findViewById(R.id.item_Location_line);
        // The line view is hidden on end entries and shown on begin entries; the adapter places
        // the end entry above the begin entry.
        if(isEnd){
            item_Location_line.setVisibility(View.GONE);
        }else{
            item_Location_line.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return view;
    }
}
