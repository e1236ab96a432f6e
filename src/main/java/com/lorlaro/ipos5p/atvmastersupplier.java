/*
 * Shows a paged list of suppliers fetched from a server. Depending on a static lookup flag, the
 * user either checks rows to edit or delete them, or taps a row to hand its code back to a caller.
 * The lifecycle methods at the top host the BA runtime: onCreate waits for the first layout pass,
 * then afterFirstLayout runs the globals and raises activity_create, which loads the layout and
 * calls _loaddata. Each request (_loaddata, _confirmdelete) builds a JSON body, encrypts it
 * according to the configured app type and sends it through a network job. The reply arrives in
 * _netcom_jobdone, which routes it to _handlesearchresult or _handledeleteresult. Paging, keyword,
 * selection count and toolbar-menu flags live in static fields shared by all handlers, so every
 * reload resets selection and menu state first.
 */
package com.lorlaro.ipos5p;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class atvmastersupplier extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause.
	 * Every static handler below reaches views and the activity runtime through it, so they depend
	 * on it being non-null while they run.
	 */
	public static atvmastersupplier mostCurrent;
	/**
	 * Reset to false in each onCreate. WaitForLayout sets it once the root layout has a size,
	 * which stops further polling and makes late posts return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, then false for every
	 * later creation, including re-creation after rotation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by every instance of this activity. It is built only on the
	 * first onCreate of the process, and later instances reuse it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so an older copy does not linger beside the new one. It is cleared whenever any instance is
     * destroyed.
     */
    public static WeakReference<Activity> previousOne;

