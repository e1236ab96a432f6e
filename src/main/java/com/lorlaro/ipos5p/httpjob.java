/*
 * Each job makes one HTTP request per call and reports to a target. _initialize prepares the BA
 * and runs _class_globals, so re-initializing a job also clears its earlier result. _poststring
 * and _download2 build the request, and _send clears the result fields on the caller's thread
 * before starting the worker thread. The worker posts its outcome through BA.handler to _complete,
 * which stores it and queues JobDone. Only status codes 200 to 299 count as success. On failure
 * the reply body becomes the error text and _response stays null.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP request (HttpUtils2-style job): PostString or Download2 sends it on a background thread
 * (java.net.HttpURLConnection); the result comes back on the main thread and JobDone(job) is raised
 * on the target given to Initialize. The target reads _success, _errormessage and the reply
 * through _getstring or _getbitmap, then calls _release.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache: the first instance loads the sub table, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In either mode _class_globals runs, which resets _jobname, _success, _errormessage,
        // _target and _response.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public byte[] _response = null;
public com.lorlaro.ipos5p.main _main = null;
public com.lorlaro.ipos5p.mappconfig _mappconfig = null;
public com.lorlaro.ipos5p.mdbutils _mdbutils = null;
public com.lorlaro.ipos5p.mmenusub _mmenusub = null;
public com.lorlaro.ipos5p.miposutils _miposutils = null;
public com.lorlaro.ipos5p.firebasemessaging _firebasemessaging = null;
public com.lorlaro.ipos5p.httputils2service _httputils2service = null;
public com.lorlaro.ipos5p.mutils _mutils = null;
public com.lorlaro.ipos5p.msecurity _msecurity = null;
public com.lorlaro.ipos5p.maccutils _maccutils = null;
public com.lorlaro.ipos5p.imagedownloader _imagedownloader = null;
public com.lorlaro.ipos5p.starter _starter = null;
public com.lorlaro.ipos5p.dateutils _dateutils = null;
public com.lorlaro.ipos5p.mdeviceinfo _mdeviceinfo = null;
public com.lorlaro.ipos5p.mdata _mdata = null;
public com.lorlaro.ipos5p.statemanager _statemanager = null;
public com.lorlaro.ipos5p.mdimension _mdimension = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = new Object();
_response = null;
return "";
}
/**
 * Must run before a send, because _complete raises JobDone through ba.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _vtarget) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _vtarget;
return "";
}
/**
 * Posts text as a form body (application/x-www-form-urlencoded, UTF-8).
 */
public String  _poststring(String _link,String _text) throws Exception{
// The text is sent unchanged, so the caller must pass form text that is already encoded.
_send("POST",_link,_text.getBytes("UTF8"));
return "";
}
/**
 * A GET of link with the parameters (name, value, name, value...) appended URL-encoded.
 */
public String  _download2(String _link,String[] _parameters) throws Exception{
StringBuilder _sb = null;
int _i = 0;
_sb = new StringBuilder();
_sb.append(_link);
if (_parameters.length>0) { 
_sb.append("?");
 };
// Builds name=value pairs from consecutive entries, URL-encoded. For example, {"a","1 2","b","x"}
// gives link?a=1+2&b=x. A trailing name without a value is skipped, so {"a","1","b"} gives
// link?a=1, and {"a"} gives link? with no pairs.
for (_i = 0; _i < _parameters.length - 1; _i = _i + 2) {
if (_i>0) { 
_sb.append("&");
 };
_sb.append(java.net.URLEncoder.encode(_parameters[_i],"UTF8"));
_sb.append("=");
_sb.append(java.net.URLEncoder.encode(_parameters[_i+1],"UTF8"));
}
_send("GET",_sb.toString(),null);
return "";
}
/**
 * Returns "" when there is no reply, that is after a failure or after _release.
 */
public String  _getstring() throws Exception{
if (_response==null) { 
if (true) return "";
 };
if (true) return new String(_response,"UTF8");
return "";
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// A missing reply is passed on as an empty stream.
_b.Initialize2(new java.io.ByteArrayInputStream(_response==null ? new byte[0] : _response));
if (true) return _b;
return null;
}
/**
 * Frees the reply; the job's fields stay readable.
 */
public String  _release() throws Exception{
_response = null;
return "";
}
/**
 * Runs the request on a background thread and hands the outcome to _complete on the main thread.
 */
private void _send(final String _method,final String _link,final byte[] _body) throws Exception{
// Cleared before the thread starts, so the target never sees a reply left over from an earlier
// request of this job.
_success = false;
_errormessage = "";
_response = null;
new Thread(new Runnable() {
public void run() {
boolean _ok = false;
String _err = "";
byte[] _data = null;
java.net.HttpURLConnection _con = null;
try {
_con = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
// A 30-second limit applies to connecting and another 30 seconds to each read.
_con.setConnectTimeout(30000);
_con.setReadTimeout(30000);
_con.setRequestMethod(_method);
if (_body != null) {
_con.setDoOutput(true);
_con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
// Sets the Content-Length from the byte count instead of using chunked streaming.
_con.setFixedLengthStreamingMode(_body.length);
java.io.OutputStream _out = _con.getOutputStream();
_out.write(_body);
_out.close();
}
int _code = _con.getResponseCode();
// For example, 204 counts as success, while 404 reads the error stream instead.
_ok = _code >= 200 && _code < 300;
java.io.InputStream _in = _ok ? _con.getInputStream() : _con.getErrorStream();
_data = _readall(_in);
if (!_ok) {
_err = _data.length > 0 ? new String(_data, "UTF8") : _con.getResponseMessage();
// Uses the error body first, then the status message, and finally a text such as "HTTP 404".
if (_err == null || _err.length() == 0) _err = "HTTP " + _code;
_data = null;
}
} catch (Exception e) {
_ok = false;
// Any exception, such as a malformed URL, a timeout or an I/O error, becomes the error text
// through the exception's toString.
_err = String.valueOf(e);
} finally {
// The connection is closed on both the success and the failure path.
if (_con != null) _con.disconnect();
}
final boolean _fok = _ok;
final String _ferr = _err;
final byte[] _fdata = _data;
// Hands the result back to the main thread, so _complete and JobDone never run on the worker
// thread.
BA.handler.post(new Runnable() {
public void run() {
try {
_complete(_fok, _ferr, _fdata);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
}).start();
}
/**
 * A null stream, which getErrorStream gives when there is no body, produces an empty array.
 * Otherwise the stream is read in 8 KB chunks until the end and then closed.
 */
private static byte[] _readall(java.io.InputStream _in) throws java.io.IOException{
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
if (_in == null) return _out.toByteArray();
byte[] _buf = new byte[8192];
int _n;
while ((_n = _in.read(_buf)) != -1) {
_out.write(_buf, 0, _n);
}
_in.close();
return _out.toByteArray();
}
/**
 * Main thread: stores the outcome and raises JobDone(Me) on the target.
 */
private String  _complete(boolean _vsuccess,String _verror,byte[] _vdata) throws Exception{
_success = _vsuccess;
_errormessage = _verror;
_response = _vdata;
// Queued, so JobDone(this job) runs on the target after _complete returns.
__c.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports that no sub matches the name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
