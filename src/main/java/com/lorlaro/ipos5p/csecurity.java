/*
 * Encrypts and decrypts text with AES in CBC mode, turning UTF-8 strings into Base64 strings and
 * back, using a key and an optional fixed IV that _initialize stores in _key and _iv. When _iv is
 * empty, the encrypt methods draw a random 16-byte IV and append the 9-byte marker "-[--IV-[-"
 * plus that IV after the ciphertext; the decrypt methods then cut this 25-byte tail back off and
 * read the IV from it. When _iv is set, both sides use its UTF-8 bytes and the output is the bare
 * ciphertext. _subbytes and _concat are the byte-array helpers for building and splitting that
 * layout.
 */
package com.lorlaro.ipos5p;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class csecurity extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the table of subs is loaded once by the first instance and then reused by every
     * later instance of this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA object only on the first call, then resets all fields through class_globals,
     * by reflection in shell mode and by raising the event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lorlaro.ipos5p.csecurity");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.lorlaro.ipos5p.csecurity.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Password whose UTF-8 bytes become the AES key, so it must encode to 16, 24 or 32 bytes.
 */
public String _key = "";
/**
 * Fixed IV text; empty selects the random-IV layout. When set, it must encode to exactly 16 UTF-8
 * bytes, the AES block size that CBC requires for its IV.
 */
public String _iv = "";
/**
 * Created in _class_globals; every encrypt and decrypt method uses it, so they need _initialize to
 * have run first.
 */
public anywheresoftware.b4a.agraham.byteconverter.ByteConverter _byteconverter = null;
public int _flag = 0;
/**
 * Module references that the code shown here never assigns or reads.
 */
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
public com.lorlaro.ipos5p.httputils2service _httputilsservice = null;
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
/**
 * Returns a new array of end-start+1 bytes; for example start=2, end=4 gives 3 bytes copied from
 * indexes 2, 3 and 4. If start or end lies outside the array, the copy throws an index exception.
 */
public byte[] _subbytes(byte[] _array,int _start,int _end) throws Exception{
byte[] _b = null;
int _i = 0;
// copies the bytes from start to end, both inclusive
_b = new byte[(int) (1+_end-_start)];
;
{
final int step2 = 1;
final int limit2 = _end;
_i = _start ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_b[(int) (_i-_start)] = _array[_i];
 }
};
return _b;
}
/**
 * Resets the key and IV to empty and creates the byte converter; _initialize runs this before it
 * stores the real key and IV.
 */
public String  _class_globals() throws Exception{
_key = "";
_iv = "";
_byteconverter = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_flag = 0;
return "";
}
/**
 * Sixteen bytes from SecureRandom, which matches the AES block size needed for a CBC IV.
 */
public byte[] _randombytes() throws Exception{
byte[] _b = null;
_b = new byte[(int) (16)];
;
new java.security.SecureRandom().nextBytes(_b);
return _b;
}
/**
 * Reverses _encrypt: it decodes the Base64, takes the IV either from _iv or from the appended
 * tail, decrypts with PKCS7 padding and returns the UTF-8 text.
 */
public String  _decryptpkcs7(String _encrypted) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _b = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _ky = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper _c = null;
byte[] _encbytes = null;
byte[] _ivbytes = null;
javax.crypto.SecretKey _keyz = null;
byte[] _bytes = null;
_b = new anywheresoftware.b4a.agraham.encryption.Base64();
_ky = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
_c = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
_encbytes = new byte[(int) (0)];
;
_encbytes = _b.DecodeStoB(_encrypted);
_ivbytes = new byte[(int) (0)];
;
// With a fixed IV, the whole decoded input is ciphertext and nothing is cut off.
if ((_iv).equals("") == false) { 
_ivbytes = _iv.getBytes("UTF8");
 }else {
 // no fixed IV: the last 16 bytes are the IV, preceded by the 9-byte marker
_ivbytes = _subbytes(_encbytes,(int) (_encbytes.length-16),(int) (_encbytes.length-1));
// Keeps bytes 0 to length-26, dropping the 25-byte tail of marker plus IV. For a 41-byte input the
// IV is bytes 25 to 40 and the ciphertext is bytes 0 to 15. The marker itself is never checked,
// and any input shorter than 25 bytes makes _subbytes throw.
_encbytes = _subbytes(_encbytes,(int) (0),(int) (_encbytes.length-26));
 };
