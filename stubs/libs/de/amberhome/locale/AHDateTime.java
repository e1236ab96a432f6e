// Stand-in for the B4A library de.amberhome.locale (AHDateTime). The code only creates it (as a field of a
// transaction header) and calls none of its members.
package de.amberhome.locale;

public class AHDateTime {
}