public atvmastersupplier() {
}
 @Override public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// When processBA already exists, this is a later creation in the same process. The older
		// paused instance, if still alive and not this one, is finished instead of building the
		// runtime again.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersupplier");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        // The display density is handed to BALayout once per process, inside the same branch
	        // that builds processBA.
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (atvmastersupplier).");
				p.finish();
			}
		}
        // The runtime stays marked as paused until afterFirstLayout or ResumeMessage clears it,
        // which happens only after the activity has been built.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // The weak link to the activity runtime is cleared here and only set again in
        // afterFirstLayout. Code running in between finds no link to an older activity's runtime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views have no size until Android's first layout pass, so WaitForLayout polls every 5 ms
        // and builds the activity only then. Here the poll is posted only when startFromActivity
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the layout was already handled, or if no instance is current because the
			// activity paused between posts.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means the first layout pass has not finished yet. The runnable
			// re-posts itself and checks again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written into the layout params, pinning the root
			// size before activity_create loads its layout into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before afterFirstLayout runs, so a second queued copy of this
			// runnable returns instead of building the activity twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A poll that fires for an instance that is no longer current must not create views or
        // raise events for it.
        if (this != mostCurrent)
			return;
		// The activity-scoped runtime is bound to this layout, with processBA as its parent. The
		// weak link on the next line lets process-level code reach it.
		activityBA = new BA(this, layout, processBA, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.atvmastersupplier");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the runtime first gets SHELL (only on the first creation), then a CREATE
        // event carrying the objects it needs, and the activity wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lorlaro.ipos5p.atvmastersupplier", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the main class run first, then this class's _globals. _globals must
        // come before activity_create because it creates the view wrappers that LoadLayout fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (atvmastersupplier) Create, isFirst = " + isFirst + " **");
        // activity_create runs with the current isFirst value, which then turns false. The handler
        // may finish or replace the activity, hence the second mostCurrent check before the first
        // resume.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        // The first resume is raised directly here. onResume ran earlier while activityBA was
        // still null, so it posted no ResumeMessage for this creation.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (atvmastersupplier) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called by reflection so the options menu is rebuilt now
				// that activity_create has run. A failure is only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first added item. A null list means nothing was added, and
		// onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection failures are printed and menu creation goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation, and the items collected through
        // addMenuItem are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;

		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are asked, by reflection, to show on the action
                    // bar. A failure is printed and the item stays as added.
                    if (bmi.addToBar) {
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventName>_click" with the event name lower-cased, and uses the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only an item with this id raises activity_actionbarhomeclick, whose handler below finishes
    // the activity. Every other id goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the method always returns true so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler with that name exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Clicks are routed through raiseEventFromUI with the item title as sender and
			// "<name>_click" as the event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return atvmastersupplier.class;
	}
    /**
     * Caches whether an activity_keypress handler exists. Null means not looked up yet; it is
     * checked on the first key press and reused afterwards.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same cache for activity_keyup, filled on the first key release.
     */
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before the keypress handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and above, the back key is posted to the handler and reported as consumed
			// at once. Its outcome, including finishing the activity, is decided on a later turn
			// of the message loop.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys, and back on older SDKs, are handled synchronously. They fall through
				// to the default handling only when runDirectly returns false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true consumes the key. False on the back key finishes the activity
			// instead of using the default handling. False on any other key returns false, so
			// onKeyDown passes it on.
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Key release follows the same rule: a null or true result consumes the key, and false
			// falls through to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout created _activity, or on an instance that is
        // no longer current, raises no events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (atvmastersupplier) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause gets isFinishing as its argument: true when the activity is being closed,
        // false when it only goes to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
		processBA.setActivityPaused(true);
		// From here until onResume, mostCurrent is null. Pending posts such as WaitForLayout and
		// ResumeMessage then skip their work.
		mostCurrent = null;
        // Only an instance that stays alive is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
		    previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, even when the reference points at another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// The instance becomes current again so the static handlers reach it.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised, so it runs after onResume has returned.
        	// ResumeMessage checks again that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// If another instance became current, or this one paused before the post ran, the
			// resume is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (atvmastersupplier) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first. The hook then gets only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event with no arguments; _globals below handles it and creates this
		// activity's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. permissions[i] is paired
        // with grantResults[i], and a grant result of 0 is passed as true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	public static void initializeProcessGlobals() {
		try {
			// Finds the package's main class by name and invokes its static
			// initializeProcessGlobals. Any lookup or invocation failure is rethrown unchecked,
			// which aborts the creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Lookup-mode flag that callers set before starting this activity. When true, rows have no
 * checkboxes, tapping a row returns its code through _callbacktarget, and the list request uses
 * the action name listsup.
 */
public static boolean _search_modul = false;
/**
 * Receives the GetResult call in lookup mode. _process_globals sets it to a plain placeholder
 * object.
 */
public static Object _callbacktarget = null;
/**
 * Title for the toolbar. A blank or whitespace-only value falls back to the fixed default in
 * _activity_create.
 */
public static String _title_activity = "";
/**
 * Zero-based page index. It is sent as CurrPage and replaced by the server's CurrPage in
 * _handlesearchresult.
 */
public static int _currentpage = 0;
/**
 * Filter sent as keyword with every request. After each search it is replaced by the Filter value
 * the server echoes back.
 */
public static String _searchkeyword = "";
/**
 * Menu item ids, assigned in _globals and compared against the clicked item's id in
 * _toolbar_menuitemclick.
 */
public static int _menu_sup_search = 0;
public static int _menu_sup_scan = 0;
public static int _menu_sup_showall = 0;
public static int _menu_sup_edit = 0;
public static int _menu_sup_new = 0;
public static int _menu_sup_del = 0;
/**
 * These two flags record whether Delete and Search are currently in the toolbar menu, so neither
 * is added twice.
 */
public static boolean _menu_del_is_created = false;
public static boolean _menu_search_is_created = false;
/**
 * Number of checked rows. Checkbox events keep it, and it is reset to 0 by every reload and right
 * after a delete request is sent.
 */
public static int _selectedcount = 0;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public com.AB.ABZxing.ABZxing _barcodescanner = null;
public de.amberhome.locale.AHNumeric _numericformatter = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public de.amberhome.objects.appcompat.ACSearchViewWrapper _searchview = null;
public de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitem = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _layoutbuilder = null;
public com.lorlaro.ipos5p.ccustomlistview _lstdata = null;
public de.torviro.IconButtonWrapper _butprev = null;
public de.torviro.IconButtonWrapper _butnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnavinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlnavblok = null;
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _mappconfig = null;
public com.lorlaro.ipos5p.atvmenu _atvmenu = null;
public com.lorlaro.ipos5p.atvlogin _atvlogin = null;
public com.lorlaro.ipos5p.mdbutils _mdbutils = null;
public com.lorlaro.ipos5p.mmenusub _mmenusub = null;
public com.lorlaro.ipos5p.atvmenusub _atvmenusub = null;
public com.lorlaro.ipos5p.atvbeliae _atvbeliae = null;
public com.lorlaro.ipos5p.atvlapbeliharian _atvlapbeliharian = null;
public com.lorlaro.ipos5p.atvjualreturae _atvjualreturae = null;
public com.lorlaro.ipos5p.atvjual _atvjual = null;
public com.lorlaro.ipos5p.atvjualae _atvjualae = null;
public com.lorlaro.ipos5p.atvjualpesananae _atvjualpesananae = null;
public com.lorlaro.ipos5p.atvkasirae _atvkasirae = null;
public com.lorlaro.ipos5p.atvakunkaskeluar _atvakunkaskeluar = null;
public com.lorlaro.ipos5p.atvkasir _atvkasir = null;
public com.lorlaro.ipos5p.atvbelireturae _atvbelireturae = null;
public com.lorlaro.ipos5p.atvmasterpelangganae _atvmasterpelangganae = null;
public com.lorlaro.ipos5p.atvmasterpelanggan _atvmasterpelanggan = null;
public com.lorlaro.ipos5p.miposutils _miposutils = null;
public com.lorlaro.ipos5p.atvserverae _atvserverae = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.atvmasteritem _atvmasteritem = null;
public com.lorlaro.ipos5p.atvmenusub2 _atvmenusub2 = null;
public com.lorlaro.ipos5p.atvbelipesananae _atvbelipesananae = null;
public com.lorlaro.ipos5p.httputils2service _httputils2service = null;
public com.lorlaro.ipos5p.atvjualpesanan _atvjualpesanan = null;
public com.lorlaro.ipos5p.atvakundataperkiraansub _atvakundataperkiraansub = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.atvmasteritemretur _atvmasteritemretur = null;
public com.lorlaro.ipos5p.atvmobileprinter _atvmobileprinter = null;
public com.lorlaro.ipos5p.atvakunkasmasukae _atvakunkasmasukae = null;
public com.lorlaro.ipos5p.atvbeliretur _atvbeliretur = null;
public com.lorlaro.ipos5p.atvmastersatuan _atvmastersatuan = null;
public com.lorlaro.ipos5p.atvlapitemkartustok _atvlapitemkartustok = null;
public com.lorlaro.ipos5p.atvbayarhutangae _atvbayarhutangae = null;
public com.lorlaro.ipos5p.msecurity _msecurity = null;
public com.lorlaro.ipos5p.atvlapneraca _atvlapneraca = null;
public com.lorlaro.ipos5p.atvbeli _atvbeli = null;
public com.lorlaro.ipos5p.atvlapjualitemretur _atvlapjualitemretur = null;
public com.lorlaro.ipos5p.atvnotification _atvnotification = null;
public com.lorlaro.ipos5p.atvlapbukubesar _atvlapbukubesar = null;
public com.lorlaro.ipos5p.maccutils _maccutils = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalae _atvakundaftarjurnalae = null;
public com.lorlaro.ipos5p.atvmasteritemae _atvmasteritemae = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.atvlaphutangjt _atvlaphutangjt = null;
public com.lorlaro.ipos5p.atvbelipesanan _atvbelipesanan = null;
public com.lorlaro.ipos5p.atvakundaftarjurnalsub _atvakundaftarjurnalsub = null;
public com.lorlaro.ipos5p.atvmastersupplierae _atvmastersupplierae = null;
public com.lorlaro.ipos5p.atvbayarhutang _atvbayarhutang = null;
public com.lorlaro.ipos5p.atvlaplabarugi _atvlaplabarugi = null;
public com.lorlaro.ipos5p.atvakundaftarjurnal _atvakundaftarjurnal = null;
public com.lorlaro.ipos5p.starter _starter = null;
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
public com.lorlaro.ipos5p.atvmastersales _atvmastersales = null;
public com.lorlaro.ipos5p.atvmastermerek _atvmastermerek = null;
public com.lorlaro.ipos5p.atvopnameitem _atvopnameitem = null;
public com.lorlaro.ipos5p.atvopnameitemae _atvopnameitemae = null;
public com.lorlaro.ipos5p.atvjualretur _atvjualretur = null;
public com.lorlaro.ipos5p.atvnotificationae _atvnotificationae = null;
public com.lorlaro.ipos5p.atvbyrpiutangae _atvbyrpiutangae = null;
public com.lorlaro.ipos5p.atvlaphutangbayar _atvlaphutangbayar = null;
public com.lorlaro.ipos5p.atvloginketoko _atvloginketoko = null;
public com.lorlaro.ipos5p.atvakundataperkiraan _atvakundataperkiraan = null;
public com.lorlaro.ipos5p.atvmasterjenisae _atvmasterjenisae = null;
public com.lorlaro.ipos5p.atvlapjualharianchart _atvlapjualharianchart = null;
public com.lorlaro.ipos5p.atvlaplabarugiperbulanchart _atvlaplabarugiperbulanchart = null;
public com.lorlaro.ipos5p.atvlappiutangedar _atvlappiutangedar = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.atvakunkastransfer _atvakunkastransfer = null;
public com.lorlaro.ipos5p.mdeviceinfo _mdeviceinfo = null;
public com.lorlaro.ipos5p.atvlaplabarugiytd _atvlaplabarugiytd = null;
public com.lorlaro.ipos5p.mdata _mdata = null;
public com.lorlaro.ipos5p.atvakunkastransferae _atvakunkastransferae = null;
public com.lorlaro.ipos5p.atvlaphutangedar _atvlaphutangedar = null;
public com.lorlaro.ipos5p.atvlapbeli _atvlapbeli = null;
public com.lorlaro.ipos5p.atvbyrpiutang _atvbyrpiutang = null;
public com.lorlaro.ipos5p.atvakunkasmasuk _atvakunkasmasuk = null;
public com.lorlaro.ipos5p.atvmastersatuanae _atvmastersatuanae = null;
public com.lorlaro.ipos5p.atvmasteritemreturbeli _atvmasteritemreturbeli = null;
public com.lorlaro.ipos5p.atvlapjualharian _atvlapjualharian = null;
public com.lorlaro.ipos5p.atvlapjual _atvlapjual = null;
public com.lorlaro.ipos5p.atvinfoabout _atvinfoabout = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _mdimension = null;
public com.lorlaro.ipos5p.atvmastermerekae _atvmastermerekae = null;
public com.lorlaro.ipos5p.atvlapjualbulananchart _atvlapjualbulananchart = null;
public com.lorlaro.ipos5p.atvlaplabarugichart _atvlaplabarugichart = null;
public com.lorlaro.ipos5p.atvakundataperkiraanae _atvakundataperkiraanae = null;
public com.lorlaro.ipos5p.atvakunkaskeluarae _atvakunkaskeluarae = null;
public com.lorlaro.ipos5p.atvmasterjenis _atvmasterjenis = null;
public com.lorlaro.ipos5p.atvlappiutangjt _atvlappiutangjt = null;
public com.lorlaro.ipos5p.atvlapjualitemterbaikchart _atvlapjualitemterbaikchart = null;
/**
 * The home click simply closes the list.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _next = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _prev = null;
// The layout fills the wrappers that _globals created; the formatter uses the configured app
// locale.
mostCurrent._activity.LoadLayout("atvlistdata",mostCurrent.activityBA);
mostCurrent._numericformatter.Initialize2(mostCurrent._mappconfig._app_locale);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstdata._backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._pnlnav.setColor(mostCurrent._mappconfig._app_navpnl_color);
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
// A blank or whitespace-only title falls back to the fixed default title.
if (_title_activity.trim().equals("")) { 
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("Daftar Supplier"));
 }else {
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(_title_activity));
 };
// With the "Search" event prefix, a submitted query arrives in _search_querysubmitted.
mostCurrent._searchview.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._searchview.setIconifiedByDefault(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
// Toolbar item clicks are then handled by _toolbar_menuitemclick.
mostCurrent._toolbar.InitMenuListener();
_next = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_next.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next_24.png").getObject()));
mostCurrent._butnext.setText((Object)(" "));
mostCurrent._butnext.setIconPadding((int) ((3)));
mostCurrent._butnext.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_next.getObject()));
_prev = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_prev.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prev_24.png").getObject()));
mostCurrent._butprev.setText((Object)(" "));
mostCurrent._butprev.setIconPadding((int) ((3)));
mostCurrent._butprev.setIcon(anywheresoftware.b4a.keywords.Common.False,(android.graphics.drawable.Drawable)(_prev.getObject()));
// center the navigation block horizontally
mostCurrent._pnlnavblok.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnlnavblok.getWidth()/(double)2)));
// The page label is centered and shows "-" until the first reply fills in the page numbers.
mostCurrent._lblnavinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
// The first load comes last because its result handler writes to the nav buttons, label and
// toolbar configured above.
_loaddata();
return "";
}
public static String  _activity_createmenu(de.amberhome.objects.appcompat.ACMenuWrapper _menu) throws Exception{
// The menu is rebuilt from scratch with Search (holding the search view), New (always on the bar)
// and show-all without an icon. Edit and Delete are added later by checkbox events.
_menu.Clear();
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._menuitem = _menu.Add2(_menu_sup_search,(int) (1),BA.ObjectToCharSequence("Search"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("search_w")));
mostCurrent._menuitem.setSearchView(mostCurrent._searchview);
// Recording that Search exists keeps _loaddata from adding a second Search item.
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
_menu.Add2(_menu_sup_new,(int) (5),BA.ObjectToCharSequence("New"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("new_w"))).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
_menu.Add(_menu_sup_showall,(int) (4),BA.ObjectToCharSequence("Tampil Semua"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _bcscan_barcodefound(String _barcode,String _stype) throws Exception{
// A scanned code becomes the keyword, and the search restarts from the first page.
mostCurrent._searchkeyword = _barcode;
_currentpage = (int) (0);
_loaddata();
return "";
}
public static String  _bcscan_canceled() throws Exception{
return "";
}
public static String  _butbarcode_click() throws Exception{
// Starts the same scan as the toolbar scan item; the result arrives in _bcscan_barcodefound.
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
return "";
}
public static String  _butnext_click() throws Exception{
// Moves one page forward and reloads. For example, index 1 of 3 pages becomes 2.
// _handlesearchresult disables the buttons at either end and resets an out-of-range index to 0.
_currentpage = (int) (_currentpage+1);
_loaddata();
return "";
}
public static String  _butprev_click() throws Exception{
// Moves one page back and reloads. The previous button is disabled on the first page, so the index
// normally stays at 0 or above.
_currentpage = (int) (_currentpage-1);
_loaddata();
return "";
}
public static String  _checkbox_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
// Each checkbox change moves the count by one in the matching direction.
_selectedcount = (int) (_selectedcount+1);
 }else {
_selectedcount = (int) (_selectedcount-1);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("2133824521","check = "+BA.NumberToString(_selectedcount),0);
// Menu changes happen only in normal mode; in lookup mode rows have no checkboxes.
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
// edit is only offered for exactly one selected row
if (_selectedcount==1) { 
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(_menu_sup_edit,(int) (8),BA.ObjectToCharSequence("Edit"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("edit_w"))).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
// While exactly one row is checked, Search is hidden and Edit is shown.
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sup_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sup_edit);
// With no rows checked, Search is restored with its search view. With two or more checked, both
// Edit and Search are removed.
if (_selectedcount==0) { 
mostCurrent._menuitem = mostCurrent._toolbar.getMenu().Add2(_menu_sup_search,(int) (1),BA.ObjectToCharSequence("Search"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("search_w")));
mostCurrent._menuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sup_search);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// Delete appears at one checked row and disappears only at zero. Example: check A (1) shows Edit
// and Delete; check B (2) removes Edit but keeps Delete; uncheck B (1) adds Edit again while
// Delete is kept by its flag; uncheck A (0) removes both and brings back Search.
if (_selectedcount==1) { 
if (_menu_del_is_created==anywheresoftware.b4a.keywords.Common.False) { 
new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._toolbar.getMenu().Add2(_menu_sup_del,(int) (9),BA.ObjectToCharSequence("Delete"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("delete_w"))).setShowAsAction(de.amberhome.objects.appcompat.ACMenuItemWrapper.SHOW_AS_ACTION_IF_ROOM);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_selectedcount==0) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sup_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Builds one list row panel: title top-left, subtitle and extra text on the lower line, and a
 * checkbox on the right in normal mode. The caller supplies the row width and height in pixels.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistrow(String _title,String _subtitle,String _extra,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
de.amberhome.objects.appcompat.ACCheckBoxWrapper _checkbox = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsubtitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblextra = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_checkbox = new de.amberhome.objects.appcompat.ACCheckBoxWrapper();
// With the "CheckBox" event prefix, every row's checkbox reports to _checkbox_checkedchange.
_checkbox.Initialize(mostCurrent.activityBA,"CheckBox");
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsubtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lblextra = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbltitle.setText(BA.ObjectToCharSequence(_title));
_lbltitle.setTextSize(mostCurrent._mdimension._list_text_size_top);
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblsubtitle.Initialize(mostCurrent.activityBA,"");
_lblsubtitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lblsubtitle.setText(BA.ObjectToCharSequence(_subtitle));
_lblsubtitle.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblsubtitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lblextra.Initialize(mostCurrent.activityBA,"");
_lblextra.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblextra.setText(BA.ObjectToCharSequence(_extra));
_lblextra.setTextSize(mostCurrent._mdimension._list_text_size_bottom);
_lblextra.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Example at density 1 with width 360 and height 50: title at (10,5) is 270 wide; subtitle at
// (10,35); extra at (210,35) is 85 wide; checkbox at (310,5) is 50 wide. Every view gets height
// 46.
_panel.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_panel.AddView((android.view.View)(_lblsubtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_panel.AddView((android.view.View)(_lblextra.getObject()),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// rows are only selectable when not opened as a lookup
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_panel.AddView((android.view.View)(_checkbox.getObject()),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 };
// The panel is always returned.
if (true) return _panel;
return null;
}
public static String  _confirmdelete() throws Exception{
int _result = 0;
com.lorlaro.ipos5p.clocaldatabase _ldb = null;
com.lorlaro.ipos5p.httpjob _httpjob = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.List _selects = null;
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
String _jsonstr = "";
String _encact = "";
com.lorlaro.ipos5p.cimknetcommjob _nj = null;
anywheresoftware.b4a.phone.Phone _p = null;
String _devicename = "";
int _i = 0;
_result = 0;
// Asks for confirmation first. Only the positive button sends the request; any other answer does
// nothing.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Apakah data yang dipilih akan dihapus ?"),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_selects = new anywheresoftware.b4a.objects.collections.List();
// Each entry returned by the list's checked items is sent as kode in the delete list.
_selects = mostCurrent._lstdata.getCheckedItems();
_ldb = new com.lorlaro.ipos5p.clocaldatabase();
_ldb._initialize(processBA,mostCurrent._main._sqldb);
_httpjob = new com.lorlaro.ipos5p.httpjob();
_httpjob._initialize(processBA,"deleteData",getObject());
_su = new anywheresoftware.b4a.objects.StringUtils();
_jsonstr = "";
_encact = "";
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_nj = new com.lorlaro.ipos5p.cimknetcommjob();
_p = new anywheresoftware.b4a.phone.Phone();
_devicename = "";
// The device label "MOB-" + model + "-" + android_id is sent as compname with every code.
_devicename = "MOB-"+_p.getModel()+"-"+_p.GetSettings("android_id");
_jb._initialize(processBA);
// The body holds a FormParam array with the current keyword and page, followed by a DeleteList
// array with one map per selected row.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",mostCurrent._searchkeyword);
_jb._putvalue("CurrPage",_currentpage);
_jb._appendprettyjson();
_jb._startnextarray("DeleteList");
_jb._initjsonmap();
{
final int step21 = 1;
final int limit21 = (int) (_selects.getSize()-1);
// The separator is appended after every item except the last. Example: with 3 codes it is added
// after items 0 and 1 only.
for (_i = 0 ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
_jb._putvalue("kode",_selects.Get(_i));
_jb._putvalue("compname",_devicename);
if (_i<_selects.getSize()-1) { 
_jb._appendobjectjson();
 };
 }
};
_jb._appendprettyjson();
_jb._closearray();
_jsonstr = _jb._getjsonoutput();
// AppType is compared as text with the local and cloud type numbers. Local uses URL-safe
// encryption, cloud uses the request key, and any other type sends the JSON unencrypted.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsonstr = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else {
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsonstr = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent._msecurity._key_data_req);
 };
 };
// The action name is encrypted on its own and sent beside the body.
_encact = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"deletesup");
_nj._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
// The token from the local database is URL-encoded and sent last. The reply returns to
// _netcom_jobdone under the job name deleteData.
_nj._sendrequest(mostCurrent._mappconfig._srv_host,"deleteData",_encact,_jsonstr,_su.EncodeUrl(_ldb._getmtkn(),"UTF8"));
// The selection count is cleared as soon as the request is sent, without waiting for the reply.
_selectedcount = (int) (0);
};
return "";
}
public static String  _handledeleteresult(String _datastr) throws Exception{
String _data = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _itemstatusdel = null;
anywheresoftware.b4a.objects.collections.Map _mrespndel = null;
int _i = 0;
int _jumby = 0;
String _buffkode = "";
// skip the first 4 characters of the response
_datastr = _datastr.substring((int) (4));
_data = "";
// Decryption mirrors the request side by app type; for any other type the text is parsed as
// received.
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_data = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_datastr);
 }else {
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_data = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_datastr,mostCurrent._msecurity._key_data_req);
 }else {
_data = _datastr;
 };
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_data);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser.NextObject();
_itemstatusdel = new anywheresoftware.b4a.objects.collections.List();
// ItemDelStatus lists the entries whose deletion failed, each as a map with its kode.
_itemstatusdel.setObject((java.util.List)(_m.Get((Object)("ItemDelStatus"))));
_mrespndel = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_jumby = 0;
_jumby = (int) (0);
_buffkode = "";
_buffkode = "";
{
final int step11 = 1;
final int limit11 = (int) (_itemstatusdel.getSize()-1);
for (_i = 0 ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_mrespndel.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_itemstatusdel.Get(_i)));
// Example: failed codes A1 and B2 give "- A1\n- B2\n".
_buffkode = _buffkode+"- "+BA.ObjectToString(_mrespndel.Get((Object)("kode")))+"\n";
_jumby = (int) (_jumby+1);
 }
};
// Both branches reload the list; the message box appears only when at least one code failed.
if (_jumby>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Beberapa kode dibawah gagal dihapus : \n"+_buffkode),BA.ObjectToCharSequence(mostCurrent._mappconfig._app_name),mostCurrent.activityBA);
_loaddata();
 }else {
_loaddata();
 };
return "";
}
public static String  _globals() throws Exception{
// Runs on every creation before activity_create. It creates fresh view wrappers, resets page,
// keyword and selection, and assigns the menu ids.
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._barcodescanner = new com.AB.ABZxing.ABZxing();
mostCurrent._numericformatter = new de.amberhome.locale.AHNumeric();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._searchview = new de.amberhome.objects.appcompat.ACSearchViewWrapper();
mostCurrent._menuitem = new de.amberhome.objects.appcompat.ACMenuItemWrapper();
mostCurrent._layoutbuilder = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._lstdata = new com.lorlaro.ipos5p.ccustomlistview();
_currentpage = 0;
mostCurrent._butprev = new de.torviro.IconButtonWrapper();
mostCurrent._butnext = new de.torviro.IconButtonWrapper();
mostCurrent._pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._searchkeyword = "";
// Menu ids: search 1, scan 2, show-all 3, edit 4, new 5, delete 8.
_menu_sup_search = (int) (1);
_menu_sup_scan = (int) (2);
_menu_sup_showall = (int) (3);
_menu_sup_edit = (int) (4);
_menu_sup_new = (int) (5);
_menu_sup_del = (int) (8);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.False;
_selectedcount = 0;
mostCurrent._lblnavinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlnavblok = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _lstdata_itemclick(int _index,Object _value) throws Exception{
Object _code = null;
// A tap acts only in lookup mode; in normal mode rows are chosen through their checkboxes.
if (_search_modul==anywheresoftware.b4a.keywords.Common.True) { 
_code = mostCurrent._lstdata._getvalue(_index);
// GetResult is called later on the caller with the tag "sc_sup" and the tapped row's value, and
// the list then closes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,_callbacktarget,"GetResult","sc_sup",_code);
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _netcom_jobdone(com.lorlaro.ipos5p.cimknetcommjob _sj) throws Exception{
// The progress dialog is hidden for every finished job, including job names not handled below.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if ((_sj._jobname).equals("searchData")) { 
// A reply is processed only when it is not an error response and passes the validity check;
// otherwise the job simply ends.
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_sj._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_sj._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_handlesearchresult(_sj._responsetext);
 };
 };
 }else if((_sj._jobname).equals("deleteData")) { 
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_sj._responsetext)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._isvalidresponse(mostCurrent.activityBA,_sj._responsetext)==anywheresoftware.b4a.keywords.Common.True) { 
_handledeleteresult(_sj._responsetext);
 };
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process. Lookup mode is off and the title blank until a caller sets them before
// starting the activity.
_search_modul = false;
_callbacktarget = new Object();
_title_activity = "";
return "";
}
public static String  _saveok() throws Exception{
// Reloads with the current keyword and page.
_loaddata();
return "";
}
public static String  _saveok3(String _target,Object _value) throws Exception{
// Only results tagged "sc_sup" are taken; they become the keyword, and the search restarts at page
// 0.
if (_target.equals("sc_sup")) { 
mostCurrent._searchkeyword = BA.ObjectToString(_value);
_currentpage = (int) (0);
_loaddata();
 };
return "";
}
public static String  _search_querysubmitted(String _query) throws Exception{
// The search view is collapsed before the reload so the toolbar shows the result title again.
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchkeyword = _query;
_currentpage = (int) (0);
_loaddata();
return "";
}
public static String  _loaddata() throws Exception{
com.lorlaro.ipos5p.clocaldatabase _ldb = null;
com.lorlaro.ipos5p.httpjob _httpjob = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _encact = "";
String _jsonstr = "";
com.lorlaro.ipos5p.cjsonbuilder _jb = null;
com.lorlaro.ipos5p.cimknetcommjob _nj = null;
// The list is emptied at once, so rows from the previous query are not shown while the request is
// pending.
mostCurrent._lstdata._clear();
// The reload drops every checked row, so Edit and Delete are removed and the count is reset to
// match.
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sup_edit);
mostCurrent._toolbar.getMenu().RemoveItem(_menu_sup_del);
_menu_del_is_created = anywheresoftware.b4a.keywords.Common.False;
 };
_selectedcount = (int) (0);
// Search is re-added if a selection had removed it, keeping exactly one Search item.
if (_menu_search_is_created==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._menuitem = mostCurrent._toolbar.getMenu().Add2(_menu_sup_search,(int) (1),BA.ObjectToCharSequence("Search"),(android.graphics.drawable.Drawable)(mostCurrent._layoutbuilder.GetDrawable("search_w")));
mostCurrent._menuitem.setSearchView(mostCurrent._searchview);
_menu_search_is_created = anywheresoftware.b4a.keywords.Common.True;
 };
_ldb = new com.lorlaro.ipos5p.clocaldatabase();
_ldb._initialize(processBA,mostCurrent._main._sqldb);
_httpjob = new com.lorlaro.ipos5p.httpjob();
_httpjob._initialize(processBA,"searchData",getObject());
_su = new anywheresoftware.b4a.objects.StringUtils();
_encact = "";
// Normal mode requests listsupmaster, lookup mode requests listsup.
if (_search_modul==anywheresoftware.b4a.keywords.Common.False) { 
_encact = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listsupmaster");
 }else {
_encact = mostCurrent._msecurity.encryptActivationUrlSafe(mostCurrent.activityBA,"listsup");
 };
_jsonstr = "";
_jb = new com.lorlaro.ipos5p.cjsonbuilder();
_nj = new com.lorlaro.ipos5p.cimknetcommjob();
_jb._initialize(processBA);
// The body is a FormParam array holding one map with keyword and CurrPage.
_jb._beginarray("FormParam");
_jb._initjsonmap();
_jb._putvalue("keyword",mostCurrent._searchkeyword);
_jb._putvalue("CurrPage",_currentpage);
_jb._appendprettyjson();
_jb._closearray();
_jsonstr = _jb._getjsonoutput();
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_jsonstr = mostCurrent._msecurity.encryptDataUrlSafe(mostCurrent.activityBA,_jsonstr);
 }else {
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_jsonstr = mostCurrent._msecurity.encryptWithKey(mostCurrent.activityBA,_jsonstr,mostCurrent._msecurity._key_data_req);
 };
 };
// The request is sent under the job name searchData, so the reply reaches _handlesearchresult
// through _netcom_jobdone.
_nj._initialize(processBA,"NetCom",mostCurrent._mappconfig._conn_type,getObject());
_nj._sendrequest(mostCurrent._mappconfig._srv_host,"searchData",_encact,_jsonstr,_su.EncodeUrl(_ldb._getmtkn(),"UTF8"));
return "";
}
public static String  _handlesearchresult(String _datastr) throws Exception{
String _data = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _listres = null;
anywheresoftware.b4a.objects.collections.Map _mrespn = null;
int _i = 0;
String _kode = "";
String _nama = "";
String _alamat = "";
int _harijt = 0;
String _syspajak = "";
String _opsyspajak = "";
double _nompajak = 0;
com.lorlaro.ipos5p.miposutils._tdatasupel _tdata = null;
String _subtitle = "";
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _formparm = null;
anywheresoftware.b4a.objects.collections.Map _mform = null;
int _tttlpage = 0;
String _filterdata = "";
int _dataint = 0;
// skip the first 4 characters of the response
_datastr = _datastr.substring((int) (4));
_data = "";
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeLocal))) { 
_data = mostCurrent._msecurity.decryptDataUrlSafe(mostCurrent.activityBA,_datastr);
 }else {
if ((mostCurrent._mappconfig.appInfo.AppType).equals(BA.NumberToString(mostCurrent._mappconfig.appTypeCloud))) { 
_data = mostCurrent._msecurity.decryptWithKey(mostCurrent.activityBA,_datastr,mostCurrent._msecurity._key_data_req);
 }else {
_data = _datastr;
 };
 };
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_data);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser.NextObject();
_listres = new anywheresoftware.b4a.objects.collections.List();
// listRes holds one map per supplier; each becomes a list row.
_listres.setObject((java.util.List)(_m.Get((Object)("listRes"))));
mostCurrent._lstdata._clear();
_mrespn = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
_subtitle = "";
{
final int step8 = 1;
final int limit8 = (int) (_listres.getSize()-1);
for (_i = 0 ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_mrespn.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listres.Get(_i)));
_kode = "";
_nama = "";
_alamat = "";
_kode = BA.ObjectToString(_mrespn.Get((Object)("kode")));
_nama = BA.ObjectToString(_mrespn.Get((Object)("nama")));
_alamat = BA.ObjectToString(_mrespn.Get((Object)("alamat")));
_harijt = 0;
// Numeric and text fields go through the mutils converters rather than direct casts.
_harijt = mostCurrent._mutils._getint(mostCurrent.activityBA,_mrespn.Get((Object)("harijt")));
_syspajak = "";
_syspajak = mostCurrent._mutils._gettext(mostCurrent.activityBA,_mrespn.Get((Object)("syspajak")));
_opsyspajak = "";
_opsyspajak = mostCurrent._mutils._gettext(mostCurrent.activityBA,_mrespn.Get((Object)("opsyspajak")));
_nompajak = 0;
_nompajak = mostCurrent._mutils._todouble(mostCurrent.activityBA,_mrespn.Get((Object)("nompajak")));
_tdata = new com.lorlaro.ipos5p.miposutils._tdatasupel();
_tdata.Initialize();
_tdata.kode = _kode;
_tdata.nama = _nama;
_tdata.alamat = _alamat;
_tdata.jatuhtempo = _harijt;
_tdata.opsyspajak = _opsyspajak;
_tdata.syspajak = _syspajak;
_tdata.pajak = _nompajak;
// The subtitle joins code and alamat, for example kode K1 and alamat A give "K1 / A".
_subtitle = _kode+" / "+_alamat;
// Each row is built at the list's current width and 50 dip high, with an empty extra text.
_p = _createlistrow(_nama,_subtitle,"",mostCurrent._lstdata._asview().getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Each row is stored with its code and the filled record object.
mostCurrent._lstdata._add(_p,mostCurrent._mdimension._list_row_height,_kode,(Object)(_tdata));
 }
};
_filterdata = "";
_formparm = new anywheresoftware.b4a.objects.collections.List();
_formparm.setObject((java.util.List)(_m.Get((Object)("FormParam"))));
_mform = new anywheresoftware.b4a.objects.collections.Map();
_tttlpage = 0;
_dataint = 0;
_dataint = (int) (0);
{
final int step20 = 1;
final int limit20 = (int) (_formparm.getSize()-1);
// If FormParam holds several maps, the last one's values win.
for (_i = 0 ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_mform.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_formparm.Get(_i)));
_tttlpage = (int) (BA.ObjectToNumber(_mform.Get((Object)("TotalPage"))));
_filterdata = BA.ObjectToString(_mform.Get((Object)("Filter")));
_dataint = (int) (BA.ObjectToNumber(_mform.Get((Object)("TotalRec"))));
// The server's page index replaces the local one.
_currentpage = (int) (BA.ObjectToNumber(_mform.Get((Object)("CurrPage"))));
 }
};
// The keyword becomes the filter the server reports.
mostCurrent._searchkeyword = _filterdata;
mostCurrent._toolbar.setSubTitle(BA.ObjectToCharSequence("Total Data : "+BA.NumberToString(_dataint)));
// number of pages, rounded up
if (_dataint%mostCurrent._mappconfig._limit_page_search==0) { 
// Example with a page limit of 20: 40 records give 2 pages; 45 give (int)(2.25+1) = 3; 0 records
// give 0 pages. The TotalPage value read above is replaced by this count.
_tttlpage = (int) (_dataint/(double)mostCurrent._mappconfig._limit_page_search);
 }else {
_tttlpage = (int) (_dataint/(double)mostCurrent._mappconfig._limit_page_search+1);
 };
// An index past the last page resets to 0. With 0 pages it always resets, since 0+1 > 0.
if (_currentpage+1>_tttlpage) { 
_currentpage = (int) (0);};
// With 0 or 1 page both buttons are off. Otherwise the first page enables only next, the last page
// only previous, and middle pages both. Example: index 1 of 3 enables both.
if (_tttlpage==1 || _tttlpage==0) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_currentpage+1==1) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else 
{ if (_currentpage+1==_tttlpage) { 
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._butprev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._butnext.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }}
;
 };
// With no pages the label shows "-"; otherwise it shows the one-based page, for example "Hal 2 /
// 3" for index 1.
if (_tttlpage==0) { 
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("-"));
 }else {
mostCurrent._lblnavinfo.setText(BA.ObjectToCharSequence("Hal "+BA.NumberToString(_currentpage+1)+" / "+BA.NumberToString(_tttlpage)));
 };
return "";
}
public static String  _toolbar_menuitemclick(de.amberhome.objects.appcompat.ACMenuItemWrapper _item) throws Exception{
com.lorlaro.ipos5p.cuserutils _ut = null;
_ut = new com.lorlaro.ipos5p.cuserutils();
_ut._initialize(processBA,"ut",getObject());
// Items are matched by id. Scan is handled here even though _activity_createmenu does not add it.
if (_item.getId()==_menu_sup_scan) { 
mostCurrent._barcodescanner.ABGetBarcode(mostCurrent.activityBA,"BCScan","");
 }else if(_item.getId()==_menu_sup_showall) { 
// Show-all collapses the search view and clears the keyword. The page index is kept, and
// _handlesearchresult resets it if out of range.
mostCurrent._searchview.setIconfied(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menuitem.setItemCollapsed(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._searchkeyword = "";
_loaddata();
 }else if(_item.getId()==_menu_sup_new) { 
// New and Edit first request access for "mSupplier"; the answer arrives in _ut_requestaccess
// through the "ut" event prefix.
_ut.requestAccess("mSupplier","New");
 }else if(_item.getId()==_menu_sup_edit) { 
_ut.requestAccess("mSupplier","Edit");
 }else if(_item.getId()==_menu_sup_del) { 
// Delete opens the confirmation in _confirmdelete.
_confirmdelete();
 };
return "";
}
public static String  _ut_requestaccess(com.lorlaro.ipos5p.cuserutils _granted) throws Exception{
String[] _permissioninfo = null;
String _permission = "";
String _keynumber = "";
_permissioninfo = new String[(int) (2)];
java.util.Arrays.fill(_permissioninfo,"");
_permission = "";
_permission = _granted.serverResponse;
// The form opens only when the response is not an error and parses. Index 1 then holds the granted
// action, "New" or "Edit".
if (mostCurrent._mutils._iserrorresponse(mostCurrent.activityBA,_permission)==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mutils._parseaccessresponse(mostCurrent.activityBA,_permission,_permissioninfo)==anywheresoftware.b4a.keywords.Common.True) { 
if ((_permissioninfo[(int) (1)]).equals("New")) { 
// Form mode and lookup flag are written to the editor's static fields before StartActivity, so
// they are in place when that activity starts.
mostCurrent._atvmastersupplierae._formmode = mostCurrent._mutils._mode_simpan_tambah;
if (_search_modul==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._atvmastersupplierae._search_modul = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._atvmastersupplierae.getObject());
 }else {
if ((_permissioninfo[(int) (1)]).equals("Edit")) { 
_keynumber = "";
// The list's selected value becomes the key of the record to edit.
_keynumber = BA.ObjectToString(mostCurrent._lstdata._getselectedvalue());
mostCurrent._atvmastersupplierae._formmode = mostCurrent._mutils._mode_simpan_edit;
mostCurrent._atvmastersupplierae._keynumber_old = _keynumber;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._atvmastersupplierae.getObject());
 };
 };
 };
 };
return "";
}
public boolean _onCreateOptionsMenu(android.view.Menu menu) {
	if (processBA.subExists("activity_createmenu")) {
		// The Android menu is wrapped and passed to activity_createmenu. The result is true only
		// when that handler exists.
		processBA.raiseEvent2(null, true, "activity_createmenu", false, new de.amberhome.objects.appcompat.ACMenuWrapper(menu));
		return true;
	}
	else
		return false;
}
}
