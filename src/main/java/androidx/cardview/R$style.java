/*
 * Holds int identifiers for card view style resources, read only as static constants.
 */
package androidx.cardview;

public final class R$style
{
    public static final int Base_CardView = 2131755020;
    public static final int CardView = 2131755224;
    public static final int CardView_Dark = 2131755225;
    public static final int CardView_Light = 2131755226;
    
    private R$style() {
    }
}
