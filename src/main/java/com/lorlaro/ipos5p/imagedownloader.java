/*
 * Fetches images over HTTP for ImageViews and keeps the bitmaps in a cache for the life of the
 * process. It also makes sure that a link is fetched only once while a request for it is still
 * running. _download records in _tasks which link each view wants, shows cached bitmaps at once,
 * and starts an httpjob only for links that are neither cached nor listed in _ongoingtasks.
 * _jobdone takes the finished job, caches its bitmap and applies it to every view whose _tasks
 * entry still names that link. _activityispaused empties _tasks so that later completions update
 * no views. The static maps are created only by _process_globals, which must therefore run before
 * _download or _jobdone.
 */
package com.lorlaro.ipos5p;

import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * Downloads the images shown by a list screen and keeps them in a cache for the process.
 */
public class imagedownloader extends android.app.Service{
    public static imagedownloader mostCurrent;
    /**
     * Static and built only on the first onCreate; it is also passed to each httpjob that
     * _download starts.
     */
    public static BA processBA;

    /**
     * Passed to httpjob._initialize as the module whose subs receive the finished job.
     */
    public static Class<?> getObject() {
        return imagedownloader.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Creates the module's process BA once per process, runs the process globals of all modules
     * (the service may start before any activity) and raises Service_Create; calls queued for this
     * service run after that.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.imagedownloader");
            processBA.loadHtSubs(this.getClass());
        }
        initializeProcessGlobals();
        BA.LogInfo("** Service (imagedownloader) Create **");
        processBA.raiseEvent(null, "service_create");
        processBA.setActivityPaused(false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A wrapper is passed even for a null intent; it then stays uninitialized.
        IntentWrapper iw = new IntentWrapper();
        if (intent != null)
            iw.setObject(intent);
        BA.LogInfo("** Service (imagedownloader) Start **");
        processBA.raiseEvent(null, "service_start", iw);
        // Android does not recreate a killed service until a new start request arrives.
        return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (imagedownloader) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // Cleared only after service_destroy has run; the static maps are left untouched, so the
        // cache survives the service instance.
        mostCurrent = null;
    }

    /**
     * Reflectively calls the static initializeProcessGlobals of "<package>.main"; any failure is
     * rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * References to other modules; nothing in this class assigns them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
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
public com.lorlaro.ipos5p.atvmastersupplier _atvmastersupplier = null;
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
public com.lorlaro.ipos5p.atvmastersalesae _atvmastersalesae = null;
/**
 * Link -> Bitmap. Entries are only added, never removed here, so every image that loads
 * successfully stays for the process.
 */
public static anywheresoftware.b4a.objects.collections.Map _cache = null;
/**
 * ImageView -> the link it currently wants; a view appears at most once, so the newest request for
 * a view wins.
 */
public static anywheresoftware.b4a.objects.collections.Map _tasks = null;
/**
 * Links with a download in flight; the value "" carries no meaning, and only the key is checked.
 */
public static anywheresoftware.b4a.objects.collections.Map _ongoingtasks = null;
/**
 * Creates the three empty maps; until this runs they are null.
 */
public static String  _process_globals() throws Exception{
_cache = new anywheresoftware.b4a.objects.collections.Map();
_tasks = new anywheresoftware.b4a.objects.collections.Map();
_ongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_cache.Initialize();
_tasks.Initialize();
_ongoingtasks.Initialize();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Shows the image of each link on its ImageView (the map: ImageView -> link). A link already loaded
 * comes from the cache; otherwise it is downloaded once, however many views wait for it.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _imageviewsmap) throws Exception{
int _i = 0;
Object _view = null;
String _link = "";
com.lorlaro.ipos5p.httpjob _j = null;
{
final int step1 = 1;
// For an empty map the limit is -1 and the loop body never runs.
final int limit1 = (int) (_imageviewsmap.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_view = _imageviewsmap.GetKeyAt(_i);
_link = BA.ObjectToString(_imageviewsmap.GetValueAt(_i));
// Overwrites any earlier link for this view. Example: view A is given link1 and then link2 before
// link1 finishes, so _tasks maps A to link2, and link1's completion will not set A.
_tasks.Put(_view,(Object)(_link));
// Cache hit: the image is shown now and no job is started.
if (_cache.ContainsKey((Object)(_link))) { 
_setimage(_view,_cache.Get((Object)(_link)));
 }else if(_ongoingtasks.ContainsKey((Object)(_link))==anywheresoftware.b4a.keywords.Common.False) { 
// Marked as in flight before the job starts, so later entries for the same link in this loop find
// it.
_ongoingtasks.Put((Object)(_link),(Object)(""));
_j = new com.lorlaro.ipos5p.httpjob();
// The link serves as the job name; _jobdone matches views and clears _ongoingtasks by that name.
_j._initialize(processBA,_link,getObject());
// The parameter array is empty, so only the link itself is requested.
_j._download2(_link,new String[]{});
 };
 }
};
return "";
}
public static String  _jobdone(com.lorlaro.ipos5p.httpjob _job) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _waiting = null;
// Removed whether the download worked or not, so a failed link is fetched again by a later
// _download.
_ongoingtasks.Remove((Object)(_job._jobname));
if (_job._success) { 
// The bitmap is cached before any view is updated, and the loop below reads it from the cache.
_cache.Put((Object)(_job._jobname),(Object)(_job._getbitmap().getObject()));
// The matching views are collected first and removed in a second loop, because removing from
// _tasks while iterating by index would shift the later entries and skip some.
_waiting = new anywheresoftware.b4a.objects.collections.Map();
_waiting.Initialize();
{
final int step1 = 1;
final int limit1 = (int) (_tasks.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
// Only views still pointing at this link match; views moved to another link since the request are
// left alone.
if ((BA.ObjectToString(_tasks.GetValueAt(_i))).equals(_job._jobname)) { 
_waiting.Put(_tasks.GetKeyAt(_i),(Object)(""));
 };
 }
};
{
final int step2 = 1;
final int limit2 = (int) (_waiting.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_setimage(_waiting.GetKeyAt(_i),_cache.Get((Object)(_job._jobname)));
// Drops the view's entry, so a later completion cannot overwrite its image.
_tasks.Remove(_waiting.GetKeyAt(_i));
 }
};
 }else {
// On failure nothing is cached and the waiting views keep their _tasks entries until some later
// job for their link succeeds.
anywheresoftware.b4a.keywords.Common.LogImpl("1","Error downloading image: "+_job._jobname+" "+_job._errormessage,0);
 };
// Released only after the bitmap has been taken from the job.
_job._release();
return "";
}
/**
 * The activity that owns the views is paused: the views no longer wait for their images (the
 * downloads already running still fill the cache).
 */
public static String  _activityispaused() throws Exception{
// Initialize empties the map; _cache and _ongoingtasks stay. A _download after the pause for a
// link still in flight therefore starts no new job, and it registers its views again so that they
// get the bitmap when that job completes.
_tasks.Initialize();
return "";
}
public static String  _setimage(Object _view,Object _bitmap) throws Exception{
// Keys that are not ImageViews are skipped without error; the bitmap is cast to android Bitmap,
// which is what _jobdone stores.
if (_view instanceof android.widget.ImageView) { 
((android.widget.ImageView) _view).setImageBitmap((android.graphics.Bitmap) _bitmap);
 };
return "";
}
}