// The IV must be set on the cipher before Decrypt is called, because CBC needs it to undo the
// first block.
_c.Initialize("AES/CBC/PKCS7Padding");
_c.setInitialisationVector(_ivbytes);
_ky.Initialize("AES");
// The key comes from the raw UTF-8 bytes of the password, with no derivation step, so encryption
// and decryption only match when the password is identical.
_ky.KeyFromBytes(_byteconverter.StringToBytes(_key,"UTF8"));
_keyz = (javax.crypto.SecretKey)(_ky.getKey());
_bytes = new byte[(int) (0)];
;
_bytes = _c.Decrypt(_encbytes,_keyz,__c.True);
return _byteconverter.StringFromBytes(_bytes,"UTF8");
}
/**
 * Same input layout and IV handling as _decryptpkcs7, but the cipher removes no padding, so the
 * ciphertext must be a whole number of 16-byte blocks.
 */
public String  _decryptnopadding(String _encrypted) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _b = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _ky = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper _c = null;
byte[] _encbytes = null;
byte[] _ivbytes = null;
javax.crypto.SecretKey _keyz = null;
byte[] _bytes = null;
_b = new anywheresoftware.b4a.agraham.encryption.Base64();
_ky = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
_c = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
_encbytes = new byte[(int) (0)];
;
_encbytes = _b.DecodeStoB(_encrypted);
_ivbytes = new byte[(int) (0)];
;
if ((_iv).equals("") == false) { 
_ivbytes = _iv.getBytes("UTF8");
 }else {
 // no fixed IV: the last 16 bytes are the IV, preceded by the 9-byte marker
_ivbytes = _subbytes(_encbytes,(int) (_encbytes.length-16),(int) (_encbytes.length-1));
_encbytes = _subbytes(_encbytes,(int) (0),(int) (_encbytes.length-26));
 };
_c.Initialize("AES/CBC/NoPadding");
_c.setInitialisationVector(_ivbytes);
_ky.Initialize("AES");
_ky.KeyFromBytes(_byteconverter.StringToBytes(_key,"UTF8"));
_keyz = (javax.crypto.SecretKey)(_ky.getKey());
_bytes = new byte[(int) (0)];
;
_bytes = _c.Decrypt(_encbytes,_keyz,__c.True);
// strip the zero bytes used as padding
return _byteconverter.StringFromBytes(_bytes,"UTF8").replace(BA.ObjectToString(__c.Chr((int) (0))),"");
}
/**
 * Encrypts UTF-8 text and returns Base64. For "abc" with no fixed IV, the 16-byte ciphertext plus
 * the 9-byte marker and the 16-byte IV gives 41 bytes, which encode as 56 Base64 characters.
 */
public String  _encrypt(String _data) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _b = null;
byte[] _bytes = null;
byte[] _ivbytes = null;
byte[] _encrypted = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _kg = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper _c = null;
byte[] _sourceBytes = null;
javax.crypto.SecretKey _keyz = null;
_b = new anywheresoftware.b4a.agraham.encryption.Base64();
_bytes = new byte[(int) (0)];
;
_ivbytes = new byte[(int) (0)];
;
_encrypted = new byte[(int) (0)];
;
_kg = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
_c = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
if ((_iv).equals("") == false) { 
_ivbytes = _iv.getBytes("UTF8");
 }else {
 // no fixed IV: use a random one and append marker + IV to the result
_ivbytes = _randombytes();
_bytes = _byteconverter.StringToBytes("-[--IV-[-","UTF8");
_bytes = _concat(_bytes,_ivbytes);
 };
