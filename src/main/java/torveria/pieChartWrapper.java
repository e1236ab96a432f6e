/*
 * Wraps a chart library PieChart as a B4A custom view. Initialize creates the chart and sets it as
 * the wrapped object, and DesignerCreateView then places it where the designer's base panel was.
 * Slice values, labels, colors, value-text style and the data-set title are stored in fields by
 * plain setters, and nothing is drawn from them until setPieData builds the data set and hands it
 * to the chart. Most other setters pass one property to the chart and call invalidate so it
 * redraws. The left/top/width/height accessors work on the BALayout.LayoutParams the chart got
 * when it was added to its parent.
 */
package torveria;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.ArrayList;

@BA.Author("Jane Example")
@BA.Version(1.00f)
@BA.ShortName("PieChart")
public class pieChartWrapper extends ViewWrapper<PieChart> implements Common.DesignerCustomView {
	private BA ba;
	private String eventName;
	private PieChart cv;
		
	private ComponentBase cb;
	private Legend l;
	private Typeface tf;
	
	/**
	 * Slice values; setPieData reads indices 0 to mysize-1, so the array must hold at least that
	 * many.
	 */
	private float[] chartdata;
	/**
	 * One color per slice, indexed like chartdata.
	 */
	private int [] piecolors;
	
	/**
	 * Static, so every instance of this class shares it; setUsePercentValues writes it, while
	 * setPieData checks the chart's own flag instead.
	 */
	@BA.Hide
	public static boolean usepercentval = true;
	
	/**
	 * Applied to the value labels only when setPieData next runs; changing it alone does not
	 * redraw.
	 */
	private int valcolor = Color.RED; //Default
	private float valtextsize = 12f; //Default
	
	/**
	 * Passed as the label of the PieDataSet built in setPieData.
	 */
	private String legendtitle = "";
	
	/**
	 * Slice labels, indexed like chartdata.
	 */
	private String[] legendtext;
	
	/**
     * Initializes the chart view.
     * @param ba - The BA object of the calling module
     * @param templateName - The event name, stored in lower case
     */
	public void Initialize(final BA ba, String templateName) {
		// No tag is used, so null is passed on.
		_initialize(ba, null, templateName);
    }
	
	@BA.Hide 
	public void _initialize(final BA ba, Object tag, String templateName) {	
		// Lower-cased with B4A's culture setting, so any casing of the name gives the same event
		// prefix.
		eventName = templateName.toLowerCase(BA.cul);
		this.ba = ba;
		// The chart exists only after this line, so every other method needs Initialize to have
		// run first.
		cv = new PieChart(ba.context);
		setObject(cv);
	}
		
