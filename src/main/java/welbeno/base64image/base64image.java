/*
 * Converts between Base64 text and images: one method decodes a Base64 string into an in-memory
 * bitmap, the other reads a whole file into a byte array and encodes it as Base64. Both return an
 * empty result, a null bitmap or an empty string, when there are no bytes. Initialization builds
 * the per-instance runtime context and fills the shared sub table once.
 */
package welbeno.base64image;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class base64image extends B4AClass.ImplB4AClass implements  BA.SubDelegator{
    /**
     * Shared by all instances; it is filled by reflection on the first initialization only, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The context is built only once per instance, so later initialize calls keep the first
        // one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "welbeno.base64image.base64image");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        _class_globals();
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _decodetoimage(String _source) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ins = null;
byte[] _data = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ins = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_data = _su.DecodeBase64(_source);
// logs the decoded size in kilobytes
anywheresoftware.b4a.keywords.Common.Log(__c.NumberFormat2((double) (_data.length/(double)1024),(int) (1),(int) (2),(int) (2),__c.True)+"k");
// The log shows kilobytes with exactly two decimals, so 1536 bytes gives 1.50k. A zero-length
// decode returns a null bitmap instead of an error.
if (_data.length==0) { 
if (true) return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(__c.Null);
 }else {
_ins.InitializeFromBytesArray(_data,(int) (0),_data.length);
_b.Initialize2((java.io.InputStream)(_ins.getObject()));
if (true) return _b;
 };
return null;
}
public String  _encodefromimage(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ins = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
byte[] _data = null;
_ins = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ins = anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// 1000 is only the starting capacity; the buffer grows as the copy writes, so larger files are
// still read whole.
_out.InitializeToBytesArray((int) (1000));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_ins.getObject()),(java.io.OutputStream)(_out.getObject()));
_data = _out.ToBytesArray();
_ins.Close();
_out.Close();
if (_data.length==0) { 
if (true) return "";
 }else {
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_data.length));
_su = new anywheresoftware.b4a.objects.StringUtils();
if (true) return _su.EncodeBase64(_data);
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sharedProcessBA.sender = sender;
// No sub is dispatched by name, so every call returns not found after it records the sender.
return BA.SubDelegator.SubNotFound;
}
}