_c.Initialize("AES/CBC/PKCS7Padding");
_c.setInitialisationVector(_ivbytes);
_kg.Initialize("AES");
_kg.KeyFromBytes(_byteconverter.StringToBytes(_key,"UTF8"));
_sourceBytes = new byte[(int) (0)];
;
_sourceBytes = _byteconverter.StringToBytes(_data,"UTF8");
_keyz = (javax.crypto.SecretKey)(_kg.getKey());
_encrypted = _c.Encrypt(_sourceBytes,_keyz,__c.True);
// Appends the tail only in the random-IV case; with a fixed IV the receiver must already hold the
// same _iv.
if ((_iv).equals("")) { 
_encrypted = _concat(_encrypted,_bytes);
 };
return _b.EncodeBtoS(_encrypted,(int) (0),_encrypted.length);
}
/**
 * Follows exactly the same steps as _encrypt and produces output in the same layout, so
 * _decryptpkcs7 reads either one.
 */
public String  _encryptvariant(String _data) throws Exception{
anywheresoftware.b4a.agraham.encryption.Base64 _b = null;
byte[] _bytes = null;
byte[] _ivbytes = null;
byte[] _encrypted = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper _kg = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper _c = null;
byte[] _sourcebytes = null;
javax.crypto.SecretKey _keyz = null;
_b = new anywheresoftware.b4a.agraham.encryption.Base64();
_bytes = new byte[(int) (0)];
;
_ivbytes = new byte[(int) (0)];
;
_encrypted = new byte[(int) (0)];
;
_kg = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.KeyGeneratorWrapper();
_c = new anywheresoftware.b4a.agraham.encryption.CipherWrapper();
if ((_iv).equals("") == false) { 
_ivbytes = _iv.getBytes("UTF8");
 }else {
 // no fixed IV: use a random one and append marker + IV to the result
_ivbytes = _randombytes();
_bytes = _byteconverter.StringToBytes("-[--IV-[-","UTF8");
_bytes = _concat(_bytes,_ivbytes);
 };
_c.Initialize("AES/CBC/PKCS7Padding");
_c.setInitialisationVector(_ivbytes);
_kg.Initialize("AES");
_kg.KeyFromBytes(_byteconverter.StringToBytes(_key,"UTF8"));
_sourcebytes = new byte[(int) (0)];
;
_sourcebytes = _byteconverter.StringToBytes(_data,"UTF8");
_keyz = (javax.crypto.SecretKey)(_kg.getKey());
_encrypted = _c.Encrypt(_sourcebytes,_keyz,__c.True);
if ((_iv).equals("")) { 
_encrypted = _concat(_encrypted,_bytes);
 };
return _b.EncodeBtoS(_encrypted,(int) (0),_encrypted.length);
}
/**
 * Must be called before any other method. It resets the fields first and then stores the password
 * and IV; doing it the other way round would let _class_globals wipe them back to empty.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _passwd,String _initvector) throws Exception{
innerInitialize(_ba);
_key = _passwd;
_iv = _initvector;
return "";
}
/**
 * Returns array1 followed by array2. For lengths 2 and 3, indexes 0 and 1 come from array1, and at
 * index 2 the copy switches to array2 from its start, giving 5 bytes.
 */
public byte[] _concat(byte[] _array1,byte[] _array2) throws Exception{
byte[] _b = null;
int _c = 0;
int _i = 0;
int _ii = 0;
_b = new byte[(int) (_array1.length+_array2.length)];
;
_c = 0;
_i = 0;
_ii = 0;
{
final int step4 = 1;
final int limit4 = (int) (_b.length-1);
_c = (int) (0) ;
for (;_c <= limit4 ;_c = _c + step4 ) {
 // switch to the second array once the first one is copied
if (_c==_array1.length) { 
_i = (int) (_i+1);
_ii = (int) (0);
 };
// _i is 0 while copying from the first array and 1 after the switch, and _ii is the read position
// within the current array.
if ((_i==0)) { 
_b[_c] = _array1[_ii];}
else {
_b[_c] = _array2[_ii];};
_ii = (int) (_ii+1);
 }
};
return _b;
}
/**
 * Records the sender, then reports every sub name as not found, since no dynamic dispatch is
 * handled here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
