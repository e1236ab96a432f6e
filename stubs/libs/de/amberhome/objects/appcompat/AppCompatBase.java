// Stand-in for the B4A library de.amberhome.objects.appcompat (AppCompatBase). The code only creates it and
// calls none of its members; the AppCompat theme comes from the manifest.
package de.amberhome.objects.appcompat;

public class AppCompatBase {
}
