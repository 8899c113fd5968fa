/*
 * Builds one location-record row from an arrive list entry. It inflates item_location against the
 * given parent without attaching it, then fills in the index text, the user name, the formatted
 * time and the address. The map button opens LocationMapActivity at the record's latitude and
 * longitude. The caller gets the row from getView and adds it to the parent itself.
 */
package com.zennolor.panasonicworkorder.order.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.commons.utils.DateUtils;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.api.response.ArriveListResponse;
import com.zennolor.panasonicworkorder.map.LocationMapActivity;
import com.jalvinor.map.GeoPoint;

/**
 * 到达位置
 */
public class ArriveLocationView {
    private View view;
    private ArriveListResponse.DataBeanX.DataBean locationItem;

    public ArriveLocationView(ArriveListResponse.DataBeanX.DataBean locationItem,int position,boolean isContainLastLine,ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters, so the caller has
        // to add the view.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        this.locationItem=locationItem;
        ((TextView)view.findViewById(R.id.item_location_position)).setText(position+"");
        ((TextView)view.findViewById(R.id.item_Location_name)).setText(locationItem.getUserName()+" 位置记录");
        TextView item_Location_time = (TextView) view.findViewById(R.id.item_Location_time);
        TextView item_Location_address = (TextView) view.findViewById(R.id.item_Location_address);
        item_Location_time.setText(DateUtils.getFormatDateNoYear(locationItem.getCreateTime()));
        item_Location_address.setText(locationItem.getAddress());

        view.findViewById(R.id.item_Location_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is taken from the row view at click time, so the row must still be
                // inflated when the button is tapped.
                LocationMapActivity.start(getView().getContext(),new GeoPoint(locationItem.getLatitude(),locationItem.getLongitude()));
            }
        });

        TextView item_Location_line = (TextView) view.findViewById(R.id.item_Location_line);
        // The connector line is hidden when isContainLastLine is true, which the adapter passes
        // for the row it adds last.
        item_Location_line.setVisibility(isContainLastLine?View.GONE:View.VISIBLE);
    }

    public View getView() {
        return view;
    }
}
