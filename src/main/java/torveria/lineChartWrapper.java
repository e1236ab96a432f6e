/*
 * Shows one line series in a B4A layout through the charting library's LineChart. Initialize
 * creates the chart, and AddToParent or the designer places it in a parent with BALayout
 * parameters; the position and size accessors then read and change those parameters. Nearly every
 * data, label, line, axis and value-text setter only fills a field, and each setLineData call
 * builds a fresh data set, marker, axis setup and LineData from the current fields. So
 * setChartData and setLegendText must run before setLineData, and setTheLegendPositionAndForm must
 * run before the other legend setters.
 */
package torveria;

import android.graphics.Typeface;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BA.Author;
import anywheresoftware.b4a.BA.Hide;
import anywheresoftware.b4a.BA.Pixel;
import anywheresoftware.b4a.BA.ShortName;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.MyMarkerView;
import com.github.mikephil.charting.components.R;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

/**
 * This is a B4A wrapper around LineChart (one line). Data, labels, line and axis styling and the
 * marker choice are kept in fields and applied together by setLineData; the remaining setters pass
 * straight through to the chart and redraw it.
 */
@Author("Example Author")
@ShortName("LineChart")
public class lineChartWrapper extends ViewWrapper<LineChart> implements Common.DesignerCustomView {

	/**
	 * Kept for its context, which setLineData passes to each new MyMarkerView.
	 */
	private BA ba;
	private String eventName;
	/**
	 * The same object that setObject wraps, so the inherited ViewWrapper members and this class
	 * act on one view.
	 */
	private LineChart chart;
	/**
	 * Colour ints here are Android ARGB values: 0xffff0000 is opaque red and 0xff0000ff is opaque
	 * blue.
	 */
	private int valcolor = 0xffff0000;
	private float valtextsize = 12f;
	/**
	 * X labels, read by index in step with chartdata: label i belongs to point i.
	 */
	private String[] legendtext;
	private String legendtitle = "";
	private float[] chartdata;
	private Typeface typeface;
	/**
	 * Stays null until setTheLegendPositionAndForm fetches the chart's legend.
	 */
	private Legend legend;
	private float shapesize = 5f;
	private float mXaxisTextSize = 12f;
	private int mXaxisTextColor = 0xff0000ff;
	private boolean mXaxisGridLines = true;
	private boolean mXaxisLine = true;
	/**
	 * Only TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE have an effect, matched
	 * case-sensitively in setLineData.
	 */
	private String mXaxisLabelPosition = "BOTTOM";
	private float mYaxisTextSize = 15f;
	private int mYaxisTextColor = 0xff0000ff;
	private boolean mYaxisGridLines = true;
	/**
	 * 1 to 3 choose those marker layouts; 4 and every other value choose layout 4.
	 */
	private int markertouse = 4;
	/**
	 * Despite the names, these switch the whole left and right Y axes on or off in setLineData.
	 */
	private boolean leftlabels = true;
	private boolean rightlabels = true;

	/**
	 * The line-style fields below keep these defaults until their setters run, and each
	 * setLineData copies all of them onto the new LineDataSet.
	 */
	private boolean dashedline = false;
	private boolean hollowcircles = true;
	private boolean drawvals = true;
	private boolean cubic = false;
	private float cubicintensity = 0.2f;
	private boolean drawfilled = false;
	private float circlesize = 4f;
	private int circlecolor = 0xff0000ff;
	private float linewidth = 1f;
	private int linecolor = 0xff0000ff;
	private int crosscolor = 0xffff0000;
	private int fillcolor = 0xff0000ff;

	@Override
	public void Initialize(BA ba, String eventName) {
		// Passes a null tag, which _initialize ignores.
		_initialize(ba, null, eventName);
	}

	@Override
	@Hide
	public void _initialize(BA ba, Object tag, String eventName) {
		// The event name is lower-cased with the B4A culture; the tag is ignored.
		this.eventName = eventName.toLowerCase(BA.cul);
		this.ba = ba;

		chart = new LineChart(ba.context);
		// Makes the chart the wrapped view, so B4A code sees the LineChart as this object.
		setObject(chart);
	}

