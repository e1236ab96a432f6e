/*
 * Exposes an MPAndroidChart radar chart to B4A code as a view that can be created in code or in
 * the designer. Most setters only store styling, axis limits, labels, legend text and up to five
 * float series in fields. setRadarData then reads all of these at once to build the entries, data
 * sets, web and axis settings and hand them to the chart. So data arrays, labels, legend text and
 * colors must be set before setRadarData, and later style changes show only after it is called
 * again. Legend and description methods act on the chart at once, and the layout accessors read
 * and write the BALayout parameters that AddToParent installs.
 */
package torveria;

import android.graphics.Typeface;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

import java.util.ArrayList;

/**
 * ShortName makes the type appear as RadarChart in B4A code, and DesignerCustomView lets the
 * designer build it through DesignerCreateView.
 */
@BA.Author("Example Author")
@BA.ShortName("RadarChart")
public class radarChartWrapper extends ViewWrapper<RadarChart> implements Common.DesignerCustomView {

    private BA ba;
    private String eventName;
    /**
     * Created in _initialize; every other method dereferences it, so Initialize must run before
     * any setter or layout call.
     */
    private RadarChart cv;
    private Typeface tf;
    /**
     * Colors here are Android ARGB ints, so 0xffff0000 is opaque red and 0xff0000ff opaque blue.
     */
    private int valcolor = 0xffff0000;
    private float valtextsize = 12;

    private int crosscolor = 0xffff0000;
    // 192837 marks an axis limit that has not been set
    private float yaxisMinVal = 192837;
    private float yaxisMaxVal = 192837;
    private float mXaxisTextSize = 12;
    private int mXaxisTextColor = 0xff0000ff;
    private float mYaxisTextSize = 15;
    private int mYaxisTextColor = 0xff0000ff;

    private boolean drawvals = true;
    private boolean drawfilled = false;
    /**
     * One color per data set, read at indexes 0 to numberofdatasets - 1 in setRadarData, so it
     * needs at least that many entries.
     */
    private int graphcolor[] = null;
    private float graphlinewidth = 2;
    private float shapesize = 15;


    /**
     * Read at indexes 0 to xcount - 1 in setRadarData, one label per spoke.
     */
    private String xaxislabels[] = null;

    /**
     * Series k is read only when numberofdatasets is at least k (series 5 only when it is exactly
     * 5), and then it must hold at least xcount values.
     */
    private float chart_1_data[] = null;
    private float chart_2_data[] = null;
    private float chart_3_data[] = null;
    private float chart_4_data[] = null;
    private float chart_5_data[] = null;

    /**
     * Fetched again from the chart by each legend method, so whichever legend method runs first
     * works without setup.
     */
    private Legend l;

    /**
     * Web settings are read only in setRadarData; their setters do not redraw.
     */
    private boolean drawweb = true;
    private int concentriccolor = 0xff0000ff;
    private int radialcolor = 0xffff0000;
    private float radiallinewidth = 1.5f;
    private float concentriclinewidth = 0.75f;
    private int webalpha = 100;

    private ComponentBase cb;

    public radarChartWrapper() {
    }

    @Override
    public void Initialize(final BA ba, final String eventName) {
        _initialize(ba, null, eventName);
    }

    @Override
    @BA.Hide
    public void _initialize(final BA ba, final Object tag, final String eventName) {
        // Lowercased with the B4A culture, so the name does not depend on the device locale.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;

        cv = new RadarChart(ba.context);
        // setObject makes the chart the wrapped view, so the inherited ViewWrapper methods act on
        // it.
        setObject(cv);
    }

    @BA.Hide
    public void AddToParent(final ViewGroup parent, @BA.Pixel final int left, @BA.Pixel final int top, @BA.Pixel final int width, @BA.Pixel final int height) {
        // The layout accessors below cast to BALayout.LayoutParams, which holds once the chart is
        // placed with these params.
        parent.addView(cv, new BALayout.LayoutParams(left, top, width, height));
    }

