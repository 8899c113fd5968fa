/*
 * Builds the statistics screen: onCreateView inflates the layout, sends taps on its seven entry
 * views to onClick and then sets up a bar chart and a pie chart. Both charts are filled inside
 * this class with no data source: five bars of random height labelled by week, and a donut of two
 * fixed slices around a fixed centre text. onClick opens WorkStatisticalActivity, shows a
 * FilterDialog, or shows a toast for each other registered view.
 */
package com.zennolor.panasonicworkorder.statistical;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.zennolor.commons.utils.ToastUtil;
import com.zennolor.commons.view.dialog.FilterDialog;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.statistical.work.WorkStatisticalActivity;
import com.zennolor.panasonicworkorder.view.BaseFragment;

import java.util.ArrayList;

public class StatisticalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView; both init methods use them, so the lookups must come before those
     * calls.
     */
    private BarChart barChart;
    private PieChart pieChart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_statistical, container, false);
        view.findViewById(R.id.statistical_into).setOnClickListener(this);
        view.findViewById(R.id.statistical_refresh).setOnClickListener(this);
        view.findViewById(R.id.settlement_into).setOnClickListener(this);
        view.findViewById(R.id.sweep_into).setOnClickListener(this);
        view.findViewById(R.id.warranty_into).setOnClickListener(this);
        view.findViewById(R.id.productAccessories_into).setOnClickListener(this);
        view.findViewById(R.id.complaints_into).setOnClickListener(this);

        barChart = (BarChart) view.findViewById(R.id.statistical_chart);
        pieChart = (PieChart) view.findViewById(R.id.statistical_piechart);


        initComplaintsChart();
        initPieChar();
        return view;
    }


    @Override
    public void onClick(View v) {
        // The five other ids registered in onCreateView all reach default and only show a toast.
        switch (v.getId()) {
            case R.id.statistical_into:
                WorkStatisticalActivity.start(getActivity());
                break;
            case R.id.statistical_refresh:
                new FilterDialog(getActivity()).show();
                break;
            default:
                ToastUtil.show("即将上线");
                break;
        }
    }

    /**
     * Sets up a bare bar chart with no side axes, grid, legend or description, x labels along the
     * bottom, and each bar's value drawn above it.
     */
    private void initComplaintsChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);

        barChart.getAxisLeft().setEnabled(false);

        barChart.getAxisRight().setEnabled(false);

        XAxis xLabels = barChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setDrawGridLines(false);
        // A granularity of 1 keeps label spacing at no less than one unit, matching one bar per
        // whole x value.
        xLabels.setGranularity(1f);
        xLabels.setDrawAxisLine(false);
        xLabels.setTextColor(getResources().getColor(R.color.color_999999));
        // The float is truncated to int, so 2.7 gets the label for 2; any value outside 1 to 5
        // gets an empty label.
        xLabels.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String week = "";
                switch ((int) value) {
                    case 1:
                        week = "第一周";
                        break;
                    case 2:
                        week = "第二周";
                        break;
                    case 3:
                        week = "第三周";
                        break;
                    case 4:
                        week = "第四周";
                        break;
                    case 5:
                        week = "第五周";
                        break;
                }
                return week;
            }
        });

        // add data
        ArrayList<BarEntry> values = new ArrayList<>();
        // x runs from 1 to 5 to match the labels. Math.random() is in [0, 1), so each height lies
        // in [34, 136); for example 0.5 gives 0.5 × 102 + 34 = 85.
        for (int i = 1; i < 6; i++) {
            float val = (float) (Math.random() * 102) + 34;
            values.add(new BarEntry(i, val));
        }

        // The set has no label; the legend that would show it is disabled below.
        BarDataSet set1 = new BarDataSet(values, null);

        set1.setGradientColor(getResources().getColor(R.color.color_6B96F8), getResources().getColor(R.color.color_3678FF));

        set1.setValueTextColor(getResources().getColor(R.color.color_333333));
        set1.setValueTextSize(14f);
        set1.setDrawValues(true);
        set1.setHighlightEnabled(false);

        BarData data = new BarData(set1);
        // Bar width is in x-axis units, so bars one unit apart are 0.2 wide with 0.8 of space
        // between neighbours.
        data.setBarWidth(.2f);

        barChart.setDrawGridBackground(false);
        barChart.getLegend().setEnabled(false);
        barChart.setData(data);

        // Bars grow to their heights over 3000 ms.
        barChart.animateY(3000);
    }


    /**
     * Sets up a donut chart with percentage values, a white centre hole holding text, touch
     * rotation and tap highlighting, and with legend, entry labels and values all hidden.
     */
    private void initPieChar() {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterText("150笔");
        pieChart.setCenterTextColor(getResources().getColor(R.color.color_333333));
        pieChart.setCenterTextSize(20);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Both radii are given as percentages of the pie's radius.
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(10f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the pieChart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        ArrayList<PieEntry> entries = new ArrayList<>();
        // The values add up to 100, so under setUsePercentValues each slice's percentage equals
        // its raw value, 60 and 40.
        entries.add(new PieEntry(60f, "完成"));
        entries.add(new PieEntry(40f, "待办"));


        pieChart.animateXY(1400, 1400);

        pieChart.getLegend().setEnabled(false);


        // entry label styling
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // Colours are applied to slices in entry order, so the first colour goes to the first
        // entry and the second colour to the second.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.color_FC5A8B));
        colors.add(getResources().getColor(R.color.color_3F7EFF));

        dataSet.setColors(colors);
        // Typed as ChartData and cast back for setData; the object is a PieData, so the cast
        // always holds.
        ChartData<com.github.mikephil.charting.interfaces.datasets.IPieDataSet> data = new PieData((dataSet));
        data.setDrawValues(false);

        pieChart.setData((PieData) data);
        // Passing null clears any highlighted slice before invalidate redraws the chart with its
        // new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }
}