	@Hide
	public void AddToParent(ViewGroup parent, @Pixel int Left, @Pixel int Top, @Pixel int Width, @Pixel int Height) {
		// BALayout.LayoutParams carry left and top as well as the size, which the accessors below
		// cast back out.
		parent.addView(chart, new BALayout.LayoutParams(Left, Top, Width, Height));
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
		// The chart takes the designer panel's place in its parent, and the panel is removed.
		ViewGroup vg = (ViewGroup) base.getObject().getParent();
		// The panel's bounds are read before RemoveView, so the chart takes exactly the spot and
		// size set in the designer.
		AddToParent(vg, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
		base.RemoveView();
	}

	@Override
	public void setLeft(int Left) {
		// As in the sibling wrappers, the position and size accessors need the BALayout.LayoutParams
		// that AddToParent gives the chart.
		BALayout.LayoutParams lp = (BALayout.LayoutParams) chart.getLayoutParams();
		lp.left = Left;
		// Changing the parameters object alone does not move the view; the parent has to lay out
		// again to use the new value.
		chart.getParent().requestLayout();
	}

	@Override
	public int getLeft() {
		// Returns the stored parameter, not a measured size, so it reflects the last setter even
		// before layout runs.
		return ((BALayout.LayoutParams) chart.getLayoutParams()).left;
	}

	@Override
	public void setTop(int Top) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) chart.getLayoutParams();
		lp.top = Top;
		chart.getParent().requestLayout();
	}

	@Override
	public int getTop() {
		return ((BALayout.LayoutParams) chart.getLayoutParams()).top;
	}

	@Override
	public void setWidth(int Width) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) chart.getLayoutParams();
		lp.width = Width;
		chart.getParent().requestLayout();
	}

	@Override
	public int getWidth() {
		return ((BALayout.LayoutParams) chart.getLayoutParams()).width;
	}

	@Override
	public void setHeight(int Height) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) chart.getLayoutParams();
		lp.height = Height;
		chart.getParent().requestLayout();
	}

	@Override
	public int getHeight() {
		return ((BALayout.LayoutParams) chart.getLayoutParams()).height;
	}

