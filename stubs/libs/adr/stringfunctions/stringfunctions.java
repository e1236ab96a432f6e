// Stand-in for the B4A string-functions library (adr.stringfunctions). Its members kept the obfuscated names
// the callers use; what each does is read from the call sites:
//   _v5(n)        n spaces ("" for n <= 0): cmobileprinter pads receipt columns with it.
//   _vvvv7(s, n)  s without its first n characters: atvakundataperkiraanae shows the part of the account
//                 code after "<group>-" (kodeacc "1-101" -> "101") and later rebuilds the code as
//                 group + "-" + that part.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) {
        return "";
    }

    public String _v5(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(' ');
        return sb.toString();
    }

    public String _vvvv7(String text, int count) {
        if (count <= 0) return text;
        return count >= text.length() ? "" : text.substring(count);
    }
}