	@BA.Hide
	public void AddToParent(ViewGroup directParent, @BA.Pixel int left, @BA.Pixel int top, @BA.Pixel int width, @BA.Pixel int height){
		// The layout accessors cast the chart's layout params to this type, so they need the chart
		// to have been added through this method.
		BALayout.LayoutParams lp = new BALayout.LayoutParams(left, top, width, height);
		directParent.addView(cv, lp);
	}
	
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map properties) {		
		// The chart is added to the same parent as the designer's base panel, at the panel's
		// position and size.
		ViewGroup parent = (ViewGroup) base.getObject().getParent();
		AddToParent(parent, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
			
		base.RemoveView(); /* If we won't remove the base panel, it will cover the custom views */
	}
	
	/*****************************************************************************************************************************
	*
	* General View Interface Stuff....
	*
	*
	******************************************************************************************************************************/
	public void setLeft(int left){
		((BALayout.LayoutParams)cv.getLayoutParams()).left = left;
		// Changing the params field has no effect until the parent lays out again; if the view has
		// no parent, getParent() returns null and this line throws.
		cv.getParent().requestLayout();
	}
	
	public int getLeft(){
		// Reads back the stored params value, not the measured on-screen position.
		return ((BALayout.LayoutParams)cv.getLayoutParams()).left;
	}
	
	/**
   * Sets the top of the view.
   * May generate a runtime exception if called after the view was removed.
   */
	public void setTop(int top){
		((BALayout.LayoutParams)cv.getLayoutParams()).top = top;
		cv.getParent().requestLayout();
	}
	/**
	 * Returns the control top value.
	 */
	public int getTop(){
		return ((BALayout.LayoutParams)cv.getLayoutParams()).top;
	}
	/**
	 * Sets the control width.
	 * May generate a runtime exception if called after the view was removed.
	 */
	public void setWidth(int width){
		((BALayout.LayoutParams)cv.getLayoutParams()).width = width;
		cv.getParent().requestLayout();
	}
	/**
	 * Returns the control width in pixels.
	 */
	public int getWidth(){
		return ((BALayout.LayoutParams)cv.getLayoutParams()).width;
	}

	/**
   * Sets the control height.
   * May generate a runtime exception if called after the view was removed.
   */
	public void setHeight(int height){
		((BALayout.LayoutParams)cv.getLayoutParams()).height = height;
		cv.getParent().requestLayout();
	}
	
	/**
	 * Returns the control height in pixels.
	 */
	public int getHeight(){
		return ((BALayout.LayoutParams)cv.getLayoutParams()).height;
	}
	
	/*****************************************************************************************************************************
	*
	* Actual Chart Stuff....
	*
	*
	******************************************************************************************************************************/
	
	public void setPieData(int mysize){

		// The loops run while i < mycnt + 1, so they cover indices 0 to mysize-1: mysize 3 gives
		// entries at x-indices 0, 1 and 2. A mysize of 0 gives empty lists, and a mysize larger
		// than any of the three arrays throws ArrayIndexOutOfBoundsException.
		int mycnt = mysize-1;
		
	    //our chart code to generate the chart
	    ArrayList<Entry> yVals1 = new ArrayList<Entry>();
	    
	    for (int i = 0; i < mycnt + 1; i++) {
	        // The second argument is the x-index i, which pairs this value with xVals[i] and
	        // colors[i].
	        yVals1.add(new Entry((float) chartdata[i], i));
	    }
	    
	    ArrayList<String> xVals = new ArrayList<String>();
	    
	    for (int i = 0; i < mycnt + 1; i++) {
	    	xVals.add(legendtext[i]);
	    }
	    
	    // create pie data set
	    PieDataSet dataSet = new PieDataSet(yVals1, legendtitle);
	    // Gap between slices and the selection shift are fixed here and cannot be set through this
	    // wrapper.
	    dataSet.setSliceSpace(1f);
	    dataSet.setSelectionShift(10f);

	    // add many colors
	    ArrayList<Integer> colors = new ArrayList<Integer>();

	    for (int i = 0; i < mycnt + 1; i++) {
	        // Colors are applied in slice order, so piecolors[i] paints the slice of chartdata[i].
	        colors.add(piecolors[i]);
	    }
	    
	    dataSet.setColors(colors);
	    
	    // instantiate pie data object now
	    PieData data = new PieData(xVals, dataSet);
	    // The formatter is chosen when the data is built, so calling setUsePercentValues later
	    // does not change it until setPieData runs again.
	    if (cv.isUsePercentValuesEnabled()) {
	    	data.setValueFormatter(new PercentFormatter());
	    }
	    data.setValueTextSize(valtextsize);
	    data.setValueTextColor(valcolor);
	    data.setValueTypeface(tf);

	    // Replaces any earlier data rather than adding to it.
	    cv.setData(data);
	    // undo all highlights
	    cv.highlightValues(null);
	    cv.invalidate();
	}

	public void setHoleColor(int color){
		cv.setHoleColor(color);
		// Each chart-property setter invalidates right away so the change is drawn without waiting
		// for a new data set.
		cv.invalidate();
	}
	
	public void setHoleColorTransparent(boolean set){
		cv.setHoleColorTransparent(set);
		cv.invalidate();
	}
	
	public boolean isHoleTransparent(){
		return cv.isHoleTransparent();
	}
	
	public void setDrawHoleEnabled(boolean enabled){
		cv.setDrawHoleEnabled(enabled);
		cv.invalidate();
	}
	
	public boolean isDrawHoleEnabled(){
		return cv.isDrawHoleEnabled();
	}
	
	public void setCenterText(String text){
		cv.setCenterText(text);
		cv.invalidate();
	}
	
	public String getCenterText(){
		return cv.getCenterText();
	}
	
	public void setDrawCenterText(boolean enabled){
		cv.setDrawCenterText(enabled);
		cv.invalidate();
	}
	
	public boolean isDrawCenterTextEnabled(){
		return cv.isDrawCenterTextEnabled();
	}
	
	public void setCenterTextSize(float size){
		cv.setCenterTextSize(size);
		cv.invalidate();
	}
	
	public void setCenterTextSizePixels(float px){
		cv.setCenterTextSizePixels(px);
		cv.invalidate();
	}
	
	public void setCenterTextColor(int color){
		cv.setCenterTextColor(color);
		cv.invalidate();
	}
	
	public void setHoleRadius(float percent){
		cv.setHoleRadius(percent);
		cv.invalidate();
	}
	
	public float getHoleRadius(){
		return cv.getHoleRadius();
	}
	
	public void setTransparentCircleColor(int color){
		cv.setTransparentCircleColor(color);
		cv.invalidate();
	}
	
	public void setTransparentCircleRadius(float percent){
		cv.setTransparentCircleRadius(percent);
		cv.invalidate();
	}
	
	public float getTransparentCircleRadius(){
		return cv.getTransparentCircleRadius();
	}
	
	public void setTransparentCircleAlpha(int alpha){
		cv.setTransparentCircleAlpha(alpha);
		cv.invalidate();
	}
	
	public void setDrawSliceText(boolean enabled){
		cv.setDrawSliceText(enabled);
		cv.invalidate();
	}

	/**
     * returns true if drawing the inner slice-text is enabled, false if not
     */
	public boolean isDrawSliceTextEnabled(){
		return cv.isDrawSliceTextEnabled();
	}

	/**
     * returns true if drawing the rounded slices is enabled
     */
	public boolean isDrawRoundedSlicesEnabled(){
		return cv.isDrawRoundedSlicesEnabled();
	}
	
	/**
     * If this is enabled, values inside the chart represent the percent of the total pie chart
     */
	public void setUsePercentValues(boolean enabled){
		cv.setUsePercentValues(enabled);
		// Mirrors the flag into the shared static field, so the most recent call from any instance
		// sets it.
		usepercentval = enabled;
		cv.invalidate();
	}
	
	public boolean isUsePercentValuesEnabled(){
		return cv.isUsePercentValuesEnabled();
	}
	
	public void setCenterTextWordWrapEnabled(boolean enabled){
		cv.setCenterTextWordWrapEnabled(enabled);
		cv.invalidate();
	}
	
	public boolean isCenterTextWordWrapEnabled(){
		return cv.isCenterTextWordWrapEnabled();
	}
	
	 /**
     * Sets the text offset to the centertext.
     */
    public void setCenterTextRadiusPercent(float prc){
    	cv.setCenterTextRadiusPercent(prc);
    	cv.invalidate();
    }

    public float getCenterTextRadiusPercent(){
    	return cv.getCenterTextRadiusPercent();
    }

	public void setTheLegendPosition(String pos){
		// The legend reference is fetched here, and also by setTheLegendColor and
		// setTheLegendTextSize.
		l = cv.getLegend();

		// Matching is exact and case sensitive; a string that matches none of the names, or null,
		// leaves the position unchanged.
		if("RIGHT_OF_CHART".equals(pos)){
			l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
	    }

	    if("RIGHT_OF_CHART_CENTER".equals(pos)){
	    	l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
	    }

	    if("RIGHT_OF_CHART_INSIDE".equals(pos)){
	    	l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
	    }

	    if("LEFT_OF_CHART".equals(pos)){
	    	l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
	    }

	    if("LEFT_OF_CHART_CENTER".equals(pos)){
	    	l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_CENTER);
	    }

	    if("LEFT_OF_CHART_INSIDE".equals(pos)){
	    	l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_INSIDE);
	    }

	    if("BELOW_CHART_LEFT".equals(pos)){
	    	l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
	    }

	    if("BELOW_CHART_RIGHT".equals(pos)){
	    	l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
	    }

	    if("BELOW_CHART_CENTER".equals(pos)){
	    	l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
	    }

	    if("PIECHART_CENTER".equals(pos)){
	    	l.setPosition(Legend.LegendPosition.PIECHART_CENTER);
	    }
	    
	    // Legend spacing
	    l.setXEntrySpace(7f);
        // These spacing values are set on every call, whether or not pos matched.
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
	}
	
	public void setTheLegendColor(int color){
		// Fetches the legend itself, so it does not need setTheLegendPosition to have run first.
		l = cv.getLegend();
		l.setTextColor(color);
	}
	
	public void setTheLegendTextSize(float textsize){
		l = cv.getLegend();
		// Neither legend setter calls invalidate, so the change appears on the chart's next
		// redraw.
		l.setTextSize(textsize);
	}
	
	public void setChartDescription(String text){
		cv.setDescription(text);
		cv.invalidate();
	}
	
	public void setChartDescriptionColor(int color){
		cv.setDescriptionColor(color);
		cv.invalidate();
	}
	
	public void setChartDescriptionTextSize(float textsize){
		cv.setDescriptionTextSize(textsize);
		cv.invalidate();
	}
	
	public void setPieColors(int [] pcols){
		// Keeps the caller's array reference, so changes the caller makes to it before setPieData
		// are used.
		piecolors = pcols;
	}
	
	public void setLegendText(String [] leg){
		legendtext = leg;
	}
	
	public void setChartData(float [] chartd){
		chartdata = chartd;
	}
	
	public void setValueTextColor(int color){
		valcolor = color;
	}
	
	public void setValueTextSize(int size){
		// The int size is stored as a float for setValueTextSize in setPieData.
		valtextsize = size;
	}
	
	public void setLegendTitle(String ltitle){
		legendtitle = ltitle;
	}
	
	public void clearValues(){
		// Clears the chart's data and redraws it; the staged arrays stay, so setPieData can
		// rebuild the same chart.
		cv.clearValues();
		cv.invalidate();
	}
	
}