/**
 * Builds the line from the first count entries of the arrays set before:
 * chartdata - > the point values, set with setChartData
 * legendtext - > the x labels of the points, set with setLegendText
 * Both must hold at least count items, or this throws. The line takes legendtitle as its name.
 */
	public void setLineData(int count) {

		// With count 3, legendtext {"a","b","c","d"} and chartdata {5,7,2,9}, the labels are a, b,
		// c and the entries are (5,0), (7,1), (2,2); items past count are ignored. A count of zero
		// or less leaves both lists empty.
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			xVals.add(this.legendtext[i]);
		}

		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < count; i++) {
			// The second argument is the x index, so point i takes its label from xVals.get(i).
			yVals.add(new Entry(chartdata[i], i));
		}

		// 1 to 4 pick the matching marker layout; any other value falls back to layout 4.
		int layout = R.layout.custom_marker_view_4;
		if (markertouse == 1) layout = R.layout.custom_marker_view_1;
		if (markertouse == 2) layout = R.layout.custom_marker_view_2;
		if (markertouse == 3) layout = R.layout.custom_marker_view_3;
		// A new marker is made on every call and replaces the previous one.
		chart.setMarkerView(new MyMarkerView(ba.context, layout));

		// The set is rebuilt on each call, so styles reach it only through the fields below, never
		// from an earlier set.
		LineDataSet set1 = new LineDataSet(yVals, this.legendtitle);
		if (dashedline) {
			// Dashes of length 10 with gaps of 5, starting at phase 0.
			set1.enableDashedLine(10f, 5f, 0f);
		} else {
			set1.disableDashedLine();
		}
		set1.setColor(linecolor);
		set1.setLineWidth(linewidth);
		set1.setCircleColor(circlecolor);
		set1.setCircleSize(circlesize);
		set1.setDrawCircleHole(hollowcircles);
		set1.setDrawValues(drawvals);
		set1.setDrawCubic(cubic);
		set1.setCubicIntensity(cubicintensity);
		set1.setDrawFilled(drawfilled);
		set1.setFillColor(fillcolor);
		set1.setHighLightColor(crosscolor);

		XAxis xAxis = chart.getXAxis();
		xAxis.setTextSize(mXaxisTextSize);
		xAxis.setTextColor(mXaxisTextColor);
		xAxis.setDrawGridLines(mXaxisGridLines);
		xAxis.setDrawAxisLine(mXaxisLine);
		// If no name matches, the axis keeps whatever position it had before.
		if ( "TOP".equals(mXaxisLabelPosition) ) xAxis.setPosition(XAxis.XAxisPosition.TOP);
		if ( "BOTTOM".equals(mXaxisLabelPosition) ) xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		if ( "BOTH_SIDED".equals(mXaxisLabelPosition) ) xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
		if ( "TOP_INSIDE".equals(mXaxisLabelPosition) ) xAxis.setPosition(XAxis.XAxisPosition.TOP_INSIDE);
		if ( "BOTTOM_INSIDE".equals(mXaxisLabelPosition) ) xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);

		YAxis axisLeft = chart.getAxisLeft();
		axisLeft.setTextSize(mYaxisTextSize);
		axisLeft.setTextColor(mYaxisTextColor);
		axisLeft.setDrawGridLines(mYaxisGridLines);
		axisLeft.setEnabled(leftlabels);

		YAxis axisRight = chart.getAxisRight();
		// The right axis takes the same text size, colour and grid setting as the left one; only
		// its enabled flag is separate.
		axisRight.setTextSize(mYaxisTextSize);
		axisRight.setTextColor(mYaxisTextColor);
		axisRight.setDrawGridLines(mYaxisGridLines);
		axisRight.setEnabled(rightlabels);

		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1);

		// The label list and the entry x indexes must line up, since entry i takes its label from
		// xVals at index i.
		LineData data = new LineData(xVals, dataSets);
		data.setValueTextSize(valtextsize);
		data.setValueTextColor(valcolor);
		data.setValueTypeface(typeface);

		chart.setData(data);
		// setData does not repaint by itself; invalidate schedules the redraw with the new data.
		chart.invalidate();
	}

	/**
	 * The pass-through setters from here on change the chart at once and redraw it, whether or not
	 * setLineData has run.
	 */
	public void setPinchZoom(boolean value) {
		chart.setPinchZoom(value);
		chart.invalidate();
	}

	public void setMarkerToUse(int marker) {
		// Stored only; setLineData picks the marker layout from it.
		markertouse = marker;
	}

	/**
	 * Unknown position or form strings leave that setting as it was, for example
	 * ("BELOW_CHART_LEFT", "DIAMOND") moves the legend but keeps its form.
	 */
	public void setTheLegendPositionAndForm(String position, String form) {

		legend = chart.getLegend();

		if ("RIGHT_OF_CHART".equals(position)) legend.setPosition(LegendPosition.RIGHT_OF_CHART);
		if ("RIGHT_OF_CHART_CENTER".equals(position)) legend.setPosition(LegendPosition.RIGHT_OF_CHART_CENTER);
		if ("RIGHT_OF_CHART_INSIDE".equals(position)) legend.setPosition(LegendPosition.RIGHT_OF_CHART_INSIDE);
		if ("LEFT_OF_CHART".equals(position)) legend.setPosition(LegendPosition.LEFT_OF_CHART);
		if ("LEFT_OF_CHART_CENTER".equals(position)) legend.setPosition(LegendPosition.LEFT_OF_CHART_CENTER);
		if ("LEFT_OF_CHART_INSIDE".equals(position)) legend.setPosition(LegendPosition.LEFT_OF_CHART_INSIDE);
		if ("BELOW_CHART_LEFT".equals(position)) legend.setPosition(LegendPosition.BELOW_CHART_LEFT);
		if ("BELOW_CHART_RIGHT".equals(position)) legend.setPosition(LegendPosition.BELOW_CHART_RIGHT);
		if ("BELOW_CHART_CENTER".equals(position)) legend.setPosition(LegendPosition.BELOW_CHART_CENTER);

		if ("SQUARE".equals(form)) legend.setForm(LegendForm.SQUARE);
		if ("CIRCLE".equals(form)) legend.setForm(LegendForm.CIRCLE);
		if ("LINE".equals(form)) legend.setForm(LegendForm.LINE);

		// shapesize is read only here, so setLegendShapeSize must come before this call.
		legend.setFormSize(shapesize);
		// No horizontal gap between legend entries and 10 between rows.
		legend.setXEntrySpace(0f);
		legend.setYEntrySpace(10f);
	}

	public void setLegendShapeSize(float size) {
		shapesize = size;
		chart.invalidate();
	}

	public void setTheLegendColor(int textColor) {
		// Throws if setTheLegendPositionAndForm has not run first, because legend is still null.
		legend.setTextColor(textColor);
	}

	public void setTheLegendTextSize(float txtsize) {
		// Has the same precondition as setTheLegendColor: legend must already be fetched.
		legend.setTextSize(txtsize);
	}

	public void setChartDescription(String value) {
		chart.setDescription(value);
		chart.invalidate();
	}

	public void setChartDescriptionColor(int value) {
		chart.setDescriptionColor(value);
		chart.invalidate();
	}

	public void setChartDescriptionTextSize(float value) {
		chart.setDescriptionTextSize(value);
		chart.invalidate();
	}

	public void setLegendText(String[] lbl) {
		// Keeps the caller's array itself, so changes made to it later show up on the next
		// setLineData.
		legendtext = lbl;
	}

	public void setChartData(float[] val) {
		chartdata = val;
	}

	public void setValueTextColor(int value) {
		// Applied to the value labels only on the next setLineData.
		valcolor = value;
	}

	public void setValueTextSize(int setsizeto) {
		// Stored as a float and applied to the value labels on the next setLineData.
		valtextsize = setsizeto;
	}

	public void setLegendTitle(String title) {
		legendtitle = title;
	}

	public void setGridBackgroundColor(int color) {
		chart.setGridBackgroundColor(color);
		chart.invalidate();
	}

	public void setScaleEnabled(boolean scaletf) {
		chart.setScaleEnabled(scaletf);
		chart.invalidate();
	}

	public void setDoubleTapToZoomEnabled(boolean doubletap) {
		chart.setDoubleTapToZoomEnabled(doubletap);
		chart.invalidate();
	}

	public void setDrawGridBackground(boolean gridback) {
		chart.setDrawGridBackground(gridback);
		chart.invalidate();
	}

	public void setDrawBorders(boolean borders) {
		chart.setDrawBorders(borders);
		chart.invalidate();
	}

	public void setBorderWidth(float borderw) {
		chart.setBorderWidth(borderw);
		chart.invalidate();
	}

	public void setBorderColor(int bcolor) {
		chart.setBorderColor(bcolor);
		chart.invalidate();
	}

	/**
	 * The line settings below are stored only. setLineData applies them, so a change made after
	 * setLineData shows only when setLineData is called again.
	 */
	public void setDrawDashedLine(boolean dashed) {
		dashedline = dashed;
	}

	public void setDrawGraphHollowCircles(boolean hollow) {
		hollowcircles = hollow;
	}

	public void setDrawGraphValues(boolean draw) {
		drawvals = draw;
	}

	public void setDrawCubicGraph(boolean draw) {
		cubic = draw;
	}

	public void setCubicIntensity(float intensity) {
		cubicintensity = intensity;
	}

	public void setDrawFilled(boolean filled) {
		drawfilled = filled;
	}

	public void setFillColor(int color) {
		fillcolor = color;
	}

	public void setGraphCircleSize(float size) {
		circlesize = size;
	}

	public void setGraphCircleColor(int color) {
		circlecolor = color;
	}

	public void setGraphLineWidth(float width) {
		linewidth = width;
	}

	public void setGraphLineColor(int color) {
		linecolor = color;
	}

	public void setCrossHairColor(int color) {
		crosscolor = color;
	}

	public void setXaxisTextSize(float size) {
		// The axis setters only store their value; setLineData applies them.
		mXaxisTextSize = size;
	}

	public void setXaxisTextColor(int color) {
		mXaxisTextColor = color;
	}

	public void setDrawXaxisGridLines(boolean val) {
		mXaxisGridLines = val;
	}

	public void setDrawAxisLine(boolean val) {
		mXaxisLine = val;
	}

	public void setXaxisLabelPosition(String text) {
		// Any string other than the five names setLineData checks leaves the axis position
		// unchanged.
		mXaxisLabelPosition = text;
	}

	public void setYaxisTextSize(float size) {
		// This size, and the colour and grid setting below, apply to both Y axes.
		mYaxisTextSize = size;
	}

	public void setYaxisTextColor(int color) {
		mYaxisTextColor = color;
	}

	public void setDrawYaxisGridLines(boolean val) {
		mYaxisGridLines = val;
	}

	public void setShowYaxisLeftLabels(boolean show) {
		// False hides the left axis entirely on the next setLineData.
		leftlabels = show;
	}

	public void setShowYaxisRightLabels(boolean show) {
		rightlabels = show;
	}
}