    @Override
    public void DesignerCreateView(final PanelWrapper base, final LabelWrapper lw, final Map props){
        // Takes the designer placeholder's parent and bounds so the chart lands in the same spot,
        // then removes the placeholder.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).left = left;
        // requestLayout on the parent is needed for the changed params to move the chart.
        cv.getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).top = top;
        cv.getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).top;
    }

    @Override
    public void setWidth(int width) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).width = width;
        cv.getParent().requestLayout();
    }

    @Override
    public int getWidth() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).width;
    }

    @Override
    public void setHeight(int height) {
        ((BALayout.LayoutParams) cv.getLayoutParams()).height = height;
        cv.getParent().requestLayout();
    }

    @Override
    public int getHeight() {
        return ((BALayout.LayoutParams) cv.getLayoutParams()).height;
    }


/**
 * Builds the whole chart from the stored fields. legendtext must have five entries, since all five
 * sets are built whatever the count. For numberofdatasets 2 and xcount 3 it reads chart_1_data and
 * chart_2_data at 0..2, xaxislabels at 0..2 and graphcolor at 0..1; sets 3 to 5 get empty entry
 * lists and keep library styling.
 */
public void setRadarData(int numberofdatasets, int xcount)
    {

        ArrayList<Entry> yVals0 = new ArrayList<Entry>();
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        ArrayList<Entry> yVals3 = new ArrayList<Entry>();
        ArrayList<Entry> yVals4 = new ArrayList<Entry>();

        if(numberofdatasets >=1){
            for (int i = 0; i < xcount; i++) {
                // The second argument is the spoke index, pairing the value with the label at the
                // same position in xVals.
                yVals0.add(new Entry( chart_1_data[i], i));
            }
        }

        if (numberofdatasets >=2){
            for (int i = 0; i < xcount; i++) {
                yVals1.add(new Entry(chart_2_data[i], i));
            }
        }

        if (numberofdatasets >=3){
            for (int i = 0; i < xcount; i++) {
                yVals2.add(new Entry(chart_3_data[i], i));
            }
        }

        if (numberofdatasets >=4){
            for (int i = 0; i < xcount; i++) {
                yVals3.add(new Entry(chart_4_data[i], i));
            }
        }

        // Tested with == rather than >=, so a count of 6 fills and styles sets 1 to 4 but leaves
        // set 5 empty.
        if (numberofdatasets ==5){
            for (int i = 0; i < xcount; i++) {
                yVals4.add(new Entry(chart_5_data[i], i));
            }
        }

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < xcount; i++) {
            xVals.add(xaxislabels[i]);

        }

        // create a dataset and give it a type
        RadarDataSet set1 = new RadarDataSet(yVals0, legendtext[0]);
        if (numberofdatasets >=1){
        set1.setColor(graphcolor[0]);
        set1.setDrawFilled(drawfilled);
        set1.setLineWidth(graphlinewidth);
        set1.setHighLightColor(graphcolor[0]);
        set1.setDrawValues(drawvals);
        }
        RadarDataSet set2 = new RadarDataSet(yVals1, legendtext[1]);
        if (numberofdatasets >=2) {
            set2.setColor(graphcolor[1]);
            set2.setDrawFilled(drawfilled);
            set2.setLineWidth(graphlinewidth);
            set2.setHighLightColor(graphcolor[1]);
            set2.setDrawValues(drawvals);
        }
        RadarDataSet set3 = new RadarDataSet(yVals2, legendtext[2]);
        if (numberofdatasets >=3) {
            set3.setColor(graphcolor[2]);
            set3.setDrawFilled(drawfilled);
            set3.setLineWidth(graphlinewidth);
            set3.setHighLightColor(graphcolor[2]);
            set3.setDrawValues(drawvals);
        }
        RadarDataSet set4 = new RadarDataSet(yVals3, legendtext[3]);
        if (numberofdatasets >=4) {
            set4.setColor(graphcolor[3]);
            set4.setDrawFilled(drawfilled);
            set4.setLineWidth(graphlinewidth);
            set4.setHighLightColor(graphcolor[3]);
            set4.setDrawValues(drawvals);
        }
        RadarDataSet set5 = new RadarDataSet(yVals4, legendtext[4]);
        if (numberofdatasets ==5) {
            set5.setColor(graphcolor[4]);
            set5.setDrawFilled(drawfilled);
            set5.setLineWidth(graphlinewidth);
            set5.setHighLightColor(graphcolor[4]);
            set5.setDrawValues(drawvals);
        }

        // All five sets are added in fixed order, so set k keeps the legend text and color at
        // index k - 1.
        ArrayList<RadarDataSet> dataSets = new ArrayList<RadarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);
        dataSets.add(set5);

        RadarData data = new RadarData(xVals, dataSets);
        data.setValueTextSize(valtextsize);
        data.setValueTextColor(valcolor);
        data.setDrawValues(drawvals);
        // Web, axis and value styling is copied from the fields here, which is why their setters
        // take effect only on the next call.
        cv.setDrawWeb(drawweb);
        cv.setWebColorInner(concentriccolor);
        cv.setWebColor(radialcolor);
        cv.setWebLineWidth(radiallinewidth);
        cv.setWebLineWidthInner(concentriclinewidth);
        cv.setWebAlpha(webalpha);
        cv.setRotationEnabled(true);

        XAxis xaxis = cv.getXAxis();
        xaxis.setTextSize(mXaxisTextSize);
        xaxis.setTextColor(mXaxisTextColor);


        YAxis yaxis = cv.getYAxis();

        yaxis.setTextSize(mYaxisTextSize);
        yaxis.setTextColor(mYaxisTextColor);
        // Start at zero is requested first; a stored minimum set afterwards overrides the lower
        // bound.
        yaxis.setStartAtZero(true);

        // Exact float comparison against the marker, so a limit set to exactly 192837 is treated
        // as not set.
        if (yaxisMinVal != 192837){
            yaxis.setAxisMinValue(yaxisMinVal);

        }
        if (yaxisMaxVal != 192837){
            yaxis.setAxisMaxValue(yaxisMaxVal);

        }
        // Installing the data last means the chart sees every style change made above.
        cv.setData(data);



    }

    /**
     * The legend field is filled here, and also by setTheLegendColor and setTheLegendTextSize.
     */
    public void setTheLegendPositionAndForm(String position, String form){

        // Position and form strings must match the enum names exactly, case included; an unknown
        // string leaves that setting as it was.
        l = cv.getLegend();

        if("RIGHT_OF_CHART".equals(position)){
            l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        }
        if("RIGHT_OF_CHART_CENTER".equals(position)){
            l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        }
        if("RIGHT_OF_CHART_INSIDE".equals(position)){
            l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        }
        if("LEFT_OF_CHART".equals(position)){
            l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        }
        if("LEFT_OF_CHART_CENTER".equals(position)){
            l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_CENTER);
        }
        if("LEFT_OF_CHART_INSIDE".equals(position)){
            l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_INSIDE);
        }
        if("BELOW_CHART_LEFT".equals(position)){
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        }
        if("BELOW_CHART_RIGHT".equals(position)){
            l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        }
        if("BELOW_CHART_CENTER".equals(position)){
            l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        }
        if("SQUARE".equals(form)){
            l.setForm(Legend.LegendForm.SQUARE);
        }
        if("CIRCLE".equals(form)){
            l.setForm(Legend.LegendForm.CIRCLE);
        }
        if("LINE".equals(form)){
            l.setForm(Legend.LegendForm.LINE);
        }

        // Uses the shapesize stored at this moment, so setLegendShapeSize must run before this
        // method for a new size to show.
        l.setFormSize(shapesize);
    }
    /**
     * Only stores the size; the legend itself changes on the next setTheLegendPositionAndForm
     * call.
     */
    public void setLegendShapeSize(float shapesize) {
        this.shapesize = shapesize;
        cv.invalidate();
    }

    public void setTheLegendColor(int color)
    {
        l = cv.getLegend();
        l.setTextColor(color);
    }

    public void setTheLegendTextSize(float textSize)
    {
        l = cv.getLegend();
        l.setTextSize(textSize);
    }

    public void setChartDescription(String description)
    {
        // Description settings go straight to the chart, unlike the value and axis styling.
        cv.setDescription(description);
        cv.invalidate();
    }

    public void setChartDescriptionColor(int color)
    {
        cv.setDescriptionColor(color);
        cv.invalidate();
    }

    public void setChartDescriptionTextSize(float textSize)
    {
        cv.setDescriptionTextSize(textSize);
        cv.invalidate();
    }
    /**
     * Stored only; applied to the data in setRadarData.
     */
    public void setValueTextColor(int color) {
        this.valcolor = color;
    }

    /**
     * The int size is widened to float for RadarData.setValueTextSize.
     */
    public void setValueTextSize(int textSize) {

        this.valtextsize = textSize;
    }


    /**
     * Indexed 0 to 4 in setRadarData, so it needs five entries even when fewer data sets are
     * shown.
     */
    private String[] legendtext = null;
    public void setLegendText(String[] legendt) {
        this.legendtext = legendt;
    }

    public void clearValues() {

        // Only the chart's data is cleared; the stored arrays and styles stay, so setRadarData can
        // rebuild the same chart.
        cv.clearValues();
        cv.invalidate();
    }

    public void setCrossHairColor(int color) {
        crosscolor = color;
        cv.invalidate();
    }

    /**
     * The limit stays in force for every later setRadarData call; there is no call that resets it
     * to the marker.
     */
    public void setYaxisMinVal(float value) {
        yaxisMinVal = value;
        cv.invalidate();
    }

    public void setYaxisMaxVal(float value) {
        yaxisMaxVal = value;
        cv.invalidate();
    }


    /**
     * Only the field changes here; the axis picks it up in setRadarData, so this redraw still uses
     * the old size.
     */
    public void setXaxisTextSize(float textSize) {

        mXaxisTextSize = textSize;
        cv.invalidate();
    }

    public void setXaxisTextColor(int color) {
        this.mXaxisTextColor = color;
        cv.invalidate();
    }

    public void setYaxisTextSize(float textSize) {

        this.mYaxisTextSize = textSize;
        cv.invalidate();
    }

    public void setYaxisTextColor(int color) {
        this.mYaxisTextColor = color;
        cv.invalidate();
    }

    public void setDrawGraphValues(boolean drawvals) {
        this.drawvals = drawvals;
        cv.invalidate();
    }

    public void setDrawFilled(boolean drawfilled) {
        this.drawfilled = drawfilled;
        cv.invalidate();
    }

    /**
     * Keeps the caller's array, so later changes to its elements show on the next setRadarData.
     */
    public void setGraphLineColor(int color[]) {
        this.graphcolor = color;
        cv.invalidate();
    }

    public void setGraphLineWidth(float width) {
        this.graphlinewidth = width;
        cv.invalidate();
    }

    /**
     * Needs at least xcount labels for the next setRadarData call.
     */
    public void setXaxisLables(String[] xaxisdat){
        this.xaxislabels = xaxisdat;
        cv.invalidate();
    }

    /**
     * The array is stored by reference and read only in setRadarData.
     */
    public void setChart_1_Data(float[] chartdat){
        this.chart_1_data = chartdat;
        cv.invalidate();
    }

    public void setChart_2_Data(float[] chartdat){
        this.chart_2_data = chartdat;
        cv.invalidate();
    }

    public void setChart_3_Data(float[] chartdat){
        this.chart_3_data = chartdat;
        cv.invalidate();
    }

    public void setChart_4_Data(float[] chartdat){
        this.chart_4_data = chartdat;
        cv.invalidate();
    }

    public void setChart_5_Data(float[] chartdat){
        this.chart_5_data = chartdat;
        cv.invalidate();
    }

    /**
     * No redraw here; the chart's web flag changes only in setRadarData.
     */
    public void setDrawWeb(boolean webstate){
        this.drawweb = webstate;
    }

    public void setWebConcentricColor(int color){
        this.concentriccolor = color;
    }
    public void setWebRadialColor(int color){
        this.radialcolor = color;
    }
    public void setRadialLineWidth(float width){
        this.radiallinewidth = width;
    }

    public void setConcentricLineWidth(float width){
        this.concentriclinewidth = width;
    }

    /**
     * Passed to the chart's setWebAlpha in setRadarData; the default stored above is 100.
     */
    public void setWebAlpha(int alpha){
        this.webalpha = alpha;
    }


}
